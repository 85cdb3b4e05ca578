package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * VIP area: the membership levels on offer, and a membership order for a member.
 * <p>
 * Table "vipLevels" (VIPBean's id, level, money, remark, tips; and what a level gives: number, the
 * level code the user gets, "315" 月度 .. "317" 企业年度; months; order, download, free, the free
 * goods, plans and trials added; enterprise 1 for an enterprise account). A membership order is a
 * row of "vipOrders" (no, issued by the Pay area; memberId, level, total, userDiscount, aliWxPay,
 * status "0" unpaid / "1" paid, createTime, payTime); it makes the user a member (level "1") once
 * paid, which here is only when the balance covers it.
 */
final class Vip implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("customerQuery/queryMemberLevel", r -> levels());
        b.post("customerQuery/toPayCustomer", this::order);
    }

    private Object levels() {
        JsonArray data = new JsonArray();
        for (JsonElement row : store.table("vipLevels")) {
            JsonObject level = new JsonObject();
            for (String field : new String[]{"id", "level", "money", "remark", "tips"}) {
                level.add(field, row.getAsJsonObject().get(field));
            }
            data.add(level);
        }
        return data;
    }

    /** A membership order of level for member id, deduction "0" paying from the balance first. */
    private Object order(Req r) {
        JsonObject member = store.find("users", "id", r.param("id"));
        if (member == null) {
            throw Reply.fail(500, "会员不存在");
        }
        JsonObject level = store.find("vipLevels", "level", r.param("level"));
        if (level == null) {
            throw Reply.fail(500, "请选择会员种类");
        }
        BigDecimal total = level.get("money").getAsBigDecimal();
        BigDecimal discount = "0".equals(r.param("deduction")) ? total.min(Orders.balance(member)) : BigDecimal.ZERO;
        JsonObject order = new JsonObject();
        order.addProperty("no", Pay.order(store, member, total.subtract(discount), level.get("remark").getAsString()));
        order.add("memberId", member.get("id"));
        order.add("level", level.get("level"));
        order.addProperty("total", Orders.money(total));
        order.addProperty("userDiscount", Orders.money(discount));
        order.addProperty("aliWxPay", Orders.money(total.subtract(discount)));
        order.addProperty("status", "0");
        order.addProperty("createTime", Orders.now());
        order.addProperty("payTime", "");
        store.insert("vipOrders", order);
        if (total.subtract(discount).signum() == 0) {
            activate(member, level, order);
        }
        return Reply.of(200, "下单成功", order.get("no").getAsString());
    }

    /** The paid order: the balance it used is taken, and the member gets the level's time and perks. */
    private static void activate(JsonObject member, JsonObject level, JsonObject order) {
        member.addProperty("balance", Orders.money(Orders.balance(member).subtract(order.get("userDiscount").getAsBigDecimal())));
        LocalDate from = LocalDate.now();
        String until = member.get("invalidTime").getAsString();
        if (!until.isEmpty() && LocalDate.parse(until).isAfter(from)) {
            from = LocalDate.parse(until);
        }
        member.addProperty("invalidTime", from.plusMonths(level.get("months").getAsLong()).toString());
        member.addProperty("level", "1");
        member.add("number", level.get("number"));
        for (String quota : new String[]{"order", "download", "free"}) {
            member.addProperty(quota, member.get(quota).getAsInt() + level.get(quota).getAsInt());
        }
        if (level.get("enterprise").getAsInt() == 1) {
            member.addProperty("enterprise", 1);
        }
        order.addProperty("status", "1");
        order.addProperty("payTime", Orders.now());
    }
}
