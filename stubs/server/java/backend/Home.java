package backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** Home area: the urls of the protocol and notice pages, and those pages themselves. */
final class Home implements Backend.Area {
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.post("HomePageController/instructions", r -> store.object("instructions")).open();
        b.get("page/*", this::page).open();
    }

    /** A small HTML page of the seed's "pages", by name. */
    private Object page(Req r) {
        JsonElement html = store.object("pages").get(r.rest());
        if (html == null) {
            return Reply.raw("text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8)).status(404);
        }
        return Reply.raw("text/html; charset=utf-8", html.getAsString().getBytes(StandardCharsets.UTF_8));
    }
}
