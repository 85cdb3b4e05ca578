package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites area: the plants the users collected (rows of "collections": id, customerId,
 * botanyId = a plant of the seed's "plants"), listed newest first with the plant's names and
 * picture, by category (lx "" all, "0" 乔木, "1" 灌木, "2" 草本, "3" 水生: the plant's kind in its
 * lxNames) and paged.
 */
final class Favourites implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserCollection/UserCollectioByUserId", this::list);
    }

    private Object list(Req r) {
        String lx = r.param("lx");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject collected : store.rows("collections", row -> r.owns(row, "customerId"))) {
            JsonObject plant = store.find("plants", "id", collected.get("botanyId").getAsString());
            if (plant != null && (lx.isEmpty() || lx.equals(Plants.category(plant)))) {
                JsonObject item = Store.copy(plant, "name", "latin", "alias", "pic");
                item.addProperty("botanyId", plant.get("id").getAsString());
                found.add(0, item);
            }
        }
        return r.page(found);
    }
}
