/*
 * Stand-in for the Envirocare backend, which can't be had: a small HTTP server for runs and tests of the app.
 * Its data lives in memory, seeded from a fresh copy of stubs/backend/data.json at each start, and every answer
 * is computed from that data and the request. The app reaches it through the JVM proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=<port>): POST .../Supervisor_api/<endpoint> is answered by the
 * last path segment, anything else gets a 404.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    interface Api {
        JsonObject call(Map<String, String> p, JsonObject me);
    }

    private static final String[] SCORES = {"reporting", "maintenance", "families_covered", "behaviour_users", "punctuality", "attendence"};
    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, String> otps = new ConcurrentHashMap<>(), tokens = new HashMap<>();
    private final Set<String> unverified = new HashSet<>(), broken = ConcurrentHashMap.newKeySet(), held = ConcurrentHashMap.newKeySet();
    private final CountDownLatch letGo = new CountDownLatch(1);
    private final Map<String, Api> open = new HashMap<>(), api = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port());
    }

    private BackendServer(int port) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of("stubs/backend/data.json"))).getAsJsonObject();
        open.put("super_rwo_otp_Send", this::sendOtp);
        open.put("login_register", this::sendOtp);
        open.put("otp_verify", this::verify);
        api.put("logout_supervisor_rwa", (p, me) -> {
            tokens.remove(p.get("token"));
            return ok("Logged out");
        });
        api.put("home", (p, me) -> {
            List<JsonObject> c = mine("complaints", me).toList();
            JsonObject r = ok("Home");
            r.addProperty("complain_total", c.size());
            r.addProperty("resolved_complain_total", c.stream().filter(o -> is(o, "status", "1")).count());
            r.addProperty("pandding_complain_total", c.stream().filter(o -> is(o, "status", "0")).count());
            r.addProperty("waste_collector", mine("collectors", me).count());
            r.addProperty("payment_request", "" + mine("payments", me).filter(this::unpaid).count());
            return r;
        });
        api.put("notification_count", (p, me) -> {
            JsonObject r = ok("Unread notifications");
            r.addProperty("notification_count", mine("notifications", me).filter(o -> is(o, "rw_status", "0")).count());
            return r;
        });
        api.put("notification_all_show", (p, me) -> list(mine("notifications", me).map(o -> view(o))));
        api.put("notification_status_change", (p, me) -> update(mine("notifications", me), "id", p.get("id"),
                "Notification read", o -> o.addProperty("rw_status", "1")));
        api.put("get_complain_supervisor", (p, me) -> {
            String id = p.getOrDefault("complain_id", "");
            return list(mine("complaints", me).filter(o -> id.isEmpty() || is(o, "complain_id", id)).map(o -> view(o, "house_no", "house")));
        });
        api.put("complain_reply", (p, me) -> !p.getOrDefault("status", "").matches("[012]") ? error("Invalid status")
                : update(mine("complaints", me), "complain_id", p.get("complain_id"), "Complaint updated", o -> {
                    o.addProperty("status", p.get("status"));
                    o.addProperty("admin_description", p.get("description"));
                }));
        api.put("get_waste_collector", (p, me) -> list(mine("collectors", me).map(o -> view(o))));
        api.put("rating_waste_collector", (p, me) -> {
            JsonObject rating = new JsonObject();
            int total = 0;
            for (String k : SCORES) {
                total += Integer.parseInt(p.get(k));
                rating.addProperty(k, p.get(k));
            }
            rating.addProperty("rating", p.get("rating"));
            rating.addProperty("total", total);
            return update(mine("collectors", me), "id", p.get("waste_collected_id"), "Rating saved, score " + total + " of 30",
                    o -> o.add("rating", rating));
        });
        api.put("all_users", (p, me) -> list(mine("households", me).map(o -> view(o))));
        api.put("segregation_status", (p, me) -> p.getOrDefault("message", "").isBlank() ? error("Message is empty")
                : update(mine("households", me), "id", p.get("user_id"), "Message sent", h -> {
                    db.getAsJsonArray("warnings").add(record("id", "" + ++seq, "household_id", s(h, "id"), "supervisor_id", s(me, "id"),
                            "message", p.get("message"), "date", now("yyyy-MM-dd"), "time", now("HH:mm:ss")));
                }));
        api.put("not_paid_payment_user", (p, me) -> list(mine("households", me).filter(h -> payments(h).anyMatch(this::unpaid)).map(o -> view(o))));
        api.put("payment_reconcilation", (p, me) -> {
            List<JsonObject> paid = mine("payments", me).filter(o -> is(o, "status", "1")).toList();
            JsonObject r = ok("Payments"), data = new JsonObject();
            for (String[] m : new String[][]{{"cash_cheque", "supervisor"}, {"online", "online"}, {"rwa_total_payment", "rwa"}}) {
                r.addProperty(m[0], paid.stream().filter(o -> is(o, "updated_by", m[1])).mapToLong(o -> Math.round(num(o, "total_amount") + num(o, "total_gst"))).sum());
            }
            r.addProperty("month_from_date", paid.stream().map(o -> s(o, "updated_on")).min(Comparator.naturalOrder()).orElse(""));
            r.addProperty("month_to_date", paid.stream().map(o -> s(o, "updated_on")).max(Comparator.naturalOrder()).orElse(""));
            data.addProperty("assign_monthly_work", s(me, "assign_monthly_work"));
            r.add("data", data);
            return r;
        });
        api.put("daily_waste", (p, me) -> {
            LocalDate.parse(p.getOrDefault("date_processing", ""), DateTimeFormatter.ofPattern("dd-MM-yyyy")); // dates as the screens send them
            JsonArray all = db.getAsJsonArray("daily_waste");
            dailyWaste(s(me, "id")).filter(o -> is(o, "date_processing", p.get("date_processing"))).toList().forEach(all::remove);
            JsonObject rec = record("id", "" + ++seq, "created_at", now("yyyy-MM-dd HH:mm:ss"));
            p.forEach((k, v) -> rec.addProperty(k, v));
            rec.remove("token");
            all.add(rec);
            return ok("Daily waste saved for " + p.get("date_processing"));
        });
        api.put("waste_processing_supervisor", (p, me) -> {
            JsonObject rec = dailyWaste(p.get("supervisor_id")).filter(o -> is(o, "date_processing", p.get("date"))).findFirst().orElse(null);
            JsonObject r = rec == null ? error("No daily waste record for " + p.get("date")) : ok("Daily waste");
            r.add("data", rec);
            return r;
        });
        api.put("daily_waste_processing_data", (p, me) -> {
            List<JsonObject> year = dailyWaste(p.get("supervisor_id")).filter(o -> s(o, "date_processing").endsWith(now("-yyyy"))).toList();
            List<JsonObject> month = year.stream().filter(o -> s(o, "date_processing").endsWith(now("-MM-yyyy"))).toList();
            JsonObject r = ok("Daily waste totals");
            r.addProperty("this_wet_waste_month", sum(month, "total_wet_waste"));
            r.addProperty("this_month_recycle_data", Math.round(sum(month, "total_recycle_waste")));
            r.addProperty("this_year_wet_waste", sum(year, "total_wet_waste"));
            r.addProperty("this_year_recycle_data", Math.round(sum(year, "total_recycle_waste")));
            r.addProperty("segregation_day", month.size());
            return r;
        });
        Api pending = (p, me) -> list(mine("payments", me).filter(this::unpaid).map(o -> view(o, "users_name", "name")));
        Api history = (p, me) -> list(mine("payments", me).filter(o -> !unpaid(o)).map(o -> view(o, "users_name", "name")));
        Api profile = (p, me) -> {
            JsonObject r = ok("Profile");
            r.add("data", view(me, "users_name", "name"));
            return r;
        };
        api.put("payment_request_list", pending);
        api.put("payment_request_list_rwa", pending);
        api.put("payment_request_show_history", history);
        api.put("payment_request_show_history_rwa", history);
        api.put("supervisor_payment_submit", settle("1", "supervisor"));
        api.put("request_reject_by_supervisor", settle("3", "supervisor"));
        api.put("rwa_payment_submit", settle("1", "rwa"));
        api.put("request_reject_by_rwa", settle("3", "rwa"));
        api.put("current_user_data_supervisor", profile);
        api.put("current_user_data_rwa", profile);
        api.put("all_user_area", (p, me) -> {
            String type = p.getOrDefault("type", ""), key = type.equals("1") ? "service_book_date" : type.equals("2") ? "service_panding_date" : null;
            return list(mine("households", me).map(h -> {
                JsonObject v = view(h, "users_name", "name");
                payments(h).filter(o -> is(o, "status", "1")).forEach(o -> v.addProperty("service_book_date", s(o, "updated_on")));
                payments(h).filter(this::unpaid).forEach(o -> v.addProperty("service_panding_date", s(o, "service_start_date")));
                return v;
            }).filter(v -> key == null || v.has(key)));
        });
        api.put("all_supervisor_area", (p, me) -> list(mine("users", me).filter(o -> is(o, "roll", "supervisor")).map(o -> view(o, "supervisor_name", "name"))));
        api.put("all_users_waste_collector_area", (p, me) -> list(mine("collectors", me).map(o -> view(o, "supervisor_name", "name"))));
        api.put("complain_listing", (p, me) -> {
            String type = p.getOrDefault("type", "");
            return list(mine("complaints", me).map(o -> view(o, "user_name", "name", "user_floor", "house", "user_block", "floor"))
                    .peek(v -> v.addProperty("status", is(v, "status", "0") ? "3" : s(v, "status"))) // the RWA screens' code for pending
                    .filter(v -> type.isEmpty() || is(v, "status", type)));
        });
        api.put("warning_show_rwa", (p, me) -> list(mine("warnings", me).map(o -> view(o, "users_name", "name"))));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastOtp(String phone) {
        return otps.get(phone);
    }

    /** For a test's own call: the endpoint answers HTTP 500 with no JSON, as a failing server does. */
    public void breakEndpoint(String name) {
        broken.add(name);
    }

    /** For a test's own call: the endpoint answers only once the test lets go, as over a slow network. */
    public void holdEndpoint(String name) {
        held.add(name);
    }

    public void letGo() {
        letGo.countDown();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        JsonObject out = null;
        boolean down = broken.contains(name);
        try {
            if (held.contains(name)) letGo.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!down && ex.getRequestMethod().equals("POST") && path.startsWith("/secure/apis/Supervisor_api/")) {
            try {
                if (open.containsKey(name)) {
                    out = open.get(name).call(p, null);
                } else if (api.containsKey(name)) {
                    // the caller's id: user_id, except where user_id names a household or is not sent
                    String id = p.get(name.equals("segregation_status") || !p.containsKey("user_id") ? "supervisor_id" : "user_id");
                    JsonObject me = id != null && id.equals(tokens.get(p.get("token"))) ? find("users", "id", id) : null;
                    out = me == null ? error("Invalid token") : api.get(name).call(p, me);
                }
            } catch (RuntimeException e) {
                out = error("Bad request: " + e.getMessage());
            }
        }
        byte[] body = (out != null ? out.toString() : down ? "Server error" : "Not found").getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", out == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(out != null ? 200 : down ? 500 : 404, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonObject sendOtp(Map<String, String> p, JsonObject me) {
        String phone = p.getOrDefault("phone", "");
        if (phone.isEmpty() || find("users", "phone", phone) == null) return error("Mobile number not registered");
        String otp = "" + (1000 + random.nextInt(9000));
        otps.put(phone, otp);
        unverified.add(phone);
        JsonObject r = ok("OTP sent to " + phone);
        r.addProperty("otp", otp);
        r.add("data", record("otp", otp, "phone", phone));
        return r;
    }

    private JsonObject verify(Map<String, String> p, JsonObject me) {
        String phone = p.getOrDefault("phone", "");
        if (!unverified.remove(phone)) return error("No OTP was sent to this number");
        JsonObject user = find("users", "phone", phone), r = ok("Login successful");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "id"));
        r.add("data", record("token", token, "user_id", s(user, "id"), "roll", s(user, "roll")));
        return r;
    }

    // sets a still open payment request to status, by the caller's role
    private Api settle(String status, String by) {
        return (p, me) -> update(mine("payments", me).filter(this::unpaid), "request_id", p.get("request_id"),
                status.equals("1") ? "Payment completed" : "Request rejected", o -> {
                    o.addProperty("status", status);
                    o.addProperty("updated_by", by);
                    o.addProperty("updated_on", now("yyyy-MM-dd"));
                });
    }

    private JsonObject update(Stream<JsonObject> items, String key, String value, String done, Consumer<JsonObject> change) {
        JsonObject o = items.filter(i -> is(i, key, value)).findFirst().orElse(null);
        if (o == null) return error("No record with " + key + " " + value);
        change.accept(o);
        return ok(done);
    }

    private Stream<JsonObject> all(String collection) {
        return StreamSupport.stream(db.getAsJsonArray(collection).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String collection, String key, String value) {
        return all(collection).filter(o -> is(o, key, value)).findFirst().orElse(null);
    }

    // the household an item belongs to; the item itself when it names none
    private JsonObject home(JsonObject o) {
        return o.has("household_id") ? find("households", "id", s(o, "household_id")) : o;
    }

    // the caller's items: a supervisor's own, an RWA's area
    private Stream<JsonObject> mine(String collection, JsonObject me) {
        boolean rwa = is(me, "roll", "rwa");
        String key = rwa ? "area_id" : "supervisor_id", value = s(me, rwa ? "area_id" : "id");
        return all(collection).filter(o -> is(home(o), key, value));
    }

    private Stream<JsonObject> payments(JsonObject household) {
        return all("payments").filter(o -> is(o, "household_id", s(household, "id")));
    }

    private Stream<JsonObject> dailyWaste(String supervisorId) {
        return all("daily_waste").filter(o -> is(o, "supervisor_id", supervisorId));
    }

    private boolean unpaid(JsonObject payment) {
        return is(payment, "status", "0") || is(payment, "status", "2");
    }

    // a list row: a copy of the item with its household's fields and the keys (alias, source pairs) a screen reads
    private JsonObject view(JsonObject o, String... aliases) {
        JsonObject v = o.deepCopy();
        home(o).entrySet().forEach(e -> {
            if (!v.has(e.getKey()) && !e.getKey().equals("id")) v.add(e.getKey(), e.getValue());
        });
        for (int i = 0; i < aliases.length; i += 2) v.addProperty(aliases[i], s(v, aliases[i + 1]));
        return v;
    }

    private JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static boolean is(JsonObject o, String key, String value) {
        return s(o, key).equals(value);
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return s(o, key).isBlank() ? 0 : Double.parseDouble(s(o, key));
    }

    private static double sum(List<JsonObject> items, String key) {
        return items.stream().mapToDouble(o -> num(o, key)).sum();
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", false);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject error(String message) {
        JsonObject r = ok(message);
        r.addProperty("error", true);
        return r;
    }

    private static JsonObject list(Stream<JsonObject> rows) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject r = ok(data.size() + " records");
        r.add("data", data);
        return r;
    }
}
