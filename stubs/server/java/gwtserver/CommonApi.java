// Stand-in for the app's backend (not the real server): configuration, dictionaries and common endpoints.
package gwtserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** sysCongifType rows, the server time, the app version (and its APK download) and the app tiles. */
class CommonApi {
    static void register(GwtServer s) throws IOException {
        s.route("/gwt/system/sysCongifType/list", CommonApi::configRows);
        s.route("/gwt/notice/tbNotice/getCurrentDate", CommonApi::currentDate);
        s.route("/gwt/getAppVersion", CommonApi::appVersion);
        s.route("/gwt/system/sysResource/getAppList", CommonApi::appList);
        s.store.files.put(apkPath(s.store), apk(s.store.appVersion));
    }

    /** {appType, pid}: the dictionary rows under pid (paged when the request pages). */
    static Object configRows(Call c) {
        List<Store.Dict> rows = new ArrayList<>();
        for (Store.Dict d : c.store.sysCongifType) {
            if (d.appType.equals(c.str("appType")) && d.pid.equals(c.str("pid"))) {
                rows.add(d);
            }
        }
        return ok(map("listSysCongifTypeParmVo", c.page(rows)));
    }

    /** The server time in epoch milliseconds, as text. */
    static Object currentDate(Call c) {
        return ok(map("currentDate", String.valueOf(System.currentTimeMillis())));
    }

    /** {versionCode, versionType, appType}: CODE 1 when the client is up to date, else 0 with the new version. */
    static Object appVersion(Call c) {
        Store.AppVersion v = c.store.appVersion;
        String client = c.str("versionCode");
        boolean newer = Long.parseLong(v.versionCode) > (client == null || client.isEmpty() ? 0 : Long.parseLong(client));
        return ok(map("hashMap", map("CODE", newer ? 0 : 1, "MSG", newer ? "发现新版本" + v.versionName : "当前已经是最新版本",
                "appVersion", map("versionCode", v.versionCode, "versionName", v.versionName, "versionDesc", v.versionDesc,
                        "forcedUpdate", v.forcedUpdate, "versionDown", c.server.baseUrl() + "/" + apkPath(c.store)))));
    }

    /** The groups of the tiles granted to the user: {appName, resList: [{resName, appUnique, appIconUrl}]}. */
    static Object appList(Call c) {
        List<String> granted = c.user().apps;
        List<Store.AppGroup> groups = new ArrayList<>();
        for (Store.AppGroup g : c.store.apps) {
            Store.AppGroup mine = new Store.AppGroup();
            mine.appName = g.appName;
            for (Store.AppTile t : g.resList) {
                if (granted == null || granted.contains(t.appUnique)) {
                    mine.resList.add(t);
                }
            }
            if (!mine.resList.isEmpty()) {
                groups.add(mine);
            }
        }
        return ok(map("hashMap", groups));
    }

    private static String apkPath(Store store) {
        return "download/gwt3-" + store.appVersion.versionCode + ".apk";
    }

    /** A small generated package standing in for the new version's APK. */
    private static byte[] apk(Store.AppVersion v) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.versionName + " (" + v.versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
