package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Plants area: the plants of the seed ("plants": id, name, latin, alias, pic, lxNames = its kinds,
 * e.g. "乔木,落叶,阔叶", designs, habits, watch [{part, months, colour}], areas = the short names
 * of the provinces it grows in) and their searches: the quick suggestions (fastsearch), the
 * global search (indexsearch), the area search with its filters (muanlsearchWeb, filter values
 * from "plantFilters" through HomePageController/queryWatch), the random browse (randomsearch);
 * and the pictures the seed names (pictures/NAME, plain PNGs of one colour that follows the name;
 * NAME/yasuo is the small one the app asks for).
 *
 * The area search's first page (isrand 1) is a random draw of the matching plants; later pages
 * (isrand 0) go on through the rest of them, by id, leaving out the first page's ids.
 * A city is placed in its province by the app's own region list, src/main/assets/province.json.
 * A plant has ads (hasAd, the phone icon) while a plant ad of it has passed review ("plantAds" of
 * the Ads area, status "2").
 */
final class Plants implements Backend.Area {
    /** The kinds that are the app's plant categories, in the order of their codes. */
    private static final List<String> CATEGORIES = Arrays.asList("乔木", "灌木", "草本", "水生");
    private final Random random = new Random();
    /** City name (杭州市, also 杭州) or province name (浙江) to the province's short name. */
    private final Map<String, String> provinceOfCity = new HashMap<>();
    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        readRegions();
        b.get("HomePageController/queryWatch", r -> store.object("plantFilters"));
        b.get("fastsearch", this::fast);
        b.get("indexsearch", this::index);
        b.get("muanlsearchWeb", this::area);
        b.get("randomsearch", this::random);
        b.get("pictures/*", this::picture).open();
    }

    /** Up to ten names of plants whose name, alias or latin name holds the text. */
    private Object fast(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject plant : named(r.param("name"))) {
            if (rows.size() == 10) {
                break;
            }
            JsonObject row = new JsonObject();
            row.add("name", plant.get("name"));
            rows.add(row);
        }
        return Reply.of(200, "查询成功", null).with("rows", rows).with("total", rows.size());
    }

    /** A page (page, pagesize) of the plants whose name, alias or latin name holds the text. */
    private Object index(Req r) {
        List<JsonObject> found = named(r.param("name"));
        int size = r.intParam("pagesize", 20);
        int from = (r.intParam("page", 1) - 1) * size;
        return Reply.of(200, "查询成功", null).with("rows", rows(found, from, size)).with("total", found.size());
    }

    /**
     * The plants of areaName's province that pass every filter sent (an empty one passes all):
     * name (as in indexsearch), param and lx (a type each), design and habit (comma lists: any of
     * them), wash, wash2, wash3 (one watch entry with that part, month and colour).
     */
    private Object area(Req r) {
        String province = provinceOf(r.param("areaName"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plant : named(r.param("name"))) {
            if (texts(plant, "areas").contains(province)
                    && hasAny(kinds(plant), r.param("param")) && hasAny(kinds(plant), r.param("lx"))
                    && hasAny(texts(plant, "designs"), r.param("design")) && hasAny(texts(plant, "habits"), r.param("habit"))
                    && watched(plant, r.param("wash"), r.param("wash2"), r.param("wash3"))) {
                found.add(plant);
            }
        }
        int size = r.intParam("pageSize", 15);
        JsonArray rows;
        if ("1".equals(r.param("isrand"))) {
            Collections.shuffle(found, random);
            rows = rows(found, 0, size);
        } else {
            Set<String> shown = new HashSet<>(Arrays.asList(r.param("ids").split(",")));
            found.removeIf(plant -> shown.contains(plant.get("id").getAsString()));
            rows = rows(found, (r.intParam("pageNum", 2) - 2) * size, size);
        }
        return Reply.of(200, "查询成功", null).with("rows", rows).with("total", found.size());
    }

    /** The plants of ids (comma separated) first, then others at random, twenty in all. */
    private Object random(Req r) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : r.param("ids").split(",")) {
            JsonObject plant = store.find("plants", "id", id.trim());
            if (plant != null && !chosen.contains(plant)) {
                chosen.add(plant);
            }
        }
        List<JsonObject> others = all();
        others.removeAll(chosen);
        Collections.shuffle(others, random);
        chosen.addAll(others);
        return rows(chosen, 0, 20);
    }

    private Object picture(Req r) throws IOException {
        String name = r.rest().replaceAll("/yasuo$", "");
        int side = r.rest().endsWith("/yasuo") ? 120 : 360;
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.8f);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.raw("image/png", png.toByteArray());
    }

    /** A plant as the app's lists show it. */
    private JsonObject row(JsonObject plant) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "name", "latin", "alias", "pic", "lxNames"}) {
            row.add(field, plant.get(field));
        }
        boolean hasAd = false;
        for (JsonElement e : store.table("plantAds")) {
            JsonObject ad = e.getAsJsonObject();
            hasAd |= "2".equals(text(ad, "status")) && text(ad, "botanyId").equals(text(plant, "id"));
        }
        row.addProperty("hasAd", hasAd);
        return row;
    }

    private JsonArray rows(List<JsonObject> plants, int from, int size) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, plants.size()); i++) {
            rows.add(row(plants.get(i)));
        }
        return rows;
    }

    private List<JsonObject> all() {
        List<JsonObject> plants = new ArrayList<>();
        for (JsonElement e : store.table("plants")) {
            plants.add(e.getAsJsonObject());
        }
        return plants;
    }

    /** The plants whose name, alias or latin name holds the text (all for an empty one), by id. */
    private List<JsonObject> named(String text) {
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plant : all()) {
            String names = (text(plant, "name") + " " + text(plant, "alias") + " " + text(plant, "latin")).toLowerCase(Locale.ROOT);
            if (names.contains(wanted)) {
                found.add(plant);
            }
        }
        return found;
    }

    /** True when the filter is empty or the values hold one of its comma-separated ones. */
    private static boolean hasAny(List<String> values, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String wanted : filter.split(",")) {
            if (values.contains(wanted.trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when one watch entry of the plant has the part, month ("4月") and colour asked for. */
    private static boolean watched(JsonObject plant, String part, String month, String colour) {
        if (part.isEmpty() && month.isEmpty() && colour.isEmpty()) {
            return true;
        }
        JsonArray watch = plant.getAsJsonArray("watch");
        for (JsonElement e : watch == null ? new JsonArray() : watch) {
            JsonObject entry = e.getAsJsonObject();
            if ((part.isEmpty() || part.equals(text(entry, "part")))
                    && (month.isEmpty() || texts(entry, "months").contains(month.replace("月", "")))
                    && (colour.isEmpty() || colour.equals(text(entry, "colour")))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> kinds(JsonObject plant) {
        return Arrays.asList(text(plant, "lxNames").split(","));
    }

    /** The app's category code of a plant by its first kind that has one: "0" 乔木, "1" 灌木, "2" 草本, "3" 水生; else "". */
    static String category(JsonObject plant) {
        for (String kind : kinds(plant)) {
            if (CATEGORIES.contains(kind)) {
                return String.valueOf(CATEGORIES.indexOf(kind));
            }
        }
        return "";
    }

    private static List<String> texts(JsonObject row, String field) {
        List<String> values = new ArrayList<>();
        JsonElement list = row.get(field);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                values.add(e.getAsString());
            }
        }
        return values;
    }

    /** The short name of the province of a city ("杭州市", "北京"); the name itself if unknown. */
    private String provinceOf(String city) {
        String province = provinceOfCity.get(city);
        return province != null ? province : city;
    }

    private void readRegions() {
        try {
            String json = new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")), StandardCharsets.UTF_8);
            for (JsonElement p : JsonParser.parseString(json).getAsJsonArray()) {
                String province = shortName(p.getAsJsonObject().get("name").getAsString());
                provinceOfCity.put(province, province);
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                    String city = c.getAsJsonObject().get("name").getAsString();
                    provinceOfCity.put(city, province);
                    provinceOfCity.put(shortName(city), province);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("the region list src/main/assets/province.json", e);
        }
    }

    /** 浙江省 → 浙江, 北京市 → 北京, 广西壮族自治区 → 广西, 香港特别行政区 → 香港. */
    private static String shortName(String name) {
        for (String suffix : new String[]{"特别行政区", "维吾尔自治区", "壮族自治区", "回族自治区", "自治区", "省", "市"}) {
            if (name.endsWith(suffix) && name.length() > suffix.length() + 1) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }
}
