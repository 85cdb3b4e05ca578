/*
 * Serves a plant's names, the subsidy notices, and users' supplementary material submissions with
 * their item-by-item review, all kept as JSON rows in the store's "materials" and "materialItems"
 * tables. add inserts the submission first, reads the id that insert gives it to form its
 * materialoNo, and then adds one waiting item row per image or video under that number. The list
 * and detail endpoints work out a submission's status from its items on every call instead of
 * storing it. The reviewer endpoints check checkRole before anything else, and audit changes an
 * item only while it is still waiting.
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Materials area: supplementary material for a plant (the plant's names from the seed's "plants",
 * its category from their lxNames; the subsidy notices), a user's submissions, and their review by reviewers (users with checkRole
 * "1"), item by item.
 * A submission is a row of "materials" (id, materialoNo, customerId, botanyId, createTime); each
 * of its images and videos is a row of "materialItems" (id, materialoNo, kind "0" image or "1"
 * video, slot: pic 整株, pic1 局部, pic2 其他 or video; url, picurl = a video's cover; status "0"
 * 待审核, "1" 通过, "2" 驳回; examine, checkMsg = the reason's text and remark; checkTime,
 * memberId and memberName of the reviewer). A submission's status follows from its items: "0"
 * while any item waits, else "1" when any passed, else "2". Reject reasons are the rows of
 * "refuseReasons" (dictValue, dictLabel, remark); the notices are the object "materialSubsidy".
 */
final class Materials implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("queryBotany", r -> names(plant(r.param("id"))));
        b.get("LsMemberLevel/subsidy", r -> store.object("materialSubsidy"));
        b.post("customerMaterial/addPmsMaterial", this::add);
        b.get("customerMaterial/userQueryMaterialCustomerId", this::mine);
        b.get("customerMaterial/queryPmsMaterialByBotanyId", this::ofPlant);
        b.get("UserMaterial/userQueryMaterialById", this::detail);
        b.get("UserMaterial/queryDictType", r -> store.table("refuseReasons"));
        b.get("UserMaterial/userQueryMaterialCustomerId", this::toReview);
        b.get("UserMaterial/materialByMemberId", this::waitingItems);
        b.post("UserMaterial/updateMaterialinfo", this::audit);
    }

    private JsonObject plant(String id) {
        JsonObject plant = id.isEmpty() ? null : store.find("plants", "id", id);
        if (plant == null) {
            throw Reply.fail(500, "植物不存在");
        }
        return plant;
    }

    private static JsonObject names(JsonObject plant) {
        JsonObject names = new JsonObject();
        for (String field : new String[]{"name", "latin", "alias"}) {
            names.addProperty(field, text(plant, field));
        }
        return names;
    }

    /** customerMaterial/addPmsMaterial: images of the three grids, videos with their covers. */
    private Object add(Req r) {
        JsonObject plant = plant(r.param("botanyId"));
        List<String[]> media = new ArrayList<>();
        for (String slot : new String[]{"pic", "pic1", "pic2"}) {
            for (String url : split(r.param(slot))) {
                media.add(new String[]{"0", slot, url, ""});
            }
        }
        List<String> videos = split(r.param("vides"));
        List<String> covers = split(r.param("picurl"));
        for (int i = 0; i < videos.size(); i++) {
            media.add(new String[]{"1", "video", videos.get(i), i < covers.size() ? covers.get(i) : ""});
        }
        if (media.isEmpty()) {
            throw Reply.fail(500, "请至少上传一张图片或一个视频");
        }
        JsonObject material = new JsonObject();
        material.add("customerId", r.user().get("id"));
        material.add("botanyId", plant.get("id"));
        material.addProperty("createTime", Orders.now());
        store.insert("materials", material);
        String no = "SC" + String.format("%06d", material.get("id").getAsLong());
        material.addProperty("materialoNo", no);
        for (String[] m : media) {
            JsonObject item = new JsonObject();
            item.addProperty("materialoNo", no);
            item.addProperty("kind", m[0]);
            item.addProperty("slot", m[1]);
            item.addProperty("url", m[2]);
            item.addProperty("picurl", m[3]);
            item.addProperty("status", "0");
            for (String field : new String[]{"examine", "checkMsg", "checkTime", "memberName"}) {
                item.addProperty(field, "");
            }
            store.insert("materialItems", item);
        }
        return Reply.of(200, "提交成功", "");
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private List<JsonObject> items(String materialoNo) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.table("materialItems")) {
            if (text(e.getAsJsonObject(), "materialoNo").equals(materialoNo)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private String status(JsonObject material) {
        boolean passed = false;
        for (JsonObject item : items(text(material, "materialoNo"))) {
            String status = text(item, "status");
            if (status.equals("0")) {
                return "0";
            }
            passed |= status.equals("1");
        }
        return passed ? "1" : "2";
    }

    /** A list tab's filter: "" all, "0" waiting, "1" audited (passed or refused). */
    private boolean matches(String filter, String status) {
        return filter.isEmpty() || (filter.equals("0") ? status.equals("0") : !status.equals("0"));
    }

    /** The first image of a submission, else the first video's cover. */
    private JsonObject cover(JsonObject material) {
        JsonObject first = null;
        for (JsonObject item : items(text(material, "materialoNo"))) {
            if (text(item, "kind").equals("0")) {
                return item;
            }
            first = first == null ? item : first;
        }
        return first;
    }

    /** Submissions newest first that the test accepts. */
    private List<JsonObject> materials(Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("materials")) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** customerMaterial/userQueryMaterialCustomerId: the user's own submissions. */
    private Object mine(Req r) {
        String filter = r.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject material : materials(m -> r.owns(m, "customerId") && matches(filter, status(m)))) {
            JsonObject row = new JsonObject();
            JsonObject cover = cover(material);
            boolean image = text(cover, "kind").equals("0");
            row.addProperty("materialoNo", text(material, "materialoNo"));
            row.addProperty("botanyName", text(plant(text(material, "botanyId")), "name"));
            row.addProperty("createTime", text(material, "createTime"));
            row.addProperty("status", status(material));
            row.addProperty("type", image ? "0" : "1");
            row.addProperty("pic", image ? text(cover, "url") : "");
            row.addProperty("url", image ? "" : text(cover, "picurl"));
            rows.add(row);
        }
        return r.page(rows);
    }

    /** The items of a plant that stand (waiting or passed), as {url}. */
    private List<JsonObject> plantItems(String botanyId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject material : materials(m -> text(m, "botanyId").equals(botanyId))) {
            for (JsonObject item : items(text(material, "materialoNo"))) {
                if (!text(item, "status").equals("2")) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private Object ofPlant(Req r) {
        JsonArray urls = new JsonArray();
        for (JsonObject item : plantItems(r.param("id"))) {
            JsonObject url = new JsonObject();
            url.add("url", item.get("url"));
            urls.add(url);
        }
        return urls;
    }

    private static boolean reviewer(JsonObject user) {
        return text(user, "checkRole").equals("1");
    }

    private static void mustReview(Req r) {
        if (!reviewer(r.user())) {
            throw Reply.fail(500, "您没有审核权限");
        }
    }

    /** UserMaterial/userQueryMaterialById: one submission, for its submitter or a reviewer. */
    private Object detail(Req r) {
        JsonObject material = store.find("materials", "materialoNo", r.param("materialoNo"));
        if (material == null || !(reviewer(r.user()) || r.owns(material, "customerId"))) {
            throw Reply.fail(500, "素材不存在");
        }
        JsonObject data = names(plant(text(material, "botanyId")));
        data.addProperty("status", status(material));
        JsonArray pics = new JsonArray();
        JsonArray videos = new JsonArray();
        for (JsonObject item : items(text(material, "materialoNo"))) {
            JsonObject shown = new JsonObject();
            shown.add("id", item.get("id"));
            for (String field : new String[]{"url", "picurl", "status", "examine", "checkMsg", "checkTime", "memberName"}) {
                shown.addProperty(field, text(item, field));
            }
            (text(item, "kind").equals("0") ? pics : videos).add(shown);
        }
        data.add("pics", pics);
        data.add("videos", videos);
        return data;
    }

    /** UserMaterial/userQueryMaterialCustomerId: every submission, for a reviewer. */
    private Object toReview(Req r) {
        mustReview(r);
        String filter = r.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject material : materials(m -> matches(filter, status(m)))) {
            JsonObject plant = plant(text(material, "botanyId"));
            JsonObject submitter = store.find("users", "id", text(material, "customerId"));
            JsonObject cover = cover(material);
            JsonObject row = new JsonObject();
            row.addProperty("materialoNo", text(material, "materialoNo"));
            row.add("botanyId", plant.get("id"));
            row.addProperty("name", text(plant, "name"));
            row.addProperty("categoryName", Plants.category(plant));
            row.addProperty("createTime", text(material, "createTime"));
            row.addProperty("username", submitter == null ? "" : text(submitter, "nickname"));
            row.addProperty("status", status(material));
            row.addProperty("url", text(cover, text(cover, "kind").equals("0") ? "url" : "picurl"));
            rows.add(row);
        }
        return r.page(rows);
    }

    /** UserMaterial/materialByMemberId: every waiting item, oldest first, for a reviewer. */
    private Object waitingItems(Req r) {
        mustReview(r);
        JsonArray out = new JsonArray();
        List<JsonObject> oldestFirst = materials(m -> true);
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            JsonObject material = oldestFirst.get(i);
            JsonObject plant = plant(text(material, "botanyId"));
            int picSum = 0;
            int videosSum = 0;
            for (JsonObject item : plantItems(text(plant, "id"))) {
                if (text(item, "kind").equals("0")) {
                    picSum++;
                } else {
                    videosSum++;
                }
            }
            for (JsonObject item : items(text(material, "materialoNo"))) {
                if (!text(item, "status").equals("0")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", item.get("id"));
                row.add("customerId", material.get("customerId"));
                row.addProperty("name", text(plant, "name"));
                row.addProperty("latin", text(plant, "latin"));
                row.addProperty("picSum", picSum);
                row.addProperty("videosSum", videosSum);
                row.addProperty("type", text(item, "kind"));
                row.addProperty("url", text(item, "url"));
                row.addProperty("picurl", text(item, "picurl"));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * UserMaterial/updateMaterialinfo: a reviewer passes ("1") or refuses ("2", with the reason's
     * dictValue as checkMsg and its label as examine) one waiting item. A refused item keeps the
     * reason's label and, as checkMsg, its remark.
     */
    private Object audit(Req r) {
        mustReview(r);
        JsonObject item = store.find("materialItems", "id", r.param("id"));
        if (item == null) {
            throw Reply.fail(500, "素材不存在");
        }
        if (!text(item, "status").equals("0")) {
            throw Reply.fail(500, "该素材已审核");
        }
        String status = r.param("status");
        if (status.equals("1")) {
            item.addProperty("examine", "");
            item.addProperty("checkMsg", "");
        } else if (status.equals("2")) {
            JsonObject reason = store.find("refuseReasons", "dictValue", r.param("checkMsg"));
            if (reason == null && r.param("examine").isEmpty()) {
                throw Reply.fail(500, "请选择驳回原因");
            }
            item.addProperty("examine", reason == null ? r.param("examine") : text(reason, "dictLabel"));
            item.addProperty("checkMsg", reason == null ? r.param("checkMsg") : text(reason, "remark"));
        } else {
            throw Reply.fail(500, "审核状态不正确");
        }
        item.addProperty("status", status);
        item.addProperty("checkTime", Orders.now());
        item.add("memberId", r.user().get("id"));
        item.addProperty("memberName", text(r.user(), "nickname"));
        return Reply.of(200, status.equals("1") ? "审核通过" : "已驳回", "");
    }
}
