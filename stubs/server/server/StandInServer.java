// The backend stand-in (stubs/server): a small HTTP server that answers the app's Retrofit calls from the
// in-memory store, in the envelope {"code", "message", "data"}. Runs inside the test JVM or alone (main).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {
    /** Answers one endpoint. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** Where uploaded files are kept; GET /files/<name> serves them, else the seed's stubs/server/files/<name>. */
    static final File FILES = new File("target/server-files");

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Store store = new Store();
    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static volatile long lastRequestEnd = System.currentTimeMillis();
    private static HttpServer http;
    private static ExecutorService pool;

    static {
        // One line per Retrofit interface: its handler registers its paths.
        LoginServiceHandler.register();
        ExerciseServiceHandler.register();
        SchoolServiceHandler.register();
        SettingServiceHandler.register();
        HomeServiceHandler.register();
        QuestionServiceHandler.register();
        HomePageServiceHandler.register();
        HomewrokServiceHandler.register();
        CollectServiceHandler.register();
        PassServiceHandler.register();
        IMServiceHandler.register();
        MessageServiceHandler.register();
        MyVedioServiceHandler.register();
        LogServiceHandler.register();
    }

    /** Registers the handler of a path relative to AppNetConfig.BASEURL, e.g. "user/api/login". */
    public static void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static Store store() {
        return store;
    }

    /**
     * Starts the server on the port (0: a free one), loads the seed and sets the system property
     * yifenceng.port that AppNetConfig.BASEURL reads. A second call returns the running server's port.
     */
    public static synchronized int start(int port) throws IOException {
        if (http != null) {
            return port();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        System.setProperty("yifenceng.port", String.valueOf(port()));
        store.load();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        // Counts each exchange from the moment the server takes it up until its answer is written.
        http.setExecutor(task -> {
            inFlight.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    lastRequestEnd = System.currentTimeMillis();
                    inFlight.decrementAndGet();
                }
            });
        });
        http.createContext("/", StandInServer::serve);
        http.start();
        return port();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdown();
            http = null;
        }
    }

    public static synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** Reloads the seed: tests call it for isolation. */
    public static void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** Requests taken up and not yet answered. */
    public static int inFlight() {
        return inFlight.get();
    }

    /** System.currentTimeMillis() when the last request was answered. */
    public static long lastRequestEnd() {
        return lastRequestEnd;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/") && "GET".equals(exchange.getRequestMethod())) {
                String name = path.substring("files/".length());
                File file = new File(FILES, name);
                if (!file.isFile()) {
                    // Pages the seed links to (e.g. a system message's notice.html) are kept beside it.
                    file = new File(Store.seedFile().getParentFile(), "files/" + name);
                }
                if (name.contains("/") || name.contains("..") || !file.isFile()) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if ("PUT".equals(exchange.getRequestMethod()) && !path.contains("..")) {
                // The OSS SDK's upload: PUT /<bucket>/<object key> with the bytes; GET serves it back.
                File file = new File(FILES, path);
                file.getParentFile().mkdirs();
                try (java.io.InputStream in = exchange.getRequestBody()) {
                    Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            Handler handler = routes.get(path);
            File stored = new File(FILES, path);
            if (!stored.isFile()) {
                // Files the seed refers to (e.g. students' answer sheets) are kept beside it.
                stored = new File(Store.seedFile().getParentFile(), "files/" + path);
            }
            if (handler == null && "GET".equals(exchange.getRequestMethod()) && !path.contains("..") && stored.isFile()) {
                String type = URLConnection.guessContentTypeFromName(stored.getName());
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(stored.toPath()));
                return;
            }
            if (handler == null) {
                System.err.println("stand-in server: no endpoint " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange, path);
            Reply reply;
            synchronized (store) {
                reply = handler.handle(request);
            }
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("stand-in server: " + path + " failed");
            e.printStackTrace();
            String body = gson.toJson(Reply.error(500, "服务器错误：" + e));
            send(exchange, 500, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server alone: the port from the first argument, else yifenceng.port, else 18080. */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("yifenceng.port", "18080");
        start(Integer.parseInt(port));
        System.out.println("Stand-in server: http://localhost:" + port() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        // The pool's threads are daemons; the server's own dispatcher thread keeps the JVM running.
    }
}
