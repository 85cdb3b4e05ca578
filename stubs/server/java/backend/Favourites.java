package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Favourites area: the plants the users collected (rows of "collections": id, customerId,
 * botanyId = a plant of the seed's "plants"), listed newest first with the plant's names and
 * picture, by category (lx "" all, "0" 乔木, "1" 灌木, "2" 草本, "3" 水生: the plant's kind in its
 * lxNames) and paged.
 */
final class Favourites implements Backend.Area {
    private static final List<String> KINDS = Arrays.asList("乔木", "灌木", "草本", "水生");

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserCollection/UserCollectioByUserId", this::list);
    }

    private Object list(Req r) {
        String userId = r.user().get("id").getAsString();
        String lx = r.param("lx");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : store.table("collections")) {
            JsonObject collected = row.getAsJsonObject();
            JsonObject plant = store.find("plants", "id", collected.get("botanyId").getAsString());
            if (plant != null && collected.get("customerId").getAsString().equals(userId)
                    && (lx.isEmpty() || lx.equals(category(plant)))) {
                JsonObject item = new JsonObject();
                item.addProperty("botanyId", plant.get("id").getAsString());
                for (String field : new String[]{"name", "latin", "alias", "pic"}) {
                    JsonElement value = plant.get(field);
                    item.add(field, value == null || value.isJsonNull() ? new JsonPrimitive("") : value);
                }
                found.add(0, item);
            }
        }
        int size = Math.max(1, r.intParam("pagesize", 20));
        int from = Math.max(0, r.intParam("pagenum", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", found.size());
        return page;
    }

    /** The category code of the plant's first kind that has one, else "". */
    private static String category(JsonObject plant) {
        JsonElement names = plant.get("lxNames");
        for (String kind : names == null ? new String[0] : names.getAsString().split(",")) {
            if (KINDS.contains(kind)) {
                return String.valueOf(KINDS.indexOf(kind));
            }
        }
        return "";
    }
}
