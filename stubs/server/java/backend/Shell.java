package backend;

import static backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Home shell area: whether a home ad place is free (HomePageController/tips), the update check
 * (sysApp/selectSysAppById, rows of "sysApp"), the statistics reports of every screen (UserReport,
 * each stored as a row of "reports" with the sender and the time) and the logout (PUT
 * UserMy/updateUserinfo, which ends the session of the token it came with).
 *
 * The home ad places: "adPlaces" of the seed gives how many home ads can run at once; the home ads
 * that hold a place are the paid rows of "mainAds" (Ads' table) not refused (status "1") whose run
 * has not ended. When every place is held, a new ad waits for the first place to come free.
 */
final class Shell implements Backend.Area {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("HomePageController/tips", this::tips);
        b.post("sysApp/selectSysAppById", this::app).open();
        b.post("UserReport", this::report).open();
        b.put("UserMy/updateUserinfo", this::logout);
    }

    /** flag "1" while a place is free; else "0" and the notice of when a new ad would run. */
    private Object tips(Req r) {
        LocalDate freeFrom = firstFreeDay(store);
        JsonObject data = new JsonObject();
        data.addProperty("flag", freeFrom == null ? "1" : "0");
        data.addProperty("time", freeFrom == null ? "" : String.format("当前广告位置已满，若继续发布将于\n%s发布", freeFrom.format(DAY)));
        return data;
    }

    /**
     * The day the first home ad place comes free when all are held, or null while one is free.
     * An ad still in review has no end yet: it counts as held for its days (level) from today.
     */
    static LocalDate firstFreeDay(Store store) {
        LocalDate today = LocalDate.now();
        int places = store.object("adPlaces").get("count").getAsInt();
        int held = 0;
        LocalDate first = null;
        for (JsonElement e : store.table("mainAds")) {
            JsonObject ad = e.getAsJsonObject();
            if ("1".equals(text(ad, "status")) || "false".equals(text(ad, "paid"))) {
                continue;
            }
            String end = text(ad, "endTime");
            LocalDate endDay = !end.isEmpty() ? LocalDate.parse(end.substring(0, 10))
                    : today.plusDays(text(ad, "level").isEmpty() ? 0 : Long.parseLong(text(ad, "level")));
            if (endDay.isBefore(today)) {
                continue;
            }
            held++;
            first = first == null || endDay.isBefore(first) ? endDay : first;
        }
        return held < places ? null : first.plusDays(1);
    }

    /** The app's row of "sysApp" by id: the newest version, its notes, where to get it, forced or not. */
    private Object app(Req r) {
        JsonObject app = store.find("sysApp", "id", r.param("id"));
        if (app == null) {
            throw Reply.fail(500, "应用不存在");
        }
        return app;
    }

    /** Stores the report as sent, with who sent it (when known) and when. */
    private Object report(Req r) {
        JsonObject row = new JsonObject();
        for (String name : r.params().keySet()) {
            row.addProperty(name, r.param(name));
        }
        row.addProperty("memberId", r.user() == null ? "" : r.userId());
        row.addProperty("createTime", Orders.now());
        store.insert("reports", row);
        return Reply.of(200, "上报成功", "");
    }

    /** status "1" logs the user out: the session of this token ends. */
    private Object logout(Req r) {
        if (!r.param("id").equals(r.userId())) {
            throw Reply.fail(500, "用户不存在");
        }
        String token = r.header("Authorization").substring("Bearer ".length());
        store.table("tokens").remove(store.find("tokens", "token", token));
        return Reply.of(200, "退出成功", "");
    }
}
