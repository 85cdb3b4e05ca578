package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Home board area: what the home screen shows beside its map. The ad cards
 * (HomePageController/userAppQuerySmsAd) are the rows of "homeCards", each with its column
 * ("side": "one" left, "two" right, three at most, in order) and the card's fields: judge 1 a home
 * ad ("mainAds" of the Ads area) by id, shown with its title and media once it passed review; 2 a store tab
 * ("categories" of the Goods area) by id, its name as categoryName and title, with the card's own
 * pic; else a plant by botanyId, shown with its name, latin name and picture. A card whose target
 * is not there is left out. The notices (userQueryNotice) are the rows of "notices"; the
 * suggestion (queryNoticeBotany) is the last row of "noticeBotany", or nothing when it has none.
 */
final class HomeBoard implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("HomePageController/userAppQuerySmsAd", r -> cards());
        b.get("HomePageController/userQueryNotice", r -> store.table("notices"));
        b.get("HomePageController/queryNoticeBotany", r -> {
            JsonArray rows = store.table("noticeBotany");
            return rows.size() == 0 ? null : rows.get(rows.size() - 1);
        });
    }

    private JsonObject cards() {
        JsonObject data = new JsonObject();
        data.add("one", new JsonArray());
        data.add("two", new JsonArray());
        for (JsonElement e : store.table("homeCards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            JsonArray side = data.getAsJsonArray(card.remove("side").getAsString());
            if (side.size() == 3) {
                continue;
            }
            int judge = card.get("judge").getAsInt();
            JsonObject target = judge == 1 ? store.find("mainAds", "id", card.get("id").getAsString())
                    : judge == 2 ? store.find("categories", "id", card.get("id").getAsString())
                    : store.find("plants", "id", card.get("botanyId").getAsString());
            if (target == null || judge == 1 && !"2".equals(target.get("status").getAsString())) {
                continue;
            }
            if (judge == 1) {
                for (String field : new String[]{"title", "lx", "pic", "picUrl"}) {
                    card.add(field, target.get(field));
                }
            } else if (judge == 2) {
                card.add("categoryName", target.get("name"));
                card.add("title", target.get("name"));
            } else {
                card.add("title", target.get("name"));
                card.add("latin", target.get("latin"));
                card.add("pic", target.get("pic"));
            }
            side.add(card);
        }
        return data;
    }
}
