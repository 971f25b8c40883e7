/*
 * Checks input formats with regular expressions: e-mail addresses and eleven-digit phone numbers,
 * and both checks return false for null.
 */
package taltarix.ipathology.cn.ihc.util;

import java.util.regex.Pattern;

/**
 * 格式判断
 */
public class JudgeFormat {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    //邮箱格式
    public boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    //手机号码：11位数字
    public static boolean isNumber(String phone) {
        // matches tests the whole string, so twelve digits or a leading + fail.
        return phone != null && phone.matches("\\d{11}");
    }
}
