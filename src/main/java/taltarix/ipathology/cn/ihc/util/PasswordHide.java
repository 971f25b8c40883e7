/*
 * Masks personal details for display by replacing characters with asterisks, keeping a little of
 * the original so it stays recognisable.
 */
package taltarix.ipathology.cn.ihc.util;

/**
 * 隐私信息部分隐藏显示
 */
public class PasswordHide {

    //邮箱：保留首字符和域名，如 a****@qq.com
    public String emailDisply(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        // Text with no @, or with @ as its first character, is returned unmasked.
        if (at <= 0) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(at);
    }

    //姓名：只显示最后一个字，如 **丰
    public String trueNameHint(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        // A one-character name gets no stars, since length minus one is zero.
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    //身份证号：保留首尾各四位，如 1101**********1234；过短时同姓名
    public String trueCardIdHint(String card) {
        // Values of eight characters or fewer fall back to name masking and show only the last
        // character; null yields an empty string the same way.
        if (card == null || card.length() <= 8) {
            return trueNameHint(card);
        }
        // The star count is length minus eight, so an 18-character number shows four characters,
        // ten stars, then four.
        return card.substring(0, 4) + stars(card.length() - 8) + card.substring(card.length() - 4);
    }

    private String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
