// Stand-in for the app's backend (not the real server): notices (通知, 会议, 资料收集) and their drafts.
package gwtserver;

import com.google.gson.JsonArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
    /** noticeStatus of a sent notice, of one withdrawn or deleted (1002) and of one replaced by a change (1003). */
    static final String SENT = "1000", REMOVED = "1002", CHANGED = "1003";
    /** A sent notice may be withdrawn for this long; after it only changed. */
    static final long CANCEL_MS = 2 * 60 * 1000L;

    static class Notice {
        String noticeId, noticeType, noticeTitle, noticeProfile = "", startTime = "", endTime = "", noticeAdress = "";
        String createUser, createOrg, updateTime, status, fromId = "", deleteReason = "";
        long sentAt;
        List<String> attrIds = new ArrayList<>(), userXIds = new ArrayList<>(), orgIds = new ArrayList<>();
    }

    /** One recipient's copy: RECEIVE_ID, the message tab item (ID) and the sign state. */
    static class Receive {
        String id, noticeId, userId, orgId, messageId, recStatus = "未签收", signTime = "", refuseReason = "", refuseTime = "";
        /** "0", or the forward that brought it. */
        String forwardId = "0";
        /** viaOrg: reached as one of a department; gone: withdrawn or replaced, off the receiver's lists. */
        boolean read, viaOrg, reminded, gone;
    }

    /** A receiver passes the notice on (parentId: the forward that brought it to them, "0" for none). */
    static class Forward {
        String id, noticeId, parentId, userId, orgId, desc, time;
    }

    /** A person signed up for a meeting: a user (userXId) or one added by hand (userXId "0"). */
    static class Register {
        String id, noticeId, receId, forwardId, userXId, name, duty, telephone, orgName, createUser, createOrg, createTime;
    }

    final List<Notice> notices = new ArrayList<>();
    final List<Receive> receives = new ArrayList<>();
    final List<Forward> forwards = new ArrayList<>();
    final List<Register> registers = new ArrayList<>();

    static void register(GwtServer s) {
        NoticeApi n = new NoticeApi();
        s.notices = n;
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
        s.route("/gwt/notice/tbNoticeForward/save", n::forward);
        s.route("/gwt/notice/tbNoticeForward/getForwardHistory", n::forwardHistory);
        s.route("/gwt/notice/tbNoticeForward/newList", n::forwarded);
        s.route("/gwt/notice/tbNotice/sendedList", n::sent);
        s.route("/gwt/notice/tbNotice/get", n::get);
        s.route("/gwt/notice/tbNotice/del", n::delete);
        s.route("/gwt/notice/tbNotice/tabCounts", n::tabCounts);
        s.route("/gwt/notice/tbNotice/itemList", n::unsigned);
        s.route("/gwt/notice/tbNotice/queryMobileOrgList", n::orgStates);
        s.route("/gwt/notice/tbNotice/orgReceiveList", n::orgUnsigned);
        s.route("/gwt/notice/tbNotice/queryMobileUserList", n::orgPersons);
        s.route("/gwt/notice/tbNotice/smsNoticeFailedListForApp", n::smsFailed);
        s.route("/gwt/notice/tbNotice/getsmsNoticeFailedListByOrgId", n::smsFailed);
        s.route("/gwt/notice/tbNotice/smsRemind", n::remind);
        s.route("/gwt/notice/tbNoticeSendTemp/cancelOrChangeFlag", n::cancelOrChangeFlag);
        s.route("/gwt/notice/tbNoticeSendTemp/validateChange", n::validateChange);
        s.route("/gwt/notice/tbNotice/updateToCancel", n::withdraw);
        s.route("/gwt/notice/tbNoticeRegister/batchAddRegisterByXId", n::registerUsers);
        s.route("/gwt/notice/tbNoticeRegister/batchSave", n::registerByHand);
        s.route("/gwt/notice/tbNoticeRegister/getRegiseterList", n::registered);
        s.route("/gwt/notice/tbNoticeRegister/del", n::unregister);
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

    /**
     * Sends a notice (a new one, or the draft noticeId) after checking the sender's password. With
     * changeType "change" it replaces the sent notice changeNoticeId, whose receivers get the new one.
     */
    Object send(Call c) {
        if (!c.user().password.equals(c.str("publishPwd"))) {
            return fail("密码错误");
        }
        if (blank(c.str("noticeTitle"))) {
            return fail("请输入标题");
        }
        Notice old = notice(c.str("changeNoticeId"));
        boolean change = "change".equals(c.str("changeType"));
        if (change && (old == null || !old.createUser.equals(c.session.userId) || !SENT.equals(old.status))) {
            return fail("通知不能变更");
        }
        Notice n = fill(c, draft(c, c.str("noticeId")));
        n.status = SENT;
        n.sentAt = System.currentTimeMillis();
        if (deliver(c, n, n.orgIds, n.userXIds, "0") == 0) {
            return fail("请选择接收人或接收部门");
        }
        if (change) {
            old.status = CHANGED;
            n.fromId = old.noticeId;
            hide(c.store, old);
        }
        return ok(null);
    }

    /**
     * Gives the notice to the people of the departments orgIds and to the persons xIds who don't have
     * it yet, with the forward that brings it; returns how many got it.
     */
    private int deliver(Call c, Notice n, List<String> orgIds, List<String> xIds, String forwardId) {
        Set<String> done = new LinkedHashSet<>();
        for (Receive r : receives) {
            if (r.noticeId.equals(n.noticeId) && !r.gone) {
                done.add(r.userId);
            }
        }
        int count = 0;
        for (Store.User u : c.store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if ((orgIds.contains(uo.orgId) || xIds.contains(uo.xId)) && done.add(u.userId)) {
                    Receive r = new Receive();
                    r.id = c.store.nextId();
                    r.noticeId = n.noticeId;
                    r.userId = u.userId;
                    r.orgId = uo.orgId;
                    r.forwardId = forwardId;
                    r.viaOrg = !xIds.contains(uo.xId);
                    r.messageId = c.store.receive(u.userId, APP_ID, n.noticeTitle).id;
                    receives.add(r);
                    count++;
                }
            }
        }
        return count;
    }

    /** Takes a withdrawn or replaced notice off its receivers' lists. */
    private void hide(Store store, Notice n) {
        for (Receive r : receives) {
            if (r.noticeId.equals(n.noticeId)) {
                r.gone = true;
                store.messages.removeIf(m -> m.id.equals(r.messageId));
            }
        }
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
                "TYPE_DESC", n.noticeType, "NOTICE_TYPE", n.noticeType, "NOTICE_STATUS", n.deleteReason.isEmpty() ? "正常" : "删除",
                "DELETE_REASON", n.deleteReason, "REC_STATUS", r.recStatus,
                "READ_FLAG", r.read ? "已读" : "未读", "CREATE_TIME", m.createTime, "CREATE_USER", n.createUser,
                "REAL_NAME", from.realName, "MOBILE_PHONE", from.mobilePhone, "HEAD_PORTRAIT", store.headPath(from),
                "DEPT_NAME", store.org(n.createOrg).orgName, "RECEIVE_ORG_ID", r.orgId, "FORWARD_STATE", "0".equals(r.forwardId) ? 0 : 1,
                "FROM_STATE", n.fromId.isEmpty() ? 0 : 1, "FORWARD_ID", Integer.parseInt(r.forwardId));
    }

    /** {recStatus: 1000 未签收, 1001 已签收, 1002 已拒签, 1003 未报名; none for all}: the notices addressed to the user, newest first. */
    Object toSign(Call c) {
        Object state = REC_STATUS.get(c.str("recStatus"));
        List<Object> rows = new ArrayList<>();
        for (Receive r : receives) {
            if (r.userId.equals(c.session.userId) && !r.gone && (c.str("recStatus") == null || r.recStatus.equals(state))) {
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
                "sysdateTime", Store.now(), "noticeStatus", n.status, "noticeTypeName", typeName(n.noticeType),
                "createUser", n.createUser, "deleteReason", n.deleteReason, "fromNoticeId", n.fromId);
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

    /** {noticeId, parentId, selectedUsers, orgArray, forwardDesc}: a receiver passes the notice on to people who don't have it. */
    Object forward(Call c) {
        Notice n = notice(c.str("noticeId"));
        Receive own = null;
        for (Receive r : receives) {
            own = r.noticeId.equals(c.str("noticeId")) && r.userId.equals(c.session.userId) && !r.gone ? r : own;
        }
        if (n == null || own == null || !SENT.equals(n.status)) {
            return fail("通知不存在");
        }
        Forward f = new Forward();
        f.id = c.store.nextId();
        f.noticeId = n.noticeId;
        f.parentId = forward(c.str("parentId")) == null ? "0" : c.str("parentId");
        f.userId = c.session.userId;
        f.orgId = own.orgId;
        f.desc = text(c.str("forwardDesc"));
        f.time = Store.now();
        if (deliver(c, n, c.strList("orgArray"), c.strList("selectedUsers"), f.id) == 0) {
            return fail("所选接收人已收到该通知");
        }
        forwards.add(f);
        return ok(null);
    }

    /** {noticeId, forwardId}: who sent the notice and who passed it on, down to the forward forwardId. */
    Object forwardHistory(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null) {
            return fail("通知不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Forward f = forward(c.str("forwardId")); f != null; f = forward(f.parentId)) {
            rows.add(0, historyRow(c.store, f.userId, "转发", f.time, f.desc));
        }
        rows.add(0, historyRow(c.store, n.createUser, "发布", n.updateTime, ""));
        return ok(map("forwardHistoryList", rows));
    }

    private static Map<String, Object> historyRow(Store store, String userId, String type, String time, String desc) {
        Store.User u = store.userById(userId);
        return map("REAL_NAME", u.realName, "SMALL_IMG_PATH", store.headPath(u), "TYPE_NAME", type, "CREATE_TIME", time,
                "FORWARD_DESC", desc);
    }

    /** {noticeType, none or "0" for all}: the caller's forwards, newest first. */
    Object forwarded(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Forward f : forwards) {
            Notice n = notice(f.noticeId);
            if (f.userId.equals(c.session.userId) && ofType(c, n)) {
                Map<String, Object> row = sentRow(c.store, n);
                row.putAll(map("FORWARD_ID", Integer.parseInt(f.id), "FORWARD_STATE", 1, "CREATE_TIME", f.time, "FORWARD_TIME", f.time));
                rows.add(0, row);
            }
        }
        return ok(map("noticePageBean", pageBean(c, rows)));
    }

    /** {noticeType, none for all}: the notices the caller sent (withdrawn and changed ones too), newest first. */
    Object sent(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Notice n : notices) {
            if (n.createUser.equals(c.session.userId) && !DRAFT.equals(n.status) && ofType(c, n)) {
                rows.add(0, sentRow(c.store, n));
            }
        }
        return ok(map("noticePageBean", pageBean(c, rows)));
    }

    private static boolean ofType(Call c, Notice n) {
        String type = c.str("noticeType");
        return type == null || "0".equals(type) || type.equals(n.noticeType);
    }

    private static Map<String, Object> sentRow(Store store, Notice n) {
        Store.User from = store.userById(n.createUser);
        return map("ID", Long.parseLong(n.noticeId), "NOTICE_ID", n.noticeId, "NOTICE_TITLE", n.noticeTitle, "TITLE", n.noticeTitle,
                "CONTENT", n.noticeProfile, "ITEM_NAME", n.noticeType, "NOTICE_TYPE", n.noticeType, "TYPE_DESC", n.noticeType,
                "NOTICE_STATUS", n.status, "CREATE_TIME", n.updateTime, "CREATE_USER", n.createUser, "REAL_NAME", from.realName,
                "MOBILE_PHONE", from.mobilePhone, "HEAD_PORTRAIT", store.headPath(from), "ORG_ALL_NAME", store.orgAllName(n.createOrg),
                "DEPT_NAME", store.org(n.createOrg).orgName, "FROM_ID", n.fromId.isEmpty() ? 0 : 1, "FORWARD_ID", 0, "FORWARD_STATE", 0);
    }

    /** {noticeId}: a sent notice with its state, for its sender, its receivers and the handlers of a report on it. */
    Object get(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null || DRAFT.equals(n.status)) {
            return fail("通知不存在");
        }
        return ok(map("tbNotice", noticeView(c.store, n), "headPortrait", c.store.headPath(c.store.userById(n.createUser))));
    }

    /**
     * {noticeId, msgId, cause, msgTitle}: the handler of a report (the platform message msgId) deletes the
     * notice; its receivers see it deleted with the reason, and the sender is told by a platform message.
     */
    Object delete(Call c) {
        Notice n = notice(c.str("noticeId"));
        boolean handler = false;
        for (Store.Message m : c.store.messages) {
            handler |= m.id.equals(c.str("msgId")) && m.userId.equals(c.session.userId) && APP_ID.equals(m.fields.get("REPORT_APP_ID"))
                    && m.fields.get("TB_ANNOUNCEMENT_ID").equals(c.str("noticeId"));
        }
        if (n == null || !handler) {
            return fail("通知不存在");
        }
        if (blank(c.str("cause"))) {
            return fail("请输入删除理由");
        }
        if (!REMOVED.equals(n.status)) {
            n.status = REMOVED;
            n.deleteReason = c.str("cause");
            Store.Message m = c.store.receive(n.createUser, "1", text(c.str("msgTitle")));
            m.fields.putAll(map("TYPE_DESC", "", "STATE", "未读", "UPDATE_TIME", m.createTime));
        }
        return ok(map("tbNotice", noticeView(c.store, n)));
    }

    /**
     * The receive records that the sender (no forwardId) or the forwarder (forwardId) follows up: those
     * the notice or the forward brought; null when the caller is neither.
     */
    private List<Receive> followed(Call c) {
        Notice n = notice(c.str("noticeId"));
        Forward f = forward(c.str("forwardId"));
        String forwardId = f == null ? "0" : f.id;
        if (n == null || !(f == null ? n.createUser : f.userId).equals(c.session.userId)) {
            return null;
        }
        List<Receive> out = new ArrayList<>();
        for (Receive r : receives) {
            if (r.noticeId.equals(n.noticeId) && r.forwardId.equals(forwardId) && (!r.gone || CHANGED.equals(n.status))) {
                out.add(r);
            }
        }
        return out;
    }

    /** {noticeId, forwardId}: how many receivers are unsigned, signed, refused, unreachable, signed up and sent material. */
    Object tabCounts(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        Map<String, Integer> counts = new HashMap<>();
        int failed = 0, uploaded = 0;
        for (Receive r : rs) {
            counts.merge(r.recStatus, 1, Integer::sum);
            failed += unreachable(c.store, r) ? 1 : 0;
            uploaded += upload(c.store, r) != null ? 1 : 0;
        }
        int signedUp = 0;
        for (Register g : registers) {
            signedUp += g.noticeId.equals(c.str("noticeId")) && rs.stream().anyMatch(r -> r.id.equals(g.receId)) ? 1 : 0;
        }
        return ok(map("tabCounts", map("unSignUsers", counts.getOrDefault("未签收", 0), "signUsers", counts.getOrDefault("已签收", 0),
                "refuseUsers", counts.getOrDefault("已拒签", 0), "smsNoticeFailedUsers", failed, "registUsers", signedUp,
                "attachment", uploaded)));
    }

    /** Whether the receiver could not be told by SMS: no mobile phone on record. */
    private static boolean unreachable(Store store, Receive r) {
        return blank(store.userById(r.userId).mobilePhone);
    }

    /** The receiver's material (AttachmentApi) for the notice, null when none. */
    private static AttachmentApi.Upload upload(Store store, Receive r) {
        for (AttachmentApi.Upload u : store.uploads) {
            if (u.itemId.equals(r.noticeId) && u.userId.equals(r.userId)) {
                return u;
            }
        }
        return null;
    }

    /** {noticeId, forwardId, dataType 4}: the unsigned persons, and the departments with their unsigned count. */
    Object unsigned(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        rs.removeIf(r -> !"未签收".equals(r.recStatus));
        return ok(map("tbNoticeItemPageBean", pageBean(c, summary(c.store, rs))));
    }

    /**
     * {noticeId, forwardId, dataType 1 signed up | 2 signed | 3 refused, attaUploadNode 2 (sent material)}:
     * the persons, and the departments with their count, in that state.
     */
    Object orgStates(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        if ("1".equals(c.str("dataType"))) {
            List<Object> rows = new ArrayList<>();
            for (Register g : registers) {
                if (g.noticeId.equals(c.str("noticeId")) && rs.stream().anyMatch(r -> r.id.equals(g.receId))) {
                    rows.add(map("DATA_TYPE", "person", "REAL_NAME", g.name, "USER_NAME", g.name, "MOBILE_PHONE", g.telephone,
                            "PHONE", g.telephone, "DUTY", g.duty, "ORG_ALL_NAME", g.orgName, "CREATE_TIME", g.createTime));
                }
            }
            return ok(map("RegisterOrgList", rows));
        }
        rs.removeIf(r -> "2".equals(c.str("attaUploadNode")) ? upload(c.store, r) == null : !stateOf(c).equals(r.recStatus));
        return ok(map("RegisterOrgList", summary(c.store, rs)));
    }

    private static String stateOf(Call c) {
        return "2".equals(c.str("dataType")) ? "已签收" : "3".equals(c.str("dataType")) ? "已拒签" : "未签收";
    }

    /** {noticeId, forwardId, orgId}: the unsigned persons that the department brought. */
    Object orgUnsigned(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        rs.removeIf(r -> !r.viaOrg || !r.orgId.equals(c.str("orgId")) || !"未签收".equals(r.recStatus));
        return ok(map("tbOrgReceivePageBean", pageBean(c, persons(c.store, rs))));
    }

    /** {noticeId, forwardId, orgId, dataType 2 | 3, attaUploadNode 2}: the persons of the department in that state. */
    Object orgPersons(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        rs.removeIf(r -> !r.viaOrg || !r.orgId.equals(c.str("orgId"))
                || ("2".equals(c.str("attaUploadNode")) ? upload(c.store, r) == null : !stateOf(c).equals(r.recStatus)));
        return ok(map("RegisterOrgPageBean", persons(c.store, rs)));
    }

    /** {noticeId, forwardId, orgId?}: the receivers (of the department) that no SMS reached. */
    Object smsFailed(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        rs.removeIf(r -> !unreachable(c.store, r) || c.str("orgId") != null && !(r.viaOrg && r.orgId.equals(c.str("orgId"))));
        List<Object> rows = c.str("orgId") == null ? summary(c.store, rs) : persons(c.store, rs);
        return ok(map("tbNoticeSmsNoticeFailedPageBean", pageBean(c, rows), "totalCount", rows.size()));
    }

    /** {noticeId, forwardId}: an SMS reminder goes to every unsigned receiver not reminded yet. */
    Object remind(Call c) {
        List<Receive> rs = followed(c);
        if (rs == null) {
            return fail("通知不存在");
        }
        rs.removeIf(r -> !"未签收".equals(r.recStatus) || r.reminded);
        if (rs.isEmpty()) {
            return fail("没有需要提醒的人员");
        }
        for (Receive r : rs) {
            r.reminded = true;
        }
        return ok(map("tbNoticeItemPageBean", pageBean(c, persons(c.store, rs))));
    }

    /** Persons reached one by one as rows of their own; those of a department as one row per department with their count. */
    private List<Object> summary(Store store, List<Receive> rs) {
        List<Receive> single = new ArrayList<>();
        Map<String, List<Receive>> byOrg = new LinkedHashMap<>();
        for (Receive r : rs) {
            if (r.viaOrg) {
                byOrg.computeIfAbsent(r.orgId, k -> new ArrayList<>()).add(r);
            } else {
                single.add(r);
            }
        }
        List<Object> rows = persons(store, single);
        for (Map.Entry<String, List<Receive>> e : byOrg.entrySet()) {
            boolean reminded = e.getValue().stream().allMatch(r -> r.reminded);
            int orgId = Integer.parseInt(e.getKey());
            rows.add(map("DATA_TYPE", "org", "dataType", "org", "RECEIVE_OBJ_ID", e.getKey(), "RECEIVE_ORG_ID", orgId, "ORG_ID", orgId,
                    "ORG_ALL_NAME", store.orgAllName(e.getKey()), "RECEIVE_NAME", store.org(e.getKey()).orgName,
                    "RECEUSERNUM", e.getValue().size(), "SEND_FLAG", reminded ? "1" : "0", "NOTICE_ID", e.getValue().get(0).noticeId,
                    "FORWARD_ID", Integer.parseInt(e.getValue().get(0).forwardId), "READ_FLAG", ""));
        }
        return rows;
    }

    private List<Object> persons(Store store, List<Receive> rs) {
        List<Object> rows = new ArrayList<>();
        for (Receive r : rs) {
            Store.User u = store.userById(r.userId);
            Store.UserOrg place = u.orgs.get(0);
            for (Store.UserOrg uo : u.orgs) {
                place = uo.orgId.equals(r.orgId) ? uo : place;
            }
            Map<String, Object> row = map("DATA_TYPE", "person", "dataType", "person", "RECEIVE_USER", r.userId,
                    "USER_ID", Long.parseLong(r.userId), "REAL_NAME", u.realName, "RECEIVE_NAME", u.realName, "USER_NAME", u.userName,
                    "MOBILE_PHONE", u.mobilePhone, "PHONE", place.phone, "DUTY", place.duty, "ORG_ALL_NAME", store.orgAllName(r.orgId),
                    "RECEIVE_ORG_ID", Long.parseLong(r.orgId), "ORG_ID", Long.parseLong(r.orgId), "HEAD_PORTRAIT", store.headPath(u),
                    "READ_FLAG", r.read ? "已读" : "未读", "REFUSE_REASON", r.refuseReason, "REFUSE_TIME", r.refuseTime,
                    "SIGN_TIME", r.signTime, "CREATE_TIME", r.signTime, "SEND_FLAG", r.reminded ? "1" : "0", "NOTICE_ID", r.noticeId,
                    "FORWARD_ID", Integer.parseInt(r.forwardId));
            AttachmentApi.Upload up = upload(store, r);
            if (up != null) {
                Map<String, Object> group = AttachmentApi.group(store, up);
                row.putAll(map("ATTA_INFOS", group.get("ATTA_INFOS"), "ATTA_IDS", group.get("ATTA_IDS"), "ATTACH_ID", group.get("ATTACH_ID")));
            }
            rows.add(row);
        }
        return rows;
    }

    /** {noticeId}: whether the caller's sent notice may still be withdrawn (within 2 minutes) or only changed. */
    Object cancelOrChangeFlag(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null || !n.createUser.equals(c.session.userId)) {
            return fail("通知不存在");
        }
        String flag = !SENT.equals(n.status) ? "" : System.currentTimeMillis() - n.sentAt < CANCEL_MS ? "cancel" : "change";
        return ok(map("cancelOrChangeFlag", flag, "failCode", "0"));
    }

    /** {noticeId, changeType cancel | change}: failCode 0 when allowed, else why not. */
    Object validateChange(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null || !n.createUser.equals(c.session.userId) || !SENT.equals(n.status)) {
            return fail("通知不存在");
        }
        boolean early = System.currentTimeMillis() - n.sentAt < CANCEL_MS;
        String code = "1".equals(n.noticeType) && past(n.startTime) ? "10020" : "3".equals(n.noticeType) && past(n.endTime) ? "10030"
                : "cancel".equals(c.str("changeType")) && !early ? "10000" : "change".equals(c.str("changeType")) && early ? "10010" : "0";
        return ok(map("cancelOrChangeFlag", c.str("changeType"), "failCode", code));
    }

    /** Whether a time the app sent has passed. */
    private static boolean past(String time) {
        Long at = millis(time);
        return at != null && at < System.currentTimeMillis();
    }

    /** The moment of a time the app sent ("yyyy-MM-dd HH:mm:ss" or "yyyy/MM/dd HH:mm:ss"); null when unreadable. */
    static Long millis(String time) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(time).getTime();
            } catch (ParseException | NullPointerException e) {
                // try the next form
            }
        }
        return null;
    }

    /** {noticeId}: the sender withdraws a notice sent less than 2 minutes ago; its receivers lose it. */
    Object withdraw(Call c) {
        Notice n = notice(c.str("noticeId"));
        if (n == null || !n.createUser.equals(c.session.userId) || !SENT.equals(n.status)) {
            return fail("通知不存在");
        }
        if (System.currentTimeMillis() - n.sentAt >= CANCEL_MS) {
            return fail("通知超过2分钟，不能撤销，请使用更改功能");
        }
        n.status = REMOVED;
        hide(c.store, n);
        return ok(null);
    }

    /** {noticeId, receId, forwardId, userXIds}: the receiver signs up these people (xIds) for the meeting. */
    Object registerUsers(Call c) {
        Receive r = mine(c);
        List<String> xIds = c.strList("userXIds");
        if (r == null || !r.noticeId.equals(c.str("noticeId"))) {
            return fail("通知不存在");
        }
        if (xIds.isEmpty()) {
            return fail("请选择报名人员");
        }
        for (Store.User u : c.store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (xIds.contains(uo.xId) && registers.stream().noneMatch(g -> g.noticeId.equals(r.noticeId) && g.userXId.equals(uo.xId))) {
                    register(c, r, uo.xId, u.realName, uo.duty, u.mobilePhone, c.store.org(uo.orgId).orgName);
                }
            }
        }
        return ok(null);
    }

    /** {tbNoticeRegisters: [{name, duty, telephone, orgName, noticeId, receId, forwardId}]}: people added by hand. */
    Object registerByHand(Call c) {
        JsonArray list = c.params.getAsJsonArray("tbNoticeRegisters");
        for (int i = 0; list != null && i < list.size(); i++) {
            Call one = new Call(c.server, list.get(i).getAsJsonObject(), c.query, c.session);
            Receive r = mine(one);
            if (r == null || blank(one.str("name")) || blank(one.str("telephone"))) {
                return fail(r == null ? "通知不存在" : "请输入姓名和联系方式");
            }
            register(c, r, "0", one.str("name"), text(one.str("duty")), one.str("telephone"), text(one.str("orgName")));
        }
        return ok(null);
    }

    private void register(Call c, Receive r, String xId, String name, String duty, String telephone, String orgName) {
        Register g = new Register();
        g.id = c.store.nextId();
        g.noticeId = r.noticeId;
        g.receId = r.id;
        g.forwardId = r.forwardId;
        g.userXId = xId;
        g.name = name;
        g.duty = duty;
        g.telephone = telephone;
        g.orgName = orgName;
        g.createUser = c.user().currentOrg().xId;
        g.createOrg = c.user().currentOrg().orgId;
        g.createTime = Store.now();
        registers.add(g);
    }

    /** {noticeId}: everyone signed up for the meeting. */
    Object registered(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Register g : registers) {
            if (g.noticeId.equals(c.str("noticeId"))) {
                rows.add(map("id", Integer.parseInt(g.id), "noticeId", Integer.parseInt(g.noticeId), "receId", g.receId,
                        "userId", Integer.parseInt(g.userXId), "name", g.name, "duty", g.duty, "telephone", g.telephone,
                        "orgName", g.orgName, "createUser", g.createUser, "createOrg", Integer.parseInt(g.createOrg),
                        "createTime", g.createTime));
            }
        }
        return ok(map("tbNoticeRegisterPageBean", map("datas", c.page(rows), "totalCount", String.valueOf(rows.size()))));
    }

    /** {id}: the one who signed the person up takes the sign-up back. */
    Object unregister(Call c) {
        String xId = c.user().currentOrg().xId;
        if (!registers.removeIf(g -> g.id.equals(c.str("id")) && g.createUser.equals(xId))) {
            return fail("报名不存在");
        }
        return ok(null);
    }

    void backdate(String title, long ms) {
        for (Notice n : notices) {
            n.sentAt -= title.equals(n.noticeTitle) ? ms : 0;
        }
    }

    private Forward forward(String id) {
        for (Forward f : forwards) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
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
