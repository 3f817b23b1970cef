// Stand-in for the app's backend (not the real server): personnel files (个人档案 / 员工档案) and new employees.
package gwtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * An employee's file belongs to a user (empId = userId): the hrEmp record, filled from the user where
 * the file holds no value, and its lists (bank cards, family, contracts, ...). Records live in
 * Store.personnel, seeded from seed.json's "personnel". The unit's employee list is ApprovalApi's.
 */
class PersonnelApi {
    /** The seed section "personnel": files by empId. */
    static class Records {
        Map<String, JsonObject> files = new LinkedHashMap<>();
    }

    private static final String[] LISTS = {"hrEmpBankcardList", "hrEmpCertificatesVoList", "hrEmpContractList",
            "hrEmpEduHisList", "hrEmpFamilylist", "hrEmpLanguageList", "hrEmpWorkHistoryList", "hrEmpTransactionList",
            "hrEmpConcurrentInfoList", "hrEmpAdjustPluralismList"};
    /** saveOrUpdate folders and the list each one replaces. */
    private static final String[][] SECTIONS = {{"hrempbankcard", "hrEmpBankcardList"}, {"hrempfamily", "hrEmpFamilylist"},
            {"hrempcontract", "hrEmpContractList"}, {"hrempeduhis", "hrEmpEduHisList"}, {"hrempworkhistory", "hrEmpWorkHistoryList"}};

    static void register(GwtServer s) {
        s.route("/gwt/hr/hrcommon/changeOfPersonnel", PersonnelApi::home);
        s.route("/gwt/hr/hremp/findHrEmpAllInformation", PersonnelApi::all);
        s.route("/gwt/hr/hrcommon/updateBasicInformation", c -> update(c, "hrEmpConcurrentInfoList"));
        s.route("/gwt/hr/hrcommon/updateHrPersonnelInfo", c -> update(c, "hrEmpLanguageList"));
        s.route("/gwt/hr/hrcommon/saveHrEmp", PersonnelApi::add);
        for (final String[] sec : SECTIONS) {
            s.route("/gwt/hr/" + sec[0] + "/saveOrUpdate", c -> saveList(c, sec[1]));
        }
    }

    /** The user's file, made on first use; its hrEmp takes the user's values where it has none. */
    static JsonObject file(Store store, Store.User u) {
        JsonObject f = store.personnel.files.get(u.userId);
        if (f == null) {
            f = new JsonObject();
            store.personnel.files.put(u.userId, f);
        }
        if (!f.has("hrEmp")) {
            f.add("hrEmp", new JsonObject());
        }
        JsonObject e = f.getAsJsonObject("hrEmp");
        Store.UserOrg uo = u.currentOrg();
        Object[] defaults = {"id", Long.parseLong(u.userId), "name", u.realName, "sex", u.sex, "phone", u.mobilePhone,
                "mailDept", uo == null ? "" : uo.orgId, "maiDuty", uo == null ? "" : uo.duty, "hrStatus", "1", "status", "1"};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!e.has((String) defaults[i])) {
                e.add((String) defaults[i], GwtServer.GSON.toJsonTree(defaults[i + 1]));
            }
        }
        for (String list : LISTS) {
            if (!f.has(list)) {
                f.add(list, new JsonArray());
            }
        }
        return f;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Store.Org org(Call c, JsonObject hrEmp) {
        Store.Org o = c.store.org(str(hrEmp, "mailDept"));
        return o == null ? new Store.Org() : o;
    }

    /** {phone}: the home card of the employee with that phone. */
    static Object home(Call c) {
        for (Store.User u : c.store.users) {
            JsonObject kept = c.store.personnel.files.get(u.userId);
            String phone = kept != null && kept.has("hrEmp") && kept.getAsJsonObject("hrEmp").has("phone")
                    ? str(kept.getAsJsonObject("hrEmp"), "phone") : u.mobilePhone;
            if (phone != null && phone.equals(c.str("phone"))) {
                JsonObject f = file(c.store, u);
                JsonObject e = f.getAsJsonObject("hrEmp");
                return ok(map("changeOfPersonnel", map("hrEmp", e, "orgName", org(c, e).orgName,
                        "fullPath", c.store.headPath(u), "abnormal", "Y",
                        "pluralismCount", String.valueOf(f.getAsJsonArray("hrEmpAdjustPluralismList").size()),
                        "transferToPostCount", String.valueOf(f.getAsJsonArray("hrEmpTransactionList").size()),
                        "deptChange", "0")));
            }
        }
        return fail("未找到该人员档案");
    }

    /** {id}: the whole file of the employee. */
    static Object all(Call c) {
        Store.User u = c.store.userById(c.str("id"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        JsonObject vo = file(c.store, u).deepCopy();
        vo.addProperty("orgName", org(c, vo.getAsJsonObject("hrEmp")).orgName);
        vo.addProperty("fullPath", c.store.headPath(u));
        vo.addProperty("isSelect", false);
        vo.addProperty("abnormal", "Y");
        return ok(map("hrEmpSelectVo", vo));
    }

    /** A list param, also when the app sent it as a JSON string. */
    static JsonArray list(Call c, String key) {
        JsonElement e = c.params.get(key);
        if (e != null && e.isJsonPrimitive()) {
            e = GwtServer.GSON.fromJson(e.getAsString(), JsonElement.class);
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** {hrEmp, <list>}: the given hrEmp fields replace the file's, the list replaces the file's list. */
    static Object update(Call c, String listKey) {
        JsonObject in = c.obj("hrEmp");
        Store.User u = c.store.userById(str(in, "id"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        JsonObject f = file(c.store, u);
        for (Map.Entry<String, JsonElement> en : in.entrySet()) {
            if (!en.getValue().isJsonNull() && !en.getKey().equals("id")) {
                f.getAsJsonObject("hrEmp").add(en.getKey(), en.getValue());
            }
        }
        f.add(listKey, withIds(c, list(c, listKey)));
        return ok(null);
    }

    /** {empId, list}: the list replaces the file's section. */
    static Object saveList(Call c, String listKey) {
        Store.User u = c.store.userById(c.str("empId"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        file(c.store, u).add(listKey, withIds(c, list(c, "list")));
        return ok(null);
    }

    /** Gives new items (id empty) an id. */
    static JsonArray withIds(Call c, JsonArray items) {
        for (JsonElement item : items) {
            if (item.isJsonObject() && str(item.getAsJsonObject(), "id").isEmpty()) {
                item.getAsJsonObject().addProperty("id", c.store.nextId());
            }
        }
        return items;
    }

    /** {hrEmp}: a new employee, a user of the department mailDept, with a file holding the record. */
    static Object add(Call c) {
        JsonObject in = c.obj("hrEmp");
        Store.User u = new Store.User();
        u.userId = c.store.nextId();
        u.realName = str(in, "name");
        u.sex = str(in, "sex");
        u.mobilePhone = str(in, "phone");
        Store.UserOrg uo = new Store.UserOrg();
        uo.xId = c.store.nextId();
        uo.orgId = str(in, "mailDept");
        uo.duty = str(in, "maiDuty");
        u.orgs.add(uo);
        u.currentOrgId = uo.orgId;
        c.store.users.add(u);
        JsonObject e = in.deepCopy();
        e.addProperty("id", Long.parseLong(u.userId));
        JsonObject f = new JsonObject();
        f.add("hrEmp", e);
        c.store.personnel.files.put(u.userId, f);
        return ok(map("HrEmp", e));
    }
}
