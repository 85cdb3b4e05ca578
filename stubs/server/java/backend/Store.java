package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's state, in memory: the tables of the seed file (each a top-level key of seed.json,
 * a list of rows or one object), changed in place, and the stored files by path; and how the areas
 * read a row (text, copy).
 */
public final class Store {
    private final JsonObject data;
    private final Map<String, Reply> files = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(Path seed) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The rows of a table (an empty one is made if the seed has none). */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A top-level object of the seed (e.g. settings). */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first row whose field, read as text, equals value; null if none. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows of a table that match, in the table's order. */
    public List<JsonObject> rows(String table, Predicate<JsonObject> match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (match.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Adds a row, giving it the next numeric id of its table when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonElement r : table(table)) {
                JsonElement id = r.getAsJsonObject().get("id");
                max = id == null ? max : Math.max(max, id.getAsLong());
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** The user a login token was issued to (table tokens: token, userId), or null. */
    public JsonObject userOfToken(String token) {
        JsonObject session = find("tokens", "token", token);
        return session == null ? null : find("users", "id", session.get("userId").getAsString());
    }

    /** A field of a row as text; "" when it is missing or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A new row with these fields of from; "" for one it lacks. */
    public static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String field : fields) {
            JsonElement value = from.get(field);
            to.add(field, value == null || value.isJsonNull() ? new JsonPrimitive("") : value);
        }
        return to;
    }

    public void putFile(String path, String type, byte[] bytes) {
        files.put(path, Reply.raw(type, bytes));
    }

    /** The stored file as an answer, or null. */
    public Reply file(String path) {
        return files.get(path);
    }
}
