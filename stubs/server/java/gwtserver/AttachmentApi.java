// Stand-in for the app's backend (not the real server): the files that receivers add to a received
// notice or work report (upload node 2), shared by NoticeApi and WebsiteApi.
package gwtserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * A receiver uploads files (FileApi) and binds them to the item (a notice's or a work report's id,
 * both from Store.nextId) with addFiles; each uploader's files of an item form one group, which the
 * attachment lists of node 2 show, and only the uploader deletes from it.
 */
class AttachmentApi {
    /** One uploader's files of one item; uploader is the sysOrgUserX id the app compares UPLOAD_USER with. */
    static class Upload {
        String id, itemId, userId, uploader, orgId, forwardId;
        List<String> attaIds = new ArrayList<>();
    }

    static void register(GwtServer s) {
        s.route("/gwt/system/tbNoticeAttachment/addFiles", AttachmentApi::addFiles);
        s.route("/gwt/system/tbNoticeAttachment/deleteFile", AttachmentApi::deleteFile);
    }

    /** {noticeId, attaIds, attaUploadNode 2, forwardId}: binds the caller's uploaded files to the item. */
    static Object addFiles(Call c) {
        List<String> ids = c.strList("attaIds");
        if (c.str("noticeId") == null || ids.isEmpty()) {
            return fail("请选择文件");
        }
        for (String id : ids) {
            if (!c.store.attachments.containsKey(id)) {
                return fail("附件不存在");
            }
        }
        Upload u = mine(c);
        if (u == null) {
            Store.UserOrg uo = c.user().currentOrg();
            u = new Upload();
            u.id = c.store.nextId();
            u.itemId = c.str("noticeId");
            u.userId = c.session.userId;
            u.uploader = uo.xId;
            u.orgId = uo.orgId;
            c.store.uploads.add(u);
        }
        u.forwardId = c.str("forwardId");
        u.attaIds.addAll(ids);
        return ok(null);
    }

    /** {noticeId, attaId}: the uploader removes one of own files from the item. */
    static Object deleteFile(Call c) {
        Upload u = mine(c);
        if (u == null || !u.attaIds.remove(c.str("attaId"))) {
            return fail("附件不存在");
        }
        if (u.attaIds.isEmpty()) {
            c.store.uploads.remove(u);
        }
        return ok(null);
    }

    /** The item's node-2 groups, one per uploader, as the app's FujianDateBean reads them. */
    static List<Object> groups(Store store, String itemId) {
        List<Object> groups = new ArrayList<>();
        for (Upload u : store.uploads) {
            if (u.itemId.equals(itemId)) {
                groups.add(group(store, u));
            }
        }
        return groups;
    }

    static Map<String, Object> group(Store store, Upload u) {
        Store.User user = store.userById(u.userId);
        List<Object> files = new ArrayList<>();
        for (String id : u.attaIds) {
            files.add(store.attachments.get(id));
        }
        return map("ID", Integer.parseInt(u.id), "NOTICE_ID", Integer.parseInt(u.itemId), "UPLOAD_USER", Integer.parseInt(u.uploader),
                "ATTACH_ID", Integer.parseInt(u.attaIds.get(0)), "ATTA_IDS", String.join(",", u.attaIds), "ATTA_INFOS", files,
                "REAL_NAME", user.realName, "MOBILE_PHONE", user.mobilePhone, "HEADIMG", store.headPath(user),
                "ORG_ALL_NAME", store.orgAllName(u.orgId));
    }

    /** The caller's group of param noticeId, null when none. */
    private static Upload mine(Call c) {
        for (Upload u : c.store.uploads) {
            if (u.itemId.equals(c.str("noticeId")) && u.userId.equals(c.session.userId)) {
                return u;
            }
        }
        return null;
    }
}
