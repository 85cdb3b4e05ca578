package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Profile area: the user's own fields (customer/updateUser changes just the fields sent), the
 * industry list of the job picker (seed table "industries": name), and the change of the bound
 * phone number: a code sent to the new number (the SMS codes of {@link Users}), then the number
 * changes, the user's sessions end and the new number logs in.
 */
final class Profile implements Backend.Area {
    /** The fields of a user that customer/updateUser may change. */
    private static final String[] FIELDS = {"nickname", "image", "gender", "occ", "age", "years", "email", "city"};

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.put("customer/updateUser", this::updateUser);
        b.get("customer/userQueryLsIndustry", r -> store.table("industries"));
        b.get("bindnewmobile/sendSms", this::sendCode);
        b.get("bindnewmobile/update", this::changeMobile);
    }

    private Object updateUser(Req r) {
        JsonObject user = ownUser(r);
        for (String field : FIELDS) {
            String value = r.params().get(field);
            if (value != null) {
                user.addProperty(field, value);
            }
        }
        return Reply.of(200, "修改成功", "");
    }

    private Object sendCode(Req r) {
        String mobile = r.param("mobile");
        if (mobile.isEmpty()) {
            throw Reply.fail(500, "请输入手机号");
        }
        checkFree(r.user(), mobile);
        Users.issueCode(store, mobile);
        return Reply.of(200, "验证码已发送", "");
    }

    private Object changeMobile(Req r) {
        JsonObject user = ownUser(r);
        String mobile = r.param("mobile");
        if (!Users.useCode(store, mobile, r.param("code"))) {
            throw Reply.fail(500, "验证码错误或已失效");
        }
        checkFree(user, mobile);
        user.addProperty("mobile", mobile);
        // The sessions of the old number end: the app logs in again with the new one.
        for (Iterator<JsonElement> it = store.table("tokens").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                it.remove();
            }
        }
        return Reply.of(200, "换绑成功，请用新手机号登录", "");
    }

    /** Fails when the number is the user's own or another user's. */
    private void checkFree(JsonObject user, String mobile) {
        JsonObject holder = store.find("users", "mobile", mobile);
        if (holder == user) {
            throw Reply.fail(500, "新手机号不能与当前手机号相同");
        }
        if (holder != null) {
            throw Reply.fail(500, "该手机号已绑定其他账号");
        }
    }

    /** The user of the token, who must be the user the request names (id), if it names one. */
    private static JsonObject ownUser(Req r) {
        JsonObject user = r.user();
        String id = r.param("id");
        if (!id.isEmpty() && !id.equals(user.get("id").getAsString())) {
            throw Reply.fail(500, "无权修改其他用户的资料");
        }
        return user;
    }
}
