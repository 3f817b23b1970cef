// Stand-in for the app's backend (not the real server): the message tab's overview and the dictionaries.
package gwtserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** The groups of received items with their counts, hiding a group, and the sysGlType dictionaries. */
class MessageApi {
    static void register(GwtServer s) {
        s.route("/gwt/business/msgRecvUser/mobileList", MessageApi::mobileList);
        s.route("/gwt/business/msgRecvUser/delMsgTypeGroup", MessageApi::delMsgTypeGroup);
        s.route("/gwt/system/sysGlType/findAll", MessageApi::dictionaries);
        s.route("/gwt/business/msgRecvUser/update", MessageApi::markRead);
    }

    /** {id, state "1"}: the user has read the item. */
    static Object markRead(Call c) {
        for (Store.Message m : c.store.messages) {
            if (m.userId.equals(c.session.userId) && m.id.equals(c.str("id"))) {
                m.read = true;
                m.fields.replace("STATE", "已读");
            }
        }
        return ok(null);
    }

    /** One row per group the user has received items in: its latest item, ALL_COUNT and UNREAD_COUNT. */
    static Object mobileList(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> app : c.store.msgApps.entrySet()) {
            int all = 0, unread = 0;
            Store.Message latest = null;
            for (Store.Message m : c.store.messages) {
                if (m.userId.equals(c.session.userId) && m.appId.equals(app.getKey())) {
                    all++;
                    unread += m.read ? 0 : 1;
                    latest = latest == null || m.createTime.compareTo(latest.createTime) >= 0 ? m : latest;
                }
            }
            if (latest != null) {
                rows.add(map("APP_ID", Integer.parseInt(app.getKey()), "APP_NAME", app.getValue(), "TITLE", latest.title,
                        "CREATE_TIME", latest.createTime, "ALL_COUNT", all, "UNREAD_COUNT", unread));
            }
        }
        return ok(map("messagePageBean", rows));
    }

    /** {appId}: the user removes the group from the tab; its items count as read. */
    static Object delMsgTypeGroup(Call c) {
        for (Store.Message m : c.store.messages) {
            if (m.userId.equals(c.session.userId) && m.appId.equals(c.str("appId"))) {
                m.read = true;
            }
        }
        return ok(null);
    }

    /** All dictionaries in one DictList: {rebackParm: {LEAVE_TYPE: [...], sex: [...], ...}}. */
    static Object dictionaries(Call c) {
        return ok(map("rebackParm", c.store.sysGlType));
    }
}
