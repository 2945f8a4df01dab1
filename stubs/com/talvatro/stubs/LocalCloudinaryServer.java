/*
 * Stand-in for Cloudinary's servers (the upload API and the delivery host), because the real service is not
 * reachable here. The real Cloudinary Android SDK talks to it through its own setting: the CLOUDINARY_URL
 * meta-data in the app's manifest, cloudinary://<cloud_name>?upload_prefix=http://localhost:<port>.
 * start(context) reads that setting and listens on its port; tests and the start call it before the first
 * upload. It takes the SDK's multipart upload POST ({upload_prefix}/v1_1/{cloud_name}/{resource_type}/upload),
 * keeps the file in memory, answers with Cloudinary's JSON (public_id, version, url, secure_url, bytes...)
 * whose URLs point back at this server (plain http), and serves the file on GET of such a URL.
 * Its threads are daemons: it never keeps the JVM alive.
 *
 * Under Robolectric the SDK's uploads run through the real WorkManager, which a device starts by itself; a
 * test starts it once (WorkManager.initialize(context, new Configuration.Builder()
 * .setDefaultProcessName(Application.getProcessName()).build()), Robolectric leaving the app's process name
 * unset) and marks the active network validated (ShadowNetworkCapabilities with NET_CAPABILITY_VALIDATED),
 * since an upload waits for a connected network. The SDK calls back on the main looper.
 */
package com.talvatro.stubs;

import android.content.Context;
import com.cloudinary.Configuration;
import com.cloudinary.android.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalCloudinaryServer {
    private static final String MARK = "X-Local-Cloudinary";
    private static LocalCloudinaryServer running;

    private final String base;
    private final HttpServer server;
    private final Map<String, Stored> files = new ConcurrentHashMap<>();

    private static final class Stored {
        byte[] bytes;
        String contentType;
        String format;
    }

    private LocalCloudinaryServer(String base, HttpServer server) {
        this.base = base;
        this.server = server;
    }

    /**
     * Listens where the app's CLOUDINARY_URL setting sends uploads; once per process. When the port is
     * already served by this stand-in (another Robolectric sandbox of the same run), uploads go there.
     */
    public static synchronized String start(Context context) throws IOException {
        URI prefix = URI.create(Configuration.from(Utils.cloudinaryUrlFromContext(context)).uploadPrefix);
        String base = prefix.getScheme() + "://" + prefix.getAuthority();
        if (running != null && running.base.equals(base)) return base;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(prefix.getHost(), prefix.getPort()), 0);
        } catch (BindException e) {
            if (isServedHere(base)) return base;
            throw e;
        }
        LocalCloudinaryServer stub = new LocalCloudinaryServer(base, server);
        server.createContext("/", stub::handle);
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = stub;
        return base;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    private static boolean isServedHere(String base) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/").openConnection();
            return connection.getResponseCode() > 0 && connection.getHeaderField(MARK) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set(MARK, "1");
        try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            if ("POST".equals(exchange.getRequestMethod()) && path.length == 4 && path[0].equals("v1_1")
                    && path[3].equals("upload")) {
                upload(exchange, path[1], path[2]);
            } else if ("GET".equals(exchange.getRequestMethod()) && path.length > 3 && path[2].equals("upload")) {
                serve(exchange, path);
            } else {
                error(exchange, 404, "Resource not found");
            }
        } catch (Exception e) {
            error(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void upload(HttpExchange exchange, String cloudName, String resourceType) throws Exception {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        Map<String, Object> params = boundary.find()
                ? multipart(exchange.getRequestBody().readAllBytes(), boundary.group(1)) : new HashMap<>();
        if (!(params.get("file") instanceof byte[])) {
            error(exchange, 400, "Missing required parameter - file");
            return;
        }
        Stored stored = new Stored();
        stored.bytes = (byte[]) params.get("file");
        stored.contentType = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(stored.bytes));
        if (stored.contentType == null) stored.contentType = "application/octet-stream";
        stored.format = stored.contentType.startsWith("image/")
                ? stored.contentType.substring(6).replace("jpeg", "jpg") : "";

        String folder = (String) params.get("folder");
        String name = params.get("public_id") instanceof String ? (String) params.get("public_id")
                : UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        String publicId = folder == null || folder.isEmpty() ? name : folder + "/" + name;
        long version = System.currentTimeMillis() / 1000;
        files.put(publicId, stored);

        String url = base + "/" + cloudName + "/" + resourceType + "/upload/v" + version + "/" + publicId
                + (stored.format.isEmpty() ? "" : "." + stored.format);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject result = new JSONObject()
                .put("asset_id", hex(MessageDigest.getInstance("MD5").digest((publicId + version).getBytes(StandardCharsets.UTF_8))))
                .put("public_id", publicId)
                .put("version", version)
                .put("resource_type", resourceType)
                .put("type", "upload")
                .put("created_at", iso.format(new Date(version * 1000)))
                .put("bytes", stored.bytes.length)
                .put("etag", hex(MessageDigest.getInstance("MD5").digest(stored.bytes)))
                .put("placeholder", false)
                .put("tags", new JSONArray())
                .put("url", url)
                .put("secure_url", url)
                .put("original_filename", name);
        if (!stored.format.isEmpty()) result.put("format", stored.format);
        if (folder != null) result.put("asset_folder", folder);
        send(exchange, 200, "application/json", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /{cloud_name}/{resource_type}/upload/[v{version}/]{public_id}[.{format}] */
    private void serve(HttpExchange exchange, String[] path) throws IOException {
        int from = path.length > 4 && path[3].matches("v\\d+") ? 4 : 3;
        String publicId = String.join("/", Arrays.copyOfRange(path, from, path.length));
        Stored stored = files.get(publicId);
        if (stored == null && publicId.lastIndexOf('.') > publicId.lastIndexOf('/')) {
            stored = files.get(publicId.substring(0, publicId.lastIndexOf('.')));
        }
        if (stored == null) {
            error(exchange, 404, "Resource not found - " + publicId);
            return;
        }
        send(exchange, 200, stored.contentType, stored.bytes);
    }

    /** The fields of a multipart/form-data body: files as bytes, the rest as strings. */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> fields = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headerEnd = indexOf(body, headersEnd, start);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                fields.put(name.group(1), headers.contains("filename=")
                        ? content : new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        String body;
        try {
            body = new JSONObject().put("error", new JSONObject().put("message", message)).toString();
        } catch (JSONException e) {
            body = "{}";
        }
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
