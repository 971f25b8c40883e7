/*
 * Each public method runs one request and hands the result to a CustomResponseData handler. It
 * describes the request as a PathParmas, built by Router or, in two cases, by the caller or by
 * hand, and sends it through ApiHttpClient with an anonymous CustomResponse. On success the JSON
 * body becomes a typed List, mostly through AnalysisJson, and goes to the handler's onSuccess; on
 * failure the HttpError is passed on unchanged. The class keeps no state: each call creates its
 * own Router, parser and callback, so calls are independent and can be made in any order. The
 * boolean each callback's onFailure returns goes back to ApiHttpClient and is fixed per method as
 * true or false, except in executeUserDetailWeb.
 */
package taltarix.ipathology.cn.ihc.network;

import com.google.gson.Gson;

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
import taltarix.ipathology.cn.ihc.channel.comment.Comment;
import taltarix.ipathology.cn.ihc.channel.meeting.MeetingDetail;
import taltarix.ipathology.cn.ihc.channel.meeting.MeetingPageInfo;
import taltarix.ipathology.cn.ihc.channel.meeting.RecentMeeting;
import taltarix.ipathology.cn.ihc.channel.teach.TeachDetail;
import taltarix.ipathology.cn.ihc.channel.teach.TeachUrl;
import taltarix.ipathology.cn.ihc.channel.teach.TeacherList;
import taltarix.ipathology.cn.ihc.channel.user.CheckCode;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.network.channel.Method;
import taltarix.ipathology.cn.ihc.network.channel.PathParmas;
import taltarix.ipathology.cn.ihc.util.AnalysisJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//调用网络请求，并将获取的Json传入工具类进行解析
public class ResponseData {
    //网络调动做统一入口
    public void callHandlerToNetWork(String url, HashMap map, final CustomResponseData hanlder) {

        // Unlike the other methods, this one builds the route by hand rather than through Router.
        // It always uses POST and sends the caller's url and map as given. For example, passing a
        // path and a map holding one key sends exactly that one parameter.
        PathParmas router = new PathParmas();
        router.setMethod(Method.POST);
        router.setPath(url);
        router.setParams(map);
        // The request runs later, so this method returns at once. The handler hears back only
        // through the two callbacks below.
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                 // The body is parsed only into strings, so the handler gets a List<String> and
                 // not a domain type.
                 List<String> strings=analysisJson.judgeStringLists(jsonString);
                hanlder.onSuccess(strings);
                }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                // The handler is told of the failure first, and then false goes back to the HTTP
                // client. Callers never see this return value.
                return false;
            }
        });
    }

    //网络更新并且封装数据以及错误处理,二次封装
    public void executeUpdate(HashMap params, final CustomResponseData hanlder) {
        // Router supplies the update route. The caller's map is attached afterwards, so the
        // request parameters come from the caller and not from Router.
        PathParmas router = new Router().getUpdate();
        router.setParams(params);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                // An update reply is parsed with the same judgeLogin used for login and register.
                // The handler therefore gets a List<Login>, not an update-specific type.
                List<Login> loginList=judgeUtil.judgeLogin(jsonString);
                hanlder.onSuccess(loginList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                // This method returns true to the client after a failure, while the detail fetches
                // just below return false.
                return true;
            }
        });
    }


    //网络调动并且封装数据以及错误处理
    public void executeNewsDetail(int id, final CustomResponseData hanlder) {
        // The numeric id is the only input; Router turns it into the news-detail route.
        PathParmas router = new Router().getNewsDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                // The detail comes back wrapped in a List, like every other result in this class,
                // so one handler interface serves every endpoint.
                List<NewsDetail> detail=judgeUtil.judgeNewsDetail(jsonString);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }



    //网络调动并且封装数据以及错误处理
    public void executeBlogArticleDetail(int id, final CustomResponseData hanlder) {
        // The blog-detail route is built from the id in the same way as the news detail, but
        // parsed with its own judge method.
        PathParmas router = new Router().getBlogDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<BlogArticleDetail> detail=judgeUtil.judgeBlogArticleDetail(jsonString);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }



    //网络调动并且封装数据以及错误处理
    public void executeCommentDetail(String module,String rid,String infotype,String submodule,final CustomResponseData hanlder) {
        // All four strings go into the route unchanged. Router decides how module, rid, infotype
        // and submodule are sent.
        PathParmas router = new Router().getCommentDetailUrl(module,rid,infotype,submodule);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                // Here Gson maps the whole body straight onto one Comment instead of going through
                // AnalysisJson. Fields with no matching JSON key keep their Java defaults.
                Gson gson=new Gson();
                Comment comment=gson.fromJson(jsonString,Comment.class);

                // The single Comment goes into a one-element list, so handlers can read element 0
                // the same way as with the other results.
                List<Comment> detail=new ArrayList<Comment>();
                detail.add(comment);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }


    //提交评论
    public void executeCommentPostDetail(String content,String module,String rid,int parentid,String infotype,String submodule,final CustomResponseData hanlder) {
        // The parentid of the comment being posted is sent together with the content and the same
        // four location strings used to fetch comments.
        PathParmas router = new Router().getCommentPostUrl(content,module,rid,parentid,infotype,submodule);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {


                // The success body is not parsed. The raw response text goes into an HttpError's
                // message and is delivered through onSuccess, so the caller reads getMessage() on
                // element 0 to see the server reply.
                HttpError httpError=new HttpError();
                httpError.setMessage(jsonString);
                List<HttpError> list=new ArrayList<HttpError>();
                list.add(httpError);
                hanlder.onSuccess(list);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //投票处理
    public void executePollDetail(String id,String operate,final CustomResponseData hanlder) {
        // The poll id and operate string both go to Router. This method does not check what
        // operate holds.
        PathParmas router = new Router().getPollDetailUrl(id,operate);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {


                // Whatever the server returned, success reports one HttpError carrying a fixed
                // message, so the caller cannot see the body.
                HttpError httpError=new HttpError();
                httpError.setMessage("修改成功");
                List<HttpError> list=new ArrayList<HttpError>();
                list.add(httpError);
                hanlder.onSuccess(list);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                // Failures are forwarded and true goes back to the client, the same as for comment
                // posting.
                return true;
            }
        });
    }


    //网络调动并且封装数据以及错误处理
    public void executeMeetingDetail(int id, final CustomResponseData hanlder) {
        // The meeting detail follows the same id-to-route, parse and wrap pattern as the news
        // detail.
        PathParmas router = new Router().getMeetingDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<MeetingDetail> detail=judgeUtil.judgeMeetingDetail(jsonString);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeHistoryTeachDetail(int id, final CustomResponseData hanlder) {
        // The id selects a historical teaching item. The parsed list holds TeachDetail objects.
        PathParmas router = new Router().getHistoryTeachDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<TeachDetail> detail=judgeUtil.judgeHistoryTeachDetail(jsonString);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeTeachUrlDetail(int id, final CustomResponseData hanlder) {
        // This route gives the link data for a teaching item. It is parsed into TeachUrl, not
        // TeachDetail.
        PathParmas router = new Router().getTeachUrlDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();
                // The raw body is written to standard output before parsing, on every successful
                // call.
                System.out.println("-------"+jsonString);
                List<TeachUrl> list=judgeUtil.judgeTeachUrlDetail(jsonString);
                hanlder.onSuccess(list);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeStudyDetail(int id, final CustomResponseData hanlder) {
        // The study detail uses the same pattern, but its failure callback returns true, unlike
        // the news and meeting detail fetches.
        PathParmas router = new Router().getStudyDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<StudyDetail> detail=judgeUtil.judgeStudyDetail(jsonString);
                hanlder.onSuccess(detail);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }
    //网络调动并且封装数据以及错误处理
    public void executeMyLogin(String username,String password, final CustomResponseData hanlder) {
        // The username and password go to Router as given. This method does no checking or
        // encoding itself.
        PathParmas router = new Router().getLoginUrl(username,password);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                  AnalysisJson analysisJson=new AnalysisJson();

                 // A successful login yields a List<Login>. Update, register and the user-detail
                 // calls parse into the same type.
                 List<Login> login=analysisJson.judgeLogin(jsonString);
                hanlder.onSuccess(login);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeMyLoginWeb(PathParmas pathParmas, final CustomResponseData hanlder) {

             //调用请求方法
        ApiHttpClient.requestWithRouterWeb(pathParmas, new CustomResponse() {
            // The caller supplies a ready-made PathParmas here, and the request goes through
            // requestWithRouterWeb instead of requestWithRouter. The reply is still parsed as
            // Login.
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                List<Login> login=analysisJson.judgeLogin(jsonString);
                hanlder.onSuccess(login);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeSignin(final CustomResponseData hanlder) {
        // Sign-in takes no arguments, so whatever identifies the user has to come from Router or
        // the client.
        PathParmas router = new Router().getSignin();
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                // The sign-in reply becomes a List<UserSignin>, which executeFeedBack also
                // produces.
                List<UserSignin> update=analysisJson.judgeSignin(jsonString);
                hanlder.onSuccess(update);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeFeedBack(String content,String phone,final CustomResponseData hanlder) {
        // The feedback content and phone go into the route. The reply is parsed below with the
        // sign-in parser.
        PathParmas router = new Router().getFeedBack(content,phone);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();
                UserSignin userSignin=new UserSignin();
                userSignin.setLuck(1);

                // The handler gets the judgeSignin result of the body. The UserSignin created just
                // above plays no part in what is delivered.
                List<UserSignin> feedBack=judgeUtil.judgeSignin(jsonString);
                hanlder.onSuccess(feedBack);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }
    //网络调动并且封装数据以及错误处理
    public void executeSendCode(String phone,int type, final CustomResponseData hanlder) {
        // The integer type is forwarded with the phone to Router. Its values are defined by the
        // route, not by this method.
        PathParmas router = new Router().getSendCode(phone,type);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                // Both code sending and password reset parse their reply with judgeCode, so both
                // hand over a List<UserCode>.
                List<UserCode> codeList=judgeUtil.judgeCode(jsonString);
                hanlder.onSuccess(codeList);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }
    //网络调动并且封装数据以及错误处理
    public void executeResetCode(String password, String token, String name,final CustomResponseData hanlder) {
        // The new password, token and name are passed to Router in that order. Swapping them
        // changes the request.
        PathParmas router = new Router().getResetCode(password, token, name);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<UserCode> codeList=judgeUtil.judgeCode(jsonString);
                hanlder.onSuccess(codeList);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeCheckCode(String code, String phone, final CustomResponseData hanlder) {

        // The code is checked against the phone on the server. The result comes back as CheckCode
        // items.
        PathParmas router = new Router().getCheckCode(code, phone);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<CheckCode> codeList=judgeUtil.judgeCheckCode(jsonString);
                hanlder.onSuccess(codeList);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });

    }
    //网络调动并且封装数据以及错误处理
    public void executeRegister(String code, String password, String phone,String userdegree, String username,final CustomResponseData hanlder) {
        // Registration sends five strings in a fixed order: code, password, phone, userdegree,
        // username. Its reply is parsed as Login, so a new account yields the same type as a
        // login.
        PathParmas router = new Router().getRegister(code,password,phone,userdegree,username);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<Login> loginList=judgeUtil.judgeLogin(jsonString);
                hanlder.onSuccess(loginList);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }
//网络调动并且封装数据以及错误处理
    public void executeUserEamil(final CustomResponseData hanlder) {
        // The email is fetched with no arguments, through the route Router calls getNewsEmailUrl.
        PathParmas router = new Router().getNewsEmailUrl();
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                // The list holds UserEmail objects even though the variable is named truenameList.
                List<UserEmail> truenameList=analysisJson.judgeUserEmail(jsonString);
                hanlder.onSuccess(truenameList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });

    }

    //网络调动并且封装数据以及错误处理
    public void executestudyTags(int limit, final CustomResponseData hanlder) {
        // limit is passed to Router unchanged to cap how many hot tags are requested. No lower or
        // upper bound is checked here.
        PathParmas router = new Router().getStudyTagsUrl(limit);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                List<StudyHotTags> studyHotTagsList=analysisJson.judgeStudyTags(jsonString);
                hanlder.onSuccess(studyHotTagsList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeStudyTagsDetail(int istag, String keyword, final CustomResponseData hanlder) {
        // istag and keyword are both sent. Router decides how they combine into the tag or keyword
        // search route.
        PathParmas router = new Router().getStudyTagsDetailUrl(istag,keyword);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                // A body that is not a JSON object with a "list" key reaches onFailure.
                try {
                    JSONObject jsonObject=new JSONObject(jsonString);
                    // Only the value under "list" is passed on, so judgeStudyTagsDetail parses the
                    // inner collection and not the wrapper object. Other top-level keys are
                    // dropped.
                    String listsString=jsonObject.getString("list");
                    AnalysisJson analysisJson=new AnalysisJson();

                    List<StudySearchList> studySearchList=analysisJson.judgeStudyTagsDetail(listsString);
                    hanlder.onSuccess(studySearchList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSONException is turned into an HttpError with a fixed message and passed
                    // to the handler's onFailure. The caller thus takes one failure path for both
                    // transport and parse errors.
                    HttpError error = new HttpError();
                    error.setMessage("数据解析错误");
                    hanlder.onFailure(error);
                }
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeMeetingSearch(int page,int pagesize,String keyword, final CustomResponseData hanlder) {
        // page, pagesize and keyword go straight into the meeting search route. Any paging rules
        // are those of the server.
        PathParmas router = new Router().getMeetingSearchDetailUrl(page,pagesize,keyword);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                // The result type is MeetingPageInfo. The variable name studySearchList is reused
                // from the study search.
                List<MeetingPageInfo> studySearchList=analysisJson.judgeMeetingSearchDetail(jsonString);
                hanlder.onSuccess(studySearchList);

            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeTeachSearch(int page,int pagesize,String keyword, final CustomResponseData hanlder) {
        // The teaching search takes the same paging triple as the meeting search.
        PathParmas router = new Router().getTeachSearchDetailUrl(page,pagesize,keyword);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                // The search reply is parsed by judgeHistoryTeachLists, as are the history and
                // recent teaching lists. All three therefore give List<TeacherList>.
                List<TeacherList> studySearchList=analysisJson.judgeHistoryTeachLists(jsonString);
                hanlder.onSuccess(studySearchList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }



    //网络调动并且封装数据以及错误处理
    public void executeLiteratureList(int page,int pageSize,int magzineid, final CustomResponseData hanlder) {
        // magzineid picks the journal whose literature is listed; page and pageSize page through
        // it.
        PathParmas router = new Router().getLiteratureListUrl(page,pageSize,magzineid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                // Same rule as the tag search: without a JSON object holding "list", onFailure.
                try {
                    JSONObject jsonObject=new JSONObject(jsonString);
                    // Example: with page 1, pageSize 20 and a body of {"list":[...]}, only the
                    // bracketed array text reaches judgeLiteratureLists. A body that is a bare
                    // array such as [] makes the JSONObject constructor throw. It then ends in the
                    // fixed-message onFailure below.
                    String listsString=jsonObject.getString("list");
                    AnalysisJson judgeUtil=new AnalysisJson();

                    List<LiteratureList> studyDataList=judgeUtil.judgeLiteratureLists(listsString);
                    hanlder.onSuccess(studyDataList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    HttpError error = new HttpError();
                    error.setMessage("数据解析错误");
                    hanlder.onFailure(error);
                }
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                // This list returns false on failure, while the tag search above returns true.
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeRecentList(int page,int pageSize,int magzineid, final CustomResponseData hanlder) {
        // The same page, pageSize and magzineid triple is forwarded to the recent-meeting route.
        // Here the whole body is parsed, not a "list" field.
        PathParmas router = new Router().getRecentMeetingListUrl(page,pageSize,magzineid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                // Unlike the literature list, the full JSON string goes to the parser here, so no
                // JSONException path exists in this callback.
                List<RecentMeeting> studyDataList=judgeUtil.judgeRecentMeetingLists(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeTeachHistoryList(int page,int pageSize,int magzineid, final CustomResponseData hanlder) {
        // The historical teaching list uses the shared paging triple. Its parse is the same as the
        // recent teaching list below.
        PathParmas router = new Router().getHistoryTeachListUrl(page,pageSize,magzineid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<TeacherList> studyDataList=judgeUtil.judgeHistoryTeachLists(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeRecentTeachList(int page,int pageSize,int magzineid, final CustomResponseData hanlder) {
        // Only the route differs from executeTeachHistoryList. Parsing and the failure return
        // value are the same.
        PathParmas router = new Router().getRecentTeachListUrl(page,pageSize,magzineid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<TeacherList> studyDataList=judgeUtil.judgeHistoryTeachLists(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeBlogArticleList(int page,int pageSize,String userid, final CustomResponseData hanlder) {
        // Blog articles are paged per user. userid is a string here, while the journal id above is
        // an int.
        PathParmas router = new Router().getBlogArticleUrl(page,pageSize,userid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                // The parser judgeblogArticleLists, with a lowercase b, is used here as named.
                List<BlogArticleList> studyDataList=judgeUtil.judgeblogArticleLists(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeBloggerInfoList(String userid, final CustomResponseData hanlder) {
        // userid alone selects the blogger. The profile still arrives as a list, even if the
        // server gives a single object.
        PathParmas router = new Router().getBloggerInfoUrl(userid);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<BloggerInfo> studyDataList=judgeUtil.judgeBloggerInfoLists(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }
    //网络调动并且封装数据以及错误处理
    public void executeLiteratureDetail(int id, final CustomResponseData hanlder) {
        // A literature item is fetched by numeric id and parsed with its own judge method.
        PathParmas router = new Router().getLiteratureDetailUrl(id);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<LiteratureDetail> studyDataList=judgeUtil.judgeLiteratureDetail(jsonString);
                hanlder.onSuccess(studyDataList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return false;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeUserEmailUpdate(String email, final CustomResponseData hanlder) {
        // The new email is passed to Router for the update request.
        PathParmas router = new Router().getNewsEmailUpdateUrl(email);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                // The body is ignored and an empty list signals success, so the handler must not
                // read element 0.
                List list=new ArrayList();
                hanlder.onSuccess(list);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeTrueName(final CustomResponseData hanlder) {
        // No arguments are taken; the real-name route comes wholly from Router.
        PathParmas router = new Router().getTrueName();
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson analysisJson=new AnalysisJson();

                 List<UserTrueName> truenameList=analysisJson.judgeTrueName(jsonString);
                hanlder.onSuccess(truenameList);
                }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeTrueNameUpdate(HashMap map,final CustomResponseData hanlder) {
        // As in executeUpdate, the caller's map is attached after Router builds the route. The
        // reply is then parsed with the same judgeTrueName used for fetching.
        PathParmas router = new Router().getTrueNameUpdate();
        router.setParams(map);
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {
                AnalysisJson judgeUtil=new AnalysisJson();

                List<UserTrueName> trueNameList=judgeUtil.judgeTrueName(jsonString);
                hanlder.onSuccess(trueNameList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }

    //网络调动并且封装数据以及错误处理
    public void executeUserDetail(final CustomResponseData hanlder) {
        // User detail takes no arguments and is parsed as Login, the same type a login returns.
        PathParmas router = new Router().getUserDetail();
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<Login> userDetailList=judgeUtil.judgeLogin(jsonString);
                hanlder.onSuccess(userDetailList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                return true;
            }
        });
    }


    //网络调动并且封装数据以及错误处理
    public void executeUserDetailWeb(final boolean flag, final CustomResponseData hanlder) {
        // This uses the same route and parsing as executeUserDetail. The only difference is what
        // onFailure returns.
        PathParmas router = new Router().getUserDetail();
        ApiHttpClient.requestWithRouter(router, new CustomResponse() {
            @Override
            public void onSuccess(String jsonString) {

                AnalysisJson judgeUtil=new AnalysisJson();

                List<Login> userDetailList=judgeUtil.judgeLogin(jsonString);
                hanlder.onSuccess(userDetailList);
            }

            @Override
            public boolean onFailure(HttpError httpError) {
                hanlder.onFailure(httpError);
                // The caller's flag is returned to the client as is, so the failure result can be
                // chosen per call instead of being fixed as in the other methods.
                return flag;
            }
        });
    }



}
