// Stand-in for the app's HTTP backend: the in-memory data, a fresh copy of /seed.json per server, and its lookups.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    final JsonArray tree, divisions;
    final List<JsonObject> users, departments, people, types, assets, lifecycle, maintenance, disposal, checks, details;

    Store() {
        JsonObject s = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        tree = s.getAsJsonArray("tree");
        divisions = s.getAsJsonArray("divisions");
        users = list(s, "users");
        departments = list(s, "departments");
        people = list(s, "people");
        types = list(s, "types");
        assets = list(s, "assets");
        lifecycle = list(s, "lifecycle");
        maintenance = list(s, "maintenance");
        disposal = list(s, "disposal");
        checks = list(s, "checks");
        details = list(s, "details");
    }

    private static List<JsonObject> list(JsonObject s, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (s.has(key)) for (JsonElement e : s.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject first(List<JsonObject> l, String k, String v) {
        if (v != null) for (JsonObject o : l) if (v.equals(str(o, k))) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> l, String k, String v) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (v != null && v.equals(str(o, k))) r.add(o);
        return r;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static void copy(JsonObject o, Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null) o.addProperty(k, p.get(k));
    }

    static void number(JsonObject o, String k, String v) {
        if (v == null) return;
        try { o.addProperty(k, Double.parseDouble(v.trim())); } catch (NumberFormatException e) { o.remove(k); }
    }

    static JsonObject ok() { return obj("result", "success"); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String newId() { return UUID.randomUUID().toString().replace("-", ""); }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        r.sort(Collections.reverseOrder(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "CREATE_DATE")))));
        return r;
    }

    static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int show = toInt(p.get("showCount"), 10), cur = toInt(p.get("currentPage"), 1), total = rows.size();
        int from = Math.min((cur - 1) * show, total);
        JsonArray v = new JsonArray();
        for (JsonObject o : rows.subList(from, Math.min(from + show, total))) v.add(o);
        return obj("result", "success", "page", obj("showCount", show, "totalResult", total,
                "totalPage", (total + show - 1) / show, "currentPage", cur, "currentResult", from), "varList", v);
    }

    private static int toInt(String s, int d) {
        try { int i = Integer.parseInt(s.trim()); return i > 0 ? i : d; } catch (RuntimeException e) { return d; }
    }

    JsonObject node(String id) { return node(tree, id); }

    private static JsonObject node(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject(), f = id != null && id.equals(str(n, "id")) ? n : node(n.getAsJsonArray("nodes"), id);
            if (f != null) return f;
        }
        return null;
    }

    Set<String> subtree(String id) {
        Set<String> s = new HashSet<>();
        JsonObject n = node(id);
        if (n != null) collect(n, s);
        return s;
    }

    private static void collect(JsonObject n, Set<String> s) {
        s.add(str(n, "id"));
        for (JsonElement e : n.getAsJsonArray("nodes")) collect(e.getAsJsonObject(), s);
    }

    String company(String id) { JsonObject n = node(id); return n == null ? null : str(n, "name"); }

    String dept(String id) { JsonObject d = first(departments, "ID", id); return d == null ? null : str(d, "DEPARTMENT_NAME"); }

    String person(String id) { JsonObject d = first(people, "user_id", id); return d == null ? null : str(d, "name"); }

    List<JsonObject> scope(String userId) {
        JsonObject u = first(users, "userId", userId);
        if (u == null) return new ArrayList<>();
        if ("1".equals(str(u, "dataAccess"))) return new ArrayList<>(assets);
        Set<String> ids = "2".equals(str(u, "dataAccess")) ? subtree(str(u, "WORD_SSSYB_COM"))
                : Collections.singleton(str(u, "COMPANY_ID"));
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : assets) if (ids.contains(str(a, "COMPANY_ID"))) r.add(a);
        return r;
    }

    static JsonObject with(JsonObject o, Object... kv) {
        JsonObject j = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) j.add(e.getKey(), e.getValue());
        return j;
    }

    JsonObject join(JsonObject a) {
        JsonObject t = first(types, "ID", str(a, "TYPE_ID"));
        return with(a, "typeName", t == null ? null : str(t, "TYPE_NAME"), "companyName", company(str(a, "COMPANY_ID")),
                "gsCompanyName", company(str(a, "GSCOMPANY_ID")), "username", person(str(a, "USER_ID")),
                "DEPARTMENT_NAME", dept(str(a, "DEPT_ID")));
    }
}
