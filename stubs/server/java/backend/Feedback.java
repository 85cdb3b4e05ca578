package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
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
        row.addProperty("createTime", Orders.now());
        store.insert("feedback", row);
        return Reply.of(200, "提交成功，感谢您的反馈", "");
    }

    /** The user's feedback, newest first; status "" for all, else only that status. */
    private Object list(Req r) {
        List<JsonObject> mine = store.rows("feedback", row -> r.owns(row, "memberId") && r.hasStatus(row));
        Collections.reverse(mine);
        return r.page(mine);
    }

    private Object detail(Req r) {
        JsonObject row = store.find("feedback", "id", r.param("id"));
        if (row == null || !r.owns(row, "memberId")) {
            throw Reply.fail(500, "反馈不存在");
        }
        return row;
    }
}
