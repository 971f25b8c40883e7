/*
 * Represents a user account record as plain String fields, including counts, sizes, states and the
 * login token, so any numeric use means parsing first. An instance can be built empty and filled
 * through setters, with every field starting as null. It can also be built in one call through the
 * long constructor, which assigns every field from positional String arguments. The fields from
 * credits to homepage are declared lower down beside their accessors, but that constructor assigns
 * them like the rest. Each getter returns its field unchanged, and each setter stores its argument
 * without checks.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 用户信息
 *
 */
public class Login {

    /**
     * 用户ID
     */
    private String userid;

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 用户头像版本
     */
    private String avatarversion;

    /**
     * 贡献值
     */
    private String baikecredits;

    /**
     * 百科编辑数
     */
    private String baikeedits;

    /**
     * 百科文档数
     */
    private String baikeposts;

    /**
     * 关注新闻数
     */
    private String bbsattentions;

    /**
     * 百科收藏数
     */
    private String bbsfavorites;

    /**
     * 新闻数
     */
    private String bbsposts;

    /**
     * 回复文章新闻数
     */
    private String bbsreplies;

    /**
     * 新闻个人域名
     */
    private String blogdomain;

    /**
     * 新闻专家等级
     */
    private String blogexpert;

    /**
     * 新闻收藏数
     */
    private String blogfavorites;

    /**
     * 新闻简介
     */
    private String blogintro;

    /**
     * 新闻名字
     */
    private String blogname;

    /**
     * This field has no description. Its constructor argument comes right after homepage, not next
     * to blogname where the field is declared.
     */
    private String blogofficer;

    /**
     * 新闻文章数
     */
    private String blogposts;

    /**
     * 皮肤
     */
    private String blogskin;

    /**
     * 新闻特别标识
     */
    private String blogspecial;

    /**
     * 新闻星星标识
     */
    private String blogstar;

    /**
     * "新闻浏览权限(comments=评论,visitor=访客,friends=好友,owner=隐私,password=密码)"
     */
    private String blogvisitpower;

    /**
     * 市
     */
    private String city;

    /**
     * 用户k币
     */
    private String coin;

    /**
     * 用户获取K币总额
     */
    private String coinget;

    /**
     * 用户支出K币总额
     */
    private String coinout;

    /**
     * 用户付费购买文章,软件等支出K币总额
     */
    private String coinpay;

    /**
     * 注册来源
     */
    private String comefrom;

    /**
     * 工作开始时间
     */
    private String indate_job;

    /**
     * 签名
     */
    private String introduction;


    /**
     * 幸运值
     */
    private String litercredits;

    /**
     * 精品文章数
     */
    private String literposts;

    /**
     * 邮箱认证状态
     */
    private String mailstate;

    /**
     * 模式
     */
    private String modelid;

    /**
     * 音乐大小
     */
    private String musicsize;

    /**
     * 新消息数
     */
    private String newmsg;

    /**
     * 在线时间
     */
    private String oltime;

    /**
     * 是否公开工作开始时间
     */
    private String open_job;

    /**
     * 空间访问量
     */
    private String pageviews;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 手机号认证状态
     */
    private String phonestate;

    /**
     * 图片大小
     */
    private String picturesize;

    /**
     * 省
     */
    private String province;

    /**
     * QQ号
     */
    private String qq;

    /**
     * 收藏评论
     */
    private String rcomments;

    /**
     * 最后1次登录记录串(时间戳|邮箱认证状态
     */
    private String scored;

    /**
     * 分享金
     */
    private String sharecredits;

    /**
     * 分享文章数
     */
    private String shareposts;

    /**
     * 空间大小
     */
    private String spacesize;

    /**
     * 个人时区
     */
    private String timeoffset;

    /**
     * 用户Token
     */
    private String token;

    /**
     * 实名消息
     */
    private String truemsg;

    /**
     * 实名认证名字
     */
    private String truename;

    /**
     * 实名认证状态
     */
    private String truestate;

    /**
     * 最后一次实名认证时间
     */
    private String truetime;

    /**
     * 实名认证版本
     */
    private String trueversion;

    /**
     * 空间占用大小
     */
    private String usedsize;

    /**
     * 等级或职位
     */
    private String userdegree;

    /**
     * 邮箱
     */
    private String useremail;

    /**
     * 用户名
     */
    private String username;

    /**
     * 个性签名
     */
    private String usersign;

    /**
     * 用户状态
     */
    private String userstate;

    /**
     * All arguments are Strings matched by position, so swapping two of them still compiles. The
     * argument order runs blogname, then credits through homepage, then blogofficer, which differs
     * from the field order above. The argument named indate is stored in indate_job, and null
     * arguments are stored as null.
     */
    public Login(String userid, String avatar, String avatarversion, String baikecredits, String
            baikeedits, String baikeposts, String bbsattentions, String bbsfavorites, String
                         bbsposts, String bbsreplies, String blogdomain, String blogexpert,
                 String blogfavorites, String blogintro, String blogname, String credits, String
                         digestposts, String disabled, String documentsize,
                 String experiences, String filesize, String groupid, String
                         homepage, String blogofficer, String blogposts, String blogskin, String
                         blogspecial, String blogstar, String blogvisitpower, String city, String
                         coin, String coinget, String coinout, String coinpay,
                 String comefrom, String indate, String introduction, String litercredits,
                 String literposts, String mailstate, String modelid, String musicsize, String
                         newmsg, String oltime, String open_job, String pageviews, String
                         phone, String phonestate, String picturesize,
                 String province, String qq, String rcomments, String scored, String sharecredits,
                 String shareposts, String spacesize, String timeoffset, String token, String
                         truemsg, String truename, String truestate, String truetime, String
                         trueversion, String usedsize, String userdegree, String useremail,
                 String username, String usersign, String userstate) {
        this.userid = userid;
        this.avatar = avatar;
        this.avatarversion = avatarversion;
        this.baikecredits = baikecredits;
        this.baikeedits = baikeedits;
        this.baikeposts = baikeposts;
        this.bbsattentions = bbsattentions;
        this.bbsfavorites = bbsfavorites;
        this.bbsposts = bbsposts;
        this.bbsreplies = bbsreplies;
        this.blogdomain = blogdomain;
        this.blogexpert = blogexpert;
        this.blogfavorites = blogfavorites;
        this.blogintro = blogintro;
        this.blogname = blogname;
        // The fields credits through homepage are declared below among their accessors; field
        // scope covers the whole class, so the constructor can assign them here.
        this.credits = credits;
        this.digestposts = digestposts;
        this.disabled = disabled;
        this.documentsize = documentsize;
        this.experiences = experiences;
        this.filesize = filesize;
        this.groupid = groupid;
        this.homepage = homepage;
        this.blogofficer = blogofficer;
        this.blogposts = blogposts;
        this.blogskin = blogskin;
        this.blogspecial = blogspecial;
        this.blogstar = blogstar;
        this.blogvisitpower = blogvisitpower;
        this.city = city;
        this.coin = coin;
        this.coinget = coinget;
        this.coinout = coinout;
        this.coinpay = coinpay;
        this.comefrom = comefrom;
        // This is the only argument stored under a different name: indate goes to indate_job and
        // is read back by getIndate_job.
        this.indate_job = indate;
        this.introduction = introduction;
        this.litercredits = litercredits;
        this.literposts = literposts;
        this.mailstate = mailstate;
        this.modelid = modelid;
        this.musicsize = musicsize;
        this.newmsg = newmsg;
        this.oltime = oltime;
        this.open_job = open_job;
        this.pageviews = pageviews;
        this.phone = phone;
        this.phonestate = phonestate;
        this.picturesize = picturesize;
        this.province = province;
        this.qq = qq;
        this.rcomments = rcomments;
        this.scored = scored;
        this.sharecredits = sharecredits;
        this.shareposts = shareposts;
        this.spacesize = spacesize;
        this.timeoffset = timeoffset;
        this.token = token;
        this.truemsg = truemsg;
        this.truename = truename;
        this.truestate = truestate;
        this.truetime = truetime;
        this.trueversion = trueversion;
        this.usedsize = usedsize;
        this.userdegree = userdegree;
        this.useremail = useremail;
        this.username = username;
        this.usersign = usersign;
        this.userstate = userstate;
    }

    /**
     * Leaves every field null; values then come only through the setters.
     */
    public Login() {
    }

    /**
     * Returns null when the object was built by the empty constructor and this field was never
     * set; the same holds for each getter below.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarversion() {
        return avatarversion;
    }

    public void setAvatarversion(String avatarversion) {
        this.avatarversion = avatarversion;
    }

    public String getBaikecredits() {
        return baikecredits;
    }

    public void setBaikecredits(String baikecredits) {
        this.baikecredits = baikecredits;
    }

    public String getBaikeedits() {
        return baikeedits;
    }

    public void setBaikeedits(String baikeedits) {
        this.baikeedits = baikeedits;
    }

    public String getBaikeposts() {
        return baikeposts;
    }

    public void setBaikeposts(String baikeposts) {
        this.baikeposts = baikeposts;
    }

    public String getBbsattentions() {
        return bbsattentions;
    }

    public void setBbsattentions(String bbsattentions) {
        this.bbsattentions = bbsattentions;
    }

    public String getBbsfavorites() {
        return bbsfavorites;
    }

    public void setBbsfavorites(String bbsfavorites) {
        this.bbsfavorites = bbsfavorites;
    }

    public String getBbsposts() {
        return bbsposts;
    }

    public void setBbsposts(String bbsposts) {
        this.bbsposts = bbsposts;
    }

    public String getBbsreplies() {
        return bbsreplies;
    }

    public void setBbsreplies(String bbsreplies) {
        this.bbsreplies = bbsreplies;
    }

    public String getBlogdomain() {
        return blogdomain;
    }

    public void setBlogdomain(String blogdomain) {
        this.blogdomain = blogdomain;
    }

    public String getBlogexpert() {
        return blogexpert;
    }

    public void setBlogexpert(String blogexpert) {
        this.blogexpert = blogexpert;
    }

    public String getBlogfavorites() {
        return blogfavorites;
    }

    public void setBlogfavorites(String blogfavorites) {
        this.blogfavorites = blogfavorites;
    }

    public String getBlogintro() {
        return blogintro;
    }

    public void setBlogintro(String blogintro) {
        this.blogintro = blogintro;
    }

    public String getBlogname() {
        return blogname;
    }

    public void setBlogname(String blogname) {
        this.blogname = blogname;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    /**
     * This field has no description. It is one of the fields from credits to homepage that sit
     * among the accessors instead of in the main field block.
     */
    private String credits;

    public String getDigestposts() {
        return digestposts;
    }

    public void setDigestposts(String digestposts) {
        this.digestposts = digestposts;
    }

    private String digestposts;

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    private String disabled;

    public String getDocumentsize() {
        return documentsize;
    }

    public void setDocumentsize(String documentsize) {
        this.documentsize = documentsize;
    }

    private String documentsize;

    public String getExperiences() {
        return experiences;
    }

    public void setExperiences(String experiences) {
        this.experiences = experiences;
    }

    private String experiences;

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    private String filesize;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    private String groupid;

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    private String homepage;

    public String getBlogofficer() {
        return blogofficer;
    }

    public void setBlogofficer(String blogofficer) {
        this.blogofficer = blogofficer;
    }

    public String getBlogposts() {
        return blogposts;
    }

    public void setBlogposts(String blogposts) {
        this.blogposts = blogposts;
    }

    public String getBlogskin() {
        return blogskin;
    }

    public void setBlogskin(String blogskin) {
        this.blogskin = blogskin;
    }

    public String getBlogspecial() {
        return blogspecial;
    }

    public void setBlogspecial(String blogspecial) {
        this.blogspecial = blogspecial;
    }

    public String getBlogstar() {
        return blogstar;
    }

    public void setBlogstar(String blogstar) {
        this.blogstar = blogstar;
    }

    /**
     * The field comment lists five values, but setBlogvisitpower stores any string, so comparisons
     * against those five values can all fail.
     */
    public String getBlogvisitpower() {
        return blogvisitpower;
    }

    public void setBlogvisitpower(String blogvisitpower) {
        this.blogvisitpower = blogvisitpower;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returned as text, unlike the int coin in UserSignin. Arithmetic needs Integer.parseInt,
     * which throws NumberFormatException for null or non-digit text.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * coinget, coinout and coinpay are stored independently; nothing here derives coin from them
     * or keeps the four values consistent.
     */
    public String getCoinget() {
        return coinget;
    }

    public void setCoinget(String coinget) {
        this.coinget = coinget;
    }

    public String getCoinout() {
        return coinout;
    }

    public void setCoinout(String coinout) {
        this.coinout = coinout;
    }

    public String getCoinpay() {
        return coinpay;
    }


    public void setCoinpay(String coinpay) {
        this.coinpay = coinpay;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    /**
     * Holds what the constructor received as its indate argument.
     */
    public String getIndate_job() {
        return indate_job;
    }

    public void setIndate_job(String indate_job) {
        this.indate_job = indate_job;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }


    public String getLitercredits() {
        return litercredits;
    }

    public void setLitercredits(String litercredits) {
        this.litercredits = litercredits;
    }

    public String getLiterposts() {
        return literposts;
    }

    public void setLiterposts(String literposts) {
        this.literposts = literposts;
    }


    /**
     * UserEmail keeps its own mailstate and useremail; nothing in either class copies values
     * between the two, so they can differ.
     */
    public String getMailstate() {
        return mailstate;
    }

    public void setMailstate(String mailstate) {
        this.mailstate = mailstate;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getMusicsize() {
        return musicsize;
    }

    public void setMusicsize(String musicsize) {
        this.musicsize = musicsize;
    }

    /**
     * A message count held as text; null must be handled before it is parsed as a number.
     */
    public String getNewmsg() {
        return newmsg;
    }

    public void setNewmsg(String newmsg) {
        this.newmsg = newmsg;
    }

    public String getOltime() {
        return oltime;
    }

    public void setOltime(String oltime) {
        this.oltime = oltime;
    }

    public String getOpen_job() {
        return open_job;
    }

    public void setOpen_job(String open_job) {
        this.open_job = open_job;
    }

    public String getPageviews() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhonestate() {
        return phonestate;
    }

    public void setPhonestate(String phonestate) {
        this.phonestate = phonestate;
    }

    public String getPicturesize() {
        return picturesize;
    }

    public void setPicturesize(String picturesize) {
        this.picturesize = picturesize;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRcomments() {
        return rcomments;
    }

    public void setRcomments(String rcomments) {
        this.rcomments = rcomments;
    }

    /**
     * The field comment describes values joined by a pipe. String.split takes a regex, so
     * splitting needs the pattern \\| rather than a bare |, which would split between every
     * character.
     */
    public String getScored() {
        return scored;
    }

    public void setScored(String scored) {
        this.scored = scored;
    }

    public String getSharecredits() {
        return sharecredits;
    }

    public void setSharecredits(String sharecredits) {
        this.sharecredits = sharecredits;
    }

    public String getShareposts() {
        return shareposts;
    }

    public void setShareposts(String shareposts) {
        this.shareposts = shareposts;
    }

    /**
     * spacesize and usedsize are both text, so comparing them as Strings orders them lexically:
     * "9" sorts after "10". Parse both before comparing.
     */
    public String getSpacesize() {
        return spacesize;
    }

    public void setSpacesize(String spacesize) {
        this.spacesize = spacesize;
    }

    public String getTimeoffset() {
        return timeoffset;
    }

    public void setTimeoffset(String timeoffset) {
        this.timeoffset = timeoffset;
    }

    /**
     * Returned exactly as stored; the constructor and setToken are the only writers.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTruemsg() {
        return truemsg;
    }

    public void setTruemsg(String truemsg) {
        this.truemsg = truemsg;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getTruestate() {
        return truestate;
    }

    public void setTruestate(String truestate) {
        this.truestate = truestate;
    }

    public String getTruetime() {
        return truetime;
    }

    public void setTruetime(String truetime) {
        this.truetime = truetime;
    }

    public String getTrueversion() {
        return trueversion;
    }

    public void setTrueversion(String trueversion) {
        this.trueversion = trueversion;
    }

    public String getUsedsize() {
        return usedsize;
    }

    public void setUsedsize(String usedsize) {
        this.usedsize = usedsize;
    }

    public String getUserdegree() {
        return userdegree;
    }

    public void setUserdegree(String userdegree) {
        this.userdegree = userdegree;
    }

    /**
     * Kept apart from UserEmail.useremail; setting one never changes the other.
     */
    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsersign() {
        return usersign;
    }

    public void setUsersign(String usersign) {
        this.usersign = usersign;
    }

    public String getUserstate() {
        return userstate;
    }

    /**
     * Like every setter here, it accepts null and overwrites the previous value without informing
     * any other object.
     */
    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

}
