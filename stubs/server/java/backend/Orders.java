package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Orders area: goods orders made on the three confirm screens (plant project, data, knowledge);
 * their numbers are issued by the Pay area, which answers their pay data.
 * <p>
 * Table "orders", one row per goods order, in the fields of OrderBean and OrderDetailBean: id, no,
 * memberId, kind and goodsId (of "goods"), goodName, price, qty, total (what the goods cost the
 * user: 0 when free by the member's quota), userDiscount (balance deducted), aliWxPay (left to pay
 * online), payType ("2" Alipay, "1" WeChat), free (1 when got free by the quota), status ("0"
 * 待支付, "1" 已完成, "2" 待发货, "3" 退款中, "4" 已取消, "5" 待收货, "6" 退款成功), lx ("0" a
 * page to view, "1" a file to download, "2" sent by post), url ("" until settled), sendLx ("1" by
 * post with the receiver, "2" electronic), receiveName, receiverMobile, receiverAddr, createTime,
 * payTime, cancellationTime, company, outno ("" when none). Money is text with two decimals, total
 * a number.
 * <p>
 * An order is settled (see settle) at once when nothing is left to pay online (free, or covered
 * by the balance); else it stays unpaid: the payment services are billing and never pay here.
 * <p>
 * My orders: the user's orders newest first by status and page, the counts of the four tabs, one
 * order, and the changes the app asks (see CHANGES), each only from the status that offers it.
 * A settled data order's file, orderFile/NO.pdf, is a small real PDF made by {@link OrderPdf}.
 */
final class Orders implements Backend.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The status changes the app sends ("from>to"), each with its answer. */
    private static final Map<String, String> CHANGES = Map.of(
            "0>4", "订单已取消",
            "2>3", "已申请退款，请等待商家处理",
            "5>3", "已申请退款，请等待商家处理",
            "3>5", "已取消退款",
            "5>1", "已确认收货");
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.post("goodsBotanyController/addBotanyBizTrade", r -> create(r, "botany"));
        b.post("goodsDataController/addGoodsDataBizTrade", r -> create(r, "data"));
        b.post("GoodsKnowledgeController/addGoodsKnowledgeBizTrade", r -> create(r, "knowledge"));
        b.get("orderPage/*", this::page).open();
        b.get("CustomerBizTrade/CustomerBizTradeByMemberId", this::list);
        b.get("CustomerBizTrade/selectBizTradeSumByMemberId", this::counts);
        b.get("CustomerBizTrade/CustomerBizTradedById", r -> own(r, store.find("orders", "id", r.param("id"))));
        b.post("CustomerBizTrade/CustomerupdateBizTraded", this::change);
        b.get("orderFile/*", this::file);
    }

    /** The user's orders, newest first; status "" for all, else only that status. */
    private Object list(Req r) {
        List<JsonObject> found = store.rows("orders", order -> r.owns(order, "memberId") && r.hasStatus(order));
        Collections.reverse(found);
        return r.page(found);
    }

    /** How many of the user's orders are to pay, to ship, to receive, and refunding. */
    private Object counts(Req r) {
        int[] counts = new int[7];
        for (JsonObject order : store.rows("orders", order -> r.owns(order, "memberId"))) {
            counts[order.get("status").getAsInt()]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("noPaid", counts[0]);
        data.addProperty("noShipped", counts[2]);
        data.addProperty("received", counts[5]);
        data.addProperty("afterSales", counts[3]);
        return data;
    }

    /** Moves one of the user's orders to status, if the app offers that change from its status. */
    private Object change(Req r) {
        JsonObject order = own(r, store.find("orders", "id", r.param("id")));
        String msg = CHANGES.get(order.get("status").getAsString() + ">" + r.param("status"));
        if (msg == null) {
            throw Reply.fail(500, "订单状态已变化，请刷新后重试");
        }
        order.addProperty("status", r.param("status"));
        if ("4".equals(r.param("status"))) {
            order.addProperty("cancellationTime", now());
        }
        return Reply.of(200, msg, "");
    }

    /** The file of the user's completed data order NO, at orderFile/NO.pdf. */
    private Object file(Req r) {
        JsonObject order = store.find("orders", "no", r.rest().replaceFirst("\\.pdf$", ""));
        if (order == null || !r.owns(order, "memberId")
                || !"1".equals(order.get("lx").getAsString()) || !"1".equals(order.get("status").getAsString())) {
            return Reply.raw("text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8)).status(404);
        }
        return Reply.raw("application/pdf", OrderPdf.bytes());
    }

    /** The order if it is the user's, else the request fails. */
    private static JsonObject own(Req r, JsonObject order) {
        if (order == null || !r.owns(order, "memberId")) {
            throw Reply.fail(500, "订单不存在");
        }
        return order;
    }

    /**
     * A goods order of the user for goods id: a plant project (count quy, sent by post to the
     * receiver), data (sendLx) or knowledge (one each); deduction "0" pays from the balance first.
     * Answers the order number.
     */
    private Object create(Req r, String kind) {
        JsonObject user = r.user();
        JsonObject goods = Goods.find(store, r.param("id"), kind);
        int qty = "botany".equals(kind) ? r.intParam("quy", 1) : 1;
        String sendLx = "botany".equals(kind) ? "1" : "data".equals(kind) && "1".equals(r.param("sendLx")) ? "1" : "2";
        if ("1".equals(sendLx) && (r.param("receiveName").isEmpty() || r.param("receiverAddr").isEmpty()
                || r.param("receiverMobile").isEmpty())) {
            throw Reply.fail(500, "请先选择收货地址");
        }
        boolean free = Goods.freeFor(user, goods);
        BigDecimal price = goods.get("price").getAsBigDecimal();
        BigDecimal total = free ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(qty));
        BigDecimal discount = "0".equals(r.param("deduction")) ? total.min(balance(user)) : BigDecimal.ZERO;

        JsonObject order = new JsonObject();
        order.addProperty("no", Pay.order(store, user, total.subtract(discount), goods.get("name").getAsString()));
        order.add("memberId", user.get("id"));
        order.addProperty("kind", kind);
        order.add("goodsId", goods.get("id"));
        order.add("goodName", goods.get("name"));
        order.addProperty("price", money(price));
        order.addProperty("qty", qty);
        order.addProperty("total", total.setScale(2, RoundingMode.HALF_UP));
        order.addProperty("userDiscount", money(discount));
        order.addProperty("aliWxPay", money(total.subtract(discount)));
        order.addProperty("payType", r.param("payType"));
        order.addProperty("free", free ? 1 : 0);
        order.addProperty("status", "0");
        order.addProperty("lx", "knowledge".equals(kind) ? "0" : "1".equals(sendLx) ? "2" : "1");
        order.addProperty("url", "");
        order.addProperty("sendLx", sendLx);
        order.addProperty("receiveName", "1".equals(sendLx) ? r.param("receiveName") : "");
        order.addProperty("receiverMobile", "1".equals(sendLx) ? r.param("receiverMobile") : "");
        order.addProperty("receiverAddr", "1".equals(sendLx) ? r.param("receiverAddr") : "");
        order.addProperty("createTime", now());
        for (String field : new String[]{"payTime", "cancellationTime", "company", "outno"}) {
            order.addProperty(field, "");
        }
        store.insert("orders", order);
        if (total.subtract(discount).signum() == 0) {
            settle(store, order, r.base());
        }
        return Reply.of(200, "下单成功", order.get("no").getAsString());
    }

    /**
     * Settles a goods order: the deducted balance and, for a free one, one free goods of the quota
     * are taken from the member; it is paid now, and is then to be shipped (by post) or done, its
     * page or file at url (the file, orderFile/NO.pdf, is served by file()).
     */
    static void settle(Store store, JsonObject order, String base) {
        JsonObject user = store.find("users", "id", order.get("memberId").getAsString());
        user.addProperty("balance", money(balance(user).subtract(order.get("userDiscount").getAsBigDecimal())));
        if (order.get("free").getAsInt() == 1) {
            user.addProperty("order", user.get("order").getAsInt() - 1);
        }
        String lx = order.get("lx").getAsString();
        String no = order.get("no").getAsString();
        order.addProperty("status", "2".equals(lx) ? "2" : "1");
        order.addProperty("payTime", now());
        order.addProperty("url", "0".equals(lx) ? base + Backend.API + "orderPage/" + no
                : "1".equals(lx) ? base + Backend.API + "orderFile/" + no + ".pdf" : "");
    }

    /** The content of a completed knowledge order, as a page. */
    private Object page(Req r) {
        JsonObject order = store.find("orders", "no", r.rest());
        if (order == null || !"1".equals(order.get("status").getAsString())) {
            return Reply.raw("text/plain; charset=utf-8", "订单未完成".getBytes(StandardCharsets.UTF_8)).status(404);
        }
        JsonObject goods = store.find("goods", "id", order.get("goodsId").getAsString());
        String html = "<html><head><meta charset=\"utf-8\"><title>" + goods.get("name").getAsString() + "</title></head><body><h3>"
                + goods.get("name").getAsString() + "</h3>" + goods.get("detail").getAsString() + "</body></html>";
        return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static BigDecimal balance(JsonObject user) {
        String balance = user.get("balance").getAsString();
        return balance.isEmpty() ? BigDecimal.ZERO : new BigDecimal(balance);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
