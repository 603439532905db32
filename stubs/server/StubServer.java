// StubServer: a stand-in for the app's server, written for local runs. It is NOT the real service.
// It answers the calls declared in com.dradadex.enteareecode.network.Api from in-memory state
// seeded from stubs/server/data.json, and serves the PNGs in stubs/server/images/.
// Usage: StubServer [port (default 8088)] [data file (default stubs/server/data.json)]

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int NEWS_PAGE = 10;
    static final int HOME_NEWS = 5;

    // In-memory state. The default HttpServer executor runs one request at a time, so no locking.
    static List<JsonObject> sliders, menu, contacts, places, buses, donors, news, enteNadu;
    static final List<JsonObject> opinions = new ArrayList<>();
    static final List<JsonObject> adverts = new ArrayList<>();
    static final Map<String, Upload> uploads = new HashMap<>();
    static Path imageDir;

    /** A file part of a multipart body; also how an upload is kept for GET /uploads/. */
    record Upload(String contentType, byte[] bytes) {}

    /** The request fields (form or multipart text parts), the attachment if any, and the Host. */
    record Request(Map<String, String> params, Upload attachment, String host) {}

    /** Ends a request early with an HTTP status and a ResponseModel-shaped body (code 0). */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        imageDir = dataFile.toAbsolutePath().getParent().resolve("images");
        load(dataFile);

        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer (stand-in, not the real service) listening on http://localhost:"
                + port + "/ (all interfaces), data " + dataFile);
    }

    static void load(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            sliders = objects(root, "sliders");
            menu = objects(root, "menu");
            contacts = objects(root, "contacts");
            places = objects(root, "places");
            buses = objects(root, "buses");
            donors = objects(root, "donors");
            news = objects(root, "news");
            enteNadu = objects(root, "enteNadu");
        }
    }

    static List<JsonObject> objects(JsonObject root, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    // ---- HTTP plumbing ----

    static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/images/")) {
                serveImage(ex, path.substring("/images/".length()));
            } else if (method.equals("GET") && path.startsWith("/uploads/")) {
                Upload upload = uploads.get(path.substring("/uploads/".length()));
                if (upload == null) throw new Fail(404, "No such upload: " + path);
                send(ex, 200, upload.contentType(), upload.bytes());
            } else {
                Object answer = route(method + " " + path, readRequest(ex));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            sendFailure(ex, f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendFailure(ex, 500, "Stand-in server error: " + e);
        } finally {
            ex.close();
        }
    }

    static Object route(String call, Request r) {
        return switch (call) {
            case "GET /getHomeData" -> homeData(r);
            case "POST /manageItems" -> manageItems(r);
            case "POST /getContacts" -> getContacts(r);
            case "POST /addMyNumberToCategory" -> addMyNumberToCategory(r);
            case "POST /getBusPlaces" -> getBusPlaces(r);
            case "POST /getBusTime" -> getBusTime(r);
            case "POST /getBloodBankData" -> getBloodBankData(r);
            case "POST /addMyBloodGroup" -> addMyBloodGroup(r);
            case "POST /getNewsUpdates" -> getNewsUpdates(r);
            case "POST /getNewsById" -> view(find(news, intParam(r, "newsId"), "news"), r);
            case "POST /newOpinion" -> addMessage(r, opinions, "Thank you for sharing your opinion.");
            case "POST /newAdvertiseWithUs" -> addMessage(r, adverts, "Thank you, we will contact you about your advertisement.");
            case "GET /getEnteNadList" -> views(enteNadu, r);
            case "POST /getEnteNadById" -> view(find(enteNadu, intParam(r, "enteNadId"), "place"), r);
            default -> throw new Fail(404, "No such endpoint: " + call);
        };
    }

    static void serveImage(HttpExchange ex, String name) throws IOException {
        Path file = imageDir.resolve(name);
        if (!Files.isRegularFile(file)) throw new Fail(404, "No such image: " + name);
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendFailure(HttpExchange ex, int status, String message) throws IOException {
        byte[] body = GSON.toJson(response(0, message)).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", body);
    }

    static Request readRequest(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String host = ex.getRequestHeaders().getFirst("Host");
        Map<String, String> params = new TreeMap<>();
        Upload attachment = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            attachment = parseMultipart(body, boundaryOf(contentType), params);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Request(params, attachment, host);
    }

    static void parseForm(String body, Map<String, String> params) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static String boundaryOf(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        m.find();
        return m.group(1).trim();
    }

    /**
     * Splits the body on "--" + boundary: each part is headers, a blank line and the content. The
     * first part with a filename is the attachment; the others are text fields. ISO-8859-1 maps
     * bytes 1:1, so files stay intact.
     */
    static Upload parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        Upload attachment = null;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String[] pieces = all.split(Pattern.quote("--" + boundary), -1);
        for (int i = 1; i < pieces.length; i++) {
            String piece = pieces[i];
            if (piece.startsWith("--")) break;
            int split = piece.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = piece.substring(0, split);
            String content = piece.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(head, "[;\\s]name=\"([^\"]*)\"");
            String fileName = headerValue(head, "[;\\s]filename=\"([^\"]*)\"");
            if (fileName != null) {
                String type = headerValue(head, "(?im)^content-type:\\s*(.+?)\\s*$");
                if (attachment == null && bytes.length > 0)
                    attachment = new Upload(type != null ? type : "application/octet-stream", bytes);
            } else if (name != null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return attachment;
    }

    static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- request helpers ----

    static String required(Request r, String key) {
        String value = r.params().get(key);
        if (value == null || value.isBlank()) throw new Fail(400, "Missing required field: " + key);
        return value.trim();
    }

    static int intParam(Request r, String key) {
        return Integer.parseInt(required(r, key));
    }

    static String optional(Request r, String key) {
        String value = r.params().get(key);
        return value == null ? "" : value.trim();
    }

    /** Keeps the attachment and returns its path for the photo field, or null without one. */
    static String storeUpload(Upload upload) {
        if (upload == null) return null;
        String name = "u" + (uploads.size() + 1);
        uploads.put(name, upload);
        return "/uploads/" + name;
    }

    // ---- JSON views ----

    static JsonObject response(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** Image names in the state are relative; answers carry absolute URLs built from the Host. */
    static String imageUrl(String name, String host) {
        return "http://" + host + (name.startsWith("/") ? name : "/images/" + name);
    }

    /** A copy of a stored object with the internal keys removed and image fields made absolute. */
    static JsonObject view(JsonObject stored, Request r, String... internalKeys) {
        JsonObject copy = stored.deepCopy();
        for (String key : internalKeys) copy.remove(key);
        for (String key : List.of("image", "photo", "itemImage")) {
            JsonElement value = copy.get(key);
            if (value != null && !value.isJsonNull()) copy.addProperty(key, imageUrl(value.getAsString(), r.host()));
        }
        return copy;
    }

    static List<JsonObject> views(List<JsonObject> stored, Request r, String... internalKeys) {
        return stored.stream().map(o -> view(o, r, internalKeys)).collect(Collectors.toList());
    }

    static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static JsonObject find(List<JsonObject> list, int id, String what) {
        return list.stream().filter(o -> num(o, "id") == id).findFirst()
                .orElseThrow(() -> new Fail(404, "No " + what + " with id " + id));
    }

    static int nextId(List<JsonObject> list) {
        return list.stream().mapToInt(o -> num(o, "id")).max().orElse(0) + 1;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        return list.stream().sorted(Comparator.comparingInt((JsonObject o) -> num(o, "id")).reversed())
                .collect(Collectors.toList());
    }

    // ---- endpoints ----

    static JsonObject homeData(Request r) {
        JsonObject home = new JsonObject();
        home.add("sliders", GSON.toJsonTree(views(sliders, r)));
        home.addProperty("news", newestFirst(news).stream().limit(HOME_NEWS)
                .map(o -> str(o, "title")).collect(Collectors.joining(" | ")));
        return home;
    }

    static List<JsonObject> manageItems(Request r) {
        int parent = intParam(r, "itemId");
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject item : menu) {
            if (num(item, "parent") != parent) continue;
            JsonObject child = view(item, r, "parent");
            int id = num(item, "menuId");
            child.addProperty("hasChild", menu.stream().anyMatch(o -> num(o, "parent") == id));
            children.add(child);
        }
        return children;
    }

    static List<JsonObject> getContacts(Request r) {
        int category = intParam(r, "categoryId");
        return views(contacts.stream().filter(o -> num(o, "categoryId") == category)
                .collect(Collectors.toList()), r, "categoryId");
    }

    static JsonObject addMyNumberToCategory(Request r) {
        int category = intParam(r, "category_id");
        String name = required(r, "name");
        String phone = required(r, "phone");
        JsonObject contact = new JsonObject();
        contact.addProperty("id", nextId(contacts));
        contact.addProperty("categoryId", category);
        contact.addProperty("name", name);
        contact.addProperty("phone", phone);
        contact.addProperty("photo", storeUpload(r.attachment()));
        contacts.add(contact);
        return response(1, "Thank you, " + name + " has been added to the list.");
    }

    static List<JsonObject> getBusPlaces(Request r) {
        int from = intParam(r, "placeId");
        return places.stream()
                .filter(p -> buses.stream().anyMatch(b -> from == 0
                        ? num(b, "from") == num(p, "id")
                        : num(b, "from") == from && num(b, "to") == num(p, "id")))
                .sorted(Comparator.comparingInt(p -> num(p, "id")))
                .collect(Collectors.toList());
    }

    static List<JsonObject> getBusTime(Request r) {
        int from = intParam(r, "fromId");
        int to = intParam(r, "toId");
        return buses.stream()
                .filter(b -> num(b, "from") == from && num(b, "to") == to)
                .sorted(Comparator.comparing(b -> str(b, "busTime")))
                .map(b -> view(b, r, "from", "to"))
                .collect(Collectors.toList());
    }

    static List<JsonObject> getBloodBankData(Request r) {
        String group = required(r, "bloodGroup");
        return views(donors.stream().filter(o -> str(o, "bloodGroup").equals(group))
                .collect(Collectors.toList()), r, "bloodGroup");
    }

    static JsonObject addMyBloodGroup(Request r) {
        String name = required(r, "name");
        String phone = required(r, "phone");
        String group = required(r, "blood_group");
        JsonObject donor = new JsonObject();
        donor.addProperty("id", nextId(donors));
        donor.addProperty("bloodGroup", group);
        donor.addProperty("name", name);
        donor.addProperty("place", optional(r, "place"));
        donor.addProperty("phone1", phone);
        donor.addProperty("phone2", optional(r, "phone2"));
        donor.addProperty("address", optional(r, "address"));
        donor.addProperty("photo", storeUpload(r.attachment()));
        donors.add(donor);
        return response(1, "Thank you, " + name + ", you are now listed as a " + group + " donor.");
    }

    static List<JsonObject> getNewsUpdates(Request r) {
        int offset = Math.max(0, intParam(r, "lastNewsId"));
        List<JsonObject> sorted = newestFirst(news);
        if (offset >= sorted.size()) return List.of();
        return views(sorted.subList(offset, Math.min(offset + NEWS_PAGE, sorted.size())), r);
    }

    static JsonObject addMessage(Request r, List<JsonObject> into, String thanks) {
        JsonObject message = new JsonObject();
        for (String key : List.of("title", "contact", "description")) message.addProperty(key, required(r, key));
        into.add(message);
        return response(1, thanks);
    }
}
