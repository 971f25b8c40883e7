/*
 * Turns the data text delivered by ApiHttpClient into a list of model objects with Gson. Every
 * public method is a one-line wrapper that fixes the target class for the shared judge routine.
 * Callers always get a list, whether the server sent an array, a single object or nothing. An
 * empty list therefore means the data was null or an empty array. A parse failure is different: it
 * surfaces as an exception from Gson instead.
 */
package taltarix.ipathology.cn.ihc.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import taltarix.ipathology.cn.ihc.channel.LiteratureDetail;
import taltarix.ipathology.cn.ihc.channel.LiteratureList;
import taltarix.ipathology.cn.ihc.channel.Login;
import taltarix.ipathology.cn.ihc.channel.NewsDetail;
import taltarix.ipathology.cn.ihc.channel.StudyDetail;
import taltarix.ipathology.cn.ihc.channel.StudyHotTags;
import taltarix.ipathology.cn.ihc.channel.StudySearchList;
import taltarix.ipathology.cn.ihc.channel.UserCode;
import taltarix.ipathology.cn.ihc.channel.UserEmail;
import taltarix.ipathology.cn.ihc.channel.UserSignin;
import taltarix.ipathology.cn.ihc.channel.UserTrueName;
import taltarix.ipathology.cn.ihc.channel.blog.BlogArticleDetail;
import taltarix.ipathology.cn.ihc.channel.blog.BlogArticleList;
import taltarix.ipathology.cn.ihc.channel.blog.BloggerInfo;
import taltarix.ipathology.cn.ihc.channel.meeting.MeetingDetail;
import taltarix.ipathology.cn.ihc.channel.meeting.MeetingPageInfo;
import taltarix.ipathology.cn.ihc.channel.meeting.RecentMeeting;
import taltarix.ipathology.cn.ihc.channel.teach.TeachDetail;
import taltarix.ipathology.cn.ihc.channel.teach.TeachUrl;
import taltarix.ipathology.cn.ihc.channel.teach.TeacherList;
import taltarix.ipathology.cn.ihc.channel.user.CheckCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Json解析：数组得到每一项，对象得到一项
 */
public class AnalysisJson {
    /**
     * One Gson instance per AnalysisJson, reused for every element of every call.
     */
    private final Gson gson = new Gson();

    /**
     * Parses the text once into a tree, then binds each part. An array gives one entry per
     * element, in order, and any other non-null value gives a one-entry list. JSON null, such as
     * the text null that ApiHttpClient sends for a missing data field, gives an empty list.
     * Malformed text, or an element that does not fit the target class, makes Gson throw, and the
     * exception reaches the caller.
     */
    private <T> List<T> judge(String json, Class<T> type) {
        List<T> list = new ArrayList<T>();
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(gson.fromJson(item, type));
            }
        } else if (!element.isJsonNull()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    /**
     * The wrappers below differ only in the class passed to judge, so a new model type needs just
     * another one-liner of the same form.
     */
    public List<Login> judgeLogin(String json) { return judge(json, Login.class); }

    /**
     * With String.class each element must be a JSON primitive: ["a","b"] yields two strings, and
     * one bare string yields a one-entry list.
     */
    public List<String> judgeStringLists(String json) { return judge(json, String.class); }

    public List<UserTrueName> judgeTrueName(String json) { return judge(json, UserTrueName.class); }

    public List<UserCode> judgeCode(String json) { return judge(json, UserCode.class); }

    public List<CheckCode> judgeCheckCode(String json) { return judge(json, CheckCode.class); }

    public List<UserEmail> judgeUserEmail(String json) { return judge(json, UserEmail.class); }

    public List<UserSignin> judgeSignin(String json) { return judge(json, UserSignin.class); }

    public List<NewsDetail> judgeNewsDetail(String json) { return judge(json, NewsDetail.class); }

    public List<BlogArticleDetail> judgeBlogArticleDetail(String json) { return judge(json, BlogArticleDetail.class); }

    public List<MeetingDetail> judgeMeetingDetail(String json) { return judge(json, MeetingDetail.class); }

    public List<TeachDetail> judgeHistoryTeachDetail(String json) { return judge(json, TeachDetail.class); }

    public List<TeachUrl> judgeTeachUrlDetail(String json) { return judge(json, TeachUrl.class); }

    public List<StudyDetail> judgeStudyDetail(String json) { return judge(json, StudyDetail.class); }

    public List<StudyHotTags> judgeStudyTags(String json) { return judge(json, StudyHotTags.class); }

    public List<StudySearchList> judgeStudyTagsDetail(String json) { return judge(json, StudySearchList.class); }

    public List<MeetingPageInfo> judgeMeetingSearchDetail(String json) { return judge(json, MeetingPageInfo.class); }

    public List<TeacherList> judgeHistoryTeachLists(String json) { return judge(json, TeacherList.class); }

    public List<LiteratureList> judgeLiteratureLists(String json) { return judge(json, LiteratureList.class); }

    public List<RecentMeeting> judgeRecentMeetingLists(String json) { return judge(json, RecentMeeting.class); }

    public List<BlogArticleList> judgeblogArticleLists(String json) { return judge(json, BlogArticleList.class); }

    public List<BloggerInfo> judgeBloggerInfoLists(String json) { return judge(json, BloggerInfo.class); }

    public List<LiteratureDetail> judgeLiteratureDetail(String json) { return judge(json, LiteratureDetail.class); }
}
