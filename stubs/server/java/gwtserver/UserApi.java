// Stand-in for the app's backend (not the real server): the login and user endpoints.
package gwtserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Login, SMS codes, passwords, user info, devices, phone change, PC login and the department switch. */
class UserApi {
    static final int MAX_TRIES = 5;
    static final long LOCK_MS = 30 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(GwtServer s) {
        s.route("/gwt/login", false, false, UserApi::login);
        // reached before login too (forgotten password), so a token is not needed
        s.route("/gwt/getEquipRandom", false, true, UserApi::equipRandom);
        s.route("/gwt/getPhoneValidateCode", false, true, UserApi::sendSmsCode);
        s.route("/gwt/checkPhoneValidateCode", false, true, UserApi::checkSmsCode);
        s.route("/gwt/system/sysUser/validateName", false, true, UserApi::validateName);
        s.route("/gwt/system/sysUser/resetPwd", false, true, UserApi::resetPassword);
        s.route("/gwt/system/sysUserZone/getUserInfo", UserApi::userInfo);
        s.route("/gwt/system/sysUserZone/updateUser", UserApi::updateUser);
        s.route("/gwt/system/sysUserZone/judgePhone", UserApi::checkPassword);
        s.route("/gwt/system/sysUserZone/selectPassWord", UserApi::changePassword);
        s.route("/gwt/system/sysUserZone/changPhone", UserApi::changePhone);
        s.route("/gwt/system/sysUserAttachRelation/changeHead", UserApi::changeHead);
        s.route("/gwt/system/sysEquipmentAuth/list", UserApi::devices);
        s.route("/gwt/system/sysEquipmentAuth/del", UserApi::deleteDevices);
        s.route("/gwt/system/sysEquipmentAuth/save", UserApi::authoriseDevice);
        s.route("/gwt/scanLogin", UserApi::scanLogin);
        s.route("/gwt/pcLogin", UserApi::pcLogin);
        s.route("/gwt/getCurrentSysAllOrg", UserApi::userOrgs);
        s.route("/gwt/system/sysOrg/saveRedisOrgAndUserXId", UserApi::switchOrg);
    }

    /** {username, password, clientVersion, device} -> LoginData with code, token and randomKey. */
    static Object login(Call c) {
        Store.User u = c.store.userByName(c.str("username"));
        if (u == null) {
            return fail("用户名或密码错误");
        }
        long now = System.currentTimeMillis();
        if (u.lockedUntil > now) {
            return locked(u);
        }
        if (!u.password.equals(c.str("password"))) {
            if (++u.failCount >= MAX_TRIES) {
                u.failCount = 0;
                u.lockedUntil = now + LOCK_MS;
                return locked(u);
            }
            return fail("用户名或密码错误", map("code", "usererror", "resCounts", String.valueOf(MAX_TRIES - u.failCount)));
        }
        u.failCount = 0;
        if ("delete".equals(u.status)) {
            return ok(map("code", "userdelete"));
        }
        if ("disable".equals(u.status)) {
            return ok(map("code", "userdisable"));
        }
        JsonObject device = c.obj("device");
        String code = u.firstLogin ? "firstlogin" : authorised(u, device) ? "authorized" : "unauthorized";
        Store.Session s = newSession(c.store, u);
        Map<String, Object> data = loginData(c.store, u);
        data.put("code", code);
        data.put("token", s.token);
        data.put("randomKey", s.randomKey);
        return ok(data);
    }

    private static Object locked(Store.User u) {
        String until = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.lockedUntil));
        return fail("账号已被锁定", map("code", "locked", "locktime", until));
    }

    /** Whether the device may log in; a user without devices binds this one. */
    private static boolean authorised(Store.User u, JsonObject device) {
        String uuid = text(device, "uuid");
        for (Store.Device d : u.devices) {
            if (d.equipmentUuid.equals(uuid)) {
                d.lastLoginTime = Store.now();
                return true;
            }
        }
        if (u.devices.isEmpty()) {
            addDevice(u, device);
            return true;
        }
        return false;
    }

    private static void addDevice(Store.User u, JsonObject device) {
        Store.Device d = new Store.Device();
        d.id = UUID.randomUUID().toString().replace("-", "");
        d.equipmentUuid = text(device, "uuid");
        d.equipmentName = (text(device, "manufacturer") + " " + text(device, "model")).trim();
        d.lastLoginTime = Store.now();
        u.devices.add(d);
    }

    /** A new session for the user; the user's older sessions end ("logged in elsewhere"). */
    private static Store.Session newSession(Store store, Store.User u) {
        for (Store.Session old : store.sessions.values()) {
            if (old.userId.equals(u.userId) && old.endedBecause == null) {
                old.endedBecause = "该账号已在其他设备登陆";
            }
        }
        Store.Session s = new Store.Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.randomKey = String.format("%016x", RANDOM.nextLong());
        s.userId = u.userId;
        s.lastUsed = System.currentTimeMillis();
        store.sessions.put(s.token, s);
        return s;
    }

    private static Map<String, Object> loginData(Store store, Store.User u) {
        Store.Org top = store.topOrg(u.currentOrg().orgId);
        return map("topOrgId", top.orgId, "topOrgName", top.orgName, "loginInfo", map("sysUser", userView(store, u)));
    }

    /** The user as the app's User/SysUser beans read it, with the current department as sysOrgUserX. */
    static Map<String, Object> userView(Store store, Store.User u) {
        Store.UserOrg uo = u.currentOrg();
        Store.Org org = store.org(uo.orgId);
        Map<String, Object> x = map("id", uo.xId, "userId", u.userId, "orgId", uo.orgId, "orgName", org.orgName,
                "orgAllName", store.orgAllName(uo.orgId), "headAddress", store.headPath(u),
                "userLevelName", uo.userLevelName, "duty", uo.duty, "phone", uo.phone, "remark", uo.remark);
        return map("userId", u.userId, "userName", u.userName, "realName", u.realName, "mobilePhone", u.mobilePhone,
                "sex", u.sex, "email", u.email, "status", u.status, "orgId", uo.orgId, "xId", uo.xId,
                "userLevelName", uo.userLevelName, "headPortrait", store.headPath(u), "sysOrgUserX", x);
    }

    /** {id: md5(base64(reversed last six digits + 123)), phone} -> uuid for getPhoneValidateCode. */
    static Object equipRandom(Call c) {
        String phone = c.str("phone");
        if (phone == null || !phone.matches("\\d{6,}")) {
            return fail("手机号格式不正确");
        }
        long n = Long.parseLong(new StringBuilder(phone.substring(phone.length() - 6)).reverse().toString()) + 123;
        String b64 = Base64.getEncoder().encodeToString(String.valueOf(n).getBytes(StandardCharsets.UTF_8));
        String id = c.str("id");
        // the app's base64 may end with a line break
        if (id == null || !(id.equalsIgnoreCase(GwtServer.md5(b64)) || id.equalsIgnoreCase(GwtServer.md5(b64 + "\n")))) {
            return fail("请求校验失败");
        }
        String uuid = UUID.randomUUID().toString().replace("-", "");
        c.store.equipRandoms.put(uuid, phone);
        return ok(map("uuid", uuid));
    }

    /** {id: uuid, phone, fromSource?, newPhoneNum?}: sends a code to phone, or to newPhoneNum for "updatePhone". */
    static Object sendSmsCode(Call c) {
        boolean phoneChange = "updatePhone".equals(c.str("fromSource"));
        String target = phoneChange ? c.str("newPhoneNum") : c.str("phone");
        String issuedFor = c.store.equipRandoms.remove(c.str("id"));
        if (target == null || !target.equals(issuedFor)) {
            return fail("验证请求已失效,请重新获取验证码");
        }
        if (userByPhone(c.store, c.str("phone")) == null) {
            return fail("该手机号未注册");
        }
        if (phoneChange && userByPhone(c.store, target) != null) {
            return fail("该手机号已被使用");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.store.smsCodes.put(target, code);
        c.store.verifiedCodes.remove(target);
        System.out.println("gwtserver: SMS code for " + target + ": " + code);
        return ok(null);
    }

    /** {phone, userCode}: the code last sent to the phone. */
    static Object checkSmsCode(Call c) {
        String phone = c.str("phone");
        String code = c.store.smsCodes.get(phone);
        if (code == null || !code.equals(c.str("userCode"))) {
            return fail("验证码错误");
        }
        c.store.verifiedCodes.put(phone, code);
        return ok(null);
    }

    static Object validateName(Call c) {
        Store.User u = userByPhone(c.store, c.str("mobilePhone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        return u.realName.equals(c.str("realName")) ? ok(null) : fail("姓名与手机号不匹配");
    }

    /**
     * {realName, passWord, mobilePhone, status, fromSouce | code}: with fromSouce the logged-in user
     * replaces the first-login password; with code the checked SMS code resets a forgotten one.
     */
    static Object resetPassword(Call c) {
        Store.User u = userByPhone(c.store, c.str("mobilePhone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!u.realName.equals(c.str("realName"))) {
            return fail("姓名与手机号不匹配");
        }
        if (c.str("fromSouce") != null) {
            if (c.user() != u) {
                return fail("请先登录");
            }
            if (!u.firstLogin) {
                return fail("非首次登录,请通过短信验证码重置密码");
            }
        } else {
            String code = c.store.verifiedCodes.get(u.mobilePhone);
            if (code == null || !code.equals(c.str("code"))) {
                return fail("验证码已失效,请重新获取");
            }
        }
        String pwd = c.str("passWord");
        if (!validPassword(pwd)) {
            return fail("密码格式不正确,8-20位必须由字母和数字组成");
        }
        c.store.verifiedCodes.remove(u.mobilePhone);
        c.store.smsCodes.remove(u.mobilePhone);
        u.password = pwd;
        u.firstLogin = false;
        u.failCount = 0;
        u.lockedUntil = 0;
        return ok(null);
    }

    static Object userInfo(Call c) {
        Store.User u = c.user();
        Store.UserOrg uo = u.currentOrg();
        Store.Org top = c.store.topOrg(uo.orgId);
        Map<String, Object> sysOrg = map("orgId", uo.orgId, "orgName", c.store.org(uo.orgId).orgName,
                "orgAllName", c.store.orgAllName(uo.orgId));
        return ok(map("sysOrg", sysOrg, "topOrgId", top.orgId, "topOrgName", top.orgName,
                "attrHeadId", c.store.headPath(u), "user", userView(c.store, u)));
    }

    /** UpdateUserInfo {sex, sysOrgUserX: {duty, remark, phone}}: the user and the current department. */
    static Object updateUser(Call c) {
        Store.User u = c.user();
        if (c.str("sex") != null) {
            u.sex = c.str("sex");
        }
        JsonObject x = c.obj("sysOrgUserX");
        Store.UserOrg uo = u.currentOrg();
        if (x.has("duty")) {
            uo.duty = text(x, "duty");
        }
        if (x.has("remark")) {
            uo.remark = text(x, "remark");
        }
        if (x.has("phone")) {
            uo.phone = text(x, "phone");
        }
        return ok(null);
    }

    /** {password}: the user's own login password (asked before publishing and before a phone change). */
    static Object checkPassword(Call c) {
        return c.user().password.equals(c.str("password")) ? ok(null) : fail("密码错误");
    }

    static Object changePassword(Call c) {
        Store.User u = c.user();
        if (!u.password.equals(c.str("firstPassWord"))) {
            return fail("原密码错误");
        }
        if (!validPassword(c.str("newPassWord"))) {
            return fail("密码格式不正确,8-20位必须由字母和数字组成");
        }
        u.password = c.str("newPassWord");
        return ok(null);
    }

    /** {newPhoneNum, oldPhone}: after the new phone's SMS code was checked. */
    static Object changePhone(Call c) {
        Store.User u = c.user();
        String newPhone = c.str("newPhoneNum");
        if (!u.mobilePhone.equals(c.str("oldPhone"))) {
            return fail("原手机号不正确");
        }
        if (!c.store.verifiedCodes.containsKey(newPhone)) {
            return fail("请先验证新手机号");
        }
        if (userByPhone(c.store, newPhone) != null) {
            return fail("该手机号已被使用");
        }
        c.store.verifiedCodes.remove(newPhone);
        c.store.smsCodes.remove(newPhone);
        u.mobilePhone = newPhone;
        return ok(null);
    }

    /** {attrId}: an uploaded attachment becomes the avatar. */
    static Object changeHead(Call c) {
        String id = c.str("attrId");
        if (!c.store.attachments.containsKey(id)) {
            return fail("附件不存在");
        }
        c.user().headAttrId = id;
        return ok(null);
    }

    static Object devices(Call c) {
        return ok(map("sysEquipmentAuthList", c.user().devices));
    }

    /** {id: [device ids]}. */
    static Object deleteDevices(Call c) {
        List<String> ids = c.strList("id");
        for (Iterator<Store.Device> it = c.user().devices.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) {
                it.remove();
            }
        }
        return ok(null);
    }

    /** {device}: authorises the device after the user's phone passed the SMS check. */
    static Object authoriseDevice(Call c) {
        Store.User u = c.user();
        if (c.store.verifiedCodes.remove(u.mobilePhone) == null) {
            return fail("请先完成短信验证");
        }
        JsonObject device = c.obj("device");
        for (Store.Device d : u.devices) {
            if (d.equipmentUuid.equals(text(device, "uuid"))) {
                return ok(null);
            }
        }
        addDevice(u, device);
        return ok(null);
    }

    /** {uuid}: the app scanned the QR code of a waiting PC login. */
    static Object scanLogin(Call c) {
        String uuid = c.str("uuid");
        if (!"waiting".equals(c.store.pcLogins.get(uuid))) {
            return fail("二维码已失效");
        }
        c.store.pcLogins.put(uuid, "scanned:" + c.user().userId);
        return ok(null);
    }

    /** {uuid, oper: "sure" | "cancel"}: the user who scanned confirms or cancels the PC login. */
    static Object pcLogin(Call c) {
        String uuid = c.str("uuid");
        if (!("scanned:" + c.user().userId).equals(c.store.pcLogins.get(uuid))) {
            return fail("二维码已失效");
        }
        c.store.pcLogins.put(uuid, "sure".equals(c.str("oper")) ? "sure:" + c.user().userId : "cancel");
        return ok(null);
    }

    /** The departments of the user, for the mine tab's switch. */
    static Object userOrgs(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.UserOrg uo : c.user().orgs) {
            rows.add(map("orgId", uo.orgId, "orgAllName", c.store.orgAllName(uo.orgId)));
        }
        return ok(map("hashMap", rows));
    }

    /** {orgId}: the user works in this department from now on. */
    static Object switchOrg(Call c) {
        Store.User u = c.user();
        for (Store.UserOrg uo : u.orgs) {
            if (uo.orgId.equals(c.str("orgId"))) {
                u.currentOrgId = uo.orgId;
                return ok(null);
            }
        }
        return fail("不属于该部门");
    }

    private static Store.User userByPhone(Store store, String phone) {
        for (Store.User u : store.users) {
            if (u.mobilePhone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static boolean validPassword(String pwd) {
        return pwd != null && pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
