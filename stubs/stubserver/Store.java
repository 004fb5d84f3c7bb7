/* Part of the plain stand-in for the app's back end (see StubServer), not the real server. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's records: named tables of JSON objects held in memory. Every array at the
 * top of seed.json but the menu tree ("menuList") is a table ("organ", "user", "customer", ...). A
 * table's next id is one more than the largest numeric id it holds.
 */
final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();
    private final JsonObject seed;

    Store(JsonObject seed) {
        this.seed = seed;
        load();
    }

    /** Drops every record and loads the seed again. */
    synchronized void reset() {
        tables.clear();
        nextIds.clear();
        load();
    }

    private void load() {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getValue().isJsonArray() || entry.getKey().equals("menuList")) {
                continue;
            }
            List<JsonObject> rows = table(entry.getKey());
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                JsonObject record = row.getAsJsonObject().deepCopy();
                rows.add(record);
                noteId(entry.getKey(), record);
            }
        }
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    private void noteId(String table, JsonObject record) {
        long next = nextIds.containsKey(table) ? nextIds.get(table) : 1L;
        if (record.has("id") && record.get("id").isJsonPrimitive()) {
            try {
                next = Math.max(next, Long.parseLong(record.get("id").getAsString()) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        nextIds.put(table, next);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The live rows of a table, for this package's handlers; callers hold the Store's lock. */
    synchronized List<JsonObject> rows(String table) {
        return table(table);
    }

    synchronized List<JsonObject> copyOf(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject record : table(table)) {
            copy.add(record.deepCopy());
        }
        return copy;
    }

    /** The first record whose field has the given value (compared as text), or null. */
    synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject record : table(table)) {
            if (value != null && value.equals(text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Adds a record, giving it an id and a create time. */
    synchronized JsonObject insert(String table, JsonObject record) {
        long id = nextIds.containsKey(table) ? nextIds.get(table) : 1L;
        record.addProperty("id", id);
        nextIds.put(table, id + 1);
        if (!record.has("createTime")) {
            record.addProperty("createTime", now());
        }
        table(table).add(record);
        return record;
    }

    /**
     * Stores posted fields: merged into the record whose key field equals the posted key value, or
     * else added as a new record with an id and create time.
     */
    synchronized JsonObject save(String table, String key, Map<String, String> fields) {
        String keyValue = fields.get(key);
        JsonObject record = keyValue == null || keyValue.isEmpty() ? null : find(table, key, keyValue);
        boolean isNew = record == null;
        if (isNew) {
            record = new JsonObject();
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (isNew && "id".equals(field.getKey())) {
                continue; // a new record takes the table's next id
            }
            record.addProperty(field.getKey(), field.getValue());
        }
        if (isNew) {
            insert(table, record);
        } else {
            record.addProperty("updateTime", now());
        }
        return record;
    }

    synchronized boolean delete(String table, String field, String value) {
        boolean removed = false;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (value != null && value.equals(text(it.next(), field))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
