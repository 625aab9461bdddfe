// Stand-in for the app's HTTP backend: stock-take checks of an asset and their detail entries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.*;

final class Checks {
    static void register(Map<String, Backend.Handler> h, Store s) {
        h.put("materielpachaAdd", p -> {
            JsonObject a = first(s.assets, "ID", p.get("PARENT_ID"));
            if (a == null) return obj("result", "该资产不存在");
            JsonObject c = obj("ID", newId(), "PARENT_ID", str(a, "ID"), "CREATE_DATE", now());
            copy(c, p, "STATE", "YEAR_DATE", "CREATE_BY");
            s.checks.add(c);
            if (p.get("list") != null) for (JsonElement e : JsonParser.parseString(p.get("list")).getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject(), d = obj("ID", newId(), "PANCHA_ID", str(c, "ID"), "PARENT_ID", str(a, "ID"),
                        "NOTE", str(i, "NOTE"), "URL", str(i, "URL"), "STATE", i.has("STATE") ? str(i, "STATE") : p.get("STATE"),
                        "CREATE_DATE", str(c, "CREATE_DATE"));
                copy(d, p, "YEAR_DATE", "CREATE_BY");
                s.details.add(d);
            }
            return ok();
        });
        h.put("materielpachaList", p -> {
            List<JsonObject> mine = p.get("PARENT_ID") != null ? where(s.assets, "ID", p.get("PARENT_ID")) : s.scope(p.get("userId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(s.checks)) {
                JsonObject a = first(mine, "ID", str(c, "PARENT_ID"));
                if (a != null && (p.get("YEAR_DATE") == null || p.get("YEAR_DATE").equals(str(c, "YEAR_DATE"))))
                    rows.add(with(c, "NAME", str(a, "NAME"), "MANU", str(a, "MANU")));
            }
            return page(rows, p);
        });
        h.put("materielpachaPcMsList", p -> page(newestFirst(where(s.details, "PANCHA_ID", p.get("PANCHA_ID"))), p));
        h.put("materielpachaPcMsAdd", p -> {
            if (first(s.checks, "ID", p.get("PANCHA_ID")) == null) return obj("result", "该盘查记录不存在");
            JsonObject d = obj("ID", newId(), "CREATE_DATE", now());
            copy(d, p, "YEAR_DATE", "STATE", "CREATE_BY", "PARENT_ID", "PANCHA_ID", "TITLE", "NOTE", "URL");
            s.details.add(d);
            return ok();
        });
    }
}
