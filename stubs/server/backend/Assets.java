// Stand-in for the app's HTTP backend: login, state counts, the asset list, lookup lists, and adding or editing assets.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Store.*;

final class Assets {
    private static final String[] FIELDS = {"NAME", "ITEM_MODEL", "MANU", "TYPE_ID", "TYPE_NUMBER", "SOURCE", "USE_TYPE",
            "COMPANY_ID", "BUSINESS_DIVSION_ID", "DEPT_ID", "USER_ID", "GSCOMPANY_ID", "GSBUSINESS_DIVSION_ID",
            "PAY_DATE", "END_DATE", "GQ_DATE", "NOTE", "URL"};
    private static final String[] NUMBERS = {"PRICE", "NOW_PRICE", "XJ_PRICE", "XJD"};
    private static final String[] SEARCHED = {"NAME", "CODE", "MANU", "ITEM_MODEL"};
    private static final String[] LOGIN = {"username", "dataAccess", "WORD_SSSYB_COM", "COMPANY_ID", "DEPT_ID", "userId", "name"};

    static void register(Map<String, Backend.Handler> h, Store s) {
        h.put("appLogin", p -> {
            JsonObject u = first(where(s.users, "username", p.get("username")), "password", p.get("userPassword"));
            if (u == null) return obj("flag", "1", "msg", "用户名或密码错误");
            JsonObject d = new JsonObject();
            for (String k : LOGIN) if (u.has(k)) d.add(k, u.get(k));
            return obj("flag", "0", "data", d);
        });
        h.put("dataTjAndMaterielStateType", p -> {
            int[] n = new int[9];
            for (JsonObject a : filter(s, p)) {
                int st = Integer.parseInt(str(a, "STATE"));
                if (st >= 0 && st < 9) n[st]++;
            }
            JsonObject o = new JsonObject();
            for (int i = 0; i < 9; i++) o.addProperty("number" + i, String.valueOf(n[i]));
            return obj("result", "success", "objDate", o);
        });
        h.put("materiellist", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(filter(s, p))) rows.add(s.join(a));
            return page(rows, p);
        });
        h.put("materieltypeList", p -> obj("result", "success", "varList", array(s.types)));
        h.put("materiellistAll", p -> obj("result", "success", "listAll", array(where(s.departments, "COMPANY_ID", p.get("COMPANY_ID")))));
        h.put("materuserlistAll", p -> obj("result", "success", "listAll", array(where(s.people, "dept_id", p.get("dept_id")))));
        h.put("componList", p -> obj("result", "success", "zTreeNodes", s.tree));
        h.put("bussionList", p -> {
            JsonObject n = s.node(p.get("parentId"));
            JsonArray t = new JsonArray();
            if (n != null) t.add(n);
            return obj("result", "success", "zTreeNodes", t);
        });
        h.put("materielistByParentId", p -> s.divisions);
        h.put("materelgoedit", p -> {
            JsonObject a = first(s.assets, "ID", p.get("ID"));
            return a == null ? obj("result", "该资产不存在") : obj("result", "success", "pd", s.join(a));
        });
        h.put("materieladd", p -> {
            String id = p.get("ID") == null || p.get("ID").isEmpty() ? newId() : p.get("ID");
            if (first(s.assets, "ID", id) != null) return obj("result", "该资产已存在");
            JsonObject a = obj("ID", id, "CODE", code(s), "STATE", "0", "CREATE_BY", p.get("CREATE_BY"), "CREATE_DATE", now());
            set(a, p);
            s.assets.add(a);
            return ok();
        });
        h.put("matereledit", p -> {
            JsonObject a = first(s.assets, "ID", p.get("ID"));
            if (a == null) return obj("result", "该资产不存在");
            set(a, p);
            copy(a, p, "UPDATE_BY");
            a.addProperty("UPDATE_DATE", now());
            return ok();
        });
    }

    private static List<JsonObject> filter(Store s, Map<String, String> p) {
        List<JsonObject> r = new ArrayList<>();
        String kw = given(p, "KEYWORDS") ? p.get("KEYWORDS").trim() : "";
        for (JsonObject a : s.scope(p.get("userId"))) {
            if (given(p, "COMPANY_ID") && !s.subtree(p.get("COMPANY_ID")).contains(str(a, "COMPANY_ID"))) continue;
            if (given(p, "GSCOMPANY_ID") && !s.subtree(p.get("GSCOMPANY_ID")).contains(str(a, "GSCOMPANY_ID"))) continue;
            if (!same(p, a, "BUSINESS_DIVSION_ID") || !same(p, a, "DEPT_ID") || !same(p, a, "STATE") || !same(p, a, "TYPE_ID")) continue;
            if (given(p, "PANCHA_YEAR") && !where(where(s.checks, "PARENT_ID", str(a, "ID")), "YEAR_DATE", p.get("PANCHA_YEAR")).isEmpty()) continue;
            if ("1".equals(p.get("keguihui")) && !Arrays.asList("1", "5", "6").contains(str(a, "STATE"))) continue;
            boolean hit = kw.isEmpty();
            for (String k : SEARCHED) hit |= str(a, k) != null && str(a, k).contains(kw);
            if (hit) r.add(a);
        }
        return r;
    }

    private static boolean given(Map<String, String> p, String k) { return p.get(k) != null && !p.get(k).isEmpty(); }

    private static boolean same(Map<String, String> p, JsonObject a, String k) { return !given(p, k) || p.get(k).equals(str(a, k)); }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray r = new JsonArray();
        for (JsonObject o : l) r.add(o);
        return r;
    }

    private static void set(JsonObject a, Map<String, String> p) {
        copy(a, p, FIELDS);
        for (String k : NUMBERS) number(a, k, p.get(k));
    }

    private static String code(Store s) {
        String prefix = "ZC" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = 1;
        while (first(s.assets, "CODE", String.format("%s%03d", prefix, n)) != null) n++;
        return String.format("%s%03d", prefix, n);
    }
}
