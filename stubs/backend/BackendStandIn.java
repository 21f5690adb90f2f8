/*
 * Stand-in for the app's backend server, which is not part of this code. It answers every request
 * that the app's services make (see MySelfService and LoginService), keeps its users, codes,
 * tokens and favourites in memory, and reads its settings, documents and a new user's defaults
 * from backend.json beside it. WeChat's code exchange is a plain stand-in: the code, up to a '-',
 * names the WeChat user, and like WeChat's each code is good once. Run: java -cp <classes and gson> backend.BackendStandIn PORT
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

public class BackendStandIn {
    private final HttpServer server;
    /** backend.json; a test may change it. */
    public final Map<String, Object> data;
    /** uid to user. */
    public final Map<String, Map<String, Object>> users = new HashMap<>();
    /** mobile to the code last sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> usedWxCodes = new HashSet<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private int nextUid = 1000;

    public BackendStandIn(int port) throws IOException {
        data = gson.fromJson(new InputStreamReader(BackendStandIn.class.getResourceAsStream("backend.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (body.hasNext() ? body.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(path.substring(path.lastIndexOf('/') + 1), params, exchange.getRequestHeaders().getFirst("token"));
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String action, Map<String, String> p, String token) {
        Map<String, Object> user = token == null ? null : users.get(tokens.get(token));
        switch (action) {
            case "config":
                return ok(data.get("config"));
            case "agreement": {
                Object document = ((Map) data.get("agreements")).get(p.get("type"));
                return document == null ? error(404, "没有这份文档") : ok(document);
            }
            case "service_qrcode":
                return ok(data.get("service"));
            case "version": {
                Map version = (Map) data.get("version");
                if (compareVersions(String.valueOf(version.get("version")), p.get("version")) > 0) return ok(version);
                return error(201, "暂无更新");
            }
            case "wx_login": {
                String openid = wxOpenid(p.get("code"));
                if (openid == null) return error(40163, "code been used");
                Map<String, Object> wxUser = find("wx_openid", openid);
                if (wxUser == null) wxUser = newUser("wx_openid", openid);
                return ok(session(wxUser, newToken(wxUser)));
            }
            case "send_code": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return error(400, "手机号格式不正确");
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(mobile, code);
                // No message is sent; the code only goes to standard output and into codes, where
                // a test can read it, while a real verification endpoint delivers it by SMS.
                System.out.println("verification code for " + mobile + ": " + code);
                return ok(new HashMap<>());
            }
            case "mobile_login":
            case "onekey_login": {
                String mobile = mobile(p);
                if (mobile == null) return error(400, "验证码错误");
                Map<String, Object> mobileUser = find("mobile", mobile);
                if (mobileUser == null) mobileUser = newUser("mobile", mobile);
                return ok(session(mobileUser, newToken(mobileUser)));
            }
            case "bind_mobile":
            case "onekey_bind": {
                String mobile = mobile(p);
                if (mobile == null) return error(400, "验证码错误");
                String bindToken = p.get("bind_token") == null || p.get("bind_token").isEmpty() ? token : p.get("bind_token");
                Map<String, Object> bound = bindToken == null ? null : users.get(tokens.get(bindToken));
                if (bound == null) return error(401, "请先登录");
                bound.put("mobile", mobile);
                return ok(session(bound, bindToken));
            }
        }
        if (user == null) return error(401, "请先登录");
        switch (action) {
            case "invitation":
                user.put("invitation_posted", true);
                return ok(new HashMap<>());
            case "privacy": {
                Map<String, Object> settings = new HashMap<>();
                settings.put("if_show_user", user.get("if_show_user"));
                settings.put("if_show_order", user.get("if_show_order"));
                return ok(settings);
            }
            case "privacy_set":
            case "user_update":
                for (Map.Entry<String, String> entry : p.entrySet()) {
                    if (!entry.getValue().isEmpty()) user.put(entry.getKey(), entry.getValue());
                }
                return ok(user);
            case "bind_wx": {
                String openid = wxOpenid(p.get("code"));
                if (openid == null) return error(40163, "code been used");
                user.put("wx_openid", openid);
                return ok(user);
            }
            case "collect": {
                List<String> favourites = (List<String>) user.get("favourites");
                boolean collected = !favourites.remove(p.get("goods_id"));
                if (collected) favourites.add(p.get("goods_id"));
                Map<String, Object> result = new HashMap<>();
                result.put("collected", collected);
                return ok(result);
            }
            case "cash_info":
                return ok(cash(user));
            case "cash_withdraw": {
                double amount;
                try {
                    amount = Double.parseDouble(p.get("amount"));
                } catch (Exception e) {
                    return error(400, "请输入正确的金额");
                }
                if (String.valueOf(user.get("alipay")).isEmpty()) return error(400, "请先绑定支付宝");
                double withdrawable = ((Number) user.get("withdrawable")).doubleValue();
                if (amount <= 0 || amount > withdrawable) return error(400, "可提现金额不足");
                user.put("withdrawable", withdrawable - amount);
                user.put("pending", ((Number) user.get("pending")).doubleValue() + amount);
                Map<String, Object> result = ok(cash(user));
                result.put("msg", "提现申请已提交");
                return result;
            }
        }
        return null;
    }

    /** The WeChat user that an auth code names, or null when the code was used before. */
    private String wxOpenid(String code) {
        // Codes here never lapse with time and no app id or secret is checked, whereas WeChat's
        // exchange takes the app's credentials and refuses a code after a few minutes.
        return code == null || !usedWxCodes.add(code) ? null : "wx_" + code.split("-")[0];
    }

    /** The mobile that a code or a one-tap login token proves, or null. */
    private String mobile(Map<String, String> p) {
        String loginToken = p.get("login_token");
        // Any token starting with "onekey:" counts as proof of the number after it, with no check
        // against a carrier, as a one-tap login service would make.
        if (loginToken != null) return loginToken.startsWith("onekey:") ? loginToken.substring(7) : null;
        String mobile = p.get("mobile");
        return mobile != null && p.get("code") != null && p.get("code").equals(codes.get(mobile)) ? mobile : null;
    }

    private Map<String, Object> find(String key, String value) {
        for (Map<String, Object> user : users.values()) {
            if (value.equals(user.get(key))) return user;
        }
        return null;
    }

    private Map<String, Object> newUser(String key, String value) {
        Map<String, Object> user = gson.fromJson(gson.toJson(data.get("new_user")), new TypeToken<Map<String, Object>>() { }.getType());
        String uid = String.valueOf(nextUid++);
        user.put("uid", uid);
        user.put(key, value);
        user.put("favourites", new ArrayList<String>());
        users.put(uid, user);
        return user;
    }

    private String newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, String.valueOf(user.get("uid")));
        return token;
    }

    private Map<String, Object> session(Map<String, Object> user, String token) {
        Map<String, Object> session = new HashMap<>(user);
        session.put("token", token);
        session.put("mustBindMobile", String.valueOf(user.get("mobile")).isEmpty() ? data.get("mustBindMobile") : "0");
        return session;
    }

    private Map<String, Object> cash(Map<String, Object> user) {
        Map<String, Object> cash = new HashMap<>();
        for (String key : new String[]{"points", "withdrawable", "pending", "alipay", "alipay_name"}) cash.put(key, user.get(key));
        cash.put("rules", data.get("cash_rules"));
        return cash;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0) - (i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
