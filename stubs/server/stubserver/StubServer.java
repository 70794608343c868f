/* Stand-in for the app's HTTP server, written from the app's calls. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server (which cannot be had): answers each request path with the JSON
 * file of that path in a data folder (POST /index/index gets data/index/index.json, or
 * data/HOST/index/index.json when the request names HOST in X-Cx-Host and that file exists) and logs
 * every request with its form fields. A path with no file gets {"error":404,"errorMsg":...}, which the
 * app's error branches show. Multipart uploads are stored; a data file's "$FILES" becomes the JSON
 * list of their addresses and "$FILE" the first one, and GET /uploads/NAME serves them back.
 * <p>
 * Start: {@code java -cp CLASSES stubserver.StubServer [port [dataFolder]]} (defaults 8700 and
 * stubs/server/data); point the app at it with {@code -Dcx.server=http://127.0.0.1:PORT}.
 */
public class StubServer {

    /**
     * Every request so far, one line each: method, path and fields.
     */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Answers that take the place of the data folder's, by request path ("/user/user-set"): a
     * test's own answers, such as a server refusal.
     */
    public final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();

    private final HttpServer mServer;

    private final File mData;

    private final File mUploads;

    private final AtomicInteger mCount = new AtomicInteger();

    public StubServer(int port, File data) throws IOException {
        mData = data;
        mUploads = Files.createTempDirectory("cx-uploads").toFile();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        new StubServer(port, data).start();
        System.out.println("[server] http://127.0.0.1:" + port + " answering from " + data.getAbsolutePath());
    }

    public StubServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * The port it listens on (useful when started on port 0).
     */
    public int port() {
        return mServer.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/uploads/")) {
            File file = new File(mUploads, new File(path).getName());
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "application/octet-stream");
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, files, "http://" + exchange.getRequestHeaders().getFirst("Host"));
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        if (exchange.getRequestURI().getRawQuery() != null) {
            readForm(exchange.getRequestURI().getRawQuery(), fields);
        }
        String host = exchange.getRequestHeaders().getFirst("X-Cx-Host");
        String line = exchange.getRequestMethod() + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files) + (host == null ? "" : " (" + host + ")");
        log.add(line);
        System.out.println("[server] " + line);
        String name = path.replaceAll("^/+|/+$", "") + ".json";
        File answer = new File(new File(mData, host == null ? "" : host), name);
        if (!answer.isFile()) {
            answer = new File(mData, name);
        }
        String json;
        if (answers.containsKey(path)) {
            json = answers.get(path);
        } else if (answer.isFile()) {
            StringBuilder list = new StringBuilder("[");
            for (String file : files) {
                list.append(list.length() > 1 ? "," : "").append('"').append(file).append('"');
            }
            json = new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8)
                    .replace("$FILES", list.append(']').toString())
                    .replace("$FILE", files.isEmpty() ? "" : files.get(0));
        } else {
            json = "{\"error\":404,\"errorMsg\":\"no sample data for " + path + "\"}";
        }
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void readForm(String text, Map<String, String> fields) throws IOException {
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /**
     * Splits a multipart body: plain parts become fields, file parts are stored and their
     * addresses added to files.
     */
    private void readMultipart(byte[] body, String boundary, Map<String, String> fields, List<String> files, String base) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = mCount.incrementAndGet() + "-" + new File(fileName).getName().replaceAll("[^\\w.-]", "_");
                Files.write(new File(mUploads, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                files.add(base + "/uploads/" + stored);
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
