// Stand-in for the app's backend (not the real server): one unpacked request as the handlers see it.
package gwtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The request's params (decoded from the envelope), its paging, its session and the reply helpers. */
public class Call {
    final GwtServer server;
    final Store store;
    /** The JSON params from the base64 "object" ({} when the request had no body). */
    final JsonObject params;
    /** Query parameters (currentPage, pageSize). */
    final Map<String, String> query;
    /** The login session of the bearer token, null when there is none. */
    final Store.Session session;
    /** Multipart uploads only: the files. */
    final List<FileApi.Part> files = new ArrayList<>();

    Call(GwtServer server, JsonObject params, Map<String, String> query, Store.Session session) {
        this.server = server;
        this.store = server.store;
        this.params = params;
        this.query = query;
        this.session = session;
    }

    /** The session's user, null when the request carries no valid token. */
    Store.User user() {
        return session == null ? null : store.userById(session.userId);
    }

    /** A param as text, null when absent or JSON null. */
    String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A param as a JSON object, also when the app sent it as a JSON string (e.g. "device"). */
    JsonObject obj(String key) {
        JsonElement e = params.get(key);
        if (e != null && e.isJsonPrimitive()) {
            e = GwtServer.GSON.fromJson(e.getAsString(), JsonElement.class);
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A param that is a list of ids: a JSON array, or one string with comma-separated ids. */
    List<String> strList(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                out.add(x.getAsString());
            }
        } else if (str(key) != null) {
            for (String s : str(key).split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Page number: query currentPage, or body currentPage (Key*), or body page (Dey*); 1 by default. */
    int currentPage() {
        return paging("currentPage", "page", 1);
    }

    /** Page size: query pageSize, or body pageSize (Key*), or body size (Dey*); all rows by default. */
    int pageSize() {
        return paging("pageSize", "size", Integer.MAX_VALUE);
    }

    private int paging(String key, String deyKey, int def) {
        String v = query.containsKey(key) ? query.get(key) : str(key) != null ? str(key) : str(deyKey);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** The rows of the requested page. */
    <T> List<T> page(List<T> rows) {
        long from = (long) (Math.max(currentPage(), 1) - 1) * pageSize();
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + pageSize())));
    }

    /** An ordered map from key, value pairs: the building block of the replies. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Success: result "0000" with the given data (none when null). */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("result", GwtServer.OK, "msg", "操作成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    /**
     * Failure with a message. data is an object ({} at least): the app's SHResponse callers only hear
     * of a failure whose data parses as LoginData.
     */
    static Map<String, Object> fail(String msg, Object data) {
        return map("result", GwtServer.FAIL, "msg", msg, "data", data == null ? map() : data);
    }

    static Map<String, Object> fail(String msg) {
        return fail(msg, null);
    }
}
