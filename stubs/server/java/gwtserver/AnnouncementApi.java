// Stand-in for the app's backend (not the real server): work announcements (工作公告) and the
// reports (complaints) about received content.
package gwtserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * Publishing an announcement to departments, reading it (each receiver also gets it on the message
 * tab, appId 37), and the publisher's maintenance: receiving departments and deletion with a reason.
 * A report about a notice, work report or announcement goes as a platform message (appId 1) to the
 * staff placed in the top organisation of the reported department; they may delete a reported announcement.
 */
class AnnouncementApi {
    static final String APP_ID = "37";
    static final String PLATFORM_APP_ID = "1";

    /** A report on received content; seeded ones stand in an announcement's "reports". */
    static class Report {
        String appId, contentId, contentType, cause, reporter, reportoredOrg, reportTime, title;
    }

    /** An announcement; seeded from seed.json's "announcements", the rest made by tbAnnouncement/save. */
    static class Anno {
        String id, title, content, createUser, createOrg, createTime;
        String isDelete = "0", deleteReason = "", deleteUser = "";
        List<String> orgIds = new ArrayList<>();
        List<String> attrIds = new ArrayList<>();
        /** The users in the receiving departments when it was published. */
        List<String> receivers = new ArrayList<>();
        Set<String> readers = new LinkedHashSet<>();
        List<Report> reports = new ArrayList<>();
        /** The items it put on the receivers' message tabs. */
        transient List<Store.Message> delivered = new ArrayList<>();
    }

    private final Store store;
    /** Reports by the id of the platform message that each handler received. */
    private final Map<String, Report> reports = new HashMap<>();

    private AnnouncementApi(Store store) {
        this.store = store;
    }

    static void register(GwtServer s) {
        AnnouncementApi api = new AnnouncementApi(s.store);
        for (Anno a : s.store.announcements) {
            api.deliver(a);
            for (Report r : a.reports) {
                r.appId = APP_ID;
                r.contentId = a.id;
                r.reportoredOrg = a.createOrg;
                r.title = "标题为\"" + a.title + "\"的公告被举报，点击查看详情";
                api.deliverReport(r);
            }
        }
        s.route("/gwt/system/sysReport/report", api::report);
        s.route("/gwt/system/sysReport/get", api::reportDetail);
        s.route("/gwt/business/tbAnnouncement/save", api::save);
        s.route("/gwt/business/tbAnnouncement/getUserAnnoList", api::receivedList);
        s.route("/gwt/business/tbAnnouncement/getAnnoMaintainList", api::publishedList);
        s.route("/gwt/business/tbAnnoReceiveUser/updateStatus", api::markRead);
        s.route("/gwt/business/tbAnnouncement/getAnnoDetail", api::detail);
        s.route("/gwt/business/tbAnnouncement/getAnnoDetailForPhone", api::detail);
        s.route("/gwt/business/tbAnnouncement/del", api::delete);
    }

    /** {title, content, orgArray, attrArray}: publishes to every user of the chosen departments. */
    Object save(Call c) {
        Anno a = new Anno();
        a.id = store.nextId();
        a.title = c.str("title");
        a.content = c.str("content");
        a.orgIds = c.strList("orgArray");
        a.attrIds = c.strList("attrArray");
        if (a.title == null || a.title.trim().isEmpty()) {
            return fail("请输入标题");
        }
        if (a.orgIds.isEmpty()) {
            return fail("请选择接收部门");
        }
        Store.User u = c.user();
        a.createUser = u.userId;
        a.createOrg = u.currentOrg().orgId;
        a.createTime = Store.now();
        store.announcements.add(a);
        deliver(a);
        return ok(null);
    }

    /** Finds the receivers of a new announcement and puts it on their message tabs. */
    private void deliver(Anno a) {
        if (a.receivers.isEmpty()) {
            for (Store.User u : store.users) {
                for (Store.UserOrg uo : u.orgs) {
                    if (a.orgIds.contains(uo.orgId) && !a.receivers.contains(u.userId)) {
                        a.receivers.add(u.userId);
                    }
                }
            }
        }
        Store.User author = store.userById(a.createUser);
        for (String userId : a.receivers) {
            Store.Message m = store.receive(userId, APP_ID, a.title);
            m.createTime = a.createTime;
            m.read = a.readers.contains(userId);
            m.fields.putAll(map("TB_ANNOUNCEMENT_ID", a.id, "TYPE_DESC", "", "UPDATE_TIME", a.createTime,
                    "CONTENT", a.content, "REAL_NAME", author.realName,
                    "DEPT_NAME", store.org(a.createOrg).orgName, "HEAD_PORTRAIT", store.headPath(author)));
            a.delivered.add(m);
        }
        showDeleted(a);
    }

    /** The state of the announcement on the message tab items it delivered. */
    private void showDeleted(Anno a) {
        Store.User by = store.userById(a.deleteUser);
        for (Store.Message m : a.delivered) {
            m.fields.putAll(map("IS_DELETE", "1".equals(a.isDelete) ? "已删除" : "未删除", "DELETE_REASON", a.deleteReason,
                    "DELETE_USER_NAME", by == null ? "" : by.realName));
        }
    }

    /** The announcements the user received (deleted ones too, with the reason), newest first. */
    Object receivedList(Call c) {
        List<Anno> mine = new ArrayList<>();
        for (Anno a : store.announcements) {
            if (a.receivers.contains(c.session.userId)) {
                mine.add(a);
            }
        }
        return listReply(c, mine);
    }

    /** The user's own announcements that are not deleted, newest first. */
    Object publishedList(Call c) {
        List<Anno> mine = new ArrayList<>();
        for (Anno a : store.announcements) {
            if (a.createUser.equals(c.session.userId) && !"1".equals(a.isDelete)) {
                mine.add(a);
            }
        }
        return listReply(c, mine);
    }

    private Object listReply(Call c, List<Anno> annos) {
        Collections.reverse(annos);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Anno a : annos) {
            rows.add(map("id", a.id, "title", a.title, "createUserName", store.userById(a.createUser).realName,
                    "createOrgName", store.org(a.createOrg).orgName, "createTime", a.createTime, "isDelete", a.isDelete,
                    "deleteReason", a.deleteReason, "readStats", a.readers.contains(c.session.userId) ? "1" : "0",
                    "mCheck", "0", "mState", 0));
        }
        List<Map<String, Object>> page = c.page(rows);
        long last = Math.min(rows.size(), (long) (Math.max(c.currentPage(), 1) - 1) * c.pageSize() + page.size());
        return ok(map("tbAnnouncementBean", map("datas", page, "totalCount", String.valueOf(rows.size()),
                "thisPageLastElementNumber", last)));
    }

    private Anno anno(String id) {
        for (Anno a : store.announcements) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** {annoId, id?}: the user has read it; so has its item on the message tab. */
    Object markRead(Call c) {
        Anno a = anno(c.str("annoId"));
        if (a == null || !a.receivers.contains(c.session.userId)) {
            return fail("公告不存在");
        }
        a.readers.add(c.session.userId);
        for (Store.Message m : a.delivered) {
            if (m.userId.equals(c.session.userId)) {
                m.read = true;
            }
        }
        return ok(null);
    }

    /** {annoId, needOrgListFlag}: the announcement, its attachments and (Y) its receiving departments. */
    Object detail(Call c) {
        Anno a = anno(c.str("annoId"));
        if (a == null || !a.receivers.contains(c.session.userId) && !mayDelete(c, a)) {
            return fail("公告不存在");
        }
        Store.User author = store.userById(a.createUser);
        List<Object> attrs = new ArrayList<>(), files = new ArrayList<>(), orgs = new ArrayList<>();
        for (String attrId : a.attrIds) {
            if (store.attachments.containsKey(attrId)) {
                attrs.add(map("annoId", a.id, "attrId", attrId));
                files.add(store.attachments.get(attrId));
            }
        }
        if ("Y".equals(c.str("needOrgListFlag"))) {
            for (String orgId : a.orgIds) {
                orgs.add(map("DOMAIN_ORG_NAME", store.orgAllName(orgId)));
            }
        }
        return ok(map("tbAnnouncement", map("id", a.id, "title", a.title, "content", a.content == null ? "" : a.content,
                "createUser", a.createUser, "createUserName", author.realName, "createOrg", a.createOrg,
                "createOrgName", store.org(a.createOrg).orgName, "headPortrait", store.headPath(author),
                "updateTime", a.createTime, "isDelete", a.isDelete),
                "annoAttrs", attrs, "attachmentList", files, "receiveDoaminAndOrgs", orgs));
    }

    /** The publisher, or a handler of a report on it. */
    private boolean mayDelete(Call c, Anno a) {
        for (Store.Message m : store.messages) {
            Report r = reports.get(m.id);
            if (m.userId.equals(c.session.userId) && r != null && APP_ID.equals(r.appId) && a.id.equals(r.contentId)) {
                return true;
            }
        }
        return a.createUser.equals(c.session.userId);
    }

    /**
     * {id (one, or several joined by commas), deleteReason, msgTitle?}: the publisher withdraws them, or
     * a report handler deletes one (the publisher is told by a platform message msgTitle); receivers
     * see that it was deleted and why.
     */
    Object delete(Call c) {
        List<Anno> deleted = new ArrayList<>();
        for (String id : c.strList("id")) {
            Anno a = anno(id);
            if (a == null || !mayDelete(c, a)) {
                return fail("公告不存在");
            }
            deleted.add(a);
        }
        for (Anno a : deleted) {
            a.isDelete = "1";
            a.deleteReason = c.str("deleteReason");
            a.deleteUser = c.session.userId;
            showDeleted(a);
            if (c.str("msgTitle") != null && !a.createUser.equals(c.session.userId)) {
                platformMessage(a.createUser, c.str("msgTitle"), "");
            }
        }
        return deleted.isEmpty() ? fail("请选择要删除的公告") : ok(null);
    }

    /** Puts a platform message (appId 1) of the type (TYPE_DESC, "5" for a report) on the user's tab. */
    private Store.Message platformMessage(String userId, String title, String type) {
        Store.Message m = store.receive(userId, PLATFORM_APP_ID, title);
        m.fields.putAll(map("TYPE_DESC", type, "STATE", "未读", "UPDATE_TIME", m.createTime));
        return m;
    }

    /**
     * {appId, arrayContentType, cause, contentId, reportoredOrg, title}: a user reports received
     * content; the staff of the reported department's top organisation get it to handle.
     */
    Object report(Call c) {
        Report r = new Report();
        r.appId = c.str("appId");
        r.contentId = c.str("contentId");
        r.contentType = c.str("arrayContentType");
        r.cause = c.str("cause");
        r.reportoredOrg = c.str("reportoredOrg");
        r.title = c.str("title");
        r.reporter = c.session.userId;
        if (r.contentType == null || r.contentType.isEmpty() || r.cause == null || r.cause.isEmpty()) {
            return fail("举报类型和内容不能为空");
        }
        if (store.org(r.reportoredOrg) == null) {
            r.reportoredOrg = c.user().currentOrg().orgId;
        }
        deliverReport(r);
        return ok(map("tbNoticeRegisterPageBean", map("datas", new ArrayList<>())));
    }

    private void deliverReport(Report r) {
        if (r.reportTime == null) {
            r.reportTime = Store.now();
        }
        String top = store.topOrg(r.reportoredOrg).orgId;
        Store.User reporter = store.userById(r.reporter);
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.orgId.equals(top) && !u.userId.equals(r.reporter)) {
                    Store.Message m = platformMessage(u.userId, r.title, "5");
                    m.fields.putAll(map("REPORT_APP_ID", r.appId, "TB_ANNOUNCEMENT_ID", r.contentId,
                            "REAL_NAME", reporter.realName, "DEPT_NAME", store.org(reporter.currentOrg().orgId).orgName));
                    reports.put(m.id, r);
                }
            }
        }
    }

    /** {msgId}: the report that the user's platform message brought. */
    Object reportDetail(Call c) {
        Report r = reports.get(c.str("msgId"));
        for (Store.Message m : store.messages) {
            if (r != null && m.id.equals(c.str("msgId")) && m.userId.equals(c.session.userId)) {
                return ok(map("sysReport", map("appId", r.appId, "contentId", r.contentId, "contentType", r.contentType,
                        "cause", r.cause, "realName", store.userById(r.reporter).realName, "reportTime", r.reportTime)));
            }
        }
        return fail("举报不存在");
    }
}
