// Stand-in for the app's backend (not the real server): work reports (工作汇报, the app's "网站信息"),
// sent to departments, received, read, signed, refused or forwarded, followed up by the sender
// (who signed, reminders, withdraw, change), deleted on a content report, and kept as drafts.
package gwtserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        final transient List<Forward> forwards = new ArrayList<>();
    }

    /**
     * A work report; noticeStatus "1001" while it is a draft, "0" once sent to orgs, "1002" deleted on a
     * content report, "1003" replaced by a change, "1004" withdrawn. signed: receivers who had signed it before the start.
     */
    static class Report {
        String noticeId, noticeTitle, noticeProfile = "", endTime = "", createUser, createOrg, createTime, noticeStatus = "0";
        String deleteReason = "";
        List<String> orgs = new ArrayList<>();
        List<String> attrIds = new ArrayList<>();
        List<String> signed = new ArrayList<>();
    }

    /** A receiver passing a report on to departments (orgs) and people (userXIds); parentId is the forward it came by, "0" for none. */
    static class Forward {
        String id, noticeId, parentId, fromUser, fromOrg, desc, time;
        List<String> orgs = new ArrayList<>(), userXIds = new ArrayList<>();
    }

    /**
     * One user's copy of a sent report, shown on the message tab as the message messageId; forwardId is
     * the forward it came by (null when sent by the author), byPerson when it was addressed to the user.
     */
    static class Receipt {
        String id, noticeId, forwardId, userId, orgId, messageId, recStatus = "未签收", doneTime, refuseReason, remindTime;
        boolean byPerson, read;
    }

    private final Store store;
    private final Records r;

    private WebsiteApi(Store store) {
        this.store = store;
        this.r = store.website;
        for (Report p : r.reports) {
            deliver(p, null);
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
        s.route("/gwt/website/tbWebsiteForward/getForwardHistory", w::forwardHistory);
        s.route("/gwt/website/tbWebsiteForward/save", w::forward);
        s.route("/gwt/website/tbWebsiteForward/newList", w::forwardedList);
        s.route("/gwt/website/tbWebsite/get", w::get);
        s.route("/gwt/website/tbWebsite/del", w::delete);
        s.route("/gwt/website/tbWebsite/tabCounts", w::tabCounts);
        s.route("/gwt/website/tbWebsite/itemList", c -> ok(map("tbNoticeItemPageBean", w.page(c, w.groups(c, "未签收", false)))));
        s.route("/gwt/website/tbWebsite/queryMobileOrgList", w::orgsByState);
        s.route("/gwt/website/tbWebsite/orgReceiveList", c -> ok(map("tbOrgReceivePageBean", w.page(c, w.people(c, "未签收")))));
        s.route("/gwt/website/tbWebsite/queryMobileUserList", c -> ok(map("RegisterOrgPageBean",
                w.people(c, "2".equals(c.str("dataType")) ? "已签收" : "已拒签"))));
        s.route("/gwt/website/tbWebsite/smsWebsiteFailedListForApp", w::failedList);
        s.route("/gwt/website/tbWebsite/getsmsWebsiteFailedListByOrgId", w::failedList);
        s.route("/gwt/website/tbWebsite/smsRemind", w::remind);
        s.route("/gwt/website/tbWebsite/updateToCancel", w::withdraw);
        s.route("/gwt/website/tbWebsiteSendTemp/cancelOrChangeFlag", w::cancelOrChangeFlag);
        s.route("/gwt/website/tbWebsiteSendTemp/validateChange", w::validateChange);
        s.route("/gwt/website/tbWebsiteDraft/save", w::saveDraft);
        s.route("/gwt/website/tbWebsiteDraft/list", w::drafts);
        s.route("/gwt/website/tbWebsiteDraft/delByWebsiteIds", w::deleteDrafts);
        // the recipient pickers' look-up of who receives in a department (shared with the notice screens)
        s.route("/gwt/notice/tbNoticeRecePermission/getAllReceByOrgId", w::receivers);
    }

    /** The normal users placed in the department: who receives what is sent to it (also the pickers' receNum). */
    static List<Store.User> members(Store store, String orgId) {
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
        for (Store.User u : members(store, c.str("orgId"))) {
            rows.add(map("userId", u.userId, "realName", u.realName, "mobilePhone", u.mobilePhone, "orgId", c.str("orgId")));
        }
        return ok(map("sysUserPageBean", map("datas", rows)));
    }

    /**
     * Gives each member of the departments, and each person, of the report (f null) or of the forward f a
     * receipt and a message on the message tab; the forwarder gets none, nobody gets two.
     */
    private void deliver(Report p, Forward f) {
        Set<String> done = new HashSet<>();
        for (String orgId : f == null ? p.orgs : f.orgs) {
            for (Store.User u : members(store, orgId)) {
                give(p, f, u, orgId, false, done);
            }
        }
        for (Store.User u : f == null ? new ArrayList<Store.User>() : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (f.userXIds.contains(uo.xId)) {
                    give(p, f, u, uo.orgId, true, done);
                }
            }
        }
    }

    private void give(Report p, Forward f, Store.User u, String orgId, boolean byPerson, Set<String> done) {
        if (f != null && u.userId.equals(f.fromUser) || !done.add(u.userId)) {
            return;
        }
        Receipt rc = new Receipt();
        rc.id = store.nextId();
        rc.noticeId = p.noticeId;
        rc.forwardId = f == null ? null : f.id;
        rc.userId = u.userId;
        rc.orgId = orgId;
        rc.byPerson = byPerson;
        if (f == null && p.signed.contains(u.userId)) {
            rc.recStatus = "已签收";
            rc.doneTime = p.createTime;
        }
        rc.messageId = store.receive(u.userId, APP_ID, p.noticeTitle).id;
        r.receipts.add(rc);
        show(rc);
    }

    /** Puts the receipt's current row on its message-tab item. */
    private void show(Receipt rc) {
        for (Store.Message m : store.messages) {
            if (m.id.equals(rc.messageId)) {
                m.fields.putAll(row(report(rc.noticeId), rc));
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
                "CREATE_TIME", p.createTime, "TYPE_DESC", "7", "REC_STATUS", rc.recStatus,
                "NOTICE_STATUS", "1002".equals(p.noticeStatus) ? "删除" : "1003".equals(p.noticeStatus) ? "已更改" : "正常",
                "DELETE_REASON", p.deleteReason, "HEAD_PORTRAIT", store.headPath(from), "READ_FLAG", rc.read ? "已读" : "未读",
                "FORWARD_ID", rc.forwardId == null ? 0 : Integer.parseInt(rc.forwardId), "FORWARD_STATE", rc.forwardId == null ? 0 : 1);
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

    /**
     * Sends a report (a new one, or the draft noticeId) to the departments of orgArray; with changeType
     * "change" it replaces the sent report changeNoticeId, whose receivers see it changed.
     */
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
        Report old = "change".equals(c.str("changeType")) ? mineSent(c, c.str("changeNoticeId")) : null;
        if ("change".equals(c.str("changeType")) && old == null) {
            return fail("该网站信息不能变更");
        }
        Report p = fill(c, draftOrNew(c));
        p.noticeStatus = "0";
        deliver(p, null);
        if (old != null) {
            old.noticeStatus = "1003";
            for (Receipt rc : r.receipts) {
                if (rc.noticeId.equals(old.noticeId)) {
                    show(rc);
                }
            }
        }
        return ok(null);
    }

    /** The reports the user has sent (not withdrawn), newest first, with their noticeStatus. */
    Object sentList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Report p : r.reports) {
            if (p.createUser.equals(c.session.userId) && !"1001".equals(p.noticeStatus) && !"1004".equals(p.noticeStatus)) {
                rows.add(0, sentRow(p, null));
            }
        }
        return ok(map("noticePageBean", page(c, rows)));
    }

    /** A row of the sender's lists: the report as sent, or as passed on by the forward f. */
    private Map<String, Object> sentRow(Report p, Forward f) {
        Store.User u = store.userById(f == null ? p.createUser : f.fromUser);
        String time = f == null ? p.createTime : f.time;
        return map("NOTICE_ID", p.noticeId, "NOTICE_TITLE", p.noticeTitle, "CONTENT", p.noticeProfile, "ITEM_NAME", "7",
                "CREATE_TIME", time, "FORWARD_TIME", time, "REAL_NAME", u.realName, "HEAD_PORTRAIT", store.headPath(u),
                "ORG_ALL_NAME", store.orgAllName(f == null ? p.createOrg : f.fromOrg), "NOTICE_STATUS", p.noticeStatus,
                "FORWARD_ID", f == null ? 0 : Integer.parseInt(f.id));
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
        rc.read = true;
        for (Store.Message m : store.messages) {
            if (m.id.equals(rc.messageId)) {
                m.read = true;
            }
        }
        show(rc);
        return ok(null);
    }

    private Map<String, Object> noticeView(Report p) {
        Store.User from = store.userById(p.createUser);
        return map("noticeId", p.noticeId, "noticeTitle", p.noticeTitle, "noticeType", "7", "noticeProfile", p.noticeProfile,
                "orgName", store.orgAllName(p.createOrg), "createOrg", p.createOrg, "userName", from.realName,
                "updateTime", p.createTime, "endTime", p.endTime, "sysdateTime", Store.now(), "noticeStatus", p.noticeStatus,
                "deleteReason", p.deleteReason);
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

    /** {recStatus}: the user's received reports; 1000 only those not signed, 1002 only those refused (as NoticeApi.REC_STATUS), none for all. */
    Object receivedList(Call c) {
        Object want = NoticeApi.REC_STATUS.get(c.str("recStatus"));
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
        if (!"0".equals(report(rc.noticeId).noticeStatus)) {
            return fail("该网站信息已变更或删除");
        }
        rc.recStatus = status;
        rc.refuseReason = reason;
        rc.doneTime = Store.now();
        show(rc);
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

    /** {noticeId, attaUploadNode}: node 1 the report's own files as one group, node 2 the files receivers added (AttachmentApi). */
    Object attachments(Call c) {
        Report p = report(c.str("noticeId"));
        List<Object> groups = "2".equals(c.str("attaUploadNode")) ? AttachmentApi.groups(store, c.str("noticeId")) : new ArrayList<>();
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

    /** The caller's sent report noticeId while it stands as sent, else null. */
    private Report mineSent(Call c, String noticeId) {
        Report p = report(noticeId == null ? "" : noticeId);
        return p != null && p.createUser.equals(c.session.userId) && "0".equals(p.noticeStatus) ? p : null;
    }

    /** {noticeId}: a sent report with its state, for its sender, its forwarders and the handlers of a content report. */
    Object get(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        if (p == null || "1001".equals(p.noticeStatus)) {
            return fail("网站信息不存在");
        }
        return ok(map("tbNotice", noticeView(p), "headPortrait", store.headPath(store.userById(p.createUser))));
    }

    /**
     * {noticeId, msgId, msgTitle, cause}: the handler of the content report msgId (a platform message about
     * this report) deletes it; its receivers see why, its author gets msgTitle as a platform message.
     */
    Object delete(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        boolean handler = false;
        for (Store.Message m : store.messages) {
            handler |= m.id.equals(c.str("msgId")) && m.userId.equals(c.session.userId)
                    && APP_ID.equals(String.valueOf(m.fields.get("REPORT_APP_ID"))) && p != null
                    && p.noticeId.equals(String.valueOf(m.fields.get("TB_ANNOUNCEMENT_ID")));
        }
        if (!handler || !"0".equals(p.noticeStatus)) {
            return fail(handler ? "该网站信息已处理" : "网站信息不存在");
        }
        if (c.str("cause") == null || c.str("cause").trim().isEmpty()) {
            return fail("删除原因不能为空");
        }
        p.noticeStatus = "1002";
        p.deleteReason = c.str("cause");
        for (Receipt rc : r.receipts) {
            if (rc.noticeId.equals(p.noticeId)) {
                show(rc);
            }
        }
        Store.Message told = store.receive(p.createUser, AnnouncementApi.PLATFORM_APP_ID, c.str("msgTitle"));
        told.fields.putAll(map("TYPE_DESC", "", "STATE", "未读", "UPDATE_TIME", told.createTime));
        return ok(map("tbNotice", noticeView(p)));
    }

    private Forward forwardById(String id) {
        for (Forward f : r.forwards) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    /**
     * {noticeId, forwardId?}: the receipts that the caller's sending of the report (no forwardId) or the
     * caller's forward gave out; none for anyone else.
     */
    private List<Receipt> sentReceipts(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        String forwardId = c.str("forwardId");
        Forward f = forwardById(forwardId == null ? "" : forwardId);
        List<Receipt> out = new ArrayList<>();
        if (p == null || !(f == null ? p.createUser : f.fromUser).equals(c.session.userId)) {
            return out;
        }
        for (Receipt rc : r.receipts) {
            if (rc.noticeId.equals(p.noticeId) && (f == null ? rc.forwardId == null : f.id.equals(rc.forwardId))) {
                out.add(rc);
            }
        }
        return out;
    }

    /** A receiver whom no SMS can reach: without a mobile phone. */
    private boolean smsFailed(Receipt rc) {
        String phone = store.userById(rc.userId).mobilePhone;
        return phone == null || phone.isEmpty();
    }

    /** {noticeId, forwardId?}: how many receivers have not signed, signed, refused, could not be told. */
    Object tabCounts(Call c) {
        int[] n = new int[4];
        for (Receipt rc : sentReceipts(c)) {
            n["未签收".equals(rc.recStatus) ? 0 : "已签收".equals(rc.recStatus) ? 1 : 2]++;
            n[3] += smsFailed(rc) ? 1 : 0;
        }
        return ok(map("tabCounts", map("unSignUsers", n[0], "signUsers", n[1], "refuseUsers", n[2],
                "smsNoticeFailedUsers", n[3], "registUsers", 0, "attachment", AttachmentApi.groups(store, c.str("noticeId")).size())));
    }

    /** A receiver as the follow-up lists show one (RECEIVE_NAME for the person rows, REAL_NAME in a department). */
    private Map<String, Object> person(Receipt rc) {
        Store.User u = store.userById(rc.userId);
        String phone = "";
        for (Store.UserOrg uo : u.orgs) {
            phone = uo.orgId.equals(rc.orgId) ? uo.phone : phone;
        }
        return map("DATA_TYPE", "person", "dataType", "person", "NOTICE_ID", rc.noticeId, "RECEIVE_NAME", u.realName,
                "REAL_NAME", u.realName, "ORG_ALL_NAME", store.orgAllName(rc.orgId), "RECEIVE_ORG_ID", rc.orgId,
                "MOBILE_PHONE", u.mobilePhone, "PHONE", phone, "HEAD_PORTRAIT", store.headPath(u),
                "READ_FLAG", rc.read ? "已读" : "未读", "SEND_FLAG", rc.remindTime == null ? "0" : "1",
                "SIGN_TIME", "已签收".equals(rc.recStatus) ? rc.doneTime : "", "REFUSE_TIME", "已拒签".equals(rc.recStatus) ? rc.doneTime : "",
                "REFUSE_REASON", rc.refuseReason == null ? "" : rc.refuseReason);
    }

    /**
     * The sent receipts in the state (all when null, those SMS could not reach when failed): one row per
     * receiving department with its count (SEND_FLAG "1" once all were reminded), one per person addressed.
     */
    private List<Object> groups(Call c, String state, boolean failed) {
        Map<String, List<Receipt>> byOrg = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        for (Receipt rc : sentReceipts(c)) {
            if ((state == null || state.equals(rc.recStatus)) && (!failed || smsFailed(rc))) {
                if (rc.byPerson) {
                    rows.add(person(rc));
                } else {
                    byOrg.computeIfAbsent(rc.orgId, k -> new ArrayList<>()).add(rc);
                }
            }
        }
        for (Map.Entry<String, List<Receipt>> e : byOrg.entrySet()) {
            boolean reminded = true;
            for (Receipt rc : e.getValue()) {
                reminded &= rc.remindTime != null;
            }
            Receipt first = e.getValue().get(0);
            rows.add(map("DATA_TYPE", "org", "dataType", "org", "NOTICE_ID", first.noticeId,
                    "FORWARD_ID", first.forwardId == null ? 0 : Integer.parseInt(first.forwardId),
                    "ORG_ALL_NAME", store.orgAllName(e.getKey()), "RECEIVE_OBJ_ID", e.getKey(), "RECEIVE_ORG_ID", e.getKey(),
                    "ORG_ID", Long.parseLong(e.getKey()), "RECEUSERNUM", e.getValue().size(), "SEND_FLAG", reminded ? "1" : "0"));
        }
        return rows;
    }

    /** {noticeId, forwardId?, orgId}: the receivers of the department in the state (all SMS could not reach when null). */
    private List<Object> people(Call c, String state) {
        List<Object> rows = new ArrayList<>();
        for (Receipt rc : sentReceipts(c)) {
            if (rc.orgId.equals(c.str("orgId")) && !rc.byPerson && (state == null ? smsFailed(rc) : state.equals(rc.recStatus))) {
                rows.add(person(rc));
            }
        }
        return rows;
    }

    /** {noticeId, forwardId?, dataType 2 signed, 3 refused}: the departments and people in that state. */
    Object orgsByState(Call c) {
        return ok(map("RegisterOrgList", groups(c, "2".equals(c.str("dataType")) ? "已签收" : "已拒签", false)));
    }

    /** {noticeId, forwardId?, orgId?}: the receivers that no SMS could reach, by department, or of the department orgId. */
    Object failedList(Call c) {
        List<Object> rows = c.str("orgId") == null ? groups(c, null, true) : people(c, null);
        return ok(map("tbNoticeSmsNoticeFailedPageBean", page(c, rows), "totalCount", rows.size()));
    }

    /** {noticeId, forwardId?}: an SMS reminder goes to every receiver who has not signed; it is recorded on the receipt. */
    Object remind(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Receipt rc : sentReceipts(c)) {
            if ("未签收".equals(rc.recStatus) && !smsFailed(rc)) {
                rc.remindTime = Store.now();
                rows.add(person(rc));
            }
        }
        return rows.isEmpty() ? fail("没有需要提醒的人员") : ok(map("tbNoticeItemPageBean", page(c, rows)));
    }

    /** Milliseconds since the time (as NoticeApi.millis reads it); 0 for a time not yet come or unreadable. */
    private static long since(String time) {
        Long at = NoticeApi.millis(time);
        return at == null ? 0 : Math.max(0, System.currentTimeMillis() - at);
    }

    private static String failCode(Report p, String changeType) {
        return failCode(p.createTime, p.endTime, changeType);
    }

    /**
     * The app's failCode for withdrawing (cancel) or changing an item sent at sentTime: within 2 minutes it
     * may be withdrawn (else 10000), later only changed (else 10010), neither once endTime has passed (10040).
     */
    static String failCode(String sentTime, String endTime, String changeType) {
        boolean fresh = since(sentTime) <= 2 * 60 * 1000;
        if (endTime != null && !endTime.isEmpty() && since(endTime) > 0) {
            return "10040";
        }
        return "cancel".equals(changeType) && !fresh ? "10000" : "change".equals(changeType) && fresh ? "10010" : "0";
    }

    /** {noticeId}: what the sender may do now: "cancel", "change", or "" (not the sender's, no longer sent, past its deadline). */
    Object cancelOrChangeFlag(Call c) {
        Report p = mineSent(c, c.str("noticeId"));
        String flag = p == null ? "" : "0".equals(failCode(p, "cancel")) ? "cancel" : "0".equals(failCode(p, "change")) ? "change" : "";
        return ok(map("cancelOrChangeFlag", flag, "failCode", "0"));
    }

    /** {noticeId, changeType}: failCode "0" when the sender may withdraw (cancel) or change the report now. */
    Object validateChange(Call c) {
        Report p = mineSent(c, c.str("noticeId"));
        return p == null ? fail("该网站信息不能撤回或变更") : ok(map("cancelOrChangeFlag", c.str("changeType"), "failCode", failCode(p, c.str("changeType"))));
    }

    /** {noticeId}: the sender withdraws a report within 2 minutes of sending; it leaves the receivers' lists. */
    Object withdraw(Call c) {
        Report p = mineSent(c, c.str("noticeId"));
        if (p == null || !"0".equals(failCode(p, "cancel"))) {
            return fail("通知超过2分钟，不能撤销，请使用更改功能");
        }
        p.noticeStatus = "1004";
        for (int i = r.receipts.size() - 1; i >= 0; i--) {
            Receipt rc = r.receipts.get(i);
            if (rc.noticeId.equals(p.noticeId)) {
                r.receipts.remove(i);
                store.messages.removeIf(m -> m.id.equals(rc.messageId));
            }
        }
        return ok(null);
    }

    /**
     * {noticeId, parentId, orgArray, selectedUsers (xIds), forwardDesc}: a receiver of the report passes it on
     * to departments and people, who receive it as by the author.
     */
    Object forward(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        Receipt mine = null;
        for (Receipt rc : r.receipts) {
            mine = p != null && rc.noticeId.equals(p.noticeId) && rc.userId.equals(c.session.userId) ? rc : mine;
        }
        if (mine == null || !"0".equals(p.noticeStatus)) {
            return fail("网站信息不存在");
        }
        Forward f = new Forward();
        f.orgs = c.strList("orgArray");
        f.userXIds = c.strList("selectedUsers");
        if (f.orgs.isEmpty() && f.userXIds.isEmpty()) {
            return fail("请选择接收人或接收部门");
        }
        f.id = store.nextId();
        f.noticeId = p.noticeId;
        f.parentId = forwardById(c.str("parentId") == null ? "" : c.str("parentId")) == null ? "0" : c.str("parentId");
        f.fromUser = c.session.userId;
        f.fromOrg = mine.orgId;
        f.desc = c.str("forwardDesc") == null ? "" : c.str("forwardDesc");
        f.time = Store.now();
        r.forwards.add(f);
        deliver(p, f);
        return ok(null);
    }

    /** The caller's forwards, newest first. */
    Object forwardedList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Forward f : r.forwards) {
            if (f.fromUser.equals(c.session.userId) && !"1004".equals(report(f.noticeId).noticeStatus)) {
                rows.add(0, sentRow(report(f.noticeId), f));
            }
        }
        return ok(map("noticePageBean", page(c, rows)));
    }

    /** {noticeId, forwardId}: how the report came: its publishing, then each forward down to forwardId. */
    Object forwardHistory(Call c) {
        Report p = report(c.str("noticeId") == null ? "" : c.str("noticeId"));
        List<Object> rows = new ArrayList<>();
        for (Forward f = forwardById(c.str("forwardId") == null ? "" : c.str("forwardId")); f != null && p != null; f = forwardById(f.parentId)) {
            Store.User u = store.userById(f.fromUser);
            rows.add(0, map("REAL_NAME", u.realName, "TYPE_NAME", "转发", "CREATE_TIME", f.time, "FORWARD_DESC", f.desc,
                    "SMALL_IMG_PATH", store.headPath(u)));
        }
        if (p != null) {
            Store.User u = store.userById(p.createUser);
            rows.add(0, map("REAL_NAME", u.realName, "TYPE_NAME", "发布", "CREATE_TIME", p.createTime, "FORWARD_DESC", "",
                    "SMALL_IMG_PATH", store.headPath(u)));
        }
        return ok(map("forwardHistoryList", rows));
    }
}
