/*
 * Holds a single code string, which stays null until filled from outside.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 短信验证码
 */
public class UserCode {
    private String code;

    public UserCode() {
    }

    public String getCode() {
        return code;
    }
}
