/*
 * Carries three String values: the user's email, a second address in verifyingemail, and a mail
 * state. Each is read and written through a plain getter and setter, and all start as null.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 用户邮箱
 *
 */
public class UserEmail {
    private String useremail;//邮箱

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getVerifyingemail() {
        return verifyingemail;
    }

    public void setVerifyingemail(String verifyingemail) {
        this.verifyingemail = verifyingemail;
    }

    public String getMailstate() {
        return mailstate;
    }

    public void setMailstate(String mailstate) {
        this.mailstate = mailstate;
    }

    private String verifyingemail;
    private String mailstate;
}
