// Stand-in for the app's backend (not the real server): HR approvals (leave, going out, overtime,
// business trips), their approval chains, copies and the unit's employees that the forms pick from.
package gwtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * An application runs through the approvers of its unit's process, one after another; the copied
 * persons can read it. Statuses of an application: 0 rejected, 1 passed, 2 in approval, 4 recalled;
 * of a step: 0 rejected, 1 agreed, 2 waiting for its approver, 4 recalled, "" not reached yet.
 * An employee's id (hrEmpId, userXid, createUser, approvalUser, ccUser) is the user's userId.
 */
class ApprovalApi {
    /** Seed section "approval" of seed.json. */
    static class Seed {
        List<Process> processes = new ArrayList<>();
        List<Application> applications = new ArrayList<>();
    }

    /** The approvers (in order) and the persons copied for one business type in one unit. */
    static class Process {
        String orgId, businessType;
        List<String> approvers = new ArrayList<>();
        List<String> ccusers = new ArrayList<>();
    }

    static class Application {
        String id, businessType, createUser, deptId, createTime, approvalNumber;
        int status = 2;
        /** The form as the app saved it (type, startTime, endTime, reason, hrBizLeaveRelays, ...). */
        JsonObject biz = new JsonObject();
        List<Step> details = new ArrayList<>();
        List<Cc> ccusers = new ArrayList<>();
        /** The chain and copies before the last modification. */
        List<Step> oldDetails = new ArrayList<>();
        List<Cc> oldCcusers = new ArrayList<>();
    }

    static class Step {
        String id, sn, approvalUser, approvalStatus = "", approvalTime = "", approvalOpinion = "";
    }

    static class Cc {
        String sn, ccUser;
        boolean read;
    }

    /** Business types by the save path's folder. */
    private static final String[][] TYPES = {{"hrbizleave", "1", "hrBizLeave"}, {"hrbizgoout", "2", "hrBizGoout"},
            {"hrbiztravel", "3", "hrBizTravel"}, {"hrbizovertime", "4", "hrBizOvertime"}};

    static void register(GwtServer s) {
        s.route("/gwt/hr/hremp/getEmpIdByToken", c -> ok(map("hrEmpId", c.session.userId)));
        s.route("/gwt/hr/hremp/queryAllEmployeesOfUnit", ApprovalApi::employees);
        s.route("/gwt/hr/hrapprovalprocessconf/list", ApprovalApi::processConf);
        for (final String[] t : TYPES) {
            s.route("/gwt/hr/" + t[0] + "/save", c -> save(c, t[1], null));
            s.route("/gwt/hr/" + t[0] + "/edit", c -> save(c, t[1], c.str("approvalId")));
            s.route("/gwt/hr/" + t[0] + "/recall", ApprovalApi::recall);
        }
        s.route("/gwt/hr/hrapproval/getHrApprovalDetail", ApprovalApi::detail);
        s.route("/gwt/hr/hrapproval/approval", ApprovalApi::approve);
        s.route("/gwt/hr/hrapproval/list", c -> list(c, "hrApprovalBean", "mine"));
        s.route("/gwt/hr/hrapprovaldetails/getNoApprovalList", c -> list(c, "HrApprovalDetailsBean", "todo"));
        s.route("/gwt/hr/hrapprovaldetails/getApprovalList", c -> list(c, "HrApprovalDetailsBean", "done"));
        s.route("/gwt/hr/hrapprovalccuser/list", c -> list(c, "hrApprovalCcusersBean", "cc"));
        s.route("/gwt/hr/hrapprovalccuser/alltoread", ApprovalApi::allToRead);
    }

    /** {mailDept, name}: the unit's active employees whose name holds the keyword. */
    static Object employees(Call c) {
        String name = c.str("name") == null ? "" : c.str("name");
        List<Object> rows = new ArrayList<>();
        for (Store.User u : c.store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.orgId.equals(c.str("mailDept")) && "normal".equals(u.status) && u.realName.contains(name)) {
                    rows.add(map("hrEmp", map("id", Long.parseLong(u.userId), "name", u.realName, "sex", u.sex,
                            "phone", u.mobilePhone, "mailDept", uo.orgId, "maiDuty", uo.duty),
                            "orgName", c.store.org(uo.orgId).orgName, "fullPath", c.store.orgAllName(uo.orgId)));
                }
            }
        }
        return ok(map("hrEmp", rows));
    }

    static Process process(Call c, String businessType) {
        Store.UserOrg uo = c.user().currentOrg();
        for (Process p : c.store.approval.processes) {
            if (uo != null && p.orgId.equals(uo.orgId) && p.businessType.equals(businessType)) {
                return p;
            }
        }
        return null;
    }

    /** {businessType}: the approvers and copied persons of the user's unit. */
    static Object processConf(Call c) {
        Process p = process(c, c.str("businessType"));
        if (p == null) {
            return fail("本单位未配置该审批流程");
        }
        List<Object> approvers = new ArrayList<>();
        List<Object> copied = new ArrayList<>();
        for (int i = 0; i < p.approvers.size(); i++) {
            approvers.add(processUser(c, p.approvers.get(i), i, "APPROVER"));
        }
        for (int i = 0; i < p.ccusers.size(); i++) {
            copied.add(processUser(c, p.ccusers.get(i), i, "CCUSER"));
        }
        return ok(map("hrApprovalProcessConfBean", map("hrApprovalProcessUsers", approvers, "hrApprovalProcessCcusers", copied)));
    }

    private static Object processUser(Call c, String userId, int sn, String type) {
        return map("sn", sn, "userXid", userId, "userName", name(c, userId), "userType", type);
    }

    /** Saves a new application (approvalId null) or a modification of one, which starts its chain again. */
    static Object save(Call c, String businessType, String approvalId) {
        Application a;
        if (approvalId == null) {
            a = new Application();
            a.id = c.store.nextId();
            a.businessType = businessType;
            a.createUser = c.session.userId;
            a.approvalNumber = "SP" + a.id;
        } else {
            a = find(c, approvalId);
            if (a == null || !a.createUser.equals(c.session.userId)) {
                return fail("申请不存在");
            }
            if (a.status == 2) {
                return fail("审批中的申请不能修改");
            }
            a.oldDetails = a.details;
            a.oldCcusers = a.ccusers;
        }
        Process p = process(c, businessType);
        if (p == null) {
            return fail("本单位未配置该审批流程");
        }
        a.deptId = c.user().currentOrg().orgId;
        a.createTime = Store.now();
        a.status = 2;
        a.biz = c.params.deepCopy();
        a.biz.remove("ccusers");
        a.biz.remove("approvalId");
        withSeconds(a.biz);
        a.details = new ArrayList<>();
        for (int i = 0; i < p.approvers.size(); i++) {
            Step s = new Step();
            s.id = c.store.nextId();
            s.sn = String.valueOf(i + 1);
            s.approvalUser = p.approvers.get(i);
            s.approvalStatus = i == 0 ? "2" : "";
            a.details.add(s);
        }
        a.ccusers = new ArrayList<>();
        JsonElement cc = c.params.get("ccusers");
        if (cc != null && cc.isJsonArray()) {
            for (JsonElement e : cc.getAsJsonArray()) {
                Cc x = new Cc();
                x.ccUser = e.getAsJsonObject().get("empId").getAsString();
                x.sn = e.getAsJsonObject().get("sn").getAsString();
                a.ccusers.add(x);
            }
        }
        if (approvalId == null) {
            c.store.approval.applications.add(a);
        }
        return ok(map("hashMap", map("approvalId", a.id, "detailId", a.details.isEmpty() ? "" : a.details.get(0).id)));
    }

    /** {applyId}: the applicant takes back an application that is still in approval. */
    static Object recall(Call c) {
        Application a = find(c, c.str("applyId"));
        if (a == null || !a.createUser.equals(c.session.userId)) {
            return fail("申请不存在");
        }
        if (a.status != 2) {
            return fail("只能撤回审批中的申请");
        }
        a.status = 4;
        String detailId = "";
        for (Step s : a.details) {
            if ("2".equals(s.approvalStatus)) {
                s.approvalStatus = "4";
                detailId = s.id;
            }
        }
        return ok(map("hashMap", map("APPROVAL_ID", a.id, "DETAIL_ID", detailId)));
    }

    /** {detailId, approvalOpinion, approvalStatus 1|0}: the step's approver agrees or rejects. */
    static Object approve(Call c) {
        for (Application a : c.store.approval.applications) {
            for (int i = 0; i < a.details.size(); i++) {
                Step s = a.details.get(i);
                if (!s.id.equals(c.str("detailId"))) {
                    continue;
                }
                if (!s.approvalUser.equals(c.session.userId) || a.status != 2 || !"2".equals(s.approvalStatus)) {
                    return fail("该申请当前不需要您审批");
                }
                boolean agreed = "1".equals(c.str("approvalStatus"));
                s.approvalStatus = agreed ? "1" : "0";
                s.approvalOpinion = c.str("approvalOpinion") == null ? "" : c.str("approvalOpinion");
                s.approvalTime = Store.now();
                if (!agreed) {
                    a.status = 0;
                } else if (i + 1 < a.details.size()) {
                    a.details.get(i + 1).approvalStatus = "2";
                } else {
                    a.status = 1;
                }
                return ok(null);
            }
        }
        return fail("审批记录不存在");
    }

    /** {id, iscc}: the whole application, for its applicant, approvers and copied persons. */
    static Object detail(Call c) {
        Application a = find(c, c.str("id"));
        if (a == null || !involved(a, c.session.userId)) {
            return fail("申请不存在");
        }
        if ("1".equals(c.str("iscc"))) {
            for (Cc x : a.ccusers) {
                x.read |= x.ccUser.equals(c.session.userId);
            }
        }
        Store.User creator = c.store.userById(a.createUser);
        List<Object> steps = new ArrayList<>();
        for (Step s : a.details) {
            steps.add(map("sn", s.sn, "type", "审批", "approvalUser", s.approvalUser, "userName", name(c, s.approvalUser),
                    "headPath", head(c, s.approvalUser), "approvalStatus", s.approvalStatus,
                    "approvalTime", s.approvalTime, "approvalOpinion", s.approvalOpinion));
        }
        List<Object> oldSteps = new ArrayList<>();
        for (Step s : a.oldDetails) {
            oldSteps.add(map("oldSn", s.sn, "oldType", "审批", "oldUser", s.approvalUser, "oldName", name(c, s.approvalUser),
                    "oldPath", head(c, s.approvalUser), "oldStatus", s.approvalStatus, "oldTime", s.approvalTime,
                    "oldOpinion", s.approvalOpinion));
        }
        List<Object> copied = new ArrayList<>();
        for (Cc x : a.ccusers) {
            copied.add(map("sn", x.sn, "ccUser", x.ccUser, "userName", name(c, x.ccUser), "headPath", head(c, x.ccUser)));
        }
        List<Object> oldCopied = new ArrayList<>();
        for (Cc x : a.oldCcusers) {
            oldCopied.add(map("oldSn", x.sn, "oldUser", x.ccUser, "oldName", name(c, x.ccUser), "oldPath", head(c, x.ccUser)));
        }
        Map<String, Object> bean = map("id", a.id, "approvalNumber", a.approvalNumber, "businessType", a.businessType,
                "createTime", a.createTime, "createUser", a.createUser, "deptId", a.deptId,
                "deptName", c.store.org(a.deptId).orgName, "userName", creator.realName, "headPath", c.store.headPath(creator),
                "status", a.status, "hrApprovalDetails", steps, "hrApprovalCcusers", copied,
                "oldApprovalDetails", oldSteps, "oldApprovalCcusers", oldCopied);
        bean.put(bizKey(a.businessType), withNames(c, a.biz));
        return ok(map("HrApprovalProcessConfBean", bean));
    }

    /** Stores the form's times (its own and its trips') as the server answers them: yyyy-MM-dd HH:mm:ss. */
    private static void withSeconds(JsonObject biz) {
        for (String key : new String[] {"startTime", "endTime"}) {
            if (biz.has(key) && text(biz, key).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
                biz.addProperty(key, text(biz, key) + ":00");
            }
        }
        for (Map.Entry<String, JsonElement> e : biz.entrySet()) {
            for (JsonElement x : e.getValue().isJsonArray() ? (JsonArray) e.getValue() : new JsonArray()) {
                if (x.isJsonObject()) {
                    withSeconds(x.getAsJsonObject());
                }
            }
        }
    }

    /**
     * The form with the names of the persons it lists (userXid) and the paths of its attachments;
     * the lists that the app reads are empty when the form sent none.
     */
    private static JsonObject withNames(Call c, JsonObject biz) {
        JsonObject out = biz.deepCopy();
        for (Map.Entry<String, JsonElement> e : out.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement x : (JsonArray) e.getValue()) {
                JsonObject o = x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
                if (o.has("userXid")) {
                    o.addProperty("userName", name(c, o.get("userXid").getAsString()));
                }
                Store.Attachment att = o.has("attachId") ? c.store.attachments.get(o.get("attachId").getAsString()) : null;
                if (att != null) {
                    o.addProperty("attachPath", att.fullAttaPath);
                }
            }
        }
        for (String list : new String[] {"attachs", "hrBizTravelTogethers"}) {
            if (!out.has(list)) {
                out.add(list, new JsonArray());
            }
        }
        return out;
    }

    /** One page of the user's applications (mine), steps to approve (todo), approved (done) or copies (cc). */
    static Object list(Call c, String key, String which) {
        String me = c.session.userId;
        List<Object> rows = new ArrayList<>();
        List<Application> all = c.store.approval.applications;
        for (int k = all.size() - 1; k >= 0; k--) {
            Application a = all.get(k);
            String detailId = null;
            if (which.equals("mine") && a.createUser.equals(me)) {
                detailId = a.details.isEmpty() ? "" : a.details.get(0).id;
            } else if (which.equals("cc")) {
                for (Cc x : a.ccusers) {
                    if (x.ccUser.equals(me) && !("0".equals(c.str("isRead")) && x.read)) {
                        detailId = a.details.isEmpty() ? "" : a.details.get(0).id;
                    }
                }
            } else {
                for (Step s : a.details) {
                    boolean todo = "2".equals(s.approvalStatus) && a.status == 2;
                    boolean done = "0".equals(s.approvalStatus) || "1".equals(s.approvalStatus);
                    if (s.approvalUser.equals(me) && (which.equals("todo") ? todo : which.equals("done") && done)) {
                        detailId = s.id;
                    }
                }
            }
            if (detailId != null && matches(c, a)) {
                rows.add(record(c, a, detailId));
            }
        }
        List<Object> page = c.page(rows);
        int pages = rows.isEmpty() ? 0 : (int) ((rows.size() + (long) c.pageSize() - 1) / c.pageSize());
        Map<String, Object> reply = ok(map(key, map("current", c.currentPage(), "pages", pages, "records", page)));
        reply.put("errorCode", 0);
        return reply;
    }

    /** The search filters: businessType, status, and title (the applicant's name or the reason). */
    private static boolean matches(Call c, Application a) {
        String title = c.str("title");
        String reason = a.biz.has("reason") ? a.biz.get("reason").getAsString() : "";
        return (c.str("businessType") == null || c.str("businessType").equals(a.businessType))
                && (c.str("status") == null || c.str("status").equals(String.valueOf(a.status)))
                && (title == null || reason.contains(title) || name(c, a.createUser).contains(title));
    }

    private static Object record(Call c, Application a, String detailId) {
        JsonObject trip = a.biz.has("hrBizTravelTrips") && a.biz.get("hrBizTravelTrips").getAsJsonArray().size() > 0
                ? a.biz.get("hrBizTravelTrips").getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        return map("approvalId", a.id, "detailId", detailId, "bussinessType", a.businessType, "createTime", a.createTime,
                "userName", name(c, a.createUser), "leaveType", text(a.biz, "type"), "startTime", text(a.biz, "startTime"),
                "endTime", text(a.biz, "endTime"), "reason", text(a.biz, "reason"), "travelDays", text(a.biz, "days"),
                "transport", text(trip, "vehicle"), "transname", text(trip, "vehicleName"), "status", a.status);
    }

    /** Marks every copy that the user received as read. */
    static Object allToRead(Call c) {
        for (Application a : c.store.approval.applications) {
            for (Cc x : a.ccusers) {
                x.read |= x.ccUser.equals(c.session.userId);
            }
        }
        return ok(null);
    }

    private static boolean involved(Application a, String userId) {
        boolean in = a.createUser.equals(userId);
        for (Step s : a.details) {
            in |= s.approvalUser.equals(userId);
        }
        for (Cc x : a.ccusers) {
            in |= x.ccUser.equals(userId);
        }
        return in;
    }

    private static Application find(Call c, String id) {
        for (Application a : c.store.approval.applications) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static String bizKey(String businessType) {
        for (String[] t : TYPES) {
            if (t[1].equals(businessType)) {
                return t[2];
            }
        }
        return "hrBizLeave";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String name(Call c, String userId) {
        Store.User u = c.store.userById(userId);
        return u == null ? "" : u.realName;
    }

    private static String head(Call c, String userId) {
        Store.User u = c.store.userById(userId);
        return u == null ? "" : c.store.headPath(u);
    }
}
