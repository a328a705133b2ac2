/* Part of the backend stand-in (see StubServer): the in-memory data, tables of rows loaded from
 * the seed/*.json files ({"table": [{row}, ...]}), plus uploaded files served under /files/. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    public static final String FILES_URL = "http://hxplvs.onewayer.com/files/";
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final File seedDir;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Store(File seedDir) throws IOException {
        this.seedDir = seedDir;
        reset();
    }

    synchronized void reset() throws IOException {
        tables.clear();
        files.clear();
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) {
            return;
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            Map<String, List<Map<String, Object>>> data = GSON.fromJson(
                    new String(StubServer.read(seed), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> entry : data.entrySet()) {
                table(entry.getKey()).addAll(entry.getValue());
            }
        }
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<Map<String, Object>>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose column equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String column, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public List<Map<String, Object>> findAll(String table, String column, Object value) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One past the largest number in the column, as text. */
    public String nextId(String table, String column) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(column))));
            } catch (NumberFormatException e) {
                // not numeric: ignored
            }
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file and gives the URL it is served under. */
    public String putFile(String name, byte[] data) {
        files.put(name, data);
        return FILES_URL + name;
    }

    byte[] file(String name) throws IOException {
        if (files.containsKey(name)) {
            return files.get(name);
        }
        File seeded = new File(seedDir, "files/" + name);
        return seeded.isFile() ? StubServer.read(seeded) : null;
    }

    /** The rows of one page: page counts from 1, pageNum rows per page. */
    public static <T> List<T> page(List<T> rows, int page, int pageNum) {
        int from = Math.max(0, (page - 1) * pageNum);
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + pageNum));
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map<String, Object> success(Object... keysAndValues) {
        Map<String, Object> map = map("success", true);
        map.putAll(map(keysAndValues));
        return map;
    }

    public static Map<String, Object> failure(String msg) {
        return map("success", false, "msg", msg);
    }
}
