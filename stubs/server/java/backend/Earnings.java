package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * Earnings area: the users' bills (rows of "bills": id, memberId, type "0" earning / "1"
 * withdrawal, money, remark, status of a withdrawal "0" pending / "1" paid / "2" refused,
 * createTime), newest first and paged; their payout accounts (rows of "bindings", at most one a
 * user: id, customerId, wxOpenid, wxNumber, wxMobile, aliName, aliNumber, aliMobile), added and
 * changed; and withdrawals, which take the money off the user's balance and add a pending bill.
 */
final class Earnings implements Backend.Area {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The account fields a binding request may set; the WeChat auth code sets wxOpenid. */
    private static final String[] FIELDS = {"wxNumber", "wxMobile", "aliName", "aliNumber", "aliMobile"};
    /** Days a withdrawal takes to arrive. */
    private static final int PAYMENT_DAYS = 3;

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserFinBill/finBillByMemberId", this::bills);
        b.get("UserFinBill/BindingByMemberId", this::bindings);
        b.post("UserFinBill/userAddBinding", this::addBinding);
        b.post("UserFinBill/userUpdateBinding", this::updateBinding);
        b.post("UserFinBill/userUpdateFinBill", this::withdraw);
    }

    private Object bills(Req r) {
        List<JsonObject> own = store.rows("bills", row -> r.owns(row, "memberId"));
        own.sort(Comparator.comparing((JsonObject row) -> row.get("createTime").getAsString())
                .thenComparing(row -> row.get("id").getAsLong()).reversed());
        return r.page(own);
    }

    private Object bindings(Req r) {
        JsonArray list = new JsonArray();
        JsonObject binding = binding(r);
        if (binding != null) {
            list.add(binding);
        }
        return list;
    }

    /** Adds the user's binding, or fills the one the user already has. */
    private Object addBinding(Req r) {
        JsonObject binding = binding(r);
        if (binding == null) {
            binding = new JsonObject();
            binding.add("customerId", r.user().get("id"));
            binding.addProperty("wxOpenid", "");
            for (String field : FIELDS) {
                binding.addProperty(field, "");
            }
            store.insert("bindings", binding);
        }
        fill(r, binding);
        return Reply.of(200, "绑定成功", "");
    }

    private Object updateBinding(Req r) {
        JsonObject binding = store.find("bindings", "id", r.param("id"));
        if (binding == null || !r.owns(binding, "customerId")) {
            throw Reply.fail(500, "绑定信息不存在");
        }
        fill(r, binding);
        return Reply.of(200, "修改成功", "");
    }

    /** Sets the fields sent; a WeChat auth code stands for the openid it would be exchanged for. */
    private static void fill(Req r, JsonObject binding) {
        for (String field : FIELDS) {
            if (r.params().containsKey(field)) {
                binding.addProperty(field, r.param(field).trim());
            }
        }
        if (!r.param("code").isEmpty()) {
            binding.addProperty("wxOpenid", "wx-openid-" + r.param("code"));
        }
    }

    private Object withdraw(Req r) {
        JsonObject user = r.user();
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("money").trim());
        } catch (NumberFormatException e) {
            throw Reply.fail(500, "请输入正确的提现金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw Reply.fail(500, "请输入正确的提现金额");
        }
        BigDecimal balance = Orders.balance(user);
        if (money.compareTo(balance) > 0) {
            throw Reply.fail(500, "提现金额不能大于当前余额");
        }
        JsonObject binding = binding(r);
        String way;
        if ("1".equals(r.param("type"))) {
            way = "微信";
            if (binding == null || binding.get("wxOpenid").getAsString().isEmpty()) {
                throw Reply.fail(500, "请先绑定微信");
            }
        } else if ("0".equals(r.param("type"))) {
            way = "支付宝";
            if (binding == null || binding.get("aliName").getAsString().isEmpty()) {
                throw Reply.fail(500, "请先绑定支付宝");
            }
        } else {
            throw Reply.fail(500, "请选择提现方式");
        }
        user.addProperty("balance", Orders.money(balance.subtract(money)));
        LocalDateTime now = LocalDateTime.now();
        JsonObject bill = new JsonObject();
        bill.add("memberId", user.get("id"));
        bill.addProperty("type", "1");
        bill.addProperty("money", Orders.money(money));
        bill.addProperty("remark", "提现到" + way);
        bill.addProperty("status", "0");
        bill.addProperty("createTime", now.format(TIME));
        store.insert("bills", bill);
        JsonObject data = new JsonObject();
        data.add("createTime", bill.get("createTime"));
        data.addProperty("paymentDate", now.plusDays(PAYMENT_DAYS).format(DATE));
        return Reply.of(200, "提现申请已提交", data);
    }

    /** The user's binding, or null. */
    private JsonObject binding(Req r) {
        List<JsonObject> own = store.rows("bindings", row -> r.owns(row, "customerId"));
        return own.isEmpty() ? null : own.get(0);
    }
}
