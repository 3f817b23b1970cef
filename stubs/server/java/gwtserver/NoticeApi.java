// Stand-in for the app's backend (not the real server): notices (通知, 会议, 资料收集) and their drafts.
package gwtserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * A notice is sent to departments (orgArray: every user of the department) and persons
 * (selectedUsers: sysOrgUserX ids); each recipient gets a receive record and an item of group 5 on
 * the message tab, then reads, signs or refuses it. Drafts are notices in status 1001.
 */
class NoticeApi {
    static final String APP_ID = "5";
    static final String DRAFT = "1001";

    static class Notice {
        String noticeId, noticeType, noticeTitle, noticeProfile = "", startTime = "", endTime = "", noticeAdress = "";
        String createUser, createOrg, updateTime, status;
        List<String> attrIds = new ArrayList<>(), userXIds = new ArrayList<>(), orgIds = new ArrayList<>();
    }

    /** One recipient's copy: RECEIVE_ID, the message tab item (ID) and the sign state. */
    static class Receive {
        String id, noticeId, userId, orgId, messageId, recStatus = "未签收", signTime, refuseReason, refuseTime;
        boolean read;
    }

    final List<Notice> notices = new ArrayList<>();
    final List<Receive> receives = new ArrayList<>();

    static void register(GwtServer s) {
        NoticeApi n = new NoticeApi();
        s.route("/gwt/notice/tbNoticeMaintenance/checkPermission", NoticeApi::checkPermission);
        s.route("/gwt/notice/tbNotice/save", n::send);
        s.route("/gwt/notice/tbNoticeMsgBizInfo/getMessagesAndStateByType", n::received);
        s.route("/gwt/notice/tbNotice/getNewUserReceiveNoticeList", n::toSign);
        s.route("/gwt/business/message/delete", NoticeApi::deleteMessages);
        s.route("/gwt/notice/tbNotice/changStatus", n::markRead);
        s.route("/gwt/notice/tbNotice/getNoticeInfoByMessageId", n::noticeByMessage);
        s.route("/gwt/system/tbNoticeAttachment/attachmentList", n::attachments);
        s.route("/gwt/notice/tbNotice/getNoticeTotalInfo", n::signInfo);
        s.route("/gwt/notice/tbNoticeSign/signNotice", n::sign);
        s.route("/gwt/notice/tbNoticeRefuse/refuseNotice", n::refuse);
        s.route("/gwt/notice/tbNoticeDraft/save", n::saveDraft);
        s.route("/gwt/notice/tbNoticeDraft/list", n::drafts);
        s.route("/gwt/notice/tbNoticeDraft/delByNoticeIds", n::deleteDrafts);
        s.route("/gwt/notice/tbNotice/getNoticeDraftDetail", n::draftDetail);
    }

    /** {permission}: whether the user may send to whole departments. */
    static Object checkPermission(Call c) {
        return ok(map("permission", c.store.noticeOrgSenders.contains(c.session.userId)));
    }

    /** A department as the pickers' SelectDepartmentUnderGroup reads it. */
    static Map<String, Object> orgRow(Store store, Store.Org o) {
        int children = 0;
        for (Store.Org x : store.orgs) {
            children += x.parentId.equals(o.orgId) ? 1 : 0;
        }
        Store.Org parent = store.org(o.parentId);
        return map("orgId", o.orgId, "orgName", o.orgName, "orgAllName", store.orgAllName(o.orgId), "orgParentId", o.parentId,
                "orgParentName", parent == null ? "" : parent.orgName, "childNum", String.valueOf(children));
    }

    /** Sends a notice (a new one, or the draft noticeId) after checking the sender's password. */
    Object send(Call c) {
        if (!c.user().password.equals(c.str("publishPwd"))) {
            return fail("密码错误");
        }
        if (blank(c.str("noticeTitle"))) {
            return fail("请输入标题");
        }
        Notice n = fill(c, draft(c, c.str("noticeId")));
        n.status = "已发送";
        Set<String> done = new LinkedHashSet<>();
        for (Store.User u : c.store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if ((n.orgIds.contains(uo.orgId) || n.userXIds.contains(uo.xId)) && done.add(u.userId)) {
                    Receive r = new Receive();
                    r.id = c.store.nextId();
                    r.noticeId = n.noticeId;
                    r.userId = u.userId;
                    r.orgId = uo.orgId;
                    r.messageId = c.store.receive(u.userId, APP_ID, n.noticeTitle).id;
                    receives.add(r);
                }
            }
        }
        if (done.isEmpty()) {
            return fail("请选择接收人或接收部门");
        }
        return ok(null);
    }

    /** The caller's draft with this id, or a new notice when the id is empty. */
    private Notice draft(Call c, String noticeId) {
        for (Notice n : notices) {
            if (n.noticeId.equals(noticeId) && DRAFT.equals(n.status) && n.createUser.equals(c.session.userId)) {
                return n;
            }
        }
        Notice n = new Notice();
        n.noticeId = c.store.nextId();
        n.createUser = c.session.userId;
        n.createOrg = c.user().currentOrg().orgId;
        notices.add(n);
        return n;
    }

    private static Notice fill(Call c, Notice n) {
        n.noticeType = c.str("noticeType");
        n.noticeTitle = c.str("noticeTitle");
        n.noticeProfile = text(c.str("noticeProfile"));
        n.startTime = text(c.str("startTime"));
        n.endTime = text(c.str("endTime"));
        n.noticeAdress = text(c.str("noticeAdress"));
        n.attrIds = c.strList("attrArray");
        n.userXIds = c.strList("selectedUsers");
        n.orgIds = c.strList("orgArray");
        n.updateTime = Store.now();
        return n;
    }

    /**
     * {msgTypeId (noticeType, none for all), appId}: the user's received items of the group, newest first. The app
     * asks this of every group of the message tab; the items of other groups carry their own row fields.
     */
    Object received(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Message m : c.store.messages) {
            if (!m.userId.equals(c.session.userId) || !m.appId.equals(c.str("appId"))) {
                continue;
            }
            Receive r = receiveByMessage(m.id);
            Notice n = r == null ? null : notice(r.noticeId);
            if (n != null && c.str("msgTypeId") == null || n != null && n.noticeType.equals(c.str("msgTypeId"))) {
                rows.add(row(c.store, m, r, n));
            } else if (r == null && !APP_ID.equals(m.appId) && c.str("msgTypeId") == null) {
                Map<String, Object> row = map("ID", Long.parseLong(m.id), "MSG_RECEIVE_ID", Long.parseLong(m.id), "APP_ID", Integer.parseInt(m.appId),
                        "TITLE", m.title, "CREATE_TIME", m.createTime, "READ_FLAG", m.read ? "已读" : "未读");
                row.putAll(m.fields);
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return ok(map("noticePageBean", pageBean(c, rows)));
    }

    /** The requested page of rows with totalCount and the number of its last row (= totalCount on the last page). */
    static Map<String, Object> pageBean(Call c, List<Object> rows) {
        List<Object> page = c.page(rows);
        long from = (long) (Math.max(c.currentPage(), 1) - 1) * c.pageSize();
        return map("datas", page, "totalCount", String.valueOf(rows.size()),
                "thisPageLastElementNumber", (int) Math.min(rows.size(), from + page.size()));
    }

    private static Map<String, Object> row(Store store, Store.Message m, Receive r, Notice n) {
        Store.User from = store.userById(n.createUser);
        return map("ID", Long.parseLong(m.id), "MSG_RECEIVE_ID", Long.parseLong(m.id), "RECEIVE_ID", Long.parseLong(r.id),
                "APP_ID", Integer.parseInt(APP_ID), "NOTICE_ID", n.noticeId, "TITLE", n.noticeTitle, "CONTENT", n.noticeProfile,
                "TYPE_DESC", n.noticeType, "NOTICE_TYPE", n.noticeType, "NOTICE_STATUS", "正常", "REC_STATUS", r.recStatus,
                "READ_FLAG", r.read ? "已读" : "未读", "CREATE_TIME", m.createTime, "CREATE_USER", n.createUser,
                "REAL_NAME", from.realName, "MOBILE_PHONE", from.mobilePhone, "HEAD_PORTRAIT", store.headPath(from),
                "DEPT_NAME", store.org(n.createOrg).orgName, "RECEIVE_ORG_ID", r.orgId, "FORWARD_STATE", 0, "FROM_STATE", 0,
                "FORWARD_ID", 0);
    }

    /** {recStatus: 1000 未签收, 1001 已签收, 1002 已拒签, 1003 未报名; none for all}: the notices addressed to the user, newest first. */
    Object toSign(Call c) {
        Object state = REC_STATUS.get(c.str("recStatus"));
        List<Object> rows = new ArrayList<>();
        for (Receive r : receives) {
            if (r.userId.equals(c.session.userId) && (c.str("recStatus") == null || r.recStatus.equals(state))) {
                Store.Message m = new Store.Message();
                m.id = r.messageId;
                m.createTime = notice(r.noticeId).updateTime;
                rows.add(0, row(c.store, m, r, notice(r.noticeId)));
            }
        }
        return ok(map("noticePageBean", pageBean(c, rows)));
    }

    static final Map<String, Object> REC_STATUS = map("1000", "未签收", "1001", "已签收", "1002", "已拒签", "1003", "未报名");

    /** {id}: the user removes received items (comma-separated message ids) from a list of the message tab. */
    static Object deleteMessages(Call c) {
        List<String> ids = c.strList("id");
        for (int i = c.store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = c.store.messages.get(i);
            if (m.userId.equals(c.session.userId) && ids.contains(m.id)) {
                c.store.messages.remove(i);
            }
        }
        return ok(null);
    }

    /** {receId}: the recipient has opened the notice. */
    Object markRead(Call c) {
        Receive r = mine(c);
        if (r == null) {
            return fail("通知不存在");
        }
        r.read = true;
        for (Store.Message m : c.store.messages) {
            m.read |= m.id.equals(r.messageId);
        }
        return ok(null);
    }

    /** {messageId}: the notice behind a received item. */
    Object noticeByMessage(Call c) {
        Receive r = receiveByMessage(c.str("messageId"));
        if (r == null || !r.userId.equals(c.session.userId)) {
            return fail("通知不存在");
        }
        return ok(map("tbNotice", noticeView(c.store, notice(r.noticeId))));
    }

    static Map<String, Object> noticeView(Store store, Notice n) {
        Store.User from = store.userById(n.createUser);
        return map("noticeId", n.noticeId, "noticeTitle", n.noticeTitle, "noticeType", n.noticeType, "noticeProfile", n.noticeProfile,
                "orgName", store.org(n.createOrg).orgName, "createOrg", n.createOrg, "userName", from.realName,
                "updateTime", n.updateTime, "startTime", n.startTime, "endTime", n.endTime, "noticeAdress", n.noticeAdress,
                "sysdateTime", Store.now());
    }

    /** {noticeId, attaUploadNode}: node 1 is the sender's attachments (one group); node 2 the receivers' files (AttachmentApi). */
    Object attachments(Call c) {
        Notice n = notice(c.str("noticeId"));
        List<Object> groups = "2".equals(c.str("attaUploadNode")) ? AttachmentApi.groups(c.store, c.str("noticeId")) : new ArrayList<>();
        if (n != null && "1".equals(c.str("attaUploadNode")) && !n.attrIds.isEmpty()) {
            List<Object> infos = new ArrayList<>();
            for (String id : n.attrIds) {
                Store.Attachment a = c.store.attachments.get(id);
                if (a != null) {
                    infos.add(a);
                }
            }
            Store.User from = c.store.userById(n.createUser);
            groups.add(map("NOTICE_ID", Integer.parseInt(n.noticeId), "UPLOAD_USER", Integer.parseInt(from.userId),
                    "REAL_NAME", from.realName, "ATTA_IDS", String.join(",", n.attrIds), "ATTA_INFOS", infos));
        }
        return ok(map("tbNoticeAttachmentPageBean", groups, "totalCount", groups.size()));
    }

    /** {receId}: the receive record with its sign or refusal. */
    Object signInfo(Call c) {
        Receive r = mine(c);
        if (r == null) {
            return fail("通知不存在");
        }
        Store.User u = c.store.userById(r.userId);
        Map<String, Object> data = map("tbNotice", noticeView(c.store, notice(r.noticeId)), "tbNoticeReceive",
                map("id", r.id, "noticeId", r.noticeId, "receiveUser", r.userId, "receiveOrgId", r.orgId,
                        "readFlag", r.read ? "1" : "0", "recStatus", r.recStatus));
        if ("已签收".equals(r.recStatus)) {
            data.put("tbNoticeSign", map("SIGN_TIME", r.signTime, "REAL_NAME", u.realName, "ATTACH_PATH", c.store.headPath(u)));
        } else if ("已拒签".equals(r.recStatus)) {
            data.put("tbNoticeRefuse", map("REFUSE_TIME", r.refuseTime, "REFUSE_REASON", r.refuseReason, "REAL_NAME", u.realName,
                    "ATTACH_PATH", c.store.headPath(u)));
        }
        return ok(data);
    }

    /** {receId, noticeType}: the recipient signs an unsigned notice. */
    Object sign(Call c) {
        Receive r = mine(c);
        if (r == null || !"未签收".equals(r.recStatus)) {
            return fail(r == null ? "通知不存在" : "该通知" + r.recStatus);
        }
        r.recStatus = "已签收";
        r.signTime = Store.now();
        return ok(map("attachmentList", new ArrayList<>(), "uploadProjectUrl", ""));
    }

    /** {receId, refuseReason}: the recipient refuses an unsigned notice. */
    Object refuse(Call c) {
        Receive r = mine(c);
        if (r == null || !"未签收".equals(r.recStatus)) {
            return fail(r == null ? "通知不存在" : "该通知" + r.recStatus);
        }
        if (blank(c.str("refuseReason"))) {
            return fail("请输入拒签理由");
        }
        r.recStatus = "已拒签";
        r.refuseReason = c.str("refuseReason");
        r.refuseTime = Store.now();
        return ok(null);
    }

    /** Saves a new draft, or updates the caller's draft noticeId. */
    Object saveDraft(Call c) {
        fill(c, draft(c, c.str("noticeId"))).status = DRAFT;
        return ok(null);
    }

    /** {noticeType (none for all), createUser}: the caller's drafts, newest first. */
    Object drafts(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Notice n : notices) {
            if (DRAFT.equals(n.status) && n.createUser.equals(c.session.userId)
                    && (c.str("noticeType") == null || n.noticeType.equals(c.str("noticeType")))) {
                rows.add(0, draftView(n));
            }
        }
        return ok(map("tbNoticePageBean", pageBean(c, rows)));
    }

    private static Map<String, Object> draftView(Notice n) {
        return map("noticeId", n.noticeId, "noticeType", n.noticeType, "noticeTypeName", typeName(n.noticeType),
                "noticeTitle", n.noticeTitle, "noticeProfile", n.noticeProfile, "noticeAdress", n.noticeAdress,
                "startTime", n.startTime, "endTime", n.endTime, "updateTime", n.updateTime);
    }

    private static String typeName(String noticeType) {
        return "1".equals(noticeType) ? "会议" : "3".equals(noticeType) ? "资料收集" : "通知";
    }

    /** {noticeIds}: deletes the caller's drafts. */
    Object deleteDrafts(Call c) {
        List<String> ids = c.strList("noticeIds");
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (ids.contains(n.noticeId) && DRAFT.equals(n.status) && n.createUser.equals(c.session.userId)) {
                notices.remove(i);
            }
        }
        return ok(null);
    }

    /** {noticeId}: the caller's notice with its attachments and chosen recipients, to edit it. */
    Object draftDetail(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null || !n.createUser.equals(c.session.userId)) {
            return fail("通知不存在");
        }
        List<Object> files = new ArrayList<>(), users = new ArrayList<>(), orgs = new ArrayList<>();
        for (String id : n.attrIds) {
            if (c.store.attachments.containsKey(id)) {
                files.add(c.store.attachments.get(id));
            }
        }
        for (Store.User u : c.store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (n.userXIds.contains(uo.xId)) {
                    users.add(map("ID", Integer.parseInt(uo.xId), "USER_ID", Integer.parseInt(u.userId), "ORG_ID",
                            Integer.parseInt(uo.orgId), "ORG_ALL_NAME", c.store.orgAllName(uo.orgId), "REAL_NAME", u.realName,
                            "MOBILE_PHONE", u.mobilePhone));
                }
            }
        }
        for (String orgId : n.orgIds) {
            if (c.store.org(orgId) != null) {
                orgs.add(orgRow(c.store, c.store.org(orgId)));
            }
        }
        return ok(map("tbNotice", draftView(n), "attrIds", files, "selectedUser", users, "selectedUsersOrg", orgs));
    }

    /** The caller's receive record of param receId. */
    private Receive mine(Call c) {
        for (Receive r : receives) {
            if (r.id.equals(c.str("receId")) && r.userId.equals(c.session.userId)) {
                return r;
            }
        }
        return null;
    }

    private Receive receiveByMessage(String messageId) {
        for (Receive r : receives) {
            if (r.messageId.equals(messageId)) {
                return r;
            }
        }
        return null;
    }

    private Notice notice(String noticeId) {
        for (Notice n : notices) {
            if (n.noticeId.equals(noticeId)) {
                return n;
            }
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
