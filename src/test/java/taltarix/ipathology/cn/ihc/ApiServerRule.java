/*
 * Gives each test a running ApiServer, points Router's base and update URLs at it, and stops it
 * afterwards, so the app's own network code talks to that server. waitFor lets a test pump the
 * Robolectric main looper until ApiHttpClient's posted callbacks have run. createUser prepares an
 * account by calling the server's HTTP endpoints directly, without going through the app code.
 */
package taltarix.ipathology.cn.ihc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import taltarix.ipathology.cn.ihc.network.Router;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

/** Runs the API server stand-in in-process and points Router at it. */
public class ApiServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() {
        server = new ApiServer(0);
        server.start();
        // Router is redirected before any test code runs, so requests made during activity setup
        // already reach this server.
        Router.setBaseUrlHuaXia(server.getBaseUrl());
        Router.setAppUpdateUrl(server.getAppUpdateUrl());
        // TokenUtil keeps its preferences in a static field, so they outlive a test: no update is pending.
        new TokenUtil().setApkVersion(false);
        new TokenUtil().setUpdateApkTime("");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until done (posted callbacks), failing after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass drains the main looper, where worker threads post their results, then
            // polls the condition; the 10 ms sleep gives background threads time to finish, and
            // fail ends the loop by throwing AssertionError.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a user through the server's HTTP API and returns a login token. */
    public String createUser(String username, String password, String phone) {
        // The order matters: the code requested for this phone with type 1 is read back from the
        // server with the same type for registration, and login then returns data holding the
        // token.
        post("/comm/sms/sendcode", "phone=" + phone + "&type=1");
        post("/user/register", "username=" + enc(username) + "&password=" + enc(password) + "&phone=" + phone
                + "&userdegree=1&code=" + server.codeFor(phone, 1));
        return post("/user/login", "username=" + enc(username) + "&password=" + enc(password)).get("token").getAsString();
    }

    private static String enc(String s) {
        // Only username and password are encoded; the phone is inserted as given.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * Any non-zero code fails the test with the path and message, and only the data object is
     * returned; an HTTP error status makes getInputStream throw, which surfaces as
     * RuntimeException.
     */
    private JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            JsonObject reply = JsonParser.parseString(buf.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) throw new AssertionError(path + ": " + reply.get("msg").getAsString());
            return reply.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
