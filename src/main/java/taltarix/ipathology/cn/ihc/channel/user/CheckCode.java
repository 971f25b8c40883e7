/*
 * Holds a passwordtoken and a username, both read-only and null until filled.
 */
package taltarix.ipathology.cn.ihc.channel.user;

/***
 * 找回密码验证结果
 */
public class CheckCode {
    private String passwordtoken;//重置密码凭证
    private String username;

    public CheckCode() {
    }

    public String getPasswordtoken() {
        return passwordtoken;
    }

    public String getUsername() {
        return username;
    }
}
