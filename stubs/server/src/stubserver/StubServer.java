/* Stand-in for the app's backend (not available): a small working server on the JDK's
 * com.sun.net.httpserver. Each endpoint the app calls under http://hxplvs.onewayer.com/shse/ is a
 * handler that reads the app's parameters, works on an in-memory Store seeded from seed/*.json,
 * and answers in the app's envelope: flat JSON with "success" and, on failure, "msg".
 * Runs and tests reach it by pointing the host name at this machine
 * (-Djdk.net.hosts.file=stubs/hosts). Start: see README. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StubServer {

    /** One endpoint: reads the request, answers with the fields of the app's envelope. */
    public interface Endpoint {
        Map<String, Object> handle(Request request) throws Exception;
    }

    public static final String PATH = "/shse/";
    private static StubServer running;

    final Store store;
    private final HttpServer http;
    private final Set<String> failNext = new HashSet<String>();

    private StubServer(int port, File seedDir) throws IOException {
        store = new Store(seedDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Endpoints.registerAll(this);
        http.start();
    }

    /** Starts the server once per JVM on port 80 (or -Dstub.port), seeded from stubs/server/seed. */
    public static synchronized StubServer startOnce() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stub.port", 80), seedDir());
        }
        return running;
    }

    static File seedDir() {
        File dir = new File(System.getProperty("stub.seed", "stubs/server/seed"));
        return dir.isDirectory() ? dir : new File("../stubs/server/seed");
    }

    public static void main(String[] args) throws IOException {
        startOnce();
        System.out.println("stub server on http://127.0.0.1:" + Integer.getInteger("stub.port", 80) + PATH);
    }

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<String, Endpoint>();

    public void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Request request = new Request(exchange);
            if (path.startsWith("/files/")) {
                byte[] data = store.file(path.substring("/files/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            if (path.equals("/stub/fail")) {
                // Test control: the next call to this endpoint answers success:false.
                synchronized (failNext) {
                    failNext.add(request.param("endpoint"));
                }
                sendJson(exchange, Store.map("success", true));
                return;
            }
            if (path.equals("/stub/table")) {
                // Test control: the rows of one table, to read back what the app sent.
                synchronized (store) {
                    sendJson(exchange, Store.map("success", true, "rows", store.table(request.param("name"))));
                }
                return;
            }
            if (path.equals("/stub/reset")) {
                store.reset();
                sendJson(exchange, Store.map("success", true));
                return;
            }
            String name = path.startsWith(PATH) ? path.substring(PATH.length()) : path;
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                send(exchange, 404, ("no endpoint " + name).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            boolean fail;
            synchronized (failNext) {
                fail = failNext.remove(name);
            }
            Map<String, Object> answer;
            synchronized (store) {
                answer = fail ? Store.failure("服务器维护中") : endpoint.handle(request);
            }
            sendJson(exchange, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void sendJson(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        send(exchange, 200, Store.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
