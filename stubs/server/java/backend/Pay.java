package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Pay area: the pay data of an order (POST api/aliPay/appPay and wxPay/appPay, form "no"), for
 * every kind of order. An area that makes an order to be paid registers it with
 * {@link #order(Store, JsonObject, BigDecimal, String)}, which issues the order number the app later
 * sends here, as a row of "payOrders" (no, userId, amount left to pay as text, subject, paid;
 * way, "alipay" or "wechat", once a payment was started).
 * Billing can't be had here: the pay data starts a payment that never succeeds (the app's payment
 * stand-ins answer unpaid), so an order is only ever settled by its own area (e.g. when the
 * balance covered it, amount "0"), and then this answers flag "1", nothing left to pay.
 */
final class Pay implements Backend.Area {
    private static int count;
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.post("api/aliPay/appPay", r -> payData(r, false));
        b.post("wxPay/appPay", r -> payData(r, true));
    }

    /** Registers an order of user for amount (what is left to pay) and returns its number. */
    static String order(Store store, JsonObject user, BigDecimal amount, String subject) {
        String no = "GP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++count % 10000);
        JsonObject row = new JsonObject();
        row.addProperty("no", no);
        row.add("userId", user.get("id"));
        row.addProperty("amount", amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("subject", subject);
        row.addProperty("paid", amount.signum() <= 0);
        store.insert("payOrders", row);
        return no;
    }

    private Object payData(Req r, boolean wechat) {
        JsonObject order = store.find("payOrders", "no", r.param("no"));
        if (order == null || !r.owns(order, "userId")) {
            throw Reply.fail(500, "订单不存在");
        }
        JsonObject data = new JsonObject();
        if (order.get("paid").getAsBoolean()) {
            data.addProperty("flag", "1");
            // the app shows payInfo as its toast when nothing is left to pay
            data.addProperty("payInfo", "余额支付成功");
            return Reply.of(200, "订单已支付", data);
        }
        String amount = order.get("amount").getAsString();
        order.addProperty("way", wechat ? "wechat" : "alipay");
        data.addProperty("flag", "0");
        data.addProperty("payInfo", wechat ? wechatPayInfo(order, amount) : alipayOrder(order, amount));
        return Reply.of(200, "操作成功", data);
    }

    /** An Alipay app-pay order string for the amount (unsigned: nothing here can take it). */
    private static String alipayOrder(JsonObject order, String amount) {
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + order.get("no").getAsString() + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"" + order.get("subject").getAsString() + "\"}";
    }

    /** WeChat's app-pay fields, as JSON text, for the amount. */
    private static String wechatPayInfo(JsonObject order, String amount) {
        JsonObject info = new JsonObject();
        info.addProperty("appid", "stand-in");
        info.addProperty("partnerid", "stand-in");
        info.addProperty("prepayid", "wx" + order.get("no").getAsString());
        info.addProperty("package", "Sign=WXPay");
        info.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.addProperty("sign", "unsigned:" + amount);
        return info.toString();
    }
}
