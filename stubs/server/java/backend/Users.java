package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Users area: SMS codes (issued per phone, printed to the console, used once), login by phone and
 * code (a new phone gets a new user), and the user's profile. Users are rows of "users" in the
 * UserBean shape (plus id); login tokens are rows of "tokens" (token, userId); the codes waiting
 * to be used are rows of "smsCodes" (phone, code).
 */
final class Users implements Backend.Area {
    private static final SecureRandom RANDOM = new SecureRandom();
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("sms/send/code", this::sendCode).open();
        b.post("sms/send/login", this::login).open();
        b.get("UserMy/querycustomer", Req::user);
    }

    private Object sendCode(Req r) {
        String phone = r.param("phone");
        if (phone.isEmpty()) {
            throw Reply.fail(500, "请输入手机号");
        }
        issueCode(store, phone);
        return Reply.of(200, "验证码已发送", null);
    }

    /** Sends a new code to the phone (printed to the console); other areas send codes too. */
    static void issueCode(Store store, String phone) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        JsonObject sent = store.find("smsCodes", "phone", phone);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("phone", phone);
            store.insert("smsCodes", sent);
        }
        sent.addProperty("code", code);
        Backend.log("SMS code for " + phone + ": " + code);
    }

    /** Whether the code is the one sent to the phone; a right code is used up. */
    static boolean useCode(Store store, String phone, String code) {
        JsonObject sent = store.find("smsCodes", "phone", phone);
        if (phone.isEmpty() || sent == null || !code.equals(sent.get("code").getAsString())) {
            return false;
        }
        store.table("smsCodes").remove(sent);
        return true;
    }

    private Object login(Req r) {
        String phone = r.param("phone");
        if (!useCode(store, phone, r.param("smsCode"))) {
            throw Reply.fail(500, "验证码错误或已失效");
        }
        JsonObject user = store.find("users", "mobile", phone);
        if (user == null) {
            user = store.insert("users", newUser(phone));
            user.addProperty("greenNo", String.valueOf(10000000 + user.get("id").getAsLong()));
        }
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString());
        session.add("userId", user.get("id"));
        store.insert("tokens", session);
        JsonObject data = new JsonObject();
        data.addProperty("id", user.get("id").getAsString());
        data.add("token", session.get("token"));
        return Reply.of(200, "登录成功", data);
    }

    /** A user who has nothing yet: no membership, no balance, no free quota. */
    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", phone);
        user.addProperty("nickname", "绿图用户" + phone.substring(Math.max(0, phone.length() - 4)));
        for (String field : new String[]{"image", "occ", "city", "age", "years", "number", "invalidTime"}) {
            user.addProperty(field, "");
        }
        user.addProperty("level", "0");
        user.addProperty("checkRole", "0");
        user.addProperty("gender", "0");
        user.addProperty("balance", "0");
        for (String field : new String[]{"enterprise", "order", "download", "free"}) {
            user.addProperty(field, 0);
        }
        return user;
    }
}
