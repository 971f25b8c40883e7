/*
 * Sends form-encoded POST requests to Router's base URL plus a path and hands the server's JSON
 * reply back on the main thread. request builds the body on the caller's thread. A new thread per
 * call then runs post and reads the reply's code, msg and data fields. deliver posts the outcome
 * through a Handler bound to the main looper, so CustomResponse callbacks never run on the worker
 * thread. Transport failures and parse failures both become code -1 with a fixed message, and a
 * 401 can also trigger a needLogin broadcast.
 */
package taltarix.ipathology.cn.ihc.network;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.network.channel.HttpError;
import taltarix.ipathology.cn.ihc.network.channel.PathParmas;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：以表单POST到 Router.getBaseUrlHuaXia()+路径，子线程请求，主线程回调
 */
public class ApiHttpClient {
    /**
     * Bound to the main looper once, so every deliver call lands on the UI thread whichever worker
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    //带登录token的请求
    public static void requestWithRouter(PathParmas pathParmas, CustomResponse response) {
        TokenUtil tokenUtil = new TokenUtil();
        // A token is attached only when TokenUtil reports a login; otherwise the request is sent
        // exactly as requestWithRouterWeb sends it.
        request(pathParmas, tokenUtil.isLogin() ? tokenUtil.getToken() : null, response);
    }

    //网页端登录请求，不带token
    public static void requestWithRouterWeb(PathParmas pathParmas, CustomResponse response) {
        request(pathParmas, null, response);
    }

    private static void request(final PathParmas pathParmas, final String token, final CustomResponse response) {
        final String url = Router.getBaseUrlHuaXia() + pathParmas.getPath();
        final StringBuilder form = new StringBuilder();
        try {
            // Entries with a null value are left out rather than sent empty, so {a=1, b=null} with
            // token t yields a=1&token=t; pair order follows HashMap iteration, not insertion
            // order.
            for (Map.Entry<String, Object> e : pathParmas.getParams().entrySet()) {
                if (e.getValue() != null) {
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
            }
            if (token != null) {
                form.append(form.length() > 0 ? "&" : "").append("token=").append(URLEncoder.encode(token, "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to be reached.
            throw new IllegalStateException(e);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = post(url, form.toString());
                } catch (Exception e) {
                    // Any I/O failure, timeouts included, is reported as code -1 and so never
                    // reaches the 401 relogin path.
                    deliver(response, -1, "网络连接失败，请检查网络", null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    Object data = json.opt("data");
                    // A missing or JSON-null data field is delivered as the text null, which
                    // AnalysisJson turns into an empty list; a missing code field throws and falls
                    // to the parse-error branch below.
                    deliver(response, json.getInt("code"), json.optString("msg"), data == null ? "null" : data.toString());
                } catch (Exception e) {
                    deliver(response, -1, "数据解析错误", null);
                }
            }
        }).start();
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // Status 400 and above read the error stream instead, so a JSON body sent with an HTTP
            // error status is still parsed for its code and msg; a null error stream gives an
            // empty body, which then fails parsing.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        } finally {
            // Runs in finally so the connection is released on both the success path and the
            // exception path.
            conn.disconnect();
        }
    }

    //code 0 成功；其余失败；401 且 onFailure 返回 true 时通知重新登录
    private static void deliver(final CustomResponse response, final int code, final String msg, final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    response.onSuccess(data);
                    return;
                }
                HttpError error = new HttpError();
                error.setMessage(msg);
                // onFailure runs for every non-zero code, but the broadcast needs both a true
                // return and code 401, so a callback can suppress relogin by returning false.
                if (response.onFailure(error) && code == 401) {
                    MyApplication.getInstance().sendBroadcast(new Intent("needLogin"));
                }
            }
        });
    }
}
