package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Store area: the category tree of the store's tabs and chips, the goods of a sub-category (paged,
 * by name), each goods' detail by its kind, and whether an item is free for the user.
 * <p>
 * Tables: "categories" (id, name, parentId: 0 for a tab, else the tab's id for a chip);
 * "goods" (id, kind "botany" | "data" | "knowledge", categoryId = a chip's id, name, goodsBrief,
 * pic = a name of the Plants area's pictures/NAME, detail = HTML, price, free 1 = free for
 * members). Goods ids are unique over the three kinds, as countBizTrade takes an id alone.
 */
final class Goods implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserReleaseAd/listCategory", this::categories);
        b.get("goodsBotanyController/queryGoodsBotany", this::list);
        b.get("goodsBotanyController/queryGoodsBotanyById", r -> detail(r, "botany"));
        b.get("goodsDataController/queryGoodsDataById", r -> detail(r, "data"));
        b.get("GoodsKnowledgeController/queryGoodsKnowledgeById", r -> detail(r, "knowledge"));
        b.get("GoodsKnowledgeController/countBizTrade", this::countBizTrade);
    }

    /** The tabs (all of them, or those of ids, comma separated, in that order), each with its chips. */
    private Object categories(Req r) {
        List<JsonObject> tabs = new ArrayList<>();
        if (r.param("ids").isEmpty()) {
            for (JsonElement row : store.table("categories")) {
                if (row.getAsJsonObject().get("parentId").getAsLong() == 0) {
                    tabs.add(row.getAsJsonObject());
                }
            }
        } else {
            for (String id : r.param("ids").split(",")) {
                JsonObject tab = store.find("categories", "id", id.trim());
                if (tab != null && tab.get("parentId").getAsLong() == 0) {
                    tabs.add(tab);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject tab : tabs) {
            JsonArray children = new JsonArray();
            for (JsonElement row : store.table("categories")) {
                JsonObject chip = row.getAsJsonObject();
                if (chip.get("parentId").getAsString().equals(tab.get("id").getAsString())) {
                    JsonObject child = new JsonObject();
                    child.addProperty("id", chip.get("id").getAsString());
                    child.addProperty("name", chip.get("name").getAsString());
                    children.add(child);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", tab.get("id").getAsString());
            item.addProperty("name", tab.get("name").getAsString());
            item.add("children", children);
            data.add(item);
        }
        return data;
    }

    /**
     * The goods of sub-category categoryId whose name holds name, page pagenum of pagesize; with id
     * (tab ids, comma separated) only if the sub-category lies under one of them.
     */
    private Object list(Req r) {
        String categoryId = r.param("categoryId");
        List<String> tabs = r.param("id").isEmpty() ? null : Arrays.asList(r.param("id").split(","));
        JsonObject chip = store.find("categories", "id", categoryId);
        List<JsonObject> found = new ArrayList<>();
        if (chip != null && (tabs == null || tabs.contains(chip.get("parentId").getAsString()))) {
            for (JsonElement row : store.table("goods")) {
                JsonObject goods = row.getAsJsonObject();
                if (goods.get("categoryId").getAsString().equals(categoryId)
                        && goods.get("name").getAsString().contains(r.param("name"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", goods.get("id"));
                    item.add("name", goods.get("name"));
                    item.add("goodsBrief", goods.get("goodsBrief"));
                    item.addProperty("goodsPic", picUrl(r, goods));
                    found.add(item);
                }
            }
        }
        return r.page(found);
    }

    /** One goods of the kind: id, name, detail (HTML), price, free. */
    private Object detail(Req r, String kind) {
        JsonObject goods = find(store, r.param("id"), kind);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "name", "detail", "price", "free"}) {
            data.add(field, goods.get(field));
        }
        data.addProperty("goodsPic", picUrl(r, goods));
        return data;
    }

    /** Code 201 when the user gets the goods free now, else 200 (pay the price). */
    private Object countBizTrade(Req r) {
        JsonObject goods = find(store, r.param("id"), null);
        return freeFor(r.user(), goods) ? Reply.of(201, "会员免费领取", null) : Reply.of(200, "按价格购买", null);
    }

    /**
     * Whether the user gets the goods free: while free goods are left in the user's quota
     * ("order"), an enterprise account gets any goods free, a member (level other than "0") the
     * goods marked free.
     */
    static boolean freeFor(JsonObject user, JsonObject goods) {
        if (user.get("order").getAsInt() <= 0) {
            return false;
        }
        return user.get("enterprise").getAsInt() == 1
                || (!"0".equals(user.get("level").getAsString()) && goods.get("free").getAsInt() == 1);
    }

    /** The goods of the id (and of the kind, unless null), else the request fails. */
    static JsonObject find(Store store, String id, String kind) {
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null || (kind != null && !kind.equals(goods.get("kind").getAsString()))) {
            throw Reply.fail(500, "商品不存在或已下架");
        }
        return goods;
    }

    private static String picUrl(Req r, JsonObject goods) {
        return r.base() + Backend.API + "pictures/" + goods.get("pic").getAsString();
    }
}
