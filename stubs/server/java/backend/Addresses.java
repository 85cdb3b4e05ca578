package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Addresses area: the users' receive addresses (rows of "addresses": id, customerId, name, phone,
 * address = region, detailAddress = street, isDefault "1" for at most one of a user's), listed,
 * added, changed and deleted; and the map host's location lookup (GET /map/geocoder?location=
 * lat,lng), which answers the region of the nearest of the seed's "places" (province, city,
 * district, lat, lng) in the map service's own shape {status, result:{addressComponent}}.
 */
final class Addresses implements Backend.Area {
    private static final String[] FIELDS = {"name", "phone", "address", "detailAddress"};

    private Store store;

    @Override
    public void register(Backend b) {
        store = b.store();
        b.get("UserAddress/querycustomeraddress", this::list);
        b.post("UserAddress/addaddress", this::add);
        b.put("UserAddress/updateaddress", this::update);
        b.post("UserAddress/deleteCustomerAddressById", this::delete);
        b.get("/map/geocoder", this::geocode).open();
    }

    private List<JsonObject> list(Req r) {
        return store.rows("addresses", row -> r.owns(row, "customerId"));
    }

    private Object add(Req r) {
        JsonObject row = new JsonObject();
        row.add("customerId", r.user().get("id"));
        for (String field : FIELDS) {
            row.addProperty(field, required(r, field));
        }
        // A user's first address is the default one.
        boolean first = list(r).size() == 0;
        row.addProperty("isDefault", "0");
        store.insert("addresses", row);
        if (first || "1".equals(r.param("isDefault"))) {
            makeDefault(r, row);
        }
        return Reply.of(200, "添加成功", null);
    }

    private Object update(Req r) {
        JsonObject row = own(r);
        for (String field : FIELDS) {
            row.addProperty(field, required(r, field));
        }
        if ("1".equals(r.param("isDefault"))) {
            makeDefault(r, row);
        } else if ("0".equals(r.param("isDefault"))) {
            row.addProperty("isDefault", "0");
        }
        return Reply.of(200, "修改成功", null);
    }

    private Object delete(Req r) {
        store.table("addresses").remove(own(r));
        return Reply.of(200, "删除成功", null);
    }

    /** The one default address of the user from now on. */
    private void makeDefault(Req r, JsonObject chosen) {
        for (JsonObject row : list(r)) {
            row.addProperty("isDefault", row == chosen ? "1" : "0");
        }
    }

    /** The address of the parameter id, which must be the user's. */
    private JsonObject own(Req r) {
        JsonObject row = store.find("addresses", "id", r.param("id"));
        if (row == null || !r.owns(row, "customerId")) {
            throw Reply.fail(500, "地址不存在");
        }
        return row;
    }

    private static String required(Req r, String field) {
        String value = r.param(field).trim();
        if (value.isEmpty()) {
            throw Reply.fail(500, "请填写完整的收货信息");
        }
        return value;
    }

    private Object geocode(Req r) {
        JsonObject answer = new JsonObject();
        double lat;
        double lng;
        try {
            String[] location = r.param("location").split(",");
            lat = Double.parseDouble(location[0]);
            lng = Double.parseDouble(location[1]);
        } catch (RuntimeException e) {
            answer.addProperty("status", 310);
            answer.addProperty("message", "请求参数信息有误");
            return json(answer);
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement row : store.table("places")) {
            JsonObject place = row.getAsJsonObject();
            double dLat = place.get("lat").getAsDouble() - lat;
            double dLng = place.get("lng").getAsDouble() - lng;
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = place;
            }
        }
        JsonObject component = new JsonObject();
        for (String field : new String[]{"province", "city", "district"}) {
            component.add(field, nearest.get(field));
        }
        JsonObject result = new JsonObject();
        result.add("addressComponent", component);
        answer.addProperty("status", 0);
        answer.add("result", result);
        return json(answer);
    }

    private static Reply json(JsonObject answer) {
        return Reply.raw("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
