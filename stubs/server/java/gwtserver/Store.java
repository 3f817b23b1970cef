// Stand-in for the app's backend (not the real server): the in-memory records it works on,
// seeded from one data file, seed.json.
package gwtserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** All records of the stand-in server. The seed sections are filled by Gson from seed.json. */
public class Store {
    public static class User {
        String userId, userName, mobilePhone, password, realName, sex, email;
        /** "normal", "disable" or "delete". */
        String status = "normal";
        boolean firstLogin;
        /** Attachment id of the avatar, "" for none. */
        String headAttrId = "";
        String currentOrgId;
        List<UserOrg> orgs = new ArrayList<>();
        /** Devices allowed to log in; a user with none binds the first device that logs in. */
        List<Device> devices = new ArrayList<>();
        /** appUnique codes of the tiles the user may use; null for all tiles. */
        List<String> apps;
        transient int failCount;
        transient long lockedUntil;

        UserOrg currentOrg() {
            for (UserOrg uo : orgs) {
                if (uo.orgId.equals(currentOrgId)) {
                    return uo;
                }
            }
            return orgs.isEmpty() ? null : orgs.get(0);
        }
    }

    /** A user's place in one department (the app's sysOrgUserX). */
    public static class UserOrg {
        String xId, orgId, userLevelName, duty, phone, remark;
    }

    public static class Device {
        String id, equipmentUuid, equipmentName, lastLoginTime;
    }

    public static class Org {
        String orgId, orgName, parentId;
    }

    public static class AppGroup {
        String appName;
        List<AppTile> resList = new ArrayList<>();
    }

    public static class AppTile {
        String resName, appUnique, appIconUrl = "";
    }

    /** A row of the sysCongifType dictionary. */
    public static class Dict {
        String id, pid, appType, name, fullAttaPath = "";
    }

    public static class AppVersion {
        String versionCode, versionName, versionDesc, forcedUpdate;
    }

    public static class Attachment {
        String id, attaPath, storeName, originalName, attaSize, fullAttaPath, smallImgName, suffix;
    }

    /** A received item on a user's message tab: a notice, platform notice, work report or announcement. */
    public static class Message {
        String id, userId, appId, title, createTime;
        boolean read;
        /** The group's own row fields on the message tab (NoticePageBeanData names), e.g. TB_ANNOUNCEMENT_ID. */
        Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class Session {
        String token, randomKey, userId;
        long lastUsed;
        /** Set when the session may no longer be used: the reply text that ends it. */
        String endedBecause;
    }

    // seed sections
    List<User> users = new ArrayList<>();
    List<Org> orgs = new ArrayList<>();
    List<AppGroup> apps = new ArrayList<>();
    List<Dict> sysCongifType = new ArrayList<>();
    AppVersion appVersion;
    /** Names of the message tab's groups by appId (5 notices, 1 platform, 6 work reports, 37 announcements). */
    Map<String, String> msgApps = new LinkedHashMap<>();
    List<Message> messages = new ArrayList<>();
    List<AnnouncementApi.Anno> announcements = new ArrayList<>();
    /** The sysGlType dictionaries (the app's DictList): category -> [{dicId, parentId, itemKey, itemValue, itemName}]. */
    Map<String, List<Map<String, String>>> sysGlType = new LinkedHashMap<>();
    /** The approval processes and applications (ApprovalApi). */
    ApprovalApi.Seed approval = new ApprovalApi.Seed();
    /** Users who may send notices to whole departments (NoticeApi checkPermission). */
    List<String> noticeOrgSenders = new ArrayList<>();
    ContactApi.Seed addressBook = new ContactApi.Seed();
    /** Duty and attendance (seed key "duty"): holidays, and the rosters, matters and signs made while running. */
    DutyApi.Records duty = new DutyApi.Records();
    /** Work reports (seed key "website"): the reports sent before the start, and the receipts and drafts made while running. */
    WebsiteApi.Records website = new WebsiteApi.Records();
    /** Courses, progress and thought reports (seed key "courses", CourseApi). */
    CourseApi.Seed courses = new CourseApi.Seed();
    /** Personnel files (seed key "personnel", PersonnelApi). */
    PersonnelApi.Records personnel = new PersonnelApi.Records();

    // records made while running
    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, Attachment> attachments = new HashMap<>();
    /** Files that receivers added to received notices and work reports (AttachmentApi). */
    final transient List<AttachmentApi.Upload> uploads = new ArrayList<>();
    /** Stored files by the relative path they are served at (no leading slash). */
    final transient Map<String, byte[]> files = new HashMap<>();
    /** SMS code last sent to each phone. */
    final transient Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose last SMS code was checked right, with that code. */
    final transient Map<String, String> verifiedCodes = new HashMap<>();
    /** getEquipRandom uuids and the phone each was issued for. */
    final transient Map<String, String> equipRandoms = new HashMap<>();
    /** PC logins by QR uuid: "waiting", "scanned:<userId>", "sure:<userId>" or "cancel". */
    final transient Map<String, String> pcLogins = new HashMap<>();
    private final transient AtomicLong ids = new AtomicLong(10000);

    /** Reads the seed from the class path (/seed.json), or else from the given file. */
    static Store load(String seedFile) throws Exception {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(seedFile));
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        }
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Delivers a new item of the group appId to the user's message tab. */
    Message receive(String userId, String appId, String title) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.appId = appId;
        m.title = title;
        m.createTime = now();
        messages.add(m);
        return m;
    }

    /** The user whose login name or mobile phone is the given name. */
    User userByName(String name) {
        for (User u : users) {
            if (name != null && (name.equals(u.userName) || name.equals(u.mobilePhone))) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    Org org(String orgId) {
        for (Org o : orgs) {
            if (o.orgId.equals(orgId)) {
                return o;
            }
        }
        return null;
    }

    /** The organisation at the top of the given department's tree. */
    Org topOrg(String orgId) {
        Org o = org(orgId);
        while (o != null && org(o.parentId) != null) {
            o = org(o.parentId);
        }
        return o;
    }

    /** The names from the top organisation down to the department, joined by "/". */
    String orgAllName(String orgId) {
        Org o = org(orgId);
        String name = "";
        while (o != null) {
            name = name.isEmpty() ? o.orgName : o.orgName + "/" + name;
            o = org(o.parentId);
        }
        return name;
    }

    /** Path the user's avatar is served at, "" for none. */
    String headPath(User u) {
        Attachment a = attachments.get(u.headAttrId);
        return a == null ? "" : a.fullAttaPath;
    }
}
