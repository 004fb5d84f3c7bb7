/* Part of the plain stand-in for the app's back end (see StubServer), not the real server. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints by table, not a class per endpoint. Each line of TABLE is
 *
 *   path  table  action  [key=param[:field]]  [filter=param[:field],...]  [reply=...]
 *
 * path is the request path as it reaches the server: AuthInterceptor turns the base URL's "oa"
 * segment into the urlname header's service, so "login/saveDeviceToken" with urlname:auth arrives
 * as /auth/login/saveDeviceToken, a his endpoint as /his/..., a plain one as /oa/....
 * Actions:
 *   save    stores the posted fields (less secret and token); when the key param (default id) names
 *           an existing record that record is updated, else a new one gets an id and createTime.
 *           reply=record (default, the stored record) | id | none
 *   list    the records matching the filters, as an array (pageNum/pageSize honoured when sent)
 *   page    the same as PagesBean {data, total}
 *   detail  the record whose key field equals the key param (default id)
 *   delete  removes the records whose key field equals the key param
 *   upload  keeps each posted file (name, type, bytes) in table "upload" and answers its URL,
 *           served back at /upload/<id>/<name>. reply=url (default, one string; several joined
 *           by commas) | list (array of URLs)
 * A filter param that is sent non-empty keeps only the records whose field equals it.
 */
final class Routes {

    static final String UPLOAD_TABLE = "upload";

    static final String[] TABLE = {
            // account (login, organ list, logout and password change are in Accounts)
            "/auth/login/saveDeviceToken          deviceToken  save    key=userId  reply=none",
            // file uploads
            "/oa/uploadImgs/upload                upload       upload",
            "/oa/uploadImgs/uploadImg             upload       upload  reply=list",
            "/oa/mobile/oa/uploadImgs/upload      upload       upload",
            "/life/uploadImgs/upload              upload       upload",
            "/life/uploadImgs/uploadImg           upload       upload  reply=list",
            // my assets (我的资产)
            "/oa/mobile/assets/save               assets       save    reply=none",
            "/oa/mobile/assets/listBycondition    assets       list    filter=userId",
            // messages tab (消息)
            // my tab (我的)
            // performance tab (绩效)
            // office work (工作: 高效工作, 管理工作, 人事行政)
            // hospital work (院内工作, organType 1)
            // life-care work (生活馆)
    };

    private static final class Route {
        String table;
        String action;
        String keyParam = "id";
        String keyField = "id";
        final Map<String, String> filters = new LinkedHashMap<>(); // param -> field
        String reply = "";
    }

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    Routes(Store store) {
        this.store = store;
        for (String line : TABLE) {
            List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
            Route route = new Route();
            route.table = words.get(1);
            route.action = words.get(2);
            for (String option : words.subList(3, words.size())) {
                String name = option.substring(0, option.indexOf('='));
                String value = option.substring(option.indexOf('=') + 1);
                if (name.equals("key")) {
                    route.keyParam = value.split(":")[0];
                    route.keyField = value.contains(":") ? value.split(":")[1] : value;
                } else if (name.equals("filter")) {
                    for (String filter : value.split(",")) {
                        route.filters.put(filter.split(":")[0], filter.contains(":") ? filter.split(":")[1] : filter);
                    }
                } else if (name.equals("reply")) {
                    route.reply = value;
                } else {
                    throw new IllegalArgumentException("unknown option " + option + " in route " + line);
                }
            }
            routes.put(words.get(0), route);
        }
    }

    byte[] uploadedBytes(String id) {
        synchronized (store) {
            return uploads.get(id);
        }
    }

    /** Answers a routed path; null when no line of TABLE names it. */
    JsonObject handle(StubServer.Request request) {
        Route route = routes.get(request.path);
        if (route == null) {
            return null;
        }
        switch (route.action) {
            case "save":
                return save(route, request);
            case "list":
                return StubServer.ok(pageOf(matching(route, request), request));
            case "page": {
                List<JsonObject> all = matching(route, request);
                JsonObject pages = new JsonObject();
                pages.add("data", pageOf(all, request));
                pages.addProperty("total", all.size());
                return StubServer.ok(pages);
            }
            case "detail": {
                JsonObject record = store.find(route.table, route.keyField, request.param(route.keyParam));
                return record == null ? StubServer.reply(0, "记录不存在", null) : StubServer.ok(record.deepCopy());
            }
            case "delete":
                return store.delete(route.table, route.keyField, request.param(route.keyParam))
                        ? StubServer.ok(null) : StubServer.reply(0, "记录不存在", null);
            case "upload":
                return upload(route, request);
            default:
                throw new IllegalStateException("unknown action " + route.action + " for " + request.path);
        }
    }

    private JsonObject save(Route route, StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        if (!route.keyParam.equals(route.keyField) && fields.containsKey(route.keyParam)) {
            fields.put(route.keyField, fields.remove(route.keyParam));
        }
        JsonObject record = store.save(route.table, route.keyField, fields);
        switch (route.reply) {
            case "none":
                return StubServer.ok(null);
            case "id":
                return StubServer.ok(record.get("id"));
            default:
                return StubServer.ok(record.deepCopy());
        }
    }

    private List<JsonObject> matching(Route route, StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.rows(route.table)) {
                boolean keep = true;
                for (Map.Entry<String, String> filter : route.filters.entrySet()) {
                    String wanted = request.param(filter.getKey());
                    if (!wanted.isEmpty() && !wanted.equals(Store.text(record, filter.getValue()))) {
                        keep = false;
                    }
                }
                if (keep) {
                    found.add(record.deepCopy());
                }
            }
        }
        return found;
    }

    /** The page pageNum (from 1) of pageSize records when both are sent, else all of them. */
    private static JsonArray pageOf(List<JsonObject> records, StubServer.Request request) {
        int from = 0;
        int to = records.size();
        try {
            int pageNum = Integer.parseInt(request.param("pageNum"));
            int pageSize = Integer.parseInt(request.param("pageSize"));
            from = Math.min(records.size(), Math.max(0, (pageNum - 1) * pageSize));
            to = Math.min(records.size(), from + Math.max(0, pageSize));
        } catch (NumberFormatException notPaged) {
            // no paging asked for
        }
        JsonArray array = new JsonArray();
        for (JsonObject record : records.subList(from, to)) {
            array.add(record);
        }
        return array;
    }

    private JsonObject upload(Route route, StubServer.Request request) {
        if (request.files.isEmpty()) {
            return StubServer.reply(0, "请选择文件", null);
        }
        JsonArray urls = new JsonArray();
        StringBuilder joined = new StringBuilder();
        for (StubServer.FilePart file : request.files) {
            JsonObject record = new JsonObject();
            record.addProperty("fileName", file.fileName);
            record.addProperty("field", file.field);
            record.addProperty("contentType", file.contentType);
            record.addProperty("size", file.bytes.length);
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                if (!param.getKey().equals("secret") && !param.getKey().equals("token")) {
                    record.addProperty(param.getKey(), param.getValue());
                }
            }
            synchronized (store) {
                store.insert(UPLOAD_TABLE, record);
                String id = Store.text(record, "id");
                uploads.put(id, file.bytes);
                String url = "http://" + (request.host == null ? "127.0.0.1" : request.host)
                        + StubServer.UPLOAD_PATH + id + "/" + encode(file.fileName);
                record.addProperty("url", url);
                urls.add(new JsonPrimitive(url));
                joined.append(joined.length() == 0 ? "" : ",").append(url);
            }
        }
        JsonElement data = "list".equals(route.reply) ? urls : new JsonPrimitive(joined.toString());
        return StubServer.ok(data);
    }

    private static String encode(String name) {
        try {
            return URLEncoder.encode(name == null || name.isEmpty() ? "file" : name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
