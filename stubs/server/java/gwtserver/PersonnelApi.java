// Stand-in for the app's backend (not the real server): personnel files (个人档案 / 员工档案) and new employees.
package gwtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * An employee's file belongs to a user (empId = userId): the hrEmp record, filled from the user where
 * the file holds no value, and its lists (bank cards, family, contracts, ..., and the records of post
 * adjustments, transfers and concurrent-post changes). Records live in
 * Store.personnel, seeded from seed.json's "personnel". The unit's employee list is ApprovalApi's.
 */
class PersonnelApi {
    /** The seed section "personnel": files by empId. */
    static class Records {
        Map<String, JsonObject> files = new LinkedHashMap<>();
    }

    private static final String[] LISTS = {"hrEmpBankcardList", "hrEmpCertificatesVoList", "hrEmpContractList",
            "hrEmpEduHisList", "hrEmpFamilylist", "hrEmpLanguageList", "hrEmpWorkHistoryList", "hrEmpTransactionList",
            "hrEmpConcurrentInfoList", "hrEmpAdjustPluralismList", "hrEmpPositionTransferList", "hrEmpAdjustPostList"};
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
        s.route("/gwt/hr/hrempcertificates/saveOrUpdate", PersonnelApi::certificates);
        s.route("/gwt/hr/hrempadjustpost/saveHrEmpAdjustPost", PersonnelApi::adjustPost);
        s.route("/gwt/hr/hrempadjustpost/findHrempadjustpostByEmpId",
                c -> records(c, "empId", "hrEmpAdjustPostList", "list"));
        s.route("/gwt/hr/hremppositiontransfer/addTransferPosition", PersonnelApi::transfer);
        s.route("/gwt/hr/hremppositiontransfer/findHrEmpPositionTransferByEmpId",
                c -> records(c, "empId", "hrEmpPositionTransferList", "hrEmpPositionTransferList"));
        s.route("/gwt/hr/hrcommon/findhrEmpConcurrentInfo", PersonnelApi::pluralism);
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
        // sex: the profile codes 女 "0", the personnel screens "2"
        Object[] defaults = {"id", Long.parseLong(u.userId), "name", u.realName, "sex", "0".equals(u.sex) ? "2" : u.sex, "phone", u.mobilePhone,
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
                        "pluralismCount", String.valueOf(pluralismGroups(c, f).size()),
                        "transferToPostCount", String.valueOf(f.getAsJsonArray("hrEmpPositionTransferList").size()),
                        "deptChange", String.valueOf(f.getAsJsonArray("hrEmpAdjustPostList").size()))));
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
                f.getAsJsonObject("hrEmp").add(en.getKey(), date(en.getValue()));
            }
        }
        JsonArray before = f.getAsJsonArray(listKey);
        JsonArray items = withIds(c, list(c, listKey));
        for (JsonElement item : items) {
            for (Map.Entry<String, JsonElement> en : item.getAsJsonObject().entrySet()) {
                en.setValue(date(en.getValue()));
            }
            Store.Org dept = c.store.org(str(item.getAsJsonObject(), "deptId"));
            if (dept != null) { // a concurrent post's department, as its record shows it
                item.getAsJsonObject().addProperty("deptName", dept.orgName);
            }
        }
        f.add(listKey, items);
        if (listKey.equals("hrEmpConcurrentInfoList") && !concurrentPosts(before).equals(concurrentPosts(f.getAsJsonArray(listKey)))) {
            recordPluralism(c, f);
        }
        return ok(null);
    }

    /** The concurrent posts as department and duty, to tell whether a save changed them. */
    static String concurrentPosts(JsonArray list) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : list) {
            sb.append(str(e.getAsJsonObject(), "deptId")).append('/').append(str(e.getAsJsonObject(), "duty")).append(';');
        }
        return sb.toString();
    }

    /** A change of concurrent posts: one numbered entry per new post, or one empty entry when all were given up. */
    static void recordPluralism(Call c, JsonObject f) {
        JsonArray history = f.getAsJsonArray("hrEmpAdjustPluralismList");
        long num = pluralismGroups(c, f).size() + 1;
        JsonArray posts = f.getAsJsonArray("hrEmpConcurrentInfoList");
        for (int i = 0; i == 0 || i < posts.size(); i++) {
            JsonObject post = i < posts.size() ? posts.get(i).getAsJsonObject() : new JsonObject();
            history.add(GwtServer.GSON.toJsonTree(map("id", Long.parseLong(c.store.nextId()), "num", num, "status", 1L,
                    "inDept", post.has("deptId") ? Long.valueOf(str(post, "deptId")) : null, "duty", str(post, "duty"),
                    "pluralismDate", str(post, "concurrentDate"), "createTime", Store.now())));
        }
    }

    /** The file's concurrent-post changes grouped by their number, each entry with its department's name. */
    static Map<Long, JsonArray> pluralismGroups(Call c, JsonObject f) {
        Map<Long, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : f.getAsJsonArray("hrEmpAdjustPluralismList")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            Store.Org o = c.store.org(str(entry, "inDept"));
            entry.addProperty("orgName", o == null ? "" : o.orgName);
            groups.computeIfAbsent(entry.get("num").getAsLong(), k -> new JsonArray()).add(entry);
        }
        return groups;
    }

    /** {id}: the employee's changes of concurrent posts, one list per change. */
    static Object pluralism(Call c) {
        Store.User u = c.store.userById(c.str("id"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        return ok(map("hrEmpAdjustPluralismList", pluralismGroups(c, file(c.store, u)).values()));
    }

    /** {empId, list: [{id, certType, attachId "a,b"}]}: the certificates, each with its uploaded images. */
    static Object certificates(Call c) {
        Store.User u = c.store.userById(c.str("empId"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        JsonArray certs = new JsonArray();
        for (JsonElement e : withIds(c, list(c, "list"))) {
            JsonObject in = e.getAsJsonObject();
            JsonArray images = new JsonArray();
            for (String id : str(in, "attachId").split(",")) {
                if (c.store.attachments.containsKey(id)) {
                    images.add(GwtServer.GSON.toJsonTree(c.store.attachments.get(id)));
                }
            }
            JsonObject cert = new JsonObject();
            cert.add("id", in.get("id"));
            cert.add("certType", in.get("certType"));
            cert.add("attachmentList", images);
            certs.add(cert);
        }
        file(c.store, u).add("hrEmpCertificatesVoList", certs);
        return ok(null);
    }

    /** {empId, inDept, outDate, duty, reason}: the employee moves to the department and duty; the move is recorded. */
    static Object adjustPost(Call c) {
        Store.User u = c.store.userById(c.str("empId"));
        Store.Org in = c.store.org(c.str("inDept"));
        if (u == null || in == null) {
            return fail(u == null ? "未找到该人员档案" : "调入部门不存在");
        }
        JsonObject f = file(c.store, u);
        JsonObject e = f.getAsJsonObject("hrEmp");
        f.getAsJsonArray("hrEmpAdjustPostList").add(GwtServer.GSON.toJsonTree(map("id", c.store.nextId(),
                "empId", u.userId, "outDept", str(e, "mailDept"), "outDeptName", org(c, e).orgName,
                "outDuty", str(e, "maiDuty"), "inDept", in.orgId, "inDeptName", in.orgName, "duty", c.str("duty"),
                "outDate", c.str("outDate"), "reason", c.str("reason"), "createTime", Store.now())));
        e.addProperty("mailDept", in.orgId);
        e.addProperty("maiDuty", c.str("duty"));
        return ok(null);
    }

    /** {empId, inOrgId | inOrgName, beginDate, endDate, days, post, reson}: a transfer out, recorded. */
    static Object transfer(Call c) {
        Store.User u = c.store.userById(c.str("empId"));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        JsonObject f = file(c.store, u);
        JsonObject e = f.getAsJsonObject("hrEmp");
        JsonObject t = c.params.deepCopy();
        Store.Org in = c.store.org(c.str("inOrgId"));
        t.addProperty("id", c.store.nextId());
        t.addProperty("inOrgIdName", in == null ? "" : in.orgName);
        t.addProperty("outOrg", str(e, "mailDept"));
        t.addProperty("outOrgName", org(c, e).orgName);
        t.addProperty("createTime", Store.now());
        f.getAsJsonArray("hrEmpPositionTransferList").add(t);
        return ok(null);
    }

    /** {idKey}: the file's list under listKey, answered as replyKey. */
    static Object records(Call c, String idKey, String listKey, String replyKey) {
        Store.User u = c.store.userById(c.str(idKey));
        if (u == null) {
            return fail("未找到该人员档案");
        }
        return ok(map(replyKey, file(c.store, u).getAsJsonArray(listKey)));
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

    /** A date as the screens show it (2015年07月01日) kept as yyyy-MM-dd, the form they read back; other values as sent. */
    static JsonElement date(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsString().matches("\\d{4}年\\d{2}月\\d{2}日") ? new JsonPrimitive(DutyApi.day(v.getAsString())) : v;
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
