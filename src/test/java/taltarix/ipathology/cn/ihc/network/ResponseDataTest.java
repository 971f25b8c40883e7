/*
 * Exercises ResponseData's request methods under Robolectric against the HTTP server that
 * ApiServerRule provides. Each request receives a Got, which records either the list passed to
 * onSuccess or the message passed to onFailure. The helpers call, first, error and title start a
 * request through a Consumer, wait with ApiServerRule.waitFor until one of those two fields is
 * set, and then unwrap the result. Tests that need a login first store a token from api.createUser
 * in TokenUtil. Two tests point Router's base URL at another local address to drive the network
 * and parse failure paths.
 */
package taltarix.ipathology.cn.ihc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.Consumer;

import taltarix.ipathology.cn.ihc.ApiServerRule;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.*;
import taltarix.ipathology.cn.ihc.channel.blog.*;
import taltarix.ipathology.cn.ihc.channel.comment.Comment;
import taltarix.ipathology.cn.ihc.channel.meeting.*;
import taltarix.ipathology.cn.ihc.channel.teach.*;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.network.channel.PathParmas;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

@RunWith(RobolectricTestRunner.class)
public class ResponseDataTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    /**
     * One ResponseData serves every request in a test, but each helper builds its own Got, so
     * results from different calls never mix.
     */
    private final ResponseData data = new ResponseData();

    /** What a ResponseData call handed to its handler. */
    static class Got implements CustomResponseData {
        /**
         * Set by onSuccess. It stays null until a success arrives, which is how the helpers tell
         * that no reply has come yet.
         */
        List list;
        String error;

        public void onSuccess(List content) { list = content; }

        public void onFailure(HttpError e) { error = e.getMessage(); }
    }

    /**
     * Starts the request and blocks until either callback has fired. A failure fails the
     * assertion, with the server's message as the assertion text, so callers only ever see a
     * success list, which may be empty.
     */
    private List call(Consumer<Got> request) {
        Got got = new Got();
        request.accept(got);
        ApiServerRule.waitFor(() -> got.list != null || got.error != null);
        assertNull(got.error, got.error);
        return got.list;
    }

    /**
     * Narrows call to replies with exactly one element, cast to whatever type the caller assigns.
     * Because the cast is unchecked, a wrong target type shows up as a ClassCastException at the
     * caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T> T first(Consumer<Got> request) {
        List list = call(request);
        assertEquals(1, list.size());
        return (T) list.get(0);
    }

    /**
     * Uses the same wait as call, but returns the onFailure message instead of asserting that it
     * is absent. After a success it returns null, so assertEquals against an expected message then
     * fails.
     */
    private String error(Consumer<Got> request) {
        Got got = new Got();
        request.accept(got);
        ApiServerRule.waitFor(() -> got.list != null || got.error != null);
        return got.error;
    }

    /**
     * Reads getTitle reflectively, so one helper serves blog, literature, meeting, teaching and
     * study items without a cast per type. A type without a public getTitle throws
     * NoSuchMethodException.
     */
    private String title(Consumer<Got> request) throws Exception {
        Object item = first(request);
        return (String) item.getClass().getMethod("getTitle").invoke(item);
    }

    @Test
    public void newsDetailById() {
        assertEquals("病理年会日程公布", ((NewsDetail) first(g -> data.executeNewsDetail(2, g))).getTitle());
        assertEquals("内容不存在", error(g -> data.executeNewsDetail(99, g)));
    }

    @Test
    public void blogArticlesPagedByBloggerAndBloggerInfo() throws Exception {
        // first demands exactly one item, so each of these requests must land on a page holding a
        // single article.
        assertEquals("淋巴瘤诊断路径", title(g -> data.executeBlogArticleList(2, 2, "", g)));
        assertEquals("抗原修复的温度", title(g -> data.executeBlogArticleList(1, 10, "102", g)));
        BlogArticleDetail article = first(g -> data.executeBlogArticleDetail(13, g));
        assertEquals("王医生", article.getUsername());
        assertEquals(2, ((BloggerInfo) first(g -> data.executeBloggerInfoList("101", g))).getBlogposts());
    }

    @Test
    public void literatureOfAMagazinePagedAndDetail() throws Exception {
        assertEquals("胃肠间质瘤的免疫表型", title(g -> data.executeLiteratureList(2, 1, 1, g)));
        assertEquals(3, call(g -> data.executeLiteratureList(1, 10, 0, g)).size());
        LiteratureDetail detail = first(g -> data.executeLiteratureDetail(22, g));
        assertEquals("临床与实验病理学杂志", detail.getMagazine());
    }

    @Test
    public void meetingsListedSearchedAndDetailed() throws Exception {
        assertEquals("免疫组化技术培训班", title(g -> data.executeRecentList(2, 1, 1, g)));
        // The search reply is one page object rather than the meetings themselves. getTotal counts
        // all matches, while page 2 of size 1 holds only the second match in getList.
        MeetingPageInfo found = first(g -> data.executeMeetingSearch(2, 1, "病理", g));
        assertEquals(2, found.getTotal());
        assertEquals("消化病理读片会", found.getList().get(0).getTitle());
        assertEquals("全国病理学术会议", title(g -> data.executeMeetingDetail(31, g)));
        assertEquals("请输入关键词", error(g -> data.executeMeetingSearch(1, 10, "", g)));
    }

    @Test
    public void teachingListedSearchedDetailedAndLive() throws Exception {
        assertEquals("乳腺病理免疫组化", title(g -> data.executeTeachHistoryList(2, 1, 1, g)));
        assertEquals("乳腺病理免疫组化", title(g -> data.executeTeachSearch(1, 10, "乳腺", g)));
        assertEquals("淋巴瘤免疫组化入门", title(g -> data.executeHistoryTeachDetail(41, g)));
        assertEquals("rtmp://live.example/ihc/43", ((TeachUrl) first(g -> data.executeTeachUrlDetail(43, g))).getUrl());
        // Course 43 has a live address and course 41 has none, and the missing address comes back
        // through onFailure.
        assertEquals("该课程暂无直播", error(g -> data.executeTeachUrlDetail(41, g)));
    }

    @Test
    public void studyHotTagsTagAndKeywordSearchAndDetail() throws Exception {
        StudyHotTags top = first(g -> data.executestudyTags(1, g));
        assertEquals("乳腺", top.getName());
        assertEquals(2, top.getCount());
        // The first argument switches between tag search (1) and title keyword search (0). The
        // lower-case pd-l1 still finds a title written PD-L1, so keyword matching ignores case.
        assertEquals(2, call(g -> data.executeStudyTagsDetail(1, "乳腺", g)).size());
        assertEquals("肺腺癌 PD-L1 表达", title(g -> data.executeStudyTagsDetail(0, "pd-l1", g)));
        assertEquals("乳腺癌 Ki-67 判读", title(g -> data.executeStudyDetail(52, g)));
    }

    @Test
    public void commentsPostedListedPerRecordAndPolled() {
        new TokenUtil().setToken(api.createUser("reader", "pw123", "13900000001"));
        // Kept as a Consumer so the same comment query for news record 1 can be rerun after each
        // change.
        Consumer<Got> list = g -> data.executeCommentDetail("news", "1", "1", "0", g);
        assertEquals(0, ((Comment) first(list)).getCount());
        // A successful post is delivered to onSuccess as a single HttpError, so its confirmation
        // text is read through getMessage.
        HttpError posted = first(g -> data.executeCommentPostDetail("写得好", "news", "1", 0, "1", "0", g));
        assertEquals("评论成功", posted.getMessage());
        Comment comments = first(list);
        assertEquals(1, comments.getCount());
        assertEquals("写得好", comments.getList().get(0).getContent());
        String id = String.valueOf(comments.getList().get(0).getId());
        // Operate 1 adds this user's like and 0 removes it, so the poll count rises to 1 and falls
        // back to 0.
        call(g -> data.executePollDetail(id, "1", g));
        assertEquals(1, ((Comment) first(list)).getList().get(0).getPoll());
        call(g -> data.executePollDetail(id, "0", g));
        assertEquals(0, ((Comment) first(list)).getList().get(0).getPoll());
        // Record 2 has its own comment list, so the comment posted on record 1 does not appear
        // there.
        assertEquals(0, ((Comment) first(g -> data.executeCommentDetail("news", "2", "1", "0", g))).getCount());
        // Content made of a single space counts as empty.
        assertEquals("评论内容不能为空", error(g -> data.executeCommentPostDetail(" ", "news", "1", 0, "1", "0", g)));
    }

    @Test
    public void listRepliesWithoutTheirListReachOnFailure() throws Exception {
        // A second server on a free loopback port answers every path with a success code and an
        // empty array as data. These two replies are read as objects that carry a list, so
        // ResponseData must report a parse error through onFailure instead of calling onSuccess.
        HttpServer odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        odd.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"data\":[]}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        odd.start();
        try {
            Router.setBaseUrlHuaXia("http://127.0.0.1:" + odd.getAddress().getPort());
            assertEquals("数据解析错误", error(g -> data.executeStudyTagsDetail(1, "乳腺", g)));
            assertEquals("数据解析错误", error(g -> data.executeLiteratureList(1, 10, 0, g)));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            odd.stop(0);
        }
    }

    @Test
    public void smsCodeGoesToThePhoneNotTheReply() {
        // The reply carries no code. The code is visible only through the server's record for this
        // phone and type 1.
        assertNull(((UserCode) first(g -> data.executeSendCode("13900000005", 1, g))).getCode());
        assertNotNull(api.server.codeFor("13900000005", 1));
    }

    @Test
    public void feedbackAndDailySignin() {
        new TokenUtil().setToken(api.createUser("signer", "pw123", "13900000002"));
        call(g -> data.executeFeedBack("希望增加抗体", "13900000002", g));
        assertEquals("反馈内容不能为空", error(g -> data.executeFeedBack("", "", g)));
        // A method reference fits Consumer<Got> because executeSignin takes only the handler. The
        // first sign-in of the day yields 5 coins, and a second one the same day fails.
        assertEquals(5, ((UserSignin) first(data::executeSignin)).getCoin());
        assertEquals("今天已经签到过了", error(data::executeSignin));
    }

    @Test
    public void webLoginByPhoneOrName() {
        api.createUser("webuser", "pw123", "13900000003");
        PathParmas byPhone = new Router().getLoginUrlWeb("13900000003", "pw123", 1, 1);
        // The path built by getLoginUrlWeb is replaced with the server's login path before
        // sending.
        byPhone.setPath("/user/login");
        Login login = first(g -> data.executeMyLoginWeb(byPhone, g));
        assertEquals("webuser", login.getUsername());
        assertFalse(login.getToken().isEmpty());
        PathParmas wrong = new Router().getLoginUrlWeb("webuser", "pw", 1, 1);
        wrong.setPath("/user/login");
        assertEquals("用户名或密码错误", error(g -> data.executeMyLoginWeb(wrong, g)));
    }

    @Test
    public void badTokenBroadcastsNeedLoginOnlyWhenOnFailureSaysSo() {
        // A one-element array lets the anonymous receiver count into a variable the test can still
        // read.
        int[] needLogin = {0};
        MyApplication.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { needLogin[0]++; }
        }, new IntentFilter("needLogin"));
        new TokenUtil().setToken("stale");
        assertEquals("登录已失效，请重新登录", error(g -> data.executeUserDetailWeb(false, g)));
        // Runs what is queued on the main looper, where the receiver gets its broadcasts, so the
        // count is read only after delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, needLogin[0]);
        error(g -> data.executeUserDetailWeb(true, g));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, needLogin[0]);
        // With no token at all, the server answers with a message different from the invalid-token
        // one.
        new TokenUtil().clearToken();
        assertEquals("请先登录", error(data::executeSignin));
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        // Port 0 picks a free port, and the socket is closed when the try block ends, so nothing
        // listens there and the request is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            Router.setBaseUrlHuaXia("http://127.0.0.1:" + free.getLocalPort());
        }
        assertEquals("网络连接失败，请检查网络", error(g -> data.executeNewsDetail(1, g)));
    }
}
