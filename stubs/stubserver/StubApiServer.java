// Stand-in for the app's web API (api.php): a small local HTTP server (JDK only) that answers the app's
// requests from a plain text data file (stubs/stubserver/api-data.txt) and serves generated solid-colour images.
// Run from the repo root: java stubs/stubserver/StubApiServer.java [port] [data file]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves api.php (config, categories, wallpapers, GIFs; always {"HD_WALLPAPER":[...]}) and images/rrggbb.png|gif
 * on 127.0.0.1. Tests call start(0, dataFile), point AppConfig at baseUrl() and call stop() at the end.
 */
public class StubApiServer {
    private static final Pattern IMAGE = Pattern.compile("/images/([0-9a-fA-F]{6})\\.(png|gif)");
    private static final int PAGE_SIZE = 4;

    private final HttpServer server;
    // config key -> value, in file order
    private final Map<String, String> config = new LinkedHashMap<>();
    // category: {cid, name, colour}
    private final List<String[]> categories = new ArrayList<>();
    // wallpaper: {pid, cid, colour, views, total_rate, avg_rate, total_download, tags}
    private final List<String[]> wallpapers = new ArrayList<>();
    // gif: {id, title, colour}
    private final List<String[]> gifs = new ArrayList<>();
    private final Map<String, String> categoryNames = new HashMap<>();

    private StubApiServer(int port, Path dataFile) throws IOException {
        readData(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Reads dataFile and starts serving on 127.0.0.1:port (0 = any free port). */
    public static StubApiServer start(int port, Path dataFile) throws IOException {
        StubApiServer stub = new StubApiServer(port, dataFile);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://localhost:<port>/", the value for AppConfig.serverUrl. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: port (default 8080), data file (default stubs/stubserver/api-data.txt). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/stubserver/api-data.txt");
        StubApiServer stub = start(port, data);
        System.out.println("Stub API server at " + stub.baseUrl() + " (data " + data + ")");
    }

    // One record per line: type|field|field...; # comments and blank lines are skipped.
    private void readData(Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "config":
                    config.put(f[1], line.substring(f[0].length() + f[1].length() + 2));
                    break;
                case "category":
                    categories.add(new String[]{f[1], f[2], f[3]});
                    categoryNames.put(f[1], f[2]);
                    break;
                case "wallpaper":
                    wallpapers.add(new String[]{f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]});
                    break;
                case "gif":
                    gifs.add(new String[]{f[1], f[2], f[3]});
                    break;
                default:
                    throw new IOException("Unknown record in " + dataFile + ": " + line);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Matcher image = IMAGE.matcher(path);
            if (path.equals("/api.php")) {
                String host = ex.getRequestHeaders().getFirst("Host");
                String images = "http://" + (host != null ? host : "localhost:" + port()) + "/images/";
                byte[] body = json(answer(query(ex.getRequestURI().getRawQuery()), images)).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if (image.matches()) {
                send(ex, 200, "image/" + image.group(2), image(image.group(1), image.group(2)));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // The api.php answer for the given query parameters; images is the image URL prefix.
    private List<Map<String, String>> answer(Map<String, String> q, String images) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (q.containsKey("pk")) {
            rows.add(config);
        } else if (q.containsKey("cat_list")) {
            for (String[] c : categories) {
                rows.add(row("cid", c[0], "cname", c[1], "img", images + c[2] + ".png"));
            }
        } else if (q.containsKey("latest")) {
            addWallpapers(rows, sorted(Comparator.comparingInt(w -> -Integer.parseInt(w[0]))), images);
        } else if (q.containsKey("most_viewed")) {
            addWallpapers(rows, sorted(Comparator.comparingInt(w -> -Integer.parseInt(w[3]))), images);
        } else if (q.containsKey("top_rated")) {
            addWallpapers(rows, sorted(Comparator.comparingDouble(w -> -Double.parseDouble(w[5]))), images);
        } else if (q.containsKey("cat_id")) {
            List<String[]> inCategory = new ArrayList<>();
            for (String[] w : wallpapers) {
                if (w[1].equals(q.get("cat_id"))) {
                    inCategory.add(w);
                }
            }
            String pageText = q.getOrDefault("page", "1");
            int page = pageText.matches("\\d{1,9}") ? Integer.parseInt(pageText) : 1;
            int from = (page - 1) * PAGE_SIZE;
            if (page >= 1 && from < inCategory.size()) {
                addWallpapers(rows, inCategory.subList(from, Math.min(from + PAGE_SIZE, inCategory.size())), images);
            }
        } else if (q.containsKey("search_text")) {
            String text = q.get("search_text").toLowerCase(Locale.ROOT);
            List<String[]> found = new ArrayList<>();
            for (String[] w : wallpapers) {
                String cname = categoryNames.getOrDefault(w[1], "");
                if (w[7].toLowerCase(Locale.ROOT).contains(text) || cname.toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(w);
                }
            }
            addWallpapers(rows, found, images);
        } else if (q.containsKey("gif_list") || q.containsKey("gif_search_text")) {
            String text = q.getOrDefault("gif_search_text", "").toLowerCase(Locale.ROOT);
            for (String[] g : gifs) {
                if (g[1].toLowerCase(Locale.ROOT).contains(text)) {
                    rows.add(row("cid", g[0], "cname", g[1], "img", images + g[2] + ".gif"));
                }
            }
        } else if (q.containsKey("wallpaper_id")) {
            for (String[] w : wallpapers) {
                if (w[0].equals(q.get("wallpaper_id"))) {
                    addWallpapers(rows, List.<String[]>of(w), images);
                }
            }
        }
        return rows;
    }

    private List<String[]> sorted(Comparator<String[]> order) {
        List<String[]> copy = new ArrayList<>(wallpapers);
        copy.sort(order);
        return copy;
    }

    private void addWallpapers(List<Map<String, String>> rows, List<String[]> list, String images) {
        for (String[] w : list) {
            String img = images + w[2] + ".png";
            rows.add(row("pid", w[0], "cid", w[1], "cname", categoryNames.getOrDefault(w[1], ""), "img", img,
                    "img_thumb", img, "views", w[3], "total_rate", w[4], "avg_rate", w[5],
                    "total_download", w[6], "tags", w[7]));
        }
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    // "a=1&b&c=x%20y" -> {a=1, b=, c=x y}; only %XX sequences are decoded (a '+' stays a '+').
    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery == null) {
            return q;
        }
        for (String part : rawQuery.split("&")) {
            int eq = part.indexOf('=');
            q.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length && isHex((char) in[i + 1]) && isHex((char) in[i + 2])) {
                out.write(Integer.parseInt(new String(in, i + 1, 2, StandardCharsets.US_ASCII), 16));
                i += 2;
            } else {
                out.write(in[i]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    // {"HD_WALLPAPER":[{"key":"value",...},...]}
    private static String json(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("{\"HD_WALLPAPER\":[");
        for (int i = 0; i < rows.size(); i++) {
            sb.append(i > 0 ? ",{" : "{");
            boolean first = true;
            for (Map.Entry<String, String> e : rows.get(i).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                quote(sb, e.getKey());
                sb.append(':');
                quote(sb, e.getValue());
            }
            sb.append('}');
        }
        return sb.append("]}").toString();
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }

    // A 64x64 image of the colour rrggbb, as png or gif.
    private static byte[] image(String rrggbb, String format) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(rrggbb, 16)).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
