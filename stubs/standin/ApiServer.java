// Stand-in for the app's API server (setting, app, categories, category, search, radios, social) and for the
// stations' audio, on 127.0.0.1. Answers are computed from stubs/standin/data.json. Plain JDK + Gson.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * JSON paths as in ApiInterface; audio at audio/ID.wav (PCM WAV, 8 kHz 16-bit mono, the station's duration) and
 * live/ID (endless WAV with ICY StreamTitle metadata, raw socket so "icy-metaint" stays lower case); images at
 * img/NAME.png (one pixel). Each connection answers one request and closes.
 */
public final class ApiServer {
    /** 0 = normal; else every JSON path answers this HTTP code. */
    public volatile int failCode;
    /** Every JSON answer has status "error". */
    public volatile boolean badStatus;
    /** Every list in the JSON answers is empty. */
    public volatile boolean empty;
    /** settings.version. */
    public volatile int version = 1;
    /** settings.ad_status. */
    public volatile String adStatus = "off";
    /** settings.ad_type. */
    public volatile String adType = "admob";

    private static final int RATE = 8000;
    private static final int HOME_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4n88AAAPfAW8winUzAAAAAElFTkSuQmCC");
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final ServerSocket socket;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    private ApiServer() throws IOException {
        try (InputStreamReader r = new InputStreamReader(dataFile(), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        }
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::acceptLoop);
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** Closes the server and every open connection (endless streams end). */
    public void stop() {
        close(socket);
        for (Socket s : open) close(s);
    }

    /** data.json from the class path (standin/data.json), else stubs/standin/data.json in the working dir or above. */
    private static InputStream dataFile() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        if (in != null) return in;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/standin/data.json");
            if (f.isFile()) return new FileInputStream(f);
        }
        throw new IOException("stubs/standin/data.json not found");
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin-api");
        t.setDaemon(true);
        t.start();
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                open.add(s);
                daemon(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String line = in.readLine();
            if (line == null || line.split(" ").length < 2) return;
            String target = line.split(" ")[1];
            boolean icy = false;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                icy |= h.toLowerCase(Locale.ROOT).replace(" ", "").equals("icy-metadata:1");
            }
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceFirst("^/+", "");
            OutputStream out = s.getOutputStream();
            JsonObject r = path.startsWith("audio/") || path.startsWith("live/") ? station(path) : null;
            if (r != null && path.startsWith("audio/")) {
                wav(out, r);
            } else if (r != null) {
                live(out, r, icy);
            } else if (path.startsWith("img/")) {
                send(out, 200, "image/png", PNG);
            } else {
                JsonObject body = answer(path, query(q < 0 ? "" : target.substring(q + 1)));
                if (body == null) {
                    send(out, 404, "text/plain", new byte[0]);
                } else if (failCode != 0) {
                    send(out, failCode, "application/json", "{\"status\":\"error\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(out, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException ignored) {
            // the client went away, or stop() closed the connection
        } finally {
            open.remove(s);
        }
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (!kv.isEmpty()) m.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] head(int code, String type, int length) {
        // The reason phrase is only "OK" below 300 and "Error" from 300 up, where HTTP servers
        // usually send each code's own phrase, such as "Not Found" for 404.
        return ("HTTP/1.1 " + code + (code < 300 ? " OK" : " Error") + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        out.write(head(code, type, body.length));
        out.write(body);
    }

    // ---- JSON answers ----

    private JsonObject answer(String path, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.addProperty("status", badStatus ? "error" : "ok");
        List<JsonObject> all = stations();
        switch (path) {
            case "apis/radio/th/v1/setting.php":
                JsonObject st = data.getAsJsonObject("settings").deepCopy();
                st.addProperty("ad_status", adStatus);
                st.addProperty("ad_type", adType);
                st.addProperty("version", version);
                o.add("settings", st);
                return o;
            case "abook/v1/app.php":
                o.add("featured", array(newest(filter(all, r -> r.get("featured").getAsBoolean())), HOME_SIZE));
                o.add("categories", array(categories(), HOME_SIZE));
                o.add("recent", array(newest(all), HOME_SIZE));
                List<JsonObject> random = new ArrayList<>(all);
                Collections.shuffle(random);
                o.add("random", array(random, HOME_SIZE));
                o.add("mostview", array(by(all, "views"), HOME_SIZE));
                o.add("best", array(by(all, "rating"), HOME_SIZE));
                return o;
            case "abook/v1/categories.php":
                List<JsonObject> cats = categories();
                o.addProperty("count", cats.size());
                o.add("categories", array(cats, cats.size()));
                return o;
            case "abook/v1/category.php":
                JsonObject cat = categories().stream().filter(c -> str(c, "cid").equals(p.get("id"))).findFirst()
                        .orElse(new JsonObject());
                if (cat.has("cid")) o.add("category", cat);
                return page(o, newest(filter(all, r -> str(r, "category_name").equals(str(cat, "category_name")))), p);
            case "abook/v1/search.php":
                String s = p.getOrDefault("search", "").toLowerCase(Locale.ROOT);
                return page(o, newest(filter(all, r -> (str(r, "radio_name") + "\n" + str(r, "en_name"))
                        .toLowerCase(Locale.ROOT).contains(s))), p);
            case "apis/radio/th/radios.php":
                String id = p.getOrDefault("id", "");
                return page(o, id.equals("42") ? by(all, "views") : id.equals("43") ? by(all, "rating") : newest(all), p);
            case "api.php":
                if (!p.containsKey("social")) return null;
                o.add("social", array(absolute(data.getAsJsonArray("social"), "image"), HOME_SIZE));
                return o;
            default:
                return null;
        }
    }

    /** Stations as served: radio_url and radio_image absolute; none when {@link #empty}. */
    private List<JsonObject> stations() {
        return empty ? new ArrayList<>() : absolute(absolute(data.getAsJsonArray("stations"), "radio_url"), "radio_image");
    }

    /** Categories with radio_count counted from the stations; none when {@link #empty}. */
    private List<JsonObject> categories() {
        List<JsonObject> cats = empty ? new ArrayList<>() : absolute(data.getAsJsonArray("categories"), "category_image");
        for (JsonObject c : cats) {
            String name = str(c, "category_name");
            c.addProperty("radio_count", String.valueOf(filter(stations(), r -> str(r, "category_name").equals(name)).size()));
        }
        return cats;
    }

    private List<JsonObject> absolute(Iterable<? extends JsonElement> items, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!str(o, field).startsWith("http")) o.addProperty(field, baseUrl() + str(o, field));
            list.add(o);
        }
        return list;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        return list.stream().filter(keep).collect(Collectors.toList());
    }

    /** Newest first: highest radio_id first. */
    private static List<JsonObject> newest(List<JsonObject> list) {
        return list.stream().sorted(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(str(r, "radio_id"))).reversed())
                .collect(Collectors.toList());
    }

    /** Highest value of the numeric field first. */
    private static List<JsonObject> by(List<JsonObject> list, String field) {
        return list.stream().sorted(Comparator.comparingDouble((JsonObject r) -> r.get(field).getAsDouble()).reversed())
                .collect(Collectors.toList());
    }

    private static JsonArray array(List<JsonObject> list, int max) {
        JsonArray a = new JsonArray();
        list.stream().limit(max).forEach(a::add);
        return a;
    }

    /** Page `page` (1-based, default 1) of `count` items (default 10): count, count_total, pages, posts. */
    private static JsonObject page(JsonObject o, List<JsonObject> list, Map<String, String> p) {
        int count = Math.max(1, number(p.get("count"), 10));
        int page = Math.max(1, number(p.get("page"), 1));
        int from = (int) Math.min(list.size(), (long) (page - 1) * count);
        List<JsonObject> posts = list.subList(from, Math.min(list.size(), from + count));
        o.addProperty("count", posts.size());
        o.addProperty("count_total", list.size());
        o.addProperty("pages", (list.size() + count - 1) / count);
        o.add("posts", array(posts, count));
        return o;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- audio ----

    /** The station named by "audio/ID.wav" or "live/ID", if it is of that kind (with / without a duration). */
    private JsonObject station(String path) {
        String id = path.substring(path.indexOf('/') + 1).replaceFirst("\\.wav$", "");
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "radio_id").equals(id) && str(r, "duration").isEmpty() == path.startsWith("live/")) return r;
        }
        return null;
    }

    private static double frequency(JsonObject r) {
        return 200 + 40 * (Integer.parseInt(str(r, "radio_id")) % 10);
    }

    private static byte[] wavHeader(long dataBytes) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) Math.min(dataBytes + 36, 0xFFFFFFFFL))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataBytes);
        return b.array();
    }

    /** PCM samples of a sine tone, from sample index `from`. */
    private static byte[] tone(double freq, long from, int samples) {
        ByteBuffer b = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (long i = from; i < from + samples; i++) b.putShort((short) (6000 * Math.sin(2 * Math.PI * freq * i / RATE)));
        return b.array();
    }

    /** The whole WAV for the station's duration ("MM:SS" or "HH:MM:SS"). */
    private static void wav(OutputStream out, JsonObject r) throws IOException {
        int secs = 0;
        for (String part : str(r, "duration").split(":")) secs = secs * 60 + number(part.trim(), 0);
        byte[] pcm = tone(frequency(r), 0, secs * RATE);
        out.write(head(200, "audio/wav", 44 + pcm.length));
        out.write(wavHeader(pcm.length));
        out.write(pcm);
    }

    /**
     * Endless chunked WAV (header sizes 0xFFFFFFFF). When asked with "Icy-MetaData: 1", a metadata block follows every
     * half second of audio: "StreamTitle='EN_NAME - Song N';" every 8th block (4 s), empty ones between.
     */
    private void live(OutputStream out, JsonObject r, boolean icy) throws IOException {
        int metaint = RATE;
        String head = "HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nTransfer-Encoding: chunked\r\nConnection: close\r\n"
                + "icy-name: " + str(r, "en_name") + "\r\n" + (icy ? "icy-metaint: " + metaint + "\r\n" : "") + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        byte[] pending = wavHeader(0xFFFFFFFFL);
        long sample = 0;
        int untilMeta = metaint;
        int block = 0;
        while (!socket.isClosed()) {
            if (pending.length == 0) {
                pending = tone(frequency(r), sample, RATE / 4);
                sample += RATE / 4;
            }
            int n = icy ? Math.min(untilMeta, pending.length) : pending.length;
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            chunk.write(pending, 0, n);
            pending = Arrays.copyOfRange(pending, n, pending.length);
            if (icy && (untilMeta -= n) == 0) {
                chunk.write(block % 8 == 0 ? icyBlock("StreamTitle='" + str(r, "en_name") + " - Song " + (block / 8 + 1) + "';") : new byte[1]);
                block++;
                untilMeta = metaint;
            }
            out.write((Integer.toHexString(chunk.size()) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            chunk.writeTo(out);
            out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
    }

    private static byte[] icyBlock(String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[1 + (t.length + 15) / 16 * 16];
        b[0] = (byte) ((t.length + 15) / 16);
        System.arraycopy(t, 0, b, 1, t.length);
        return b;
    }
}
