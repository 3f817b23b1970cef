// Stand-in for the app's backend (not the real server): multipart uploads, stored in memory.
package gwtserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static gwtserver.Call.fail;
import static gwtserver.Call.map;
import static gwtserver.Call.ok;

/** Stores uploaded files as attachments; GwtServer serves them back at their fullAttaPath. */
class FileApi {
    /** One part of a multipart body that carried a file. */
    static class Part {
        String filename;
        byte[] bytes;
    }

    static void register(GwtServer s) {
        s.route("/gwt/uploadFile/upload", true, false, FileApi::upload);
    }

    /** Parts "file" -> {attachmentList: [...], attachment: [...]} (the two reply classes' names). */
    static Object upload(Call c) {
        if (c.files.isEmpty()) {
            return fail("请选择文件");
        }
        List<Store.Attachment> saved = new ArrayList<>();
        for (Part p : c.files) {
            saved.add(save(c.store, p));
        }
        return ok(map("attachmentList", saved, "attachment", saved));
    }

    static Store.Attachment save(Store store, Part p) {
        Store.Attachment a = new Store.Attachment();
        a.id = store.nextId();
        int dot = p.filename.lastIndexOf('.');
        a.suffix = dot < 0 ? "" : p.filename.substring(dot + 1).toLowerCase();
        a.attaPath = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        a.storeName = a.id + (a.suffix.isEmpty() ? "" : "." + a.suffix);
        a.smallImgName = a.storeName;
        a.originalName = p.filename;
        a.attaSize = String.valueOf(p.bytes.length);
        a.fullAttaPath = a.attaPath + "/" + a.storeName;
        store.attachments.put(a.id, a);
        store.files.put(a.fullAttaPath, p.bytes);
        return a;
    }

    /** Takes the files out of a multipart/form-data body. */
    static void parse(String contentType, byte[] body, Call c) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String filename = attribute(head, "filename");
            if (filename != null) {
                Part p = new Part();
                p.filename = filename;
                p.bytes = content;
                c.files.add(p);
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
