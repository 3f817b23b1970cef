// Stand-in for the app's backend (not the real server): work reports (工作汇报, the app's "网站信息"),
// sent to departments, received, read, signed or refused, and kept as drafts.
package gwtserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Work reports and their receipts. Records live in Store.website, seeded from seed.json's "website". */
class WebsiteApi {
    static final String APP_ID = "6";

    /** The seed section "website" (reports sent before the start) and the records made while running. */
    static class Records {
        List<Report> reports = new ArrayList<>();
        final transient List<Receipt> receipts = new ArrayList<>();
    }

    /** A work report; noticeStatus "1001" while it is a draft, "0" once sent to orgs. */
    static class Report {
        String noticeId, noticeTitle, noticeProfile = "", endTime = "", createUser, createOrg, createTime, noticeStatus = "0";
        List<String> orgs = new ArrayList<>();
        List<String> attrIds = new ArrayList<>();
    }

    /** One user's copy of a sent report, shown on the message tab as the message messageId. */
    static class Receipt {
        String id, noticeId, userId, orgId, messageId, recStatus = "未签收", doneTime, refuseReason;
    }

    private final Store store;
    private final Records r;

    private WebsiteApi(Store store) {
        this.store = store;
        this.r = store.website;
        for (Report p : r.reports) {
            deliver(p);
        }
    }

    static void register(GwtServer s) {
        WebsiteApi w = new WebsiteApi(s.store);
        s.route("/gwt/website/tbWebsite/save", w::save);
        s.route("/gwt/website/tbWebsite/sendedList", w::sentList);
        s.route("/gwt/website/tbWebsite/changStatus", w::markRead);
        s.route("/gwt/website/tbWebsite/getWebsiteInfoByMessageId", w::infoByMessage);
        s.route("/gwt/website/tbWebsite/getWebsiteTotalInfo", w::totalInfo);
        s.route("/gwt/website/tbWebsite/getNewUserReceiveWebsiteList", w::receivedList);
        s.route("/gwt/website/tbWebsite/getWebsiteDraftDetail", w::draftDetail);
        s.route("/gwt/system/tbWebsiteAttachment/attachmentList", w::attachments);
        s.route("/gwt/website/tbWebsiteSign/signWebsite", w::sign);
        s.route("/gwt/website/tbWebsiteRefuse/refuseWebsite", w::refuse);
        s.route("/gwt/website/tbWebsiteForward/getForwardHistory", c -> ok(map("forwardHistoryList", new ArrayList<>())));
        s.route("/gwt/website/tbWebsiteDraft/save", w::saveDraft);
        s.route("/gwt/website/tbWebsiteDraft/list", w::drafts);
        s.route("/gwt/website/tbWebsiteDraft/delByWebsiteIds", w::deleteDrafts);
        // the recipient pickers' look-up of who receives in a department (shared with the notice screens)
        s.route("/gwt/notice/tbNoticeRecePermission/getAllReceByOrgId", w::receivers);
    }

    /** The normal users placed in the department: who receives what is sent to it. */
    private List<Store.User> members(String orgId) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.orgId.equals(orgId) && "normal".equals(u.status) && !out.contains(u)) {
                    out.add(u);
                }
            }
        }
        return out;
    }

    /** {orgId}: the people of the department who would receive an item sent to it. */
    Object receivers(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.User u : members(c.str("orgId"))) {
            rows.add(map("userId", u.userId, "realName", u.realName, "mobilePhone", u.mobilePhone, "orgId", c.str("orgId")));
        }
        return ok(map("sysUserPageBean", map("datas", rows)));
    }

    /** Gives each member of the report's departments a receipt and a message on the message tab. */
    private void deliver(Report p) {
        for (String orgId : p.orgs) {
            for (Store.User u : members(orgId)) {
                Receipt rc = new Receipt();
                rc.id = store.nextId();
                rc.noticeId = p.noticeId;
                rc.userId = u.userId;
                rc.orgId = orgId;
                Store.Message m = store.receive(u.userId, APP_ID, p.noticeTitle);
                rc.messageId = m.id;
                r.receipts.add(rc);
                m.fields.putAll(row(p, rc));
            }
        }
    }

    /** The list row of a received report (message tab and the sign list). */
    private Map<String, Object> row(Report p, Receipt rc) {
        Store.User from = store.userById(p.createUser);
        return map("ID", Long.parseLong(rc.messageId), "MSG_RECEIVE_ID", Long.parseLong(rc.messageId),
                "RECEIVE_ID", Long.parseLong(rc.id), "NOTICE_ID", p.noticeId, "RECEIVE_ORG_ID", rc.orgId, "APP_ID", 6,
                "TITLE", p.noticeTitle, "CONTENT", p.noticeProfile, "REAL_NAME", from.realName,
                "MOBILE_PHONE", from.mobilePhone, "DEPT_NAME", store.orgAllName(p.createOrg), "CREATE_USER", p.createUser,
                "CREATE_TIME", p.createTime, "TYPE_DESC", "7", "REC_STATUS", rc.recStatus, "NOTICE_STATUS", "正常",
                "HEAD_PORTRAIT", store.headPath(from));
    }

    private Report report(String noticeId) {
        for (Report p : r.reports) {
            if (p.noticeId.equals(noticeId)) {
                return p;
            }
        }
        return null;
    }

    /** The current user's receipt with the given id, or (byMessage) of the given message. */
    private Receipt receipt(Call c, String id, boolean byMessage) {
        for (Receipt rc : r.receipts) {
            if ((byMessage ? rc.messageId : rc.id).equals(id) && rc.userId.equals(c.session.userId)) {
                return rc;
            }
        }
        return null;
    }

    /** Fills a report from the create screen's fields. */
    private Report fill(Call c, Report p) {
        Store.User u = c.user();
        p.noticeTitle = c.str("noticeTitle");
        p.noticeProfile = c.str("noticeProfile") == null ? "" : c.str("noticeProfile");
        p.endTime = c.str("endTime") == null ? "" : c.str("endTime");
        p.orgs = c.strList("orgArray");
        p.attrIds = c.strList("attrArray");
        p.createUser = u.userId;
        p.createOrg = u.currentOrg().orgId;
        p.createTime = Store.now();
        return p;
    }

    /** The draft named by noticeId (of this user), or a new report added to the records. */
    private Report draftOrNew(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        if (p == null || !"1001".equals(p.noticeStatus) || !p.createUser.equals(c.session.userId)) {
            p = new Report();
            p.noticeId = store.nextId();
            r.reports.add(p);
        }
        return p;
    }

    /** Sends a report (a new one, or the draft noticeId) to the departments of orgArray. */
    Object save(Call c) {
        if (!c.user().password.equals(c.str("publishPwd"))) {
            return fail("密码错误");
        }
        if (c.str("noticeTitle") == null || c.str("noticeTitle").isEmpty()) {
            return fail("请输入标题");
        }
        if (c.strList("orgArray").isEmpty()) {
            return fail("请选择接收部门");
        }
        Report p = fill(c, draftOrNew(c));
        p.noticeStatus = "0";
        deliver(p);
        return ok(null);
    }

    /** The reports the user has sent, newest first. */
    Object sentList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Report p : r.reports) {
            if (p.createUser.equals(c.session.userId) && "0".equals(p.noticeStatus)) {
                rows.add(0, map("NOTICE_ID", p.noticeId, "NOTICE_TITLE", p.noticeTitle, "CONTENT", p.noticeProfile,
                        "ITEM_NAME", "7", "CREATE_TIME", p.createTime, "REAL_NAME", c.user().realName,
                        "ORG_ALL_NAME", store.orgAllName(p.createOrg)));
            }
        }
        return ok(map("noticePageBean", page(c, rows)));
    }

    private Map<String, Object> page(Call c, List<Object> rows) {
        List<Object> shown = c.page(rows);
        int last = (Math.max(c.currentPage(), 1) - 1) * (c.pageSize() == Integer.MAX_VALUE ? 0 : c.pageSize()) + shown.size();
        return map("datas", shown, "totalCount", String.valueOf(rows.size()), "thisPageLastElementNumber", last);
    }

    /** {receId, messageId}: the user opened the report; it counts as read. */
    Object markRead(Call c) {
        Receipt rc = receipt(c, c.str("receId"), false);
        if (rc == null) {
            return fail("网站信息不存在");
        }
        for (Store.Message m : store.messages) {
            if (m.id.equals(rc.messageId)) {
                m.read = true;
            }
        }
        return ok(null);
    }

    private Map<String, Object> noticeView(Report p) {
        Store.User from = store.userById(p.createUser);
        return map("noticeId", p.noticeId, "noticeTitle", p.noticeTitle, "noticeType", "7", "noticeProfile", p.noticeProfile,
                "orgName", store.orgAllName(p.createOrg), "createOrg", p.createOrg, "userName", from.realName,
                "updateTime", p.createTime, "endTime", p.endTime, "sysdateTime", Store.now());
    }

    /** {messageId}: the report behind a message of the user's tab. */
    Object infoByMessage(Call c) {
        Receipt rc = receipt(c, c.str("messageId"), true);
        return rc == null ? fail("网站信息不存在") : ok(map("tbNotice", noticeView(report(rc.noticeId))));
    }

    /** {receId}: the receipt with the report and who signed or refused it, when. */
    Object totalInfo(Call c) {
        Receipt rc = receipt(c, c.str("receId"), false);
        if (rc == null) {
            return fail("网站信息不存在");
        }
        String name = c.user().realName;
        Map<String, Object> data = map("tbNotice", noticeView(report(rc.noticeId)),
                "tbNoticeReceive", map("id", rc.id, "noticeId", rc.noticeId, "receiveUser", rc.userId,
                        "receiveOrgId", rc.orgId, "recStatus", rc.recStatus));
        if ("已签收".equals(rc.recStatus)) {
            data.put("tbNoticeSign", map("SIGN_TIME", rc.doneTime, "REAL_NAME", name, "ATTACH_PATH", "", "ATTACH_ID", ""));
        } else if ("已拒签".equals(rc.recStatus)) {
            data.put("tbNoticeRefuse", map("REFUSE_TIME", rc.doneTime, "REAL_NAME", name, "ATTACH_PATH", "",
                    "REFUSE_REASON", rc.refuseReason));
        }
        return ok(data);
    }

    /** {recStatus}: the user's received reports; "1" only those not signed, "3" only those refused, else all. */
    Object receivedList(Call c) {
        String want = "1".equals(c.str("recStatus")) ? "未签收" : "3".equals(c.str("recStatus")) ? "已拒签" : null;
        List<Object> rows = new ArrayList<>();
        for (Receipt rc : r.receipts) {
            if (rc.userId.equals(c.session.userId) && (want == null || want.equals(rc.recStatus))) {
                rows.add(0, row(report(rc.noticeId), rc));
            }
        }
        return ok(map("noticePageBean", page(c, rows)));
    }

    /** Ends a receipt that is still open: signed, or refused with a reason. */
    private Object close(Call c, String status, String reason) {
        Receipt rc = receipt(c, c.str("receId"), false);
        if (rc == null) {
            return fail("网站信息不存在");
        }
        if (!"未签收".equals(rc.recStatus)) {
            return fail("该网站信息" + rc.recStatus);
        }
        rc.recStatus = status;
        rc.refuseReason = reason;
        rc.doneTime = Store.now();
        for (Store.Message m : store.messages) {
            if (m.id.equals(rc.messageId)) {
                m.fields.put("REC_STATUS", status);
            }
        }
        return null;
    }

    /** {receId}: the user signs the report. */
    Object sign(Call c) {
        Object failed = close(c, "已签收", null);
        return failed != null ? failed : ok(map("attachmentList", new ArrayList<>(), "uploadProjectUrl", ""));
    }

    /** {receId, refuseReason}: the user refuses the report. */
    Object refuse(Call c) {
        if (c.str("refuseReason") == null || c.str("refuseReason").trim().isEmpty()) {
            return fail("请输入拒签理由");
        }
        Object failed = close(c, "已拒签", c.str("refuseReason"));
        return failed != null ? failed : ok(null);
    }

    /** {noticeId, attaUploadNode}: node 1 the report's own files as one group, node 2 (files added after signing) none. */
    Object attachments(Call c) {
        Report p = report(c.str("noticeId"));
        List<Object> groups = new ArrayList<>();
        if (p != null && "1".equals(c.str("attaUploadNode")) && !p.attrIds.isEmpty()) {
            List<Object> files = new ArrayList<>();
            for (String id : p.attrIds) {
                Store.Attachment a = store.attachments.get(id);
                if (a != null) {
                    files.add(map("id", a.id, "attaPath", a.attaPath, "storeName", a.storeName, "originalName", a.originalName,
                            "attaSize", a.attaSize, "fullAttaPath", a.fullAttaPath, "smallImgName", a.smallImgName, "suffix", a.suffix));
                }
            }
            groups.add(map("NOTICE_ID", Integer.parseInt(p.noticeId), "UPLOAD_USER", Integer.parseInt(p.createUser), "ATTA_INFOS", files));
        }
        return ok(map("tbNoticeAttachmentPageBean", groups, "totalCount", groups.size()));
    }

    /** Saves the create screen's fields as a draft (a new one, or the draft noticeId). */
    Object saveDraft(Call c) {
        Report p = fill(c, draftOrNew(c));
        p.noticeStatus = "1001";
        return ok(null);
    }

    private Map<String, Object> draftView(Report p) {
        return map("noticeId", p.noticeId, "noticeType", "7", "noticeTypeName", "网站信息", "noticeTitle", p.noticeTitle,
                "noticeProfile", p.noticeProfile, "noticeAdress", "", "startTime", "", "endTime", p.endTime, "updateTime", p.createTime);
    }

    /** The user's drafts, newest first. */
    Object drafts(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Report p : r.reports) {
            if (p.createUser.equals(c.session.userId) && "1001".equals(p.noticeStatus)) {
                rows.add(0, draftView(p));
            }
        }
        return ok(map("tbNoticePageBean", page(c, rows)));
    }

    /** {noticeId}: a draft with its departments and files, for editing. */
    Object draftDetail(Call c) {
        Report p = report(c.str("noticeId"));
        if (p == null || !p.createUser.equals(c.session.userId)) {
            return fail("草稿不存在");
        }
        List<Object> orgs = new ArrayList<>();
        for (String id : p.orgs) {
            orgs.add(map("orgId", id, "orgName", store.org(id).orgName, "orgAllName", store.orgAllName(id)));
        }
        List<Object> files = new ArrayList<>();
        for (String id : p.attrIds) {
            if (store.attachments.containsKey(id)) {
                files.add(store.attachments.get(id));
            }
        }
        return ok(map("tbNotice", draftView(p), "selectedUsersOrg", orgs, "selectedUser", new ArrayList<>(), "attrIds", files));
    }

    /** {noticeIds}: deletes the user's drafts. */
    Object deleteDrafts(Call c) {
        List<String> ids = Arrays.asList(c.str("noticeIds") == null ? new String[0] : c.str("noticeIds").split(","));
        r.reports.removeIf(p -> ids.contains(p.noticeId) && "1001".equals(p.noticeStatus) && p.createUser.equals(c.session.userId));
        return ok(null);
    }
}
