/*
 * Stand-in for the content API the app reads (host side, test scope; not part of the app). It
 * serves the 15 calls of repositories/network/*ApiClient.kt from the small JSON data set in
 * stubs/host-data, on 127.0.0.1 only, with the JDK's HttpServer and Gson.
 *
 * Both base URLs of the app (BuildConfig BASE_URL and BASE_OLD_URL) point at this one server. The
 * two clients that share GET /drugs-service/drugs get one body holding both shapes ("drugs" for
 * DrugResponse, "ArrayOfallDrugsApp_DrugList" for OldDrugsResponse); Gson skips the keys it does
 * not know. Image, document and audio URLs in the data are written as {base}files/NAME and answered
 * with a tiny PNG, PDF or WAV made here. Unknown ids answer 404.
 *
 * Run on its own: java ... com.britevo.aidsinfoapp.host.ContentApiServer [port] (prints its URL).
 */
package com.britevo.aidsinfoapp.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentApiServer {

    private static final String BASE_PLACEHOLDER = "{base}";
    private static final String JSON = "application/json; charset=utf-8";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonElement> data = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Test hook: JSON bodies by request path (e.g. "/api-version") answered instead of the data set. */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Test hook: when not 0, every call gets this HTTP status (e.g. 503: the API cannot be reached). */
    public volatile int failWithStatus;
    /** Test hook: while set and not complete, content calls (not the version check) wait for it. */
    public volatile CompletableFuture<?> gate;

    /** Reads the data set from stubs/host-data under the project base dir (Maven's basedir). */
    public ContentApiServer() throws IOException {
        this(Paths.get(System.getProperty("basedir", "."), "stubs", "host-data"));
    }

    public ContentApiServer(Path dataDir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    String name = file.getFileName().toString();
                    data.put(name.substring(0, name.length() - ".json".length()), JsonParser.parseReader(reader));
                }
            }
        }
    }

    /** Starts on a free port and returns the base URL, e.g. http://127.0.0.1:41234/ */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Daemon workers, so a test that forgets stop() does not keep the JVM alive
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-api");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        ContentApiServer contentApiServer = new ContentApiServer();
        System.out.println(contentApiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            String requestBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            CompletableFuture<?> waitFor = gate;
            if (waitFor != null && !path.equals("/api-version")) waitFor.join();
            if (failWithStatus != 0) {
                send(exchange, failWithStatus, JSON, "{\"error\":\"unavailable\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String fixed = answers.get(path);
            JsonElement answer = fixed != null ? JsonParser.parseString(fixed) : answer(exchange.getRequestMethod(), path, requestBody);
            if (answer == null) {
                send(exchange, 404, JSON, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                String json = gson.toJson(answer).replace(BASE_PLACEHOLDER, baseUrl);
                send(exchange, 200, JSON, json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A malformed request body lands here; the app only sees an unsuccessful response
            send(exchange, 400, JSON, "{\"error\":\"bad request\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The body for one call, or null for an unknown path or id. */
    private JsonElement answer(String method, String path, String requestBody) {
        String id = path.substring(path.lastIndexOf('/') + 1);
        String parent = path.substring(0, path.lastIndexOf('/') + 1);
        if ("POST".equals(method)) {
            return parent.equals("/clinicaltrails-service/clinical-trails/") ? clinicalTrials(id, requestBody) : null;
        }
        if (!"GET".equals(method)) return null;
        switch (path) {
            case "/api-version": return data.get("api-version");
            case "/drugs-service/drugs": return drugsForBothApis();
            case "/drugs-service/dictionary": return data.get("dictionary");
            case "/drugs-service/links-map": return data.get("links-map");
            case "/glossary-service/glossary": return data.get("glossary");
            case "/guidelines-service/guidelines": return data.get("guidelines");
            case "/clinicaltrails-service/countries-list": return data.get("countries");
            case "/clinicaltrails-service/states-list": return data.get("states");
            default: break;
        }
        switch (parent) {
            case "/drugs-service/drugs/": return data.get("drug-details").getAsJsonObject().get(id);
            case "/drugs-service/fda/": return data.get("fda").getAsJsonObject().get(id);
            case "/glossary-service/glossary/": return findById(data.get("glossary").getAsJsonObject().getAsJsonArray("glossary"), id);
            case "/guidelines-service/guideline/": return data.get("guideline-details").getAsJsonObject().get(id);
            case "/guidelines-service/guideline/bookpart/": return bookParts(id);
            default: return null;
        }
    }

    private JsonElement drugsForBothApis() {
        JsonObject both = data.get("drugs").deepCopy().getAsJsonObject();
        data.get("drugs-old").getAsJsonObject().entrySet().forEach(entry -> both.add(entry.getKey(), entry.getValue()));
        return both;
    }

    /**
     * A guideline id gives all parts of that guideline (the tree comes from their parentIds, as in
     * the app's assets fallback); a book part id gives its children.
     */
    private JsonElement bookParts(String id) {
        JsonArray parts = data.get("bookparts").getAsJsonArray();
        boolean isGuideline = data.get("guideline-details").getAsJsonObject().has(id);
        if (!isGuideline && findById(parts, id) == null) return null;
        JsonArray result = new JsonArray();
        for (JsonElement element : parts) {
            JsonObject part = element.getAsJsonObject();
            String key = isGuideline ? part.get("guidelineId").getAsString() : part.get("parentId").getAsString();
            if (key.equals(id)) result.add(part);
        }
        return result;
    }

    /**
     * Trials of one drug, filtered by the posted ClinicalTrialPostBody. A country or state that is
     * not a code of the lists (e.g. the app's "all" labels) means no filter; status "a" keeps trials
     * seeking participants, "e" those with results, anything else keeps all.
     */
    private JsonElement clinicalTrials(String drugId, String requestBody) {
        if (findById(data.get("drugs").getAsJsonObject().getAsJsonArray("drugs"), drugId) == null) return null;
        JsonObject post = requestBody.isBlank() ? new JsonObject() : JsonParser.parseString(requestBody).getAsJsonObject();
        String status = text(post, "status");
        String country = code(data.get("countries").getAsJsonArray(), text(post, "country"));
        String state = code(data.get("states").getAsJsonArray(), text(post, "state"));
        String city = text(post, "city").trim();
        JsonArray result = new JsonArray();
        for (JsonElement element : data.get("clinical-trials").getAsJsonArray()) {
            JsonObject trial = element.getAsJsonObject();
            JsonObject filter = trial.getAsJsonObject("filter");
            boolean forDrug = false;
            for (JsonElement trialDrugId : filter.getAsJsonArray("drugIds")) forDrug |= trialDrugId.getAsString().equals(drugId);
            if (!forDrug) continue;
            String trialStatus = trial.get("status").getAsString();
            if (status.equals("a") && !trialStatus.equals("Recruiting") && !trialStatus.equals("Not yet recruiting")) continue;
            if (status.equals("e") && !filter.get("hasResults").getAsBoolean()) continue;
            boolean placeMatches = false;
            for (JsonElement location : filter.getAsJsonArray("locations")) {
                JsonObject place = location.getAsJsonObject();
                placeMatches |= (country == null || country.equals(place.get("country").getAsString()))
                        && (state == null || state.equals(place.get("state").getAsString()))
                        && (city.isEmpty() || city.equalsIgnoreCase(place.get("city").getAsString()));
            }
            if (!placeMatches) continue;
            JsonObject answer = trial.deepCopy();
            answer.remove("filter");
            answer.addProperty("order", result.size() + 1);
            result.add(answer);
        }
        return result;
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The list's code that matches value, or null when value is no code of the list. The blank code
     * of the lists' first, "all" entry is no code either.
     */
    private static String code(JsonArray list, String value) {
        for (JsonElement item : list) {
            String code = item.getAsJsonObject().get("code").getAsString();
            if (!code.isEmpty() && code.equalsIgnoreCase(value)) return code;
        }
        return null;
    }

    private static void sendFile(HttpExchange exchange, String name) throws IOException {
        if (name.endsWith(".png")) send(exchange, 200, "image/png", png());
        else if (name.endsWith(".pdf")) send(exchange, 200, "application/pdf", pdf());
        else if (name.endsWith(".wav")) send(exchange, 200, "audio/wav", wav());
        else send(exchange, 404, JSON, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 teal square. */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0x2A7F8F);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF with one line of text; the xref offsets are counted as it is written. */
    private static byte[] pdf() {
        String text = "BT /F1 12 Tf 20 50 Td (Placeholder document) Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 240 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefOffset = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n")
                .append(xrefOffset).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A tenth of a second of 8 kHz, 8-bit mono silence. */
    private static byte[] wav() {
        int samples = 800;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) 0x80);
        return wav.array();
    }
}
