package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * An answer: the envelope {code, msg, data} the app's converters read (200 success, 201 reaches
 * the app's onNext too, 401 login expired, any other code fails with msg), or raw bytes.
 */
public final class Reply {
    /** Thrown by a handler to fail the request with this code and message. */
    public static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject envelope;
    private final String type;
    private final byte[] raw;
    private int status = 200;

    private Reply(JsonObject envelope, String type, byte[] raw) {
        this.envelope = envelope;
        this.type = type;
        this.raw = raw;
    }

    public static Reply of(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        return new Reply(envelope, "application/json; charset=utf-8", null);
    }

    public static Reply ok(Object data) {
        return of(200, "操作成功", data);
    }

    public static Reply raw(String type, byte[] bytes) {
        return new Reply(null, type, bytes);
    }

    public static Failure fail(int code, String msg) {
        return new Failure(code, msg);
    }

    /** Adds a field beside code, msg and data (e.g. a total). */
    public Reply with(String field, Object value) {
        envelope.add(field, GSON.toJsonTree(value));
        return this;
    }

    /** The HTTP status (200 unless set). */
    public Reply status(int status) {
        this.status = status;
        return this;
    }

    static Reply from(Object answer) {
        return answer instanceof Reply ? (Reply) answer : ok(answer);
    }

    int status() {
        return status;
    }

    String type() {
        return type;
    }

    byte[] bytes() {
        return raw != null ? raw : GSON.toJson((JsonElement) envelope).getBytes(StandardCharsets.UTF_8);
    }

    String describe() {
        if (raw != null) {
            return status + " " + type + ", " + raw.length + " bytes";
        }
        String text = GSON.toJson((JsonElement) envelope);
        return status + " " + (text.length() > 300 ? text.substring(0, 300) + "..." : text);
    }
}
