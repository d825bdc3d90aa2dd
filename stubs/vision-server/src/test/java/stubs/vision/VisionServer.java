// Stand-in for Google Cloud Vision's images:annotate (test scope); see the class comment below.
package stubs.vision;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for Cloud Vision (which can't be had): POST /v1/images:annotate?key=... with requests of a base64 image and
 * the OBJECT_LOCALIZATION feature is answered with localizedObjectAnnotations computed from the image: it can't tell
 * objects, so each colour (of a small palette, by the nearest) covering at least 5% of the pixels is one "object", scored
 * by its share of the image. Without a key it answers 403 as Cloud Vision does. The app points at url() through the
 * "vision.url" setting. Run on its own: java -cp gson.jar stubs/vision-server/src/test/java/stubs/vision/VisionServer.java [port]
 */
public final class VisionServer {

    private static final Map<String, int[]> PALETTE = new LinkedHashMap<>();
    static {
        PALETTE.put("Black", new int[] {0, 0, 0});
        PALETTE.put("White", new int[] {255, 255, 255});
        PALETTE.put("Gray", new int[] {128, 128, 128});
        PALETTE.put("Red", new int[] {220, 30, 30});
        PALETTE.put("Orange", new int[] {250, 140, 20});
        PALETTE.put("Yellow", new int[] {240, 220, 40});
        PALETTE.put("Green", new int[] {40, 170, 60});
        PALETTE.put("Blue", new int[] {30, 70, 220});
        PALETTE.put("Purple", new int[] {140, 50, 170});
        PALETTE.put("Brown", new int[] {120, 70, 30});
    }

    private final HttpServer server;
    /** The keys of the accepted calls, in order. */
    public final List<String> keys = new ArrayList<>();

    private VisionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/images:annotate", this::annotate);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static VisionServer start(int port) throws IOException {
        return new VisionServer(port);
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ':' + server.getAddress().getPort() + '/';
    }

    public void stop() {
        server.stop(0);
    }

    private void annotate(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String key = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("key=") && pair.length() > 4) key = pair.substring(4);
        }
        if (!"POST".equals(exchange.getRequestMethod()) || key == null) {
            answer(exchange, 403, "{\"error\":{\"code\":403,\"message\":\"The request is missing a valid API key.\",\"status\":\"PERMISSION_DENIED\"}}");
            return;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        synchronized (keys) {
            keys.add(key);
        }
        JsonArray responses = new JsonArray();
        for (JsonElement request : body.getAsJsonArray("requests")) {
            JsonObject response = new JsonObject();
            JsonObject r = request.getAsJsonObject();
            if (asksObjects(r.get("features"))) {
                byte[] image = Base64.getMimeDecoder().decode(r.getAsJsonObject("image").get("content").getAsString());
                response.add("localizedObjectAnnotations", objects(ImageIO.read(new ByteArrayInputStream(image))));
            }
            responses.add(response);
        }
        JsonObject answer = new JsonObject();
        answer.add("responses", responses);
        answer(exchange, 200, new Gson().toJson(answer));
    }

    /** Whether the features (a list, or the single feature the app sends) ask for OBJECT_LOCALIZATION. */
    private static boolean asksObjects(JsonElement features) {
        if (features == null) return false;
        JsonArray list = features.isJsonArray() ? features.getAsJsonArray() : new JsonArray();
        if (features.isJsonObject()) list.add(features);
        for (JsonElement feature : list) {
            if ("OBJECT_LOCALIZATION".equals(feature.getAsJsonObject().get("type").getAsString())) return true;
        }
        return false;
    }

    /** The palette's colours covering at least 5% of the image, the largest share first. */
    private static JsonArray objects(BufferedImage image) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                counts.merge(nearest(image.getRGB(x, y)), 1, Integer::sum);
            }
        }
        JsonArray objects = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .filter(e -> e.getValue() * 20 >= total).forEach(e -> {
                    JsonObject object = new JsonObject();
                    object.addProperty("name", e.getKey());
                    object.addProperty("score", (float) e.getValue() / total);
                    objects.add(object);
                });
        return objects;
    }

    private static String nearest(int rgb) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        String best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Map.Entry<String, int[]> colour : PALETTE.entrySet()) {
            int[] c = colour.getValue();
            int distance = (r - c[0]) * (r - c[0]) + (g - c[1]) * (g - c[1]) + (b - c[2]) * (b - c[2]);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = colour.getKey();
            }
        }
        return best;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        VisionServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(server.url());
    }
}
