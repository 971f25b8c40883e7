/*
 * A stand-in for the app's API server (Router.getBaseUrlHuaXia() and Router.getAppUpdateUrl()), JDK
 * only, on a loopback port. Form POSTs in, {"code","msg","data"} out. Users, SMS codes, tokens,
 * real-name records, email states, sign-ins, feedback and comments live in memory; the content
 * (news, blog, literature, meetings, teaching, study) comes from content.json beside this file.
 * Start: java -cp <classes> apiserver.ApiServer <port>
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String VERSION_PATH = "/ihc/api/app/get_app_version", APK_PATH = "/ihc/apk/ihc.apk";
    private static final List<String> USER_KEYS = List.of("userid", "username", "phone", "userdegree", "province",
            "city", "introduction", "useremail", "mailstate", "truestate", "truename", "coin");
    private static final List<String> AUTH_KEYS = List.of("truename", "idcard", "sex", "education", "usertype",
            "unit", "section", "positional", "province", "city", "address", "office");

    private final HttpServer http;
    private final Map<String, Object> content;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // username -> user
    private final Map<String, String> tokens = new HashMap<>();                   // token -> username
    private final Map<String, String> codes = new HashMap<>(), inbox = new HashMap<>(); // phone/type -> code
    private final Map<String, String> resetTokens = new HashMap<>();              // passwordtoken -> username
    private final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    private final Map<Object, Set<Object>> likes = new HashMap<>();               // comment id -> users
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Random random = new SecureRandom();
    private long nextId = 1000;
    private String latestVersion = "1.0";
    private File apk;

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    @SuppressWarnings("unchecked")
    public ApiServer(int port) {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/content.json")) {
            content = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), UTF_8));
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String getAppUpdateUrl() {
        return getBaseUrl() + VERSION_PATH + "?app_id=ihc";
    }

    /** The last SMS code sent to this phone for this type (the user's inbox). */
    public synchronized String codeFor(String phone, int type) {
        return inbox.get(phone + "/" + type);
    }

    public synchronized void setLatestApp(String versionName, File apk) {
        this.latestVersion = versionName;
        this.apk = apk;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    public static void main(String[] args) {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.getBaseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        byte[] body;
        if (path.equals(APK_PATH)) {
            if (apk == null || !apk.isFile()) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            body = Files.readAllBytes(apk.toPath());
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            Map<String, Object> reply;
            try {
                reply = map("code", 0, "msg", "ok", "data", route(path, p));
            } catch (Fail f) {
                reply = map("code", f.code, "msg", f.getMessage());
            } catch (RuntimeException e) {
                boolean bad = e instanceof NumberFormatException;
                reply = map("code", bad ? 400 : 500, "msg", bad ? "参数错误" : "服务器错误");
            }
            body = Json.write(reply).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, msg);
        return v.trim();
    }

    private static int num(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case VERSION_PATH:
                return map("version", latestVersion, "url", getBaseUrl() + APK_PATH);
            case "/comm/sms/sendcode": return sendCode(p);
            case "/user/register": return register(p);
            case "/user/login": return login(p);
            case "/user/passwordcheckcode": return checkCode(p);
            case "/user/passwordreset": return reset(p);
            case "/comm/feedback": return feedback(p);
            case "/comm/comment/lists": return comments(p);
            case "/zone/userinfo": return view("blogger", find("blogger", "userid", p.get("userid")));
        }
        if (path.startsWith("/user/") || path.startsWith("/comm/comment/")) return userCall(path, user(p), p);
        String[] part = path.split("/");
        if (part.length == 3 && content.containsKey(part[1])) return contentCall(part[1], part[2], p);
        throw new Fail(404, "接口不存在");
    }

    // ---------- users ----------

    private Object sendCode(Map<String, String> p) {
        String phone = need(p, "phone", "手机号码不能为空");
        if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号码格式错误");
        int type = num(p, "type", 1);
        boolean known = byPhone(phone) != null;
        if (type == 1 && known) throw new Fail(400, "该手机号已注册");
        if (type == 2 && !known) throw new Fail(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        inbox.put(phone + "/" + type, code);
        return map();
    }

    private void useCode(String phone, int type, String code) {
        if (!code.equals(codes.get(phone + "/" + type))) throw new Fail(400, "验证码错误");
        codes.remove(phone + "/" + type);
    }

    private Object register(Map<String, String> p) {
        String username = need(p, "username", "用户名不能为空"), password = need(p, "password", "密码不能为空");
        String phone = need(p, "phone", "手机号码不能为空"), code = need(p, "code", "验证码不能为空");
        if (users.containsKey(username)) throw new Fail(400, "用户名已存在");
        useCode(phone, 1, code);
        Map<String, Object> u = map("userid", String.valueOf(nextId++), "username", username, "phone", phone,
                "userdegree", p.getOrDefault("userdegree", "1"), "province", "", "city", "", "introduction", "",
                "mailstate", "0", "truestate", "0", "truename", "", "coin", 0L, "password", password);
        users.put(username, u);
        return userView(u, newToken(u));
    }

    private Object login(Map<String, String> p) {
        String account = p.containsKey("account") ? p.get("account") : p.get("username");
        Map<String, Object> u = account == null ? null : users.containsKey(account) ? users.get(account) : byPhone(account);
        if (u == null || !u.get("password").equals(p.get("password"))) throw new Fail(400, "用户名或密码错误");
        return userView(u, newToken(u));
    }

    private Object checkCode(Map<String, String> p) {
        String phone = need(p, "phone", "手机号码不能为空");
        useCode(phone, 2, need(p, "code", "验证码不能为空"));
        Map<String, Object> u = byPhone(phone);
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, (String) u.get("username"));
        return map("passwordtoken", token, "username", u.get("username"));
    }

    private Object reset(Map<String, String> p) {
        String username = need(p, "username", "用户名不能为空");
        if (!username.equals(resetTokens.get(p.get("passwordtoken")))) throw new Fail(400, "验证已失效，请重新获取验证码");
        setPassword(users.get(username), need(p, "newpassword", "密码不能为空"));
        resetTokens.remove(p.get("passwordtoken"));
        return map("username", username);
    }

    private Map<String, Object> user(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
        if (!tokens.containsKey(token)) throw new Fail(401, "登录已失效，请重新登录");
        return users.get(tokens.get(token));
    }

    @SuppressWarnings("unchecked")
    private Object userCall(String path, Map<String, Object> u, Map<String, String> p) {
        String token = p.get("token");
        switch (path) {
            case "/user/detail": return userView(u, token);
            case "/user/detailupdate":
                if (p.containsKey("newpassword") || p.containsKey("oldpassword")) {
                    if (!u.get("password").equals(p.get("oldpassword"))) throw new Fail(400, "原密码错误");
                    setPassword(u, need(p, "newpassword", "新密码不能为空"));
                    token = newToken(u);
                }
                for (String k : List.of("province", "city", "userdegree", "introduction", "phone")) {
                    if (p.containsKey(k)) u.put(k, p.get(k));
                }
                return userView(u, token);
            case "/user/authupdate":
                need(p, "truename", "真实姓名不能为空");
                need(p, "idcard", "身份证号不能为空");
                Map<String, Object> auth = new LinkedHashMap<>();
                auth.put("id", u.containsKey("auth") ? ((Map<?, ?>) u.get("auth")).get("id") : nextId++);
                for (String k : AUTH_KEYS) auth.put(k, p.getOrDefault(k, ""));
                u.put("auth", auth);
                u.put("truestate", "1");
                u.put("truename", auth.get("truename"));
                // fall through: reply with the record
            case "/user/auth":
                Map<String, Object> a = new LinkedHashMap<>();
                if (u.containsKey("auth")) a.putAll((Map<String, Object>) u.get("auth"));
                a.put("truestate", u.get("truestate"));
                a.put("userdegree", u.get("userdegree"));
                a.put("truemsg", "1".equals(u.get("truestate")) ? "认证信息审核中" : "");
                return a;
            case "/user/emailupdate":
                String email = need(p, "email", "邮箱不能为空");
                if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail(400, "邮箱格式错误");
                if (email.equals(u.get("useremail"))) throw new Fail(400, "该邮箱已绑定");
                u.put("verifyingemail", email);
                u.put("mailstate", "1");
                // fall through
            case "/user/email":
                Map<String, Object> e = new LinkedHashMap<>();
                // useremail and verifyingemail stay null until an address is bound or given
                for (String k : List.of("useremail", "verifyingemail", "mailstate")) e.put(k, u.get(k));
                return e;
            case "/user/signin":
                String today = LocalDate.now().toString();
                if (today.equals(u.get("signdate"))) throw new Fail(400, "今天已经签到过了");
                u.put("signdate", today);
                u.put("coin", (Long) u.get("coin") + 5); // the user's total (Login.coin)
                return map("coin", 5);                   // what this sign-in gave
            case "/comm/comment/post":
                String text = need(p, "content", "评论内容不能为空");
                Map<String, Object> c = map("id", nextId++, "parentid", num(p, "parentid", 0), "userid", u.get("userid"),
                        "username", u.get("username"), "content", text,
                        "addtime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                comments.computeIfAbsent(thread(p), k -> new ArrayList<>()).add(0, c);
                likes.put(c.get("id"), new HashSet<>());
                return "评论成功";
            case "/comm/comment/poll":
                Set<Object> who = likes.get(Long.parseLong(need(p, "id", "参数错误")));
                if (who == null) throw new Fail(400, "评论不存在");
                if ("1".equals(p.get("operate"))) who.add(u.get("userid"));
                else who.remove(u.get("userid"));
                return map("poll", who.size());
        }
        throw new Fail(404, "接口不存在");
    }

    private Map<String, Object> byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.get("phone"))).findFirst().orElse(null);
    }

    private void setPassword(Map<String, Object> u, String password) {
        u.put("password", password);
        tokens.values().removeIf(name -> name.equals(u.get("username")));
    }

    private String newToken(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (String) u.get("username"));
        return token;
    }

    private static Map<String, Object> userView(Map<String, Object> u, String token) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : USER_KEYS) v.put(k, u.get(k));
        v.put("token", token);
        return v;
    }

    private Object feedback(Map<String, String> p) {
        Map<String, Object> f = map("id", nextId++, "content", need(p, "content", "反馈内容不能为空"),
                "phone", p.getOrDefault("phone", ""), "username", tokens.get(p.get("token")));
        feedback.add(f);
        return f;
    }

    // ---------- comments ----------

    private static String thread(Map<String, String> p) {
        return p.get("module") + "/" + need(p, "rid", "参数错误") + "/" + p.get("infotype") + "/" + p.get("submodule");
    }

    private Object comments(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments.getOrDefault(thread(p), List.of())) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("poll", likes.get(c.get("id")).size());
            list.add(v);
        }
        return map("count", list.size(), "list", list);
    }

    // ---------- content ----------

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> all(String section) {
        return (List<Map<String, Object>>) content.get(section);
    }

    private Map<String, Object> find(String section, String key, Object value) {
        return all(section).stream().filter(r -> String.valueOf(r.get(key)).equals(String.valueOf(value)))
                .findFirst().orElseThrow(() -> new Fail(404, "内容不存在"));
    }

    /** A record as served, with the fields computed from other records. */
    private Map<String, Object> view(String section, Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        if (section.equals("blog")) v.put("username", find("blogger", "userid", r.get("userid")).get("username"));
        if (section.equals("literature")) v.put("magazine", find("magazine", "id", r.get("magazineid")).get("name"));
        if (section.equals("blogger")) v.put("blogposts", all("blog").stream().filter(b -> b.get("userid").equals(r.get("userid"))).count());
        return v;
    }

    private Object contentCall(String section, String op, Map<String, String> p) {
        List<Map<String, Object>> items = new ArrayList<>(all(section));
        switch (op) {
            case "detail": return view(section, find(section, "id", need(p, "id", "参数错误")));
            case "live":
                Map<String, Object> lesson = find(section, "id", need(p, "id", "参数错误"));
                if (String.valueOf(lesson.get("liveurl")).isEmpty()) throw new Fail(400, "该课程暂无直播");
                return map("id", lesson.get("id"), "title", lesson.get("title"), "url", lesson.get("liveurl"));
            case "hot":
                items.sort(Comparator.comparing(r -> -((Number) r.get("hits")).longValue()));
                return views(section, items.subList(0, Math.min(num(p, "limit", 5), items.size())));
            case "hottags":
                Map<String, Long> count = items.stream().flatMap(r -> ((List<?>) r.get("tags")).stream())
                        .collect(Collectors.groupingBy(String::valueOf, LinkedHashMap::new, Collectors.counting()));
                return count.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                        .limit(num(p, "limit", 10)).map(e -> map("name", e.getKey(), "count", e.getValue())).toList();
            case "magazines": section = "magazine"; items = all(section); break;
            case "blogger": section = "blogger"; items = all(section); break;
            case "lists":
                for (String key : List.of("userid", "magazineid", "type")) {
                    String want = p.get(key);
                    if (want != null && !want.isEmpty() && !want.equals("0")) items.removeIf(r -> !want.equals(String.valueOf(r.get(key))));
                }
                break;
            case "search":
                String keyword = need(p, "keyword", "请输入关键词").toLowerCase();
                boolean tag = "1".equals(p.get("istag"));
                items.removeIf(r -> tag ? !((List<?>) r.get("tags")).contains(p.get("keyword").trim())
                        : !String.valueOf(r.get("title")).toLowerCase().contains(keyword));
                break;
            default: throw new Fail(404, "接口不存在");
        }
        int page = Math.max(1, num(p, "page", 1)), size = Math.max(1, num(p, "pagesize", 10));
        List<Object> list = views(section, items.subList(Math.min((page - 1) * size, items.size()), Math.min(page * size, items.size())));
        // literature lists and meeting/study searches answer a page object (the app reads its "list")
        if (!(section.equals("literature") || op.equals("search") && !section.equals("teach"))) return list;
        return map("page", page, "pagesize", size, "total", items.size(), "list", list);
    }

    private List<Object> views(String section, List<Map<String, Object>> items) {
        return items.stream().map(r -> (Object) view(section, r)).toList();
    }
}
