package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Scenes area, for the scene screen: the green scenes of a city with their areas (GET scenes?lx
 * &city, rows of "scenes": lx, city ("" for the general scenes), name, children of {id, name};
 * the area ids are unique, as the app uses the chosen one as the plan's sceneId), the screen's
 * two background pictures (HomePageController/background, rows of "sceneBackgrounds": dictValue
 * "1" the page, "" the half circle, img a file of stubs/server/pics served at sceneImg/NAME) and
 * the price levels of a generated plant table (UserReleaseAd/queryBotanyLevel, rows of
 * "botanyLevels", cheapest first).
 */
final class Scenes implements Backend.Area {
    private static final Path PICS = Paths.get("stubs/server/pics").toAbsolutePath().normalize();
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("scenes", this::scenes);
        b.get("HomePageController/background", this::backgrounds);
        b.get("UserReleaseAd/queryBotanyLevel", r -> store.table("botanyLevels"));
        b.get("sceneImg/*", this::image).open();
    }

    /**
     * The scenes of the city (a trailing 市 does not count: 北京 is 北京市) of type lx, if sent; a
     * city without scenes of its own gets the general ones (city "").
     */
    private Object scenes(Req r) {
        String city = plain(r.param("city"));
        if (city.isEmpty()) {
            throw Reply.fail(500, "请选择城市");
        }
        JsonArray found = scenesOf(city, r.param("lx"));
        return found.size() > 0 ? found : scenesOf("", r.param("lx"));
    }

    private JsonArray scenesOf(String city, String lx) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.table("scenes")) {
            JsonObject scene = e.getAsJsonObject();
            if (plain(scene.get("city").getAsString()).equals(city)
                    && (lx.isEmpty() || lx.equals(scene.get("lx").getAsString()))) {
                JsonObject row = new JsonObject();
                row.add("id", scene.get("id"));
                row.add("name", scene.get("name"));
                row.add("children", scene.get("children"));
                found.add(row);
            }
        }
        return found;
    }

    private static String plain(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private Object backgrounds(Req r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.table("sceneBackgrounds")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("dictValue", row.get("dictValue"));
            answer.addProperty("img", r.base() + Backend.API + "sceneImg/" + row.get("img").getAsString());
            found.add(answer);
        }
        return found;
    }

    private Object image(Req r) throws IOException {
        Path file = PICS.resolve(r.rest()).normalize();
        if (!file.startsWith(PICS) || !Files.isRegularFile(file)) {
            return Reply.raw("text/plain", new byte[0]).status(404);
        }
        return Reply.raw("image/png", Files.readAllBytes(file));
    }
}
