// Stand-in for the shop's backend, which can't be had here: a small HTTP server on loopback that answers
// the paths the app calls (app.api, net.ellazo's raw calls, the image upload) from data it keeps in memory,
// seeded from shop-seed.json beside it. Every answer is the server's envelope
// {"result":{"success":…,"code":…,"msg":…},"data":…}; the upload answers {"success":…,"data":{"relativeUrl":…}}.
// It also stands in for WeChat's token call (/sns/oauth2/access_token), in WeChat's own JSON.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    /** Answers one request: the returned object becomes the envelope's data. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal with one of the codes the app reads (W0001 token invalid … W0026 group-buy limit). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, Handler> routes = new HashMap<>();
    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private ShopServer(int port) throws IOException {
        store = new Store(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        UserRoutes.register(this);
        CatalogRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        MoreRoutes.register(this);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in listening on " + s.url() + "/");
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/gateXdApi/files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] file = store.files.get(path.substring("/gateXdApi/files/".length()));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Req r = new Req(this, ex, path);
            if (path.equals("/gateXdApi/xdUpload/restUpload")) {
                out = GSON.toJson(UserRoutes.upload(r)).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/sns/oauth2/access_token")) {
                out = GSON.toJson(UserRoutes.weChatToken(r)).getBytes(StandardCharsets.UTF_8);
            } else {
                Handler h = routes.get(path);
                String rest = null;
                if (h == null) {
                    int cut = path.lastIndexOf('/');
                    h = routes.get(path.substring(0, cut + 1));
                    rest = path.substring(cut + 1);
                }
                if (h == null) {
                    send(ex, 404, type, envelope(false, "404", "no such path: " + path, null));
                    return;
                }
                r.tail = rest;
                Object data;
                synchronized (store) {
                    data = h.handle(r);
                }
                out = envelope(true, "0000", "success", data);
            }
        } catch (ApiError e) {
            out = envelope(false, e.code, e.getMessage(), null);
        } catch (JsonParseException | IllegalArgumentException e) {
            out = envelope(false, "E0400", "bad request: " + e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(false, "E0500", "server error: " + e, null);
        }
        send(ex, 200, type, out);
    }

    private static byte[] envelope(boolean ok, String code, String msg, Object data) {
        Map<String, Object> result = m("success", ok, "code", code, "msg", msg);
        Map<String, Object> env = m("result", result);
        if (data != null) env.put("data", data);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: query string, form fields and a JSON object body merged into {@link #p}. */
    static final class Req {
        final ShopServer srv;
        final String path;
        final String method;
        final String token;
        final String contentType;
        final byte[] raw;
        final Map<String, Object> p = new LinkedHashMap<>();
        Object body;
        String tail;

        Req(ShopServer srv, HttpExchange ex, String path) throws IOException {
            this.srv = srv;
            this.path = path;
            method = ex.getRequestMethod();
            token = ex.getRequestHeaders().getFirst("token");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            raw = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                body = GSON.fromJson(text, Object.class);
                if (body instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) p.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }

        private void parseForm(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }

        String s(String k) {
            return str(p.get(k));
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        /** The first non-empty value among the given keys. */
        String any(String... keys) {
            for (String k : keys) {
                String v = s(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new ApiError("E0400", "缺少参数 " + k);
            return v;
        }

        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.isEmpty()) return def;
            return new BigDecimal(v).intValue();
        }

        boolean b(String k) {
            String v = s(k);
            return "true".equals(v) || "1".equals(v);
        }

        List<String> list(String k) {
            return strings(p.get(k));
        }

        int pageNo() {
            String v = any("pageNo", "p", "pageNum");
            return v == null ? 1 : Math.max(1, new BigDecimal(v).intValue());
        }

        int pageSize(int def) {
            String v = any("pageSize", "ps");
            return v == null ? def : Math.max(1, new BigDecimal(v).intValue());
        }

        /** The session of the token header; an unknown token is refused with W0001, an expired one with W0003. */
        Store.Session session() {
            if (token == null || token.isEmpty()) return null;
            Store.Session s = srv.store.sessions.get(token);
            if (s == null) throw new ApiError("W0001", "令牌无效，请重新获取");
            if (System.currentTimeMillis() > s.expires) {
                srv.store.sessions.remove(token);
                throw new ApiError("W0003", "令牌已过期");
            }
            return s;
        }

        Store.Account userOrNull() {
            Store.Session s = session();
            return s == null || s.phone == null ? null : srv.store.accounts.get(s.phone);
        }

        /** The logged-in account: W0002 without a login, W0004 when the account no longer exists. */
        Store.Account user() {
            Store.Session s = session();
            if (s == null || s.phone == null) throw new ApiError("W0002", "请先登录");
            Store.Account a = srv.store.accounts.get(s.phone);
            if (a == null) {
                s.phone = null;
                throw new ApiError("W0004", "账号已注销，请重新登录");
            }
            return a;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    // ---- shared helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String str(Object v) {
        if (v == null) return null;
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : BigDecimal.valueOf(d).toPlainString();
        }
        return String.valueOf(v);
    }

    /** A list of strings from a JSON array, or from a comma-separated string. */
    static List<String> strings(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object o : (Collection<?>) v) {
                if (o instanceof Map) o = ((Map<?, ?>) o).values().isEmpty() ? null : ((Map<?, ?>) o).values().iterator().next();
                if (o != null) out.add(str(o));
            }
        } else if (v != null && !str(v).isEmpty()) {
            String s = str(v).replaceAll("[\\[\\]\" ]", "");
            if (!s.isEmpty()) out.addAll(Arrays.asList(s.split(",")));
        }
        return out;
    }

    /** Yuan (a number or a numeric string) to cents. */
    static long cents(Object v) {
        String s = str(v);
        if (s == null || s.isEmpty()) return 0;
        return new BigDecimal(s).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String id(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 100000000000L, 36) + RANDOM.nextInt(1000);
    }

    static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * One page of a list, with the keys the app's page types read (PageInfo, PageInfoObj, OrderAllEntry,
     * BuyShopListBean).
     */
    static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        boolean more = to < all.size();
        return m("list", new ArrayList<>(all.subList(from, to)), "currentPage", pageNo, "pageNum", pageNo,
                "pageSize", pageSize, "total", all.size(), "hasNextPage", more, "hasPreviousPage", pageNo > 1,
                "isLastPage", !more, "nextPage", more ? pageNo + 1 : 0);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    static Map<String, Object> loadSeed() {
        InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json");
        if (in == null) throw new IllegalStateException("shop-seed.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
