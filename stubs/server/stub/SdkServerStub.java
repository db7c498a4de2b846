/*
 * Stand-in for the SDK's own sign-in and billing server, which can't be had here. A small JDK
 * HTTP server that keeps in memory what it issued and answers the forms DJ_HttpUtils posts in
 * the JSON that DJ_UserInfoParser reads. It marks no order paid by itself.
 * Run alone: java stubs/server/stub/SdkServerStub.java PORT [NOTICE_URL]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkServerStub {
    /** Order id -> paid. Only test code sets an order to true. */
    public final Map<String, Boolean> orders = new ConcurrentHashMap<>();
    /** The role reports it accepted, each the form that was posted. */
    public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();
    /** The forms it received, under their path, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** App ids whose init, login and order requests it refuses. */
    public final Set<String> disabledApps = ConcurrentHashMap.newKeySet();

    private final Map<String, String> accountBySession = new ConcurrentHashMap<>();
    private final Map<String, String> tokenByUser = new ConcurrentHashMap<>();
    private final String notice;
    private HttpServer server;
    private int next = 1000;

    public SdkServerStub(String notice) {
        this.notice = notice;
    }

    public static void main(String[] args) throws IOException {
        new SdkServerStub(args.length > 1 ? args[1] : null).start(Integer.parseInt(args[0]));
        System.out.println("SDK server stand-in on 127.0.0.1:" + args[0]);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String nextId(String prefix) {
        return prefix + (next++);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        requests.add(path + " " + form);
        String answer = answer(path, form);
        int status = answer == null ? 404 : 200;
        if (answer == null) {
            answer = json("code", 404, "msg", "not found");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON answer to a form posted at a path, or null for a path it does not serve. */
    private String answer(String path, Map<String, String> form) {
        if (path.matches("/(init|login|order)") && disabledApps.contains(String.valueOf(form.get("AppId")))) {
            return json("code", 1, "msg", "app disabled", "transType",
                    path.equals("/login") ? "CREATE_USER" : path.equals("/order") ? "CREATE_ORDER" : "");
        }
        switch (path) {
            case "/init":
                return json("code", 0, "msg", "ok", "imei", nextId("imei"), "mobileId", nextId("mobile"));
            case "/login":
                return login(form);
            case "/checkLogin":
                return issued(form) ? json("code", 0, "msg", "ok") : json("code", 2, "msg", "invalid user or token");
            case "/roleReport":
                if (!issued(form)) {
                    return json("code", 2, "msg", "invalid user or token");
                }
                roleReports.add(form);
                return json("code", 0, "msg", "ok");
            case "/order":
                return order(form);
            case "/checkPay":
                Boolean paid = orders.get(String.valueOf(form.get("OrderId")));
                return paid == null ? json("code", 3008, "msg", "no such order")
                        : paid ? json("code", 0, "msg", "paid") : json("code", 3002, "msg", "not paid");
            default:
                return null;
        }
    }

    private String login(Map<String, String> form) {
        String session = form.get("ChannelToken");
        if (isEmpty(session) || "null".equals(session)) {
            return json("code", 1, "msg", "no channel token", "transType", "CREATE_USER");
        }
        String userId = accountBySession.computeIfAbsent(session, s -> nextId("user"));
        String token = UUID.randomUUID().toString();
        tokenByUser.put(userId, token);
        String ext = json("data", new Raw(json("accountId", "uc" + userId, "nickName", "player" + userId)));
        return json("code", 0, "msg", "ok", "transType", "CREATE_USER", "userId", userId, "token", token,
                "ext", ext, "notice", notice == null ? "" : notice);
    }

    private String order(Map<String, String> form) {
        if (!issued(form)) {
            return json("code", 2, "msg", "invalid user or token", "transType", "CREATE_ORDER");
        }
        String orderId = nextId("order");
        orders.put(orderId, false);
        String sign = md5(orderId + form.get("UserId") + form.get("Amount") + form.get("ProductId") + form.get("Ext"));
        return json("code", 0, "msg", "ok", "transType", "CREATE_ORDER", "orderId", orderId,
                "ext", json("sign", sign));
    }

    private boolean issued(Map<String, String> form) {
        String token = tokenByUser.get(String.valueOf(form.get("UserId")));
        return token != null && token.equals(form.get("Token"));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A value written into the JSON as it is. */
    private static final class Raw {
        final String json;

        Raw(String json) {
            this.json = json;
        }
    }

    /** A JSON object from key, value pairs; strings are quoted and escaped. */
    private static String json(Object... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            if (i > 0) {
                out.append(',');
            }
            out.append(quote(String.valueOf(pairs[i]))).append(':');
            Object value = pairs[i + 1];
            out.append(value instanceof Raw ? ((Raw) value).json
                    : value instanceof Number ? value.toString() : quote(String.valueOf(value)));
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
