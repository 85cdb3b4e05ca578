package backend;

import static backend.Store.copy;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Ads area (UserReleaseAd/*, queryBotanyCollection): the fees, releasing a home ad and plant ads,
 * the user's ads by status with their details, re-applying a refused one, the plant menu, and the
 * ads of one plant.
 *
 * Tables: "mainAds", the home ads (id, userId, title, remark, lx 0 image / 1 video, pic = the image
 * or the video, picUrl = the video's cover, adDetailed = detail images joined by ",", level = days,
 * price, status, paid, orderNo, createTime, startTime, endTime); "plantAds", one row a plant
 * (id, userId, botanyId, botanyName, name and phone of the contact, addr1..3, detail, level,
 * price, status, paid, orderNo, createTime, startTime, endTime; one release of n plants makes n rows
 * under one order). Status "0" 审核中, "1" 已驳回, "2" 已通过; startTime/endTime ("yyyy-MM-dd") are ""
 * until the ad passes. "adFees" of the seed prices them: mainAd by days, plantAd a plant by period
 * (1 half a year, 2 one year, 3 two years, 4 three years). The home ad places are Shell's.
 */
final class Ads implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserReleaseAd/sumAddAd", r -> fee(mainFee(r.param("level"))));
        b.get("UserReleaseAd/sumSmsAddetail", r -> fee(plantFee(r.param("level")).multiply(BigDecimal.valueOf(r.intParam("qty", 0)))));
        b.post("UserReleaseAd/addAd", this::addMainAd);
        b.post("UserReleaseAd/addSmsAddetail", this::addPlantAds);
        b.get("UserReleaseAd/userQuerySmsAdByMemberId", r -> page(r, "mainAds", ad -> r.owns(ad, "userId"), this::mainRow));
        b.get("UserReleaseAd/userQueryAddetailByMemberId", r -> page(r, "plantAds", ad -> r.owns(ad, "userId"), this::plantRow));
        b.get("UserReleaseAd/userQuerySmsAdById", r -> mainDetail(visible(r, "mainAds")));
        b.get("UserReleaseAd/userQueryAddetailById", r -> plantDetail(visible(r, "plantAds")));
        b.post("UserReleaseAd/updateAdStatus", r -> reapply(r, "mainAds"));
        b.post("UserReleaseAd/updateAddetailStatus", r -> reapply(r, "plantAds"));
        b.get("UserReleaseAd/queryAddetail", r -> menu(r.param("name")));
        b.get("queryBotanyCollection", r -> page(r, "plantAds",
                ad -> "2".equals(text(ad, "status")) && text(ad, "botanyId").equals(r.param("botanyId")), this::plantDetail));
    }

    private BigDecimal mainFee(String days) {
        return price("mainAd", days);
    }

    private BigDecimal plantFee(String period) {
        return price("plantAd", period);
    }

    private BigDecimal price(String kind, String level) {
        JsonElement price = store.object("adFees").getAsJsonObject(kind).get(level);
        if (price == null) {
            throw Reply.fail(500, "请选择投放时长");
        }
        return new BigDecimal(price.getAsString());
    }

    private static Object fee(BigDecimal price) {
        JsonObject data = new JsonObject();
        data.addProperty("price", Orders.money(price));
        return data;
    }

    /**
     * Stores the home ad, unpaid, and answers its order: flag "1" while a home ad place is free,
     * else "0" with the day it would run.
     */
    private Object addMainAd(Req r) {
        String lx = r.param("lx");
        if (r.param("title").isEmpty()) {
            throw Reply.fail(500, "请输入标题");
        }
        if (!lx.equals("0") && !lx.equals("1") || r.param("pic").isEmpty()) {
            throw Reply.fail(500, "请上传图片或者视频");
        }
        BigDecimal price = mainFee(r.param("level"));
        LocalDate freeFrom = Shell.firstFreeDay(store);
        JsonObject ad = newAd(r, price);
        for (String field : new String[]{"title", "remark", "pic", "picUrl", "adDetailed", "level"}) {
            ad.addProperty(field, r.param(field));
        }
        ad.addProperty("lx", Integer.parseInt(lx));
        ad.addProperty("orderNo", order(r, ad, price, "首页广告：" + r.param("title")));
        store.insert("mainAds", ad);
        JsonObject data = new JsonObject();
        data.addProperty("flag", freeFrom == null ? "1" : "0");
        data.addProperty("orderId", ad.get("orderNo").getAsString());
        data.addProperty("time", freeFrom == null ? "" : freeFrom.format(Shell.DAY));
        return data;
    }

    /** Stores one ad a chosen plant, unpaid, under one order, and answers the order number. */
    private Object addPlantAds(Req r) {
        for (String[] need : new String[][]{{"name", "请输入称呼"}, {"addr1", "请选择地址"}, {"phone", "请输入联系电话"}, {"ids", "请先选择植物"}}) {
            if (r.param(need[0]).isEmpty()) {
                throw Reply.fail(500, need[1]);
            }
        }
        List<JsonObject> plants = new ArrayList<>();
        for (String id : r.param("ids").split(",")) {
            JsonObject plant = store.find("plants", "id", id.trim());
            if (plant == null) {
                throw Reply.fail(500, "植物不存在：" + id);
            }
            plants.add(plant);
        }
        BigDecimal each = plantFee(r.param("level"));
        List<JsonObject> ads = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (JsonObject plant : plants) {
            JsonObject ad = newAd(r, each);
            ad.add("botanyId", plant.get("id"));
            ad.addProperty("botanyName", text(plant, "name"));
            for (String field : new String[]{"name", "phone", "addr1", "addr2", "addr3", "detail", "level"}) {
                ad.addProperty(field, r.param(field));
            }
            ads.add(ad);
            names.append(names.length() == 0 ? "" : "、").append(text(plant, "name"));
        }
        BigDecimal total = each.multiply(BigDecimal.valueOf(ads.size()));
        JsonObject first = ads.get(0);
        String no = order(r, first, total, "植物广告：" + names);
        for (JsonObject ad : ads) {
            ad.addProperty("orderNo", no);
            ad.add("paid", first.get("paid"));
            store.insert("plantAds", ad);
        }
        return Reply.of(200, "提交成功", no);
    }

    private JsonObject newAd(Req r, BigDecimal price) {
        JsonObject ad = new JsonObject();
        ad.add("userId", r.user().get("id"));
        ad.addProperty("price", Orders.money(price));
        ad.addProperty("status", "0");
        ad.addProperty("createTime", Orders.now());
        ad.addProperty("startTime", "");
        ad.addProperty("endTime", "");
        return ad;
    }

    /**
     * The order of the ad(s): with deduction "0" the balance pays, wholly when it covers the price
     * (then the ad is paid and nothing is left), else it is kept and only the rest is asked for.
     */
    private String order(Req r, JsonObject ad, BigDecimal price, String subject) {
        JsonObject user = r.user();
        BigDecimal balance = Orders.balance(user);
        BigDecimal left = price;
        if (r.param("deduction").equals("0")) {
            if (balance.compareTo(price) >= 0) {
                user.addProperty("balance", Orders.money(balance.subtract(price)));
                left = BigDecimal.ZERO;
            } else {
                left = price.subtract(balance);
            }
        }
        ad.addProperty("paid", left.signum() == 0);
        return Pay.order(store, user, left, subject);
    }

    /** One page (pagenum from 1, pagesize) of the table's rows that match, newest first, each shown as row. */
    private Object page(Req r, String table, Predicate<JsonObject> match, Function<JsonObject, JsonObject> row) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : store.rows(table, ad -> match.test(ad) && r.hasStatus(ad))) {
            found.add(0, row.apply(ad));
        }
        return r.page(found);
    }

    /** A home ad in a list: a video ad shows its cover. */
    private JsonObject mainRow(JsonObject ad) {
        JsonObject row = copy(ad, "id", "title", "status", "price", "createTime", "startTime", "endTime");
        row.addProperty("pic", ad.get("lx").getAsInt() == 1 ? text(ad, "picUrl") : text(ad, "pic"));
        return row;
    }

    private JsonObject plantRow(JsonObject ad) {
        return copy(ad, "id", "botanyName", "status", "price", "createTime", "startTime", "endTime");
    }

    private JsonObject mainDetail(JsonObject ad) {
        return copy(ad, "title", "remark", "createTime", "startTime", "endTime", "price", "lx", "pic", "picUrl", "adDetailed");
    }

    private JsonObject plantDetail(JsonObject ad) {
        return copy(ad, "id", "botanyName", "name", "phone", "addr1", "addr2", "addr3", "detail");
    }

    /** The ad of the id: the user's own in any status, anyone's once it has passed. */
    private JsonObject visible(Req r, String table) {
        JsonObject ad = store.find(table, "id", r.param("id"));
        if (ad == null || !r.owns(ad, "userId") && !"2".equals(text(ad, "status"))) {
            throw Reply.fail(500, "广告不存在");
        }
        return ad;
    }

    /** A refused ad of the user goes back to review: the status sent must be "0". */
    private Object reapply(Req r, String table) {
        JsonObject ad = store.find(table, "id", r.param("id"));
        if (ad == null || !r.owns(ad, "userId")) {
            throw Reply.fail(500, "广告不存在");
        }
        if (!"1".equals(text(ad, "status"))) {
            throw Reply.fail(500, "只有已驳回的广告可以重新申请");
        }
        if (!r.param("status").equals("0")) {
            throw Reply.fail(500, "状态不正确");
        }
        ad.addProperty("status", "0");
        return Reply.of(200, "已重新提交审核", "");
    }

    /**
     * The plants to advertise, grouped by their kind, those whose name, alias or latin name holds
     * the text (all for ""); a kind with no such plant is left out.
     */
    private Object menu(String name) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : store.table("plants")) {
            JsonObject plant = e.getAsJsonObject();
            if (!name.isEmpty() && !(text(plant, "name") + "|" + text(plant, "alias") + "|" + text(plant, "latin")).contains(name)) {
                continue;
            }
            JsonObject child = copy(plant, "id", "name", "latin", "alias", "pic");
            groups.computeIfAbsent(kind(plant), k -> new JsonArray()).add(child);
        }
        JsonArray data = new JsonArray();
        groups.forEach((kind, children) -> {
            JsonObject group = new JsonObject();
            group.addProperty("name", kind);
            group.add("children", children);
            data.add(group);
        });
        return data;
    }

    /** The plant's kind: the first of its kinds (lxNames, e.g. "乔木,常绿"). */
    private static String kind(JsonObject plant) {
        String kinds = text(plant, "lxNames");
        return kinds.isEmpty() ? "其他" : kinds.split("[,，、]")[0];
    }

}
