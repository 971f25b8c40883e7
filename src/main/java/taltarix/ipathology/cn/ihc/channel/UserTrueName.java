/*
 * Real-name verification record holding identity, education, work and location details, all as
 * strings. It has only a no-argument constructor and getters. Every field therefore stays null
 * until filled from outside, and a getter on an unfilled field returns null rather than an empty
 * string.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 实名认证信息
 */
public class UserTrueName {
    private String id;
    /**
     * The state and its message are plain strings; this class attaches no meaning to their values.
     */
    private String truestate;
    private String truemsg;
    private String userdegree;
    private String truename;
    private String idcard;
    private String sex;
    private String education;
    private String usertype;
    private String unit;
    private String positional;
    private String office;
    private String section;
    private String address;
    /**
     * Province and city are single strings here, unlike the id and name pairs kept in UserCity.
     */
    private String province;
    private String city;

    public UserTrueName() {
    }

    public String getId() {
        return id;
    }

    public String getTruestate() {
        return truestate;
    }

    public String getTruemsg() {
        return truemsg;
    }

    public String getUserdegree() {
        return userdegree;
    }

    public String getTruename() {
        return truename;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getUnit() {
        return unit;
    }

    public String getPositional() {
        return positional;
    }

    public String getOffice() {
        return office;
    }

    public String getSection() {
        return section;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
