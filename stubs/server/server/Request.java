// The backend stand-in (stubs/server): one request, its headers and fields read from the query string, a
// form-encoded body or a multipart body (whose files are saved and served back under /files/).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    private static final AtomicInteger fileCount = new AtomicInteger();

    public final String method;
    /** Relative to AppNetConfig.BASEURL, without the leading "/", e.g. "user/api/login". */
    public final String path;
    /** Every field by name, in the order sent; a name sent twice keeps both values. */
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    /** Uploaded files: part name to the URL the stand-in serves the saved file at. */
    public final Map<String, String> files = new LinkedHashMap<>();
    private final HttpExchange exchange;

    Request(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The first value of a field, or null when it was not sent. */
    public String field(String name) {
        List<String> values = fields.get(name);
        return values == null ? null : values.get(0);
    }

    public String field(String name, String otherwise) {
        String value = field(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int intField(String name, int otherwise) {
        try {
            return Integer.parseInt(field(name).trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    public List<String> all(String name) {
        List<String> values = fields.get(name);
        return values == null ? new ArrayList<String>() : values;
    }

    /** The logged-in user the signature header (the token login answered) names, or null. */
    public JsonObject user() {
        String token = header("signature");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonElement e : StandInServer.store().list("users")) {
            if (token.equals(Store.tokenOf(e.getAsJsonObject()))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The URL the stand-in serves a file of its folder at (as this request reached it). */
    public String fileUrl(String name) {
        String host = header("Host");
        return "http://" + (host != null ? host : "localhost:" + StandInServer.port()) + "/files/" + name;
    }

    private void add(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Parts with a filename are saved into the server's folder; the others are fields. */
    private void parseMultipart(byte[] body, String boundary) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length + 2; // past the delimiter and its CRLF (or "--" at the end)
            int next = indexOf(body, delimiter, from);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                addPart(headers, content);
            }
            start = next;
        }
    }

    private void addPart(String headers, byte[] content) throws IOException {
        Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
        Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        String partName = name.find() ? name.group(1) : "file";
        if (fileName.find()) {
            String saved = System.currentTimeMillis() + "-" + fileCount.incrementAndGet() + "-"
                    + fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            StandInServer.FILES.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(StandInServer.FILES, saved))) {
                out.write(content);
            }
            files.put(partName, fileUrl(saved));
            return;
        }
        String value = new String(content, StandardCharsets.UTF_8);
        // A String @Part goes through the Gson converter, so it arrives as a JSON string: "\"30\"".
        if (headers.toLowerCase().contains("application/json") && value.startsWith("\"")) {
            value = JsonParser.parseString(value).getAsString();
        }
        add(partName, value);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
