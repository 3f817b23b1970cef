// Stand-in for the app's backend (not the real server): configuration, dictionaries and common endpoints.
package gwtserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/**
 * sysCongifType rows (and the web page of their questions and introduction), the server time, the
 * app version (and its APK download), the user manual's PDF and the app tiles.
 */
class CommonApi {
    static void register(GwtServer s) throws IOException {
        s.route("/gwt/system/sysCongifType/list", CommonApi::configRows);
        s.route("/gwt/notice/tbNotice/getCurrentDate", CommonApi::currentDate);
        s.route("/gwt/getAppVersion", CommonApi::appVersion);
        s.route("/gwt/system/sysResource/getAppList", CommonApi::appList);
        s.store.files.put(apkPath(s.store), apk(s.store.appVersion));
        s.page("vant-demo/index.html", CommonApi::questionPage);
        s.store.files.put("pdf/ANDROID_SYSC.pdf", manual());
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

    /**
     * The app's FAQ and introduction page (index.html#/questionList?appType=1&pId=...): the appType 1
     * rows, one section for each pid; its script shows the section of the pId after the '#', which
     * the browser keeps to itself.
     */
    static byte[] questionPage(Store store) {
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        for (Store.Dict d : store.sysCongifType) {
            if (d.appType.equals("1")) {
                sections.computeIfAbsent(d.pid, k -> new StringBuilder())
                        .append("<h3>").append(d.name).append("</h3><p>").append(d.content).append("</p>");
            }
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (Map.Entry<String, StringBuilder> s : sections.entrySet()) {
            html.append("<section id=\"pId-").append(s.getKey()).append("\" hidden>").append(s.getValue()).append("</section>");
        }
        html.append("<script>var p = /pId=([^&]*)/.exec(location.hash), s = p && document.getElementById('pId-' + p[1]);"
                + " if (s) s.hidden = false;</script></body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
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

    /** A small generated one-page PDF standing in for the user manual. */
    private static byte[] manual() {
        String text = "BT /F1 18 Tf 72 720 Td (GWT3 user manual) Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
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
