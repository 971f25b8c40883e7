/*
 * Holds the app's endpoint addresses as mutable static strings and builds request descriptors for
 * the backend API. Each instance method creates a new PathParmas, marks it POST, sets a relative
 * path such as /news/lists and fills a key-value map of form fields. It then returns that object
 * for the caller to send; no method here performs a request itself. The static getters and setters
 * share one copy of every address across the process, so a setter call changes what every later
 * reader sees. The builders keep no state, so any Router instance, or a fresh one per call, gives
 * the same result.
 */
package taltarix.ipathology.cn.ihc.network;

import taltarix.ipathology.cn.ihc.network.channel.Method;
import taltarix.ipathology.cn.ihc.network.channel.PathParmas;

import java.util.HashMap;

/**
 * 请求路由
 */
public class Router {
    /**
     * Every address below is a static field, so there is one value per loaded class rather than
     * one per Router. A setter replaces it for all callers at once.
     */
    private static String shareApkUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=taltarix.ipathology.cn.ihc";
    private static String feedBackUrl = "http://feedback.example/api/app/add_suggest";
    /**
     * Kept apart from baseUrl; none of the builders below combine it with the relative paths they
     * set.
     */
    private static String baseUrlHuaXia = "http://mapi.example";
    private static String appUpdateUrl = "http://wap.example/ihc/api/app/get_app_version?app_id=YOUR_APP_ID";
    /**
     * Ends in '?', so each page address below is formed by appending a query string. For example,
     * baseUrl + "p=main&f=app" gives ...index.html?p=main&f=app.
     */
    private static String baseUrl = "file:///data/data/taltarix.ipathology.cn.ihc/cache/IhcHtml/index.html?";
    /**
     * These page addresses are concatenated once, when the class is initialized, using the baseUrl
     * value at that moment.
     */
    private static String homeListUrl = baseUrl + "p=main&f=app";
    private static String diseaseListUrl = baseUrl + "p=diseaseGroup&f=app";
    private static String diseaseSearchUrl = baseUrl + "p=mainSearch&f=app";
    private static String diseaseMoreUrl = baseUrl + "p=diseaseList&f=app";
    private static String docUrl = baseUrl + "p=docList&f=app";
    private static String antiListUrl = baseUrl + "p=antiList&f=app";
    /**
     * Only read and replaced through the static accessors below; no builder in this class uses it.
     */
    private static String huanXinPassword = "YOUR_HUANXIN_PASSWORD";

    public static String getHuanXinPassword() {
        return huanXinPassword;
    }

    public static void setHuanXinPassword(String huanXinPassword) {
        Router.huanXinPassword = huanXinPassword;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Replaces only baseUrl. The page addresses already built from the old value keep the old
     * prefix, so moving every page to a new base also needs setHomeListUrl, setDiseaseListUrl and
     * the other page setters.
     */
    public static void setBaseUrl(String baseUrl) {
        Router.baseUrl = baseUrl;
    }

    public static String getHomeListUrl() {
        return homeListUrl;
    }

    public static String getShareApkUrl() {
        return shareApkUrl;
    }

    public static void setShareApkUrl(String shareApkUrl) {
        Router.shareApkUrl = shareApkUrl;
    }

    public static String getAppUpdateUrl() {
        return appUpdateUrl;
    }

    public static void setAppUpdateUrl(String appUpdateUrl) {
        Router.appUpdateUrl = appUpdateUrl;
    }

    /**
     * Stores the value as given; it does not have to start with baseUrl, and nothing rebuilds it
     * later.
     */
    public static void setHomeListUrl(String homeListUrl) {
        Router.homeListUrl = homeListUrl;
    }

    public static String getDiseaseSearchUrl() {
        return diseaseSearchUrl;
    }

    public static void setDiseaseSearchUrl(String diseaseSearchUrl) {
        Router.diseaseSearchUrl = diseaseSearchUrl;
    }

    public static String getDiseaseMoreUrl() {
        return diseaseMoreUrl;
    }

    public static void setDiseaseMoreUrl(String diseaseMoreUrl) {
        Router.diseaseMoreUrl = diseaseMoreUrl;
    }

    public static String getFeedBackUrl() {
        return feedBackUrl;
    }

    public static void setFeedBackUrl(String feedBackUrl) {
        Router.feedBackUrl = feedBackUrl;
    }

    public static String getDocUrl() {
        return docUrl;
    }

    public static void setDocUrl(String docUrl) {
        Router.docUrl = docUrl;
    }

    public static String getAntiListUrl() {
        return antiListUrl;
    }

    public static void setAntiListUrl(String antiListUrl) {
        Router.antiListUrl = antiListUrl;
    }

    public static String getBaseUrlHuaXia() {
        return baseUrlHuaXia;
    }

    public static void setBaseUrlHuaXia(String baseUrlHuaXia) {
        Router.baseUrlHuaXia = baseUrlHuaXia;
    }

    public static String getDiseaseListUrl() {
        return diseaseListUrl;
    }

    public static void setDiseaseListUrl(String diseaseListUrl) {
        Router.diseaseListUrl = diseaseListUrl;
    }

    /**
     * 请求新闻列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public PathParmas getNewsListUrl(int page, int pageSize) {
        // A fresh PathParmas per call, so callers may change the returned object without affecting
        // other requests.
        PathParmas pathParmas = new PathParmas();
        // Built as a local HashMap and handed over through setParams. The int arguments are
        // autoboxed to Integer values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The key is lowercase "pagesize" even though the argument is pageSize. For example, page
        // 2 and pageSize 20 give POST /news/lists with {page=2, pagesize=20}.
        params.put("pagesize", pageSize);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/news/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求博客文章列表
     *
     * @param page
     * @param pageSize
     * @param userid
     * @return
     */
    public PathParmas getBlogArticleUrl(int page, int pageSize, String userid) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        // HashMap accepts null values, so a null userid becomes a key mapped to null rather than
        // being left out.
        params.put("userid", userid);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/blog/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求博主信息
     *
     * @return
     */
    public PathParmas getBloggerInfoUrl(String userid) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/zone/userinfo");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求文献列表
     *
     * @param page
     * @param pageSize
     * @param magzineid
     * @return
     */
    public PathParmas getLiteratureListUrl(int page, int pageSize, int magzineid) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        // The argument is spelled magzineid, but the map key is "magazineid". The key, not the
        // parameter name, is what ends up in the params map.
        params.put("magazineid", magzineid);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/literature/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求学术会议列表
     *
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    public PathParmas getRecentMeetingListUrl(int page, int pageSize, int type) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        // type is stored unchanged with no range check; which values are accepted is not decided
        // here.
        params.put("type", type);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/meeting/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求历史教程列表
     *
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    public PathParmas getHistoryTeachListUrl(int page, int pageSize, int type) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("type", type);
        pathParmas.setMethod(Method.POST);
        // Same path and keys as getRecentTeachListUrl, so the two requests differ only by the type
        // value the caller passes.
        pathParmas.setPath("/teach/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 请求最新教程
     *
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    public PathParmas getRecentTeachListUrl(int page, int pageSize, int type) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("type", type);
        pathParmas.setMethod(Method.POST);
        // Identical to getHistoryTeachListUrl field for field; only the caller's choice of type
        // separates the two.
        pathParmas.setPath("/teach/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }


    /**
     * 文献详情
     *
     * @param id
     * @return
     */
    public PathParmas getLiteratureDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        pathParmas.setMethod(Method.POST);
        // The single id is boxed to an Integer, so the map holds {id=<number>} with no paging
        // keys.
        pathParmas.setPath("/literature/detail");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 期刊列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public PathParmas getPeriodicalListUrl(int page, int pageSize) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        pathParmas.setMethod(Method.POST);
        // Same page and pagesize shape as getNewsListUrl; only the path differs.
        pathParmas.setPath("/literature/magazines");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 博主列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public PathParmas getBloggerListUrl(int page, int pageSize) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        pathParmas.setMethod(Method.POST);
        // Same two paging keys again; no userid is sent, unlike getBlogArticleUrl.
        pathParmas.setPath("/blog/blogger");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 全部研究列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public PathParmas getStudyListUrl(int page, int pageSize) {
        PathParmas pathParmas = new PathParmas();
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/study/lists");
        pathParmas.setParams(params);
        return pathParmas;
    }

    /**
     * 研究详情
     *
     * @param id
     * @return
     */
    public PathParmas getStudyDetailUrl(int id) {
        // From here on the builders write into the map returned by getParams() instead of calling
        // setParams. They therefore rely on a newly constructed PathParmas already holding a map;
        // without one, the put would throw a NullPointerException.
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/study/detail");
        // setMethod, setPath and the put touch separate properties of the object.
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 新闻详情
     *
     * @param id
     * @return
     */
    public PathParmas getNewsDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/news/detail");
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 博客详情
     *
     * @param id
     * @return
     */
    public PathParmas getBlogDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/blog/detail");
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 评论列表
     *
     * @param module
     * @param rid
     * @param infotype
     * @param submodule
     * @return
     */
    public PathParmas getCommentDetailUrl(String module, String rid, String infotype, String submodule) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/comm/comment/lists");
        // All four values are Strings, including rid, so numeric ids have to be converted by the
        // caller before this call.
        pathParmas.getParams().put("module", module);
        pathParmas.getParams().put("rid", rid);
        pathParmas.getParams().put("infotype", infotype);
        pathParmas.getParams().put("submodule", submodule);
        return pathParmas;
    }

    /**
     * 提交评论
     *
     * @param content
     * @param module
     * @param rid
     * @param parentid
     * @param infotype
     * @param submodule
     * @return
     */
    public PathParmas getCommentPostUrl(String content, String module, String rid, int parentid, String infotype, String submodule) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/comm/comment/post");
        pathParmas.getParams().put("content", content);
        pathParmas.getParams().put("module", module);
        pathParmas.getParams().put("rid", rid);
        // parentid is the only int in this request and is boxed to Integer; the other five fields
        // are stored as Strings.
        pathParmas.getParams().put("parentid", parentid);
        pathParmas.getParams().put("infotype", infotype);
        pathParmas.getParams().put("submodule", submodule);
        return pathParmas;
    }

    /**
     * 评论点赞
     *
     * @param id
     * @param operate
     * @return
     */
    public PathParmas getPollDetailUrl(String id, String operate) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/comm/comment/poll");
        // Both id and operate are Strings passed through as given; this method does not check
        // which operate values are accepted.
        pathParmas.getParams().put("id", id);
        pathParmas.getParams().put("operate", operate);
        return pathParmas;
    }

    /**
     * 会议详情
     *
     * @param id
     * @return
     */
    public PathParmas getMeetingDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/meeting/detail");
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 历史教程详情
     *
     * @param id
     * @return
     */
    public PathParmas getHistoryTeachDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Uses /teach/detail, while getTeachUrlDetailUrl sends the same id key to /teach/live.
        pathParmas.setPath("/teach/detail");
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 最新教程详情
     *
     * @param id
     * @return
     */
    public PathParmas getTeachUrlDetailUrl(int id) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Differs from getHistoryTeachDetailUrl only in this path; the id key and POST method are
        // the same.
        pathParmas.setPath("/teach/live");
        pathParmas.getParams().put("id", id);
        return pathParmas;
    }

    /**
     * 推荐新闻
     *
     * @param limit
     * @return
     */
    public PathParmas getNewsHotUrl(int limit) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/news/hot");
        // limit is stored unchanged; a zero or negative value is not rejected here.
        pathParmas.getParams().put("limit", limit);
        return pathParmas;
    }

    /**
     * 新闻邮箱
     *
     * @return
     */
    public PathParmas getNewsEmailUrl() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // No fields are added, so the map stays as the new PathParmas provides it.
        pathParmas.setPath("/user/email");
        return pathParmas;
    }

    /**
     * 研究热门标签
     *
     * @param limit
     * @return
     */
    public PathParmas getStudyTagsUrl(int limit) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/study/hottags");
        // Same single limit key as getNewsHotUrl, sent to a different path.
        pathParmas.getParams().put("limit", limit);
        return pathParmas;
    }

    /**
     * 研究搜索（可按标签）
     *
     * @param tag
     * @param keywrod
     * @return
     */
    public PathParmas getStudyTagsDetailUrl(int tag, String keywrod) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/study/search");
        // The int tag is stored under "istag" and the keywrod argument under "keyword". Both are
        // passed through even when keywrod is null or empty.
        pathParmas.getParams().put("istag", tag);
        pathParmas.getParams().put("keyword", keywrod);
        return pathParmas;
    }

    /**
     * 会议搜索
     *
     * @param page
     * @param pagesize
     * @param keywrod
     * @return
     */
    public PathParmas getMeetingSearchDetailUrl(int page, int pagesize, String keywrod) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/meeting/search");
        // Same three keys as getTeachSearchDetailUrl; only the path differs. For example, page 1,
        // pagesize 10 and keywrod "lung" give POST /meeting/search with {keyword=lung, page=1,
        // pagesize=10}.
        pathParmas.getParams().put("keyword", keywrod);
        pathParmas.getParams().put("page", page);
        pathParmas.getParams().put("pagesize", pagesize);
        return pathParmas;
    }

    /**
     * 教程搜索
     *
     * @param page
     * @param pagesize
     * @param keywrod
     * @return
     */
    public PathParmas getTeachSearchDetailUrl(int page, int pagesize, String keywrod) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/teach/search");
        // Insertion order does not matter here, because a HashMap does not keep it.
        pathParmas.getParams().put("keyword", keywrod);
        pathParmas.getParams().put("page", page);
        pathParmas.getParams().put("pagesize", pagesize);
        return pathParmas;
    }

    /**
     * 更新新闻邮箱
     *
     * @param email
     * @return
     */
    public PathParmas getNewsEmailUpdateUrl(String email) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/user/emailupdate");
        // The email is stored exactly as passed; no format check happens in this builder.
        pathParmas.getParams().put("email", email);
        return pathParmas;
    }

    /**
     * 直接登录
     *
     * @return
     */
    public PathParmas getSignin() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Adds no fields, so the request carries only the method and path unless the caller adds
        // more.
        pathParmas.setPath("/user/signin");
        return pathParmas;
    }

    /**
     * 登录接口
     *
     * @param username
     * @param password
     * @return
     */
    public PathParmas getLoginUrl(String username, String password) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/user/login");
        // Keys are username and password, while getLoginUrlWeb uses account for the same role.
        pathParmas.getParams().put("username", username);
        pathParmas.getParams().put("password", password);
        return pathParmas;
    }

    /**
     * 网页端登录参数（不设置路径）
     *
     * @param account
     * @param password
     * @param dtype
     * @param token_type
     * @return
     */
    public PathParmas getLoginUrlWeb(String account, String password, int dtype, int token_type) {
        PathParmas pathParmas = new PathParmas();
        // No setPath call, so the returned object holds only the method and four fields. The
        // destination has to come from the caller.
        pathParmas.setMethod(Method.POST);
        pathParmas.getParams().put("account", account);
        pathParmas.getParams().put("password", password);
        // dtype and token_type are ints boxed to Integer, unlike the two String credentials.
        pathParmas.getParams().put("dtype", dtype);
        pathParmas.getParams().put("token_type", token_type);
        return pathParmas;
    }

    /**
     * 意见反馈
     *
     * @param content
     * @param phone
     * @return
     */
    public PathParmas getFeedBack(String content, String phone) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Uses the relative path /comm/feedback and never reads the static feedBackUrl; the two
        // addresses are independent.
        pathParmas.setPath("/comm/feedback");
        pathParmas.getParams().put("content", content);
        pathParmas.getParams().put("phone", phone);
        return pathParmas;
    }

    /**
     * 发送验证码
     *
     * @return
     */
    public PathParmas getSendCode(String phone, int type) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/comm/sms/sendcode");
        pathParmas.getParams().put("phone", phone);
        // type is an int stored unchanged; this method does not check its range.
        pathParmas.getParams().put("type", type);
        return pathParmas;
    }

    /**
     * 重置密码
     *
     * @param newpassword
     * @param passwordtoken
     * @param username
     * @return
     */
    public PathParmas getResetCode(String newpassword, String passwordtoken, String username) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // passwordtoken is taken as an argument; nothing in this class produces it.
        pathParmas.setPath("/user/passwordreset");
        pathParmas.getParams().put("newpassword", newpassword);
        pathParmas.getParams().put("passwordtoken", passwordtoken);
        pathParmas.getParams().put("username", username);
        return pathParmas;
    }

    /**
     * 校验验证码
     *
     * @param code
     * @param phone
     * @return
     */
    public PathParmas getCheckCode(String code, String phone) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Sits under /user, while getSendCode posts to /comm/sms/sendcode; the phone key is the
        // same in both.
        pathParmas.setPath("/user/passwordcheckcode");
        pathParmas.getParams().put("code", code);
        pathParmas.getParams().put("phone", phone);
        return pathParmas;
    }

    /**
     * 个人信息详情
     *
     * @return
     */
    public PathParmas getUserDetail() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Adds no fields, so the returned request carries only what the caller puts into
        // getParams() afterwards.
        pathParmas.setPath("/user/detail");
        return pathParmas;
    }

    /**
     * 真实信息认证
     *
     * @return
     */
    public PathParmas getTrueName() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Like getUserDetail, this adds only a method and a path.
        pathParmas.setPath("/user/auth");
        return pathParmas;
    }

    /**
     * 更新个人资料
     *
     * @return
     */
    public PathParmas getUpdate() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Adds no fields here either; any profile values have to be put into getParams() on the
        // returned object.
        pathParmas.setPath("/user/detailupdate");
        return pathParmas;
    }

    /**
     * 更新认证信息
     *
     * @return
     */
    public PathParmas getTrueNameUpdate() {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        // Same empty-map shape as getTrueName, sent to a different path.
        pathParmas.setPath("/user/authupdate");
        return pathParmas;
    }

    /**
     * 注册
     *
     * @param code
     * @param password
     * @param phone
     * @param userdegree
     * @param username
     * @return
     */
    public PathParmas getRegister(String code, String password, String phone, String userdegree, String username) {
        PathParmas pathParmas = new PathParmas();
        pathParmas.setMethod(Method.POST);
        pathParmas.setPath("/user/register");
        // All five values, including userdegree, are stored as Strings, and null values are kept
        // as keys mapped to null.
        pathParmas.getParams().put("code", code);
        pathParmas.getParams().put("password", password);
        pathParmas.getParams().put("phone", phone);
        pathParmas.getParams().put("userdegree", userdegree);
        pathParmas.getParams().put("username", username);
        return pathParmas;
    }
}
