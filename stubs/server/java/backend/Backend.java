package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server (the real one can't be had): a small working server on
 * the JDK's com.sun.net.httpserver, at 127.0.0.1:18080, state in memory, seeded from
 * stubs/server/seed.json (read from the working directory).
 *
 * How it is built, and how to add to it:
 * - Core: Backend (start/stop, routing, token check, logging), Req (one request: params of the
 *   query, url-encoded form or multipart body, files, the token's user, whether a row is the
 *   user's and has the status asked for, the page asked for as {list, total}), Reply (the envelope
 *   {code, msg, data}: return any object for a 200 with it as data, Reply.of for another code or
 *   msg, throw Reply.fail(code, msg) to fail, Reply.raw for files and pages), Store (the seed's
 *   tables as Gson objects, changed in place, the rows that match; uploaded files).
 * - One class per area of the API implements Area and registers its paths in register(), e.g.
 *   {@code b.get("UserMy/querycustomer", this::user)}; a path without a leading "/" lies under
 *   /prod-api/, a trailing "*" matches a prefix. Every path needs a valid token (Authorization:
 *   Bearer) but those marked .open(). A new area is one new class plus one line in areas().
 * - Seed data: one top-level key per table in seed.json (rows are the beans' JSON shapes, with a
 *   numeric "id"), read with store.table("name"), store.find(...), store.insert(...).
 * Run it alone: see the README.
 */
public final class Backend {
    public static final int PORT = 18080;
    public static final String API = "/prod-api/";

    /** A part of the API that registers its paths. */
    public interface Area {
        void register(Backend backend);
    }

    /** Answers one request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A registered path; open() lets requests without a valid token through. */
    public static final class Route {
        final Handler handler;
        /** The path, without the "*" of a prefix route. */
        final String path;
        final boolean prefix;
        boolean open;

        Route(Handler handler, String path) {
            this.handler = handler;
            this.prefix = path.endsWith("*");
            this.path = prefix ? path.substring(0, path.length() - 1) : path;
        }

        public Route open() {
            open = true;
            return this;
        }
    }

    /** Every area of the API, one line each. */
    private static Area[] areas() {
        return new Area[]{
                new Home(),
                new Users(),
                new Uploads(),
                new Plants(),
                new HomeBoard(),
                new Shell(),
                new Pay(),
                new Ads(),
                new Feedback(),
                new Materials(),
                new Profile(),
                new Addresses(),
                new Earnings(),
                new Favourites(),
                new Scenes(),
                new Goods(),
                new Orders(),
                new Vip(),
                new Web(),
        };
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private final HttpServer server;

    private Backend(Store store, HttpServer server) {
        this.store = store;
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port with a fresh state from the seed file. */
    public static Backend start(int port, Path seed) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(Store.load(seed), server);
        for (Area area : areas()) {
            area.register(backend);
        }
        // No executor: one thread answers every request in turn, so the store needs no locks.
        server.createContext("/", backend::serve);
        server.start();
        log("listening on http://127.0.0.1:" + port + API);
        return backend;
    }

    public static Backend start() throws IOException {
        return start(PORT, Paths.get("stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public Route get(String path, Handler handler) {
        return route("GET", path, handler);
    }

    public Route post(String path, Handler handler) {
        return route("POST", path, handler);
    }

    public Route put(String path, Handler handler) {
        return route("PUT", path, handler);
    }

    public Route route(String method, String path, Handler handler) {
        String full = path.startsWith("/") ? path : API + path;
        Route route = new Route(handler, full);
        routes.put(method + " " + full, route);
        return route;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** The route of the exact path, else of the longest prefix route that matches; null if none. */
    private Route find(String method, String path) {
        Route found = routes.get(method + " " + path);
        if (found != null) {
            return found;
        }
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            Route r = e.getValue();
            if (r.prefix && e.getKey().startsWith(method + " ") && path.startsWith(r.path)
                    && (found == null || r.path.length() > found.path.length())) {
                found = r;
            }
        }
        return found;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        Req req = null;
        try {
            Route route = find(method, path);
            req = new Req(ex, route != null && route.prefix ? path.substring(route.path.length()) : "", store);
            if (route == null) {
                reply = Reply.of(404, "接口不存在: " + method + " " + path, null).status(404);
            } else if (!route.open && req.user() == null) {
                reply = Reply.of(401, "登录过期，请重新登录", null);
            } else {
                reply = Reply.from(route.handler.handle(req));
            }
        } catch (Reply.Failure f) {
            reply = Reply.of(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.of(500, "服务器错误: " + e, null).status(500);
        }
        log(method + " " + ex.getRequestURI() + (req == null ? "" : req.describe()) + " -> " + reply.describe());
        byte[] body = reply.bytes();
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

}
