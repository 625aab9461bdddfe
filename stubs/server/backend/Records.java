// Stand-in for the app's HTTP backend: hand-out, transfer and return (lifecycle records), maintenance and disposal records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Store.*;

final class Records {
    private static final String[] USE = {"USE_COMPANY_ID", "USE_BUSINESS_DIVSION_ID", "USE_DEPT_ID", "USE_USER_ID"};
    private static final String[] HOLDER = {"COMPANY_ID", "BUSINESS_DIVSION_ID", "DEPT_ID", "USER_ID"};

    static void register(Map<String, Backend.Handler> h, Store s) {
        h.put("materpaifa", p -> {
            JsonObject a = first(s.assets, "ID", p.get("ID"));
            if (a == null) return obj("result", "该资产不存在");
            copy(a, p, "STATE");
            copy(a, p, USE);
            JsonObject r = obj("ID", newId(), "PARENT_ID", str(a, "ID"), "USE_TYPE", p.get("useType"), "CREATE_DATE", now());
            copy(r, p, "CODE", "STATE", "NOTES", "CREATE_BY");
            copy(r, p, USE);
            s.lifecycle.add(r);
            return ok();
        });
        h.put("materReturn", p -> {
            JsonObject a = first(s.assets, "ID", p.get("PARENT_ID"));
            if (a == null) return obj("result", "该资产不存在");
            a.addProperty("STATE", p.get("STATE") != null ? p.get("STATE") : "2");
            JsonObject r = obj("ID", p.get("ID") != null ? p.get("ID") : newId(), "PARENT_ID", str(a, "ID"), "CODE", str(a, "CODE"),
                    "STATE", str(a, "STATE"), "CREATE_DATE", now());
            for (String k : USE) if (a.has(k)) r.add(k, a.get(k));
            copy(r, p, "CREATE_BY");
            s.lifecycle.add(r);
            return ok();
        });
        h.put("materiellifecycleList", p -> {
            JsonArray v = new JsonArray();
            for (JsonObject r : newestFirst(where(s.lifecycle, "PARENT_ID", p.get("PARENT_ID"))))
                v.add(with(r, "usernames", s.person(str(r, "USE_USER_ID")), "DEPARTMENT_NAMES", s.dept(str(r, "USE_DEPT_ID")),
                        "companyNames", s.company(str(r, "USE_COMPANY_ID"))));
            return obj("result", "success", "varList", v);
        });
        h.put("materielMaintenanceSave", p -> {
            JsonObject a = first(s.assets, "ID", p.get("PARENT_ID"));
            if (a == null) return obj("result", "该资产不存在");
            JsonObject r = obj("ID", p.get("ID") != null ? p.get("ID") : newId(), "PARENT_ID", str(a, "ID"), "CREATE_DATE", now());
            copy(r, p, "STATE", "NOTES", "URL", "MAINTENANCE_STATE", "CREATE_BY");
            copy(r, p, HOLDER);
            s.maintenance.add(r);
            a.addProperty("STATE", "3");
            return ok();
        });
        h.put("materielMaintenanceUpdate", p -> {
            JsonObject r = first(s.maintenance, "ID", p.get("ID"));
            if (r == null) return obj("result", "该维修记录不存在");
            copy(r, p, "URL", "STATE", "MAINTENANCE_STATE", "UPDATE_BY");
            number(r, "AMOUNT", p.get("AMOUNT"));
            r.addProperty("UPDATE_DATE", now());
            JsonObject a = first(s.assets, "ID", str(r, "PARENT_ID"));
            if ("1".equals(p.get("STATE")) && a != null) a.addProperty("STATE", "0");
            return ok();
        });
        h.put("materielmaintenanceList", p -> list(s, s.maintenance, p));
        h.put("materielbaofei", p -> {
            JsonObject a = first(s.assets, "ID", p.get("PARENT_ID"));
            if (a == null) return obj("flag", "1", "result", "该资产不存在");
            JsonObject r = obj("ID", p.get("ID") != null ? p.get("ID") : newId(), "PARENT_ID", str(a, "ID"),
                    "NOTES", p.get("NOTES") != null ? p.get("NOTES") : p.get("NOTE"), "CREATE_DATE", now());
            copy(r, p, "URL", "STATE", "BAOFEI_TYPE", "CREATE_BY");
            copy(r, p, HOLDER);
            number(r, "AMOUNT", p.get("AMOUNT"));
            s.disposal.add(r);
            a.addProperty("STATE", "4");
            return obj("flag", "0", "result", "success");
        });
        h.put("materielBaoFeiList", p -> list(s, s.disposal, p));
    }

    private static JsonObject list(Store s, List<JsonObject> records, Map<String, String> p) {
        JsonArray v = new JsonArray();
        for (JsonObject r : newestFirst(where(records, "PARENT_ID", p.get("PARENT_ID"))))
            v.add(with(r, "username", s.person(str(r, "USER_ID")), "DEPARTMENT_NAME", s.dept(str(r, "DEPT_ID")),
                    "companyName", s.company(str(r, "COMPANY_ID"))));
        return obj("result", "success", "varList", v);
    }
}
