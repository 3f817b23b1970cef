// Stand-in for the app's backend (not the real server): the contacts tab's organisation directory
// and the users' frequent contacts / frequent departments groups.
package gwtserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Domains (sysDomain) with their groups of departments, departments, their people, and frequent groups. */
class ContactApi {
    /** A domain: the top organisations that its directory shows. */
    static class Domain {
        String id, name;
        List<String> orgIds = new ArrayList<>();
    }

    /** A named group of departments inside a domain. */
    static class OrgGroup {
        String id, domainId, name;
        List<String> orgIds = new ArrayList<>();
    }

    /** Seed section "addressBook" of seed.json. */
    static class Seed {
        List<Domain> domains = new ArrayList<>();
        List<OrgGroup> groups = new ArrayList<>();
    }

    /** A user's own group: groupType "1" frequent contacts (xIds), "2" frequent departments (orgIds). */
    static class BookGroup {
        String groupId, groupName, groupType, createUser, createTime;
        List<Entry> entries = new ArrayList<>();
    }

    /** One member of a book group; seen is what the user last saw of a person, to flag changes. */
    static class Entry {
        String id, ref, seen;
    }

    private final Store store;
    private final List<BookGroup> bookGroups = new ArrayList<>();

    private ContactApi(Store store) {
        this.store = store;
    }

    static void register(GwtServer s) {
        ContactApi a = new ContactApi(s.store);
        s.route("/gwt/system/sysDomain/getByOrgId", a::domains);
        s.route("/gwt/system/sysDomain/sysgroup/list", a::domainGroups);
        s.route("/gwt/system/sysDomain/getOrgByDomainIdPage", a::groupOrgs);
        s.route("/gwt/system/sysDomain/sysgroup/getOrgByGroupIdPage", a::groupOrgs);
        s.route("/gwt/system/sysAddressBookUser/getUserInfoByUserXId", a::personDetail);
        s.route("/gwt/system/sysAddressBookUser/getBySelect", a::search);
        s.route("/gwt/system/sysAddressBookGroup/getSysAddressBookGroup", a::groups);
        s.route("/gwt/system/sysAddressBookGroup/addGroup", a::addGroup);
        s.route("/gwt/system/sysAddressBookUser/addUser", a::addUsers);
        s.route("/gwt/system/sysAddressBookOrg/addBookOrgGroup", a::addOrgs);
        s.route("/gwt/system/sysAddressBookUser/getPersoByGroupId", a::groupPersons);
        s.route("/gwt/system/sysAddressBookOrg/getOrgbyGroupId", a::groupDepartments);
        s.route("/gwt/system/sysUser/getAllUserByTopOrgId", a::searchPersons);
        s.route("/gwt/system/sysUser/getAddressGroupUser", a::groupUsers);
        s.route("/gwt/system/sysDomain/getAllOrgByDomainId", a::searchDomainOrgs);
        s.route("/gwt/system/sysAddressBookOrg/getAllGroupOrgByUserX", a::searchGroupOrgs);
    }

    /** The domains that hold the top organisation of the user's current department. */
    Object domains(Call c) {
        String top = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Object> rows = new ArrayList<>();
        for (Domain d : store.addressBook.domains) {
            if (d.orgIds.contains(top)) {
                rows.add(map("id", d.id, "domainId", d.id, "name", d.name));
            }
        }
        return ok(map("sysDomainPageBean", map("datas", c.page(rows))));
    }

    /** {domainId}: the domain's groups of departments. */
    Object domainGroups(Call c) {
        List<Object> rows = new ArrayList<>();
        for (OrgGroup g : store.addressBook.groups) {
            if (g.domainId.equals(c.str("domainId"))) {
                rows.add(map("id", g.id, "domainId", g.domainId, "name", g.name));
            }
        }
        return ok(map("sysGroupPageBean", map("datas", c.page(rows))));
    }

    /** {domainId, groupId}: the departments of the group, or of the whole domain for groupId "-1". */
    Object groupOrgs(Call c) {
        List<String> ids = null;
        for (OrgGroup g : store.addressBook.groups) {
            ids = g.id.equals(c.str("groupId")) ? g.orgIds : ids;
        }
        for (Domain d : store.addressBook.domains) {
            ids = "-1".equals(c.str("groupId")) && d.id.equals(c.str("domainId")) ? d.orgIds : ids;
        }
        if (ids == null) {
            return fail("分组不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(orgRow(store.org(id)));
        }
        return ok(map("sysOrgPageBean", map("datas", c.page(rows))));
    }
    /** {userId: xId, userDetailId, isCommonUser}: the person's mobile; a frequent contact's changes count as seen. */
    Object personDetail(Call c) {
        Object[] found = byXId(c.str("userId"));
        if (found == null) {
            return fail("该用户不存在");
        }
        Store.User u = (Store.User) found[0];
        if ("true".equals(c.str("isCommonUser"))) {
            for (BookGroup g : bookGroups) {
                for (Entry e : g.entries) {
                    if (e.id.equals(c.str("userDetailId")) && g.createUser.equals(c.session.userId)) {
                        e.seen = snapshot(u, (Store.UserOrg) found[1]);
                    }
                }
            }
        }
        return ok(map("userInfo", map("mobilePhone", u.mobilePhone, "realName", u.realName)));
    }

    /** {realName}: the people of the user's organisation whose name holds the text. */
    Object search(Call c) {
        String text = c.str("realName") == null ? "" : c.str("realName").trim();
        String top = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Object> rows = new ArrayList<>();
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (!text.isEmpty() && u.realName.contains(text) && !"delete".equals(u.status)
                        && store.topOrg(uo.orgId).orgId.equals(top)) {
                    rows.add(frequentPerson(u, uo, null));
                }
            }
        }
        return ok(map("sysAddressBookPersonItemPageBean", map("datas", c.page(rows))));
    }

    /** {groupType}: the user's own groups of that type. */
    Object groups(Call c) {
        List<Object> rows = new ArrayList<>();
        for (BookGroup g : bookGroups) {
            if (g.createUser.equals(c.session.userId) && g.groupType.equals(c.str("groupType"))) {
                rows.add(map("groupId", g.groupId, "groupName", g.groupName, "groupType", g.groupType,
                        "createUser", g.createUser, "createTime", g.createTime));
            }
        }
        return ok(map("sysAddressBookGroupPageBean", rows));
    }

    /** {groupType, groupName}: a new group; names are unique per user and type. */
    Object addGroup(Call c) {
        String name = c.str("groupName") == null ? "" : c.str("groupName").trim();
        if (name.isEmpty()) {
            return fail("请输入组名");
        }
        for (BookGroup g : bookGroups) {
            if (g.createUser.equals(c.session.userId) && g.groupType.equals(c.str("groupType")) && g.groupName.equals(name)) {
                return fail("该分组已存在");
            }
        }
        BookGroup g = new BookGroup();
        g.groupId = store.nextId();
        g.groupName = name;
        g.groupType = c.str("groupType");
        g.createUser = c.session.userId;
        g.createTime = Store.now();
        bookGroups.add(g);
        return ok(map("groupId", g.groupId));
    }

    /** {userIds: xIds, groupId}: people join the user's frequent contacts group. */
    Object addUsers(Call c) {
        BookGroup g = ownGroup(c, "1");
        if (g == null) {
            return fail("分组不存在");
        }
        for (String xId : c.strList("userIds")) {
            Object[] found = byXId(xId);
            if (found == null) {
                return fail("该用户不存在");
            }
            if (entry(g, xId) == null) {
                g.entries.add(newEntry(xId, snapshot((Store.User) found[0], (Store.UserOrg) found[1])));
            }
        }
        return ok(null);
    }

    /** {orgIds, groupId}: departments join the user's frequent departments group. */
    Object addOrgs(Call c) {
        BookGroup g = ownGroup(c, "2");
        if (g == null) {
            return fail("分组不存在");
        }
        for (String orgId : c.strList("orgIds")) {
            if (store.org(orgId) == null) {
                return fail("部门不存在");
            }
            if (entry(g, orgId) == null) {
                g.entries.add(newEntry(orgId, null));
            }
        }
        return ok(null);
    }

    /** {groupId}: the group's people, flagged when they changed since the user last saw them. */
    Object groupPersons(Call c) {
        BookGroup g = ownGroup(c, "1");
        if (g == null) {
            return fail("分组不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Entry e : g.entries) {
            Object[] found = byXId(e.ref);
            if (found != null) {
                rows.add(frequentPerson((Store.User) found[0], (Store.UserOrg) found[1], e));
            }
        }
        return ok(map("sysAddressBookPersonItemPageBean", map("datas", c.page(rows))));
    }

    /** {groupId}: the group's departments. */
    Object groupDepartments(Call c) {
        BookGroup g = ownGroup(c, "2");
        if (g == null) {
            return fail("分组不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Entry e : g.entries) {
            Store.Org o = store.org(e.ref);
            rows.add(map("orgId", o.orgId, "orgAllName", store.orgAllName(o.orgId), "CHILDNUM", children(o.orgId),
                    "groupId", g.groupId, "orgDetailId", e.id, "receNum", String.valueOf(WebsiteApi.members(store, o.orgId).size())));
        }
        return ok(map("data", map("datas", c.page(rows))));
    }

    /** {searchParam}: the recipient pickers' person search in the user's organisation. */
    Object searchPersons(Call c) {
        String text = c.str("searchParam") == null ? "" : c.str("searchParam").trim();
        String top = store.topOrg(c.user().currentOrg().orgId).orgId;
        List<Object> rows = new ArrayList<>();
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (!text.isEmpty() && u.realName.contains(text) && "normal".equals(u.status) && store.topOrg(uo.orgId).orgId.equals(top)) {
                    rows.add(map("USERXID", Long.parseLong(uo.xId), "USER_ID", Long.parseLong(u.userId), "REAL_NAME", u.realName,
                            "MOBILE_PHONE", u.mobilePhone, "ORG_ID", Long.parseLong(uo.orgId), "ORG_ALL_NAME", store.orgAllName(uo.orgId),
                            "HEAD_PORTRAIT", store.headPath(u)));
                }
            }
        }
        return ok(map("userList", c.page(rows)));
    }

    /** {groupId}: the people of the user's frequent contacts group, for the recipient pickers. */
    Object groupUsers(Call c) {
        BookGroup g = ownGroup(c, "1");
        if (g == null) {
            return fail("分组不存在");
        }
        List<Object> rows = new ArrayList<>();
        for (Entry e : g.entries) {
            Object[] found = byXId(e.ref);
            if (found != null) {
                Store.UserOrg uo = (Store.UserOrg) found[1];
                rows.add(map("ID", Long.parseLong(uo.xId), "REAL_NAME", ((Store.User) found[0]).realName, "ORG_ID", Long.parseLong(uo.orgId),
                        "ORG_NAME", store.org(uo.orgId).orgName, "ORG_ALL_NAME", store.orgAllName(uo.orgId)));
            }
        }
        return ok(map("userOrgs", c.page(rows)));
    }

    /** {domainId, orgName}: the departments of the domain's organisations whose name holds the text. */
    Object searchDomainOrgs(Call c) {
        List<Store.Org> found = new ArrayList<>();
        for (Domain d : store.addressBook.domains) {
            for (Store.Org o : store.orgs) {
                if (d.id.equals(c.str("domainId")) && store.topOrg(o.orgId) != null && d.orgIds.contains(store.topOrg(o.orgId).orgId)) {
                    found.add(o);
                }
            }
        }
        return ok(map("orgList", named(found, c.str("orgName"))));
    }

    /** {orgName}: the departments of the user's frequent departments groups whose name holds the text. */
    Object searchGroupOrgs(Call c) {
        List<Store.Org> found = new ArrayList<>();
        for (BookGroup g : bookGroups) {
            for (Entry e : g.entries) {
                if (g.createUser.equals(c.session.userId) && "2".equals(g.groupType) && !found.contains(store.org(e.ref))) {
                    found.add(store.org(e.ref));
                }
            }
        }
        return ok(map("orgList", named(found, c.str("orgName"))));
    }

    private List<Object> named(List<Store.Org> orgs, String text) {
        List<Object> rows = new ArrayList<>();
        for (Store.Org o : orgs) {
            if (text != null && !text.trim().isEmpty() && o.orgName.contains(text.trim())) {
                rows.add(orgRow(o));
            }
        }
        return rows;
    }

    private BookGroup ownGroup(Call c, String type) {
        for (BookGroup g : bookGroups) {
            if (g.groupId.equals(c.str("groupId")) && g.createUser.equals(c.session.userId) && g.groupType.equals(type)) {
                return g;
            }
        }
        return null;
    }

    private static Entry entry(BookGroup g, String ref) {
        for (Entry e : g.entries) {
            if (e.ref.equals(ref)) {
                return e;
            }
        }
        return null;
    }

    private Entry newEntry(String ref, String seen) {
        Entry e = new Entry();
        e.id = store.nextId();
        e.ref = ref;
        e.seen = seen;
        return e;
    }

    /** The user and the place (UserOrg) of the xId, null when none. */
    private Object[] byXId(String xId) {
        for (Store.User u : store.users) {
            for (Store.UserOrg uo : u.orgs) {
                if (uo.xId.equals(xId)) {
                    return new Object[] {u, uo};
                }
            }
        }
        return null;
    }

    private String snapshot(Store.User u, Store.UserOrg uo) {
        return u.realName + "|" + u.mobilePhone + "|" + store.orgAllName(uo.orgId) + "|" + uo.duty + "|" + uo.phone;
    }

    private int children(String orgId) {
        int n = 0;
        for (Store.Org o : store.orgs) {
            n += o.parentId.equals(orgId) ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> orgRow(Store.Org o) {
        return map("orgId", o.orgId, "orgName", o.orgName, "orgAllName", store.orgAllName(o.orgId),
                "orgParentId", o.parentId, "childNum", String.valueOf(children(o.orgId)),
                "receNum", String.valueOf(WebsiteApi.members(store, o.orgId).size()));
    }

    /** A person as FrequentPerson: a search hit (entry null) or a member of a frequent contacts group. */
    private Map<String, Object> frequentPerson(Store.User u, Store.UserOrg uo, Entry e) {
        boolean changed = e != null && !snapshot(u, uo).equals(e.seen);
        return map("userxId", uo.xId, "realName", u.realName, "mobilePhone", u.mobilePhone, "orgId", uo.orgId,
                "orgAllName", store.orgAllName(uo.orgId), "level", uo.userLevelName, "duty", uo.duty,
                "fixedPhone", uo.phone, "HEAD_PORTRAIT", store.headPath(u), "HEADIMGPATH", store.headPath(u),
                "userDetailId", e == null ? "" : e.id, "changeFlag", changed ? "Y" : "N",
                "isDisable", "disable".equals(u.status) ? 1 : 0, "status", u.status);
    }
}
