package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: its parameters (query, url-encoded form, multipart fields), files, body, user. */
public final class Req {
    /** A file of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String type;
        public final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private final byte[] body;
    private final String rest;
    private final HttpExchange ex;
    private final JsonObject user;

    Req(HttpExchange ex, String rest, Store store) throws IOException {
        this.rest = rest;
        this.ex = ex;
        parseForm(ex.getRequestURI().getRawQuery());
        body = readAll(ex);
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        String auth = header("Authorization");
        user = auth.startsWith("Bearer ") ? store.userOfToken(auth.substring(7)) : null;
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** Every parameter sent, by name, in the order sent. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public int intParam(String name, int otherwise) {
        String value = param(name);
        return value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** The request header, or "". */
    public String header(String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    public byte[] body() {
        return body;
    }

    /** The part of the path after a "*" route's prefix ("" for an exact route). */
    public String rest() {
        return rest;
    }

    /** The user of the request's token, or null (only on open routes). */
    public JsonObject user() {
        return user;
    }

    /** The id of the token's user, as text. */
    public String userId() {
        return user.get("id").getAsString();
    }

    /** True when the row's field names the token's user (the row is the user's own). */
    public boolean owns(JsonObject row, String field) {
        return Store.text(row, field).equals(userId());
    }

    /** True when the request asks for no status (all), or for the row's. */
    public boolean hasStatus(JsonObject row) {
        return param("status").isEmpty() || param("status").equals(Store.text(row, "status"));
    }

    /** The page asked for (pagenum from 1, pagesize, 20 a page by default) of rows, as {list, total}. */
    public JsonObject page(List<? extends JsonElement> rows) {
        int size = Math.max(1, intParam("pagesize", 20));
        int from = (Math.max(1, intParam("pagenum", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    /** Where the client reached this server, e.g. http://127.0.0.1:18080, for the URLs it hands out. */
    public String base() {
        return "http://" + header("Host");
    }

    String describe() {
        StringBuilder b = new StringBuilder();
        params.forEach((k, v) -> b.append(' ').append(k).append('=').append(v.length() > 60 ? v.substring(0, 60) + "..." : v));
        files.forEach((k, f) -> b.append(' ').append(k).append("=<").append(f.filename).append(", ").append(f.bytes.length).append(" bytes>"));
        return b.toString();
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Parts are separated by CRLF--boundary; each has its headers, a blank line, its content. */
    private void parseMultipart(String boundary) {
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= all.length || (all[start] == '-' && all[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(all, delimiter, start);
            if (next < 0) {
                return;
            }
            int blank = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(all, start, blank - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, blank + 4, next);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            Matcher type = TYPE.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    files.put(name.group(1), new Upload(filename.group(1), type.find() ? type.group(1) : "application/octet-stream", content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toByteArray();
    }
}
