package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Web area: the app's web pages (the setting web_base_url, /web/) and what they read.
 * - /web/ is one plain page (stubs/server/web/index.html) that reads its route from the hash, as
 *   the app opens it: #/pages/pro/view-web?id&userId&token (a plant), #/pages/pro/index-web?id
 *   &sceneId&city&name&token&tag (a plan: a scene area of a city), #/pages/user/plan?userId&token
 *   (my plans). Its buttons call the app's bridge object (window.dsBridge); the app calls back
 *   the page's onPaySucc, onPublishAdsSucc and onAddSuCaiSucc.
 * - web/plant?id: the plant with the number of its passed ads and the user's own ads of it.
 * - web/plan?sceneId&city&name&tag: the scene and area (sceneId is an area id of "scenes"), the
 *   plants of the plan's province (name "省-市", a plant's areas are short province names), the
 *   table levels ("botanyLevels"); the plan is kept for the user in "plans" (userId, sceneId,
 *   city, name, tag, createTime), once.
 * - web/plans: the user's plans, newest first.
 * - web/planOrder (POST level, sceneId): an order to pay for the plan's table of that level
 *   (Pay.order; paid through the app's bridge, toPay).
 * - web/plan.pdf?sceneId&city&name: the plan's plant table as a one-page PDF (open, as the app
 *   downloads files without its token).
 * - The files of stubs/server/files are served at files/NAME with the uploads (PlayActivity's
 *   play_thumb.jpeg, a placeholder made like the art, and play_video.mp4, 2 s of a plain green
 *   128x96 picture, H.264 baseline of I_PCM macroblocks written by hand).
 */
final class Web implements Backend.Area {
    private static final Path PAGE = Paths.get("stubs/server/web/index.html");
    private static final Path FILES = Paths.get("stubs/server/files");
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(FILES)) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                store.putFile(Backend.API + "files/" + name, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(file));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/files: " + e, e);
        }
        b.get("/web/*", this::page).open();
        b.get("web/plant", this::plant);
        b.get("web/plan", this::plan);
        b.get("web/plans", this::plans);
        b.post("web/planOrder", this::planOrder);
        b.get("web/plan.pdf", this::planPdf).open();
    }

    private Object page(Req r) throws IOException {
        if (!r.rest().isEmpty() && !r.rest().equals("index.html")) {
            return Reply.raw("text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8)).status(404);
        }
        return Reply.raw("text/html; charset=utf-8", Files.readAllBytes(PAGE));
    }

    private Object plant(Req r) {
        JsonObject plant = store.find("plants", "id", r.param("id"));
        if (plant == null) {
            throw Reply.fail(500, "植物不存在");
        }
        JsonObject data = plant.deepCopy();
        int ads = 0;
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.table("plantAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.get("botanyId").getAsString().equals(r.param("id"))) {
                continue;
            }
            if ("2".equals(ad.get("status").getAsString())) {
                ads++;
            }
            if (r.owns(ad, "userId")) {
                JsonObject row = new JsonObject();
                row.add("id", ad.get("id"));
                row.add("status", ad.get("status"));
                row.add("createTime", ad.get("createTime"));
                mine.add(row);
            }
        }
        data.addProperty("ads", ads);
        data.add("myAds", mine);
        return data;
    }

    private Object plan(Req r) {
        JsonObject data = planOf(r.param("sceneId"), r.param("name"));
        data.addProperty("city", r.param("city"));
        data.addProperty("tag", r.param("tag"));
        data.add("levels", store.table("botanyLevels"));
        String user = r.userId();
        boolean kept = false;
        for (JsonElement e : store.table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            kept |= plan.get("userId").getAsString().equals(user) && plan.get("sceneId").getAsString().equals(r.param("sceneId"))
                    && plan.get("name").getAsString().equals(r.param("name"));
        }
        if (!kept) {
            JsonObject plan = new JsonObject();
            plan.addProperty("userId", user);
            plan.addProperty("sceneId", r.param("sceneId"));
            plan.addProperty("city", r.param("city"));
            plan.addProperty("name", r.param("name"));
            plan.addProperty("tag", r.param("tag"));
            plan.addProperty("createTime", Orders.now());
            store.insert("plans", plan);
        }
        return data;
    }

    /** The scene and area of the area id, and the plants of the province of name ("省-市"). */
    private JsonObject planOf(String sceneId, String name) {
        JsonObject data = new JsonObject();
        for (JsonElement e : store.table("scenes")) {
            for (JsonElement area : e.getAsJsonObject().getAsJsonArray("children")) {
                if (area.getAsJsonObject().get("id").getAsString().equals(sceneId)) {
                    data.add("scene", e.getAsJsonObject().get("name"));
                    data.add("area", area.getAsJsonObject().get("name"));
                }
            }
        }
        if (!data.has("scene")) {
            throw Reply.fail(500, "场景不存在");
        }
        String province = name.split("-")[0];
        JsonArray plants = new JsonArray();
        for (JsonElement e : store.table("plants")) {
            JsonObject plant = e.getAsJsonObject();
            for (JsonElement area : plant.getAsJsonArray("areas")) {
                if (!province.isEmpty() && province.startsWith(area.getAsString())) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "name", "latin", "pic", "lxNames"}) {
                        row.add(field, plant.get(field));
                    }
                    plants.add(row);
                    break;
                }
            }
        }
        data.add("plants", plants);
        return data;
    }

    private Object plans(Req r) {
        List<JsonObject> mine = store.rows("plans", plan -> r.owns(plan, "userId"));
        Collections.reverse(mine);
        return mine;
    }

    private Object planOrder(Req r) {
        JsonObject level = store.find("botanyLevels", "level", r.param("level"));
        if (level == null) {
            throw Reply.fail(500, "请选择苗木表");
        }
        JsonObject scene = planOf(r.param("sceneId"), "");
        String subject = level.get("name").getAsString() + "：" + scene.get("scene").getAsString() + " " + scene.get("area").getAsString();
        return Pay.order(store, r.user(), level.get("money").getAsBigDecimal(), subject);
    }

    private Object planPdf(Req r) {
        JsonObject plan = planOf(r.param("sceneId"), r.param("name"));
        List<String> lines = new ArrayList<>();
        lines.add(r.param("city") + " " + plan.get("scene").getAsString() + " " + plan.get("area").getAsString());
        lines.add("");
        int n = 0;
        for (JsonElement e : plan.getAsJsonArray("plants")) {
            JsonObject plant = e.getAsJsonObject();
            lines.add((++n) + ". " + plant.get("name").getAsString() + "  " + plant.get("latin").getAsString()
                    + "  " + plant.get("lxNames").getAsString());
        }
        return Reply.raw("application/pdf", pdf("苗木表", lines));
    }

    /**
     * A one-page A4 PDF: the title, then one line of text each (Chinese through the standard
     * STSong-Light font with the UniGB-UCS2-H encoding, which readers have without embedding).
     */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 790 Td <" + hex(title) + "> Tj /F1 10 Tf");
        for (String line : lines) {
            text.append(" 0 -16 Td <").append(hex(line)).append("> Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                        + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    /** The text in UTF-16BE as hex digits (ASCII only, so lengths count bytes). */
    private static String hex(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(String.format("%04X", (int) c));
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String ascii) {
        byte[] bytes = ascii.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
