package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Feedback area: a user's feedback (type "0" 首页, "1" 苗木表, "2" 苗木详情, "3" 其他; text; image
 * URLs joined by "||") is stored as a row of "feedback" (id, memberId, type, content, pics, status
 * "0" awaiting reply or "1" replied, reply, createTime), listed by status and page, and shown one
 * by one to its writer only.
 */
final class Feedback implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.post("UserFeedback/addFeedback", this::add);
        b.get("UserFeedback/userFeedbackByMemberId", this::list);
        b.get("UserFeedback/userQueryFeedbackById", this::detail);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Object add(Req r) {
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            throw Reply.fail(500, "请输入反馈内容");
        }
        if (content.length() > 200) {
            throw Reply.fail(500, "反馈内容不能超过200字");
        }
        String type = r.param("type").isEmpty() ? "0" : r.param("type");
        JsonObject row = new JsonObject();
        row.add("memberId", r.user().get("id"));
        row.addProperty("type", type);
        row.addProperty("content", content);
        row.addProperty("pics", r.param("pics"));
        row.addProperty("status", "0");
        row.addProperty("reply", "");
        row.addProperty("createTime", now());
        store.insert("feedback", row);
        return Reply.of(200, "提交成功，感谢您的反馈", "");
    }

    /** The user's feedback, newest first; status "" for all, else only that status. */
    private Object list(Req r) {
        String me = r.user().get("id").getAsString();
        String status = r.param("status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store.table("feedback")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("memberId").getAsString().equals(me)
                    && (status.isEmpty() || row.get("status").getAsString().equals(status))) {
                mine.add(0, row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(mine, r.intParam("pagenum", 1), r.intParam("pagesize", 20)));
        data.addProperty("total", mine.size());
        return data;
    }

    private Object detail(Req r) {
        JsonObject row = store.find("feedback", "id", r.param("id"));
        if (row == null || !row.get("memberId").getAsString().equals(r.user().get("id").getAsString())) {
            throw Reply.fail(500, "反馈不存在");
        }
        return row;
    }

    /** Rows of the 1-based page number of the given size. */
    static JsonArray page(List<JsonObject> rows, int number, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (number - 1) * size); i < Math.min(rows.size(), number * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
