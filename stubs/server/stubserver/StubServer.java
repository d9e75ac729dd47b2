// Stand-in of the app's REST server (the real one can't be had), for the tests and the start.
//
// Usage:
//   String root = StubServer.start();   // "http://127.0.0.1:<port>/", idempotent; point the app's base URL at root + "api/"
//   StubServer.reset();                 // reload seed.json into the in-memory store (e.g. before each test)
//   StubServer.table("orders");         // the live rows of a table, for assertions
//   StubServer.stop();
// Standalone: java -cp <classes>:<gson jar> stubserver.StubServer  (prints the root URL, serves until killed).
//
// It serves the LoopBack-style API under /api/ that the app calls (Api.java lists the routes),
// computing every answer from the store (Store.java, seeded from seed.json) and the request.
// Success is 200 with a JSON object or array; errors are {"error":{"message":...}} with a 4xx
// status (401 when an authorised call has a missing or unknown Authorization token).
// Seed users (Authorization header = apitoken, sent raw):
//   Asha Patel   customer (roleId 2) 9876543210  a0000000-0000-4000-8000-000000000001  tok-asha-9f2c1e7b
//   Rahul Mehta  customer (roleId 2) 9123456780  a0000000-0000-4000-8000-000000000002  tok-rahul-4b7d2a15
//   Vikram Shah  salesman (roleId 3) 9988776655  a0000000-0000-4000-8000-000000000003  tok-vikram-7e1a3c90
//   Neha Joshi   customer, PENDING   9000000001  a0000000-0000-4000-8000-000000000004  (no token)
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Store store = new Store();
    private static final Api api = new Api(store);
    private static HttpServer server;
    private static String root;
    private static int port; // kept across stop and start, so the app's server setting stays right
    private static boolean loaded;

    private StubServer() {
    }

    /** Starts the server once on a free loopback port (the same one again after stop) and returns its root URL. */
    public static synchronized String start() {
        if (server != null) {
            return root;
        }
        if (!loaded) {
            reset();
        }
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            port = server.getAddress().getPort();
            root = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't bind", e);
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return root;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads seed.json: every table and uploaded file goes back to the seed. */
    public static void reset() {
        synchronized (store) {
            store.load();
            loaded = true;
        }
    }

    /** The live rows of a table (users, products, orders, orderdetails, settings, ...). */
    public static List<JsonObject> table(String name) {
        synchronized (store) {
            return store.table(name);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    /** One request as the endpoints see it. */
    static final class Req {
        String method;
        String path;          // after "/api/", e.g. "orders/<id>"
        String[] seg;
        Store.Query q;
        JsonObject body;      // JSON object body, or an empty object
        byte[] raw;
        String contentType;
        String token;         // Authorization header, null when absent
        String root;
    }

    /** An error answer: {"error":{"message":...}} with its status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer: file bytes or a redirect. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] data;
        final String location;

        Raw(int status, String type, byte[] data, String location) {
            this.status = status;
            this.type = type;
            this.data = data;
            this.location = location;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            boolean page = path.startsWith("/aboutuswebview/");
            if (!path.startsWith("/api/") && !page) {
                throw new ApiError(404, "Unknown path " + path);
            }
            r.path = path.substring(page ? 1 : 5).replaceAll("/+$", "");
            r.seg = r.path.split("/");
            r.q = Store.Query.parse(ex.getRequestURI().getRawQuery());
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            r.root = root;
            r.body = new JsonObject();
            if (r.raw.length > 0 && (r.contentType == null || !r.contentType.startsWith("multipart/"))) {
                JsonElement b = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) {
                    r.body = b.getAsJsonObject();
                }
            }
            Object answer;
            synchronized (store) {
                answer = api.handle(r);
            }
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                status = raw.status;
                type = raw.type;
                out = raw.data;
                if (raw.location != null) {
                    ex.getResponseHeaders().add("Location", raw.location);
                }
            } else {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.getMessage());
        } catch (JsonSyntaxException | IllegalStateException | NumberFormatException | ClassCastException e) {
            status = 400;
            out = error("Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = error(String.valueOf(e));
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static byte[] error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- multipart/form-data ------------------------------------------------------------------

    /** One part of a multipart body. */
    static final class Part {
        String field;
        String filename;
        String type;
        byte[] data;
    }

    static List<Part> multipart(Req r) {
        if (r.contentType == null || !r.contentType.startsWith("multipart/form-data") || !r.contentType.contains("boundary=")) {
            throw new ApiError(400, "Expected a multipart/form-data body");
        }
        String boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(r.raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < r.raw.length && r.raw[start] == '-' && r.raw[start + 1] == '-') {
                break;
            }
            int next = indexOf(r.raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(r.raw, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.field = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring(13).trim();
                }
            }
            int end = next - 2;   // the CRLF before the next delimiter
            p.data = Arrays.copyOfRange(r.raw, headersEnd + 4, Math.max(headersEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
