// The backend stand-in (stubs/server): the in-memory store, loaded from the seed file stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Named lists of plain JSON records (users, classes, books, questions, homework, ...), as in the seed.
 * A list that the seed lacks starts empty on first use. Handlers run one at a time (StandInServer locks
 * the store around each), so they may read and change records freely.
 */
public class Store {
    private JsonObject data = new JsonObject();

    /** Reads the seed again, dropping everything stored since. */
    public synchronized void load() {
        try {
            String text = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
            // "{server}" in the seed: this server's address, e.g. in the URLs of seeded files.
            text = text.replace("{server}", server());
            data = JsonParser.parseString(text).getAsJsonObject();
            resolveTimes(data, System.currentTimeMillis() / 1000);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** This server's address, which "{server}" stands for in the seed. */
    static String server() {
        return "http://127.0.0.1:" + System.getProperty("yifenceng.port", "18080");
    }

    /**
     * The system property yifenceng.seed, else stubs/server/seed.json under the working directory (the
     * project root under Maven) or under a parent of the folder the server's classes were loaded from.
     */
    static File seedFile() {
        String path = System.getProperty("yifenceng.seed");
        if (path != null) {
            return new File(path);
        }
        File seed = new File("stubs/server/seed.json");
        try {
            File dir = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!seed.exists() && dir != null) {
                seed = new File(dir, "stubs/server/seed.json");
                dir = dir.getParentFile();
            }
        } catch (Exception ignored) {
        }
        return seed;
    }

    /**
     * The seed's relative times: a string "now", "now-3d", "now+4d" or "now-2h" (units d, h, m, s)
     * becomes that time in seconds since the epoch, so that seeded homework and answers stay recent.
     */
    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                resolveTimes(item, now);
            }
        } else if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("now(?:([+-]\\d+)([dhms]))?")
                        .matcher(field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "");
                if (m.matches()) {
                    long offset = m.group(1) == null ? 0
                            : Long.parseLong(m.group(1)) * new long[]{86400, 3600, 60, 1}["dhms".indexOf(m.group(2))];
                    field.setValue(new com.google.gson.JsonPrimitive(now + offset));
                } else {
                    resolveTimes(field.getValue(), now);
                }
            }
        }
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first record of the list whose key has the value (compared as strings), or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        List<JsonObject> found = findAll(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized List<JsonObject> findAll(String list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) {
                found.add(o);
            }
        }
        return found;
    }

    /** Adds the record, giving it the next free numeric id when it has none; returns it. */
    public synchronized JsonObject add(String list, JsonObject record) {
        if (!record.has("id")) {
            long max = 0;
            for (JsonElement e : list(list)) {
                try {
                    max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            record.addProperty("id", String.valueOf(max + 1));
        }
        list(list).add(record);
        return record;
    }

    /** A field as a string, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The name of a record of a list by id ("" when there is none), e.g. name("books", "101"). */
    public synchronized String name(String list, String id) {
        return str(find(list, "id", id), "name");
    }

    /** The token login answers for a user and the app sends back as the signature header. */
    public static String tokenOf(JsonObject user) {
        return "token-" + str(user, "uid");
    }
}
