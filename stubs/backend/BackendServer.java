/*
 * Stand-in for the app's backend server (ApiUrls, default host https://api-backend.example/),
 * which can't be had here. A JDK HttpServer on 127.0.0.1 answers every endpoint and action the
 * app's code calls, from an in-memory store seeded from backend/seed.json; replies are computed
 * from the request and the store. start() points ApiUrls at it through the system property
 * nortavia.api.base. The user is the form parameter user_id where the caller sends one, else the
 * X-User-Id / X-User-Email headers api.ApiClient adds.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in: start(), stop(), url(path), and issuePaymentId for the payment gateway
 * stand-in.
 */
public final class BackendServer {

    public static final String BASE_PROPERTY = "nortavia.api.base";
    private static final Gson GSON = new Gson();
    private static BackendServer running;

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> ads = new HashMap<>();
    private final List<JsonObject> responses = new ArrayList<>();
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> billing = new ArrayList<>();
    private final Map<String, List<String>> brokerShortlist = new HashMap<>();
    private final Map<String, String> issuedPayments = new HashMap<>();
    private final java.util.Set<String> spentPayments = new java.util.HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1000;
    /** Transaction ids stay unique across servers, as the payment gateway's orders name them. */
    private static int nextTransactionId = 50000;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(str(u.getAsJsonObject(), "id"), u.getAsJsonObject().deepCopy());
        }
        for (JsonElement a : seed.getAsJsonArray("ads")) {
            JsonObject ad = a.getAsJsonObject().deepCopy();
            ad.addProperty("created_datetime", adDate());
            ad.addProperty("update_date_time", adDate());
            ad.addProperty("is_active", true);
            ads.put(str(ad, "id"), ad);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the stand-in (or returns the running one) and sets nortavia.api.base to it. A later
     * start in the same JVM takes the same port again, since ApiUrls reads the base once.
     */
    public static synchronized BackendServer start() {
        if (running != null) {
            return running;
        }
        int port = 0;
        String base = System.getProperty(BASE_PROPERTY, "");
        if (base.startsWith("http://127.0.0.1:")) {
            port = Integer.parseInt(base.replaceAll("^http://127\\.0\\.0\\.1:(\\d+).*$", "$1"));
        }
        try {
            running = new BackendServer(port);
        } catch (IOException e) {
            // The port is held by a stand-in of another class loader (Robolectric sandbox): take a new one.
            try {
                running = new BackendServer(0);
            } catch (IOException again) {
                throw new IllegalStateException("backend stand-in could not start", again);
            }
        }
        System.setProperty(BASE_PROPERTY, "http://127.0.0.1:" + running.http.getAddress().getPort() + "/");
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (BackendServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    /**
     * The payment gateway stand-in's hook: a payment of a transaction the server issued gets an
     * id, which PAYMENT_ONLINE then accepts once.
     */
    public synchronized String issuePaymentId(String transactionId) {
        String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        issuedPayments.put(paymentId, transactionId);
        return paymentId;
    }

    // ---- request plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            URI uri = ex.getRequestURI();
            parseForm(uri.getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = uri.getPath().substring(1);
            Object reply;
            synchronized (this) {
                reply = route(path, p, ex);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "no such endpoint: " + path);
            } else if (reply instanceof byte[]) {
                send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "application/pdf", (byte[]) reply);
            } else if (reply instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) reply);
            } else {
                send(ex, 200, "application/json", GSON.toJson((JsonElement) reply));
            }
        } catch (Refused e) {
            send(ex, e.code, "text/plain", e.getMessage());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An error reply (HTTP status and text), which the app takes as its error branch. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Object route(String path, Map<String, String> p, HttpExchange ex) {
        String action = p.getOrDefault("action", "").toUpperCase(Locale.ROOT);
        switch (path) {
            case "getState":
                return items(seed.getAsJsonArray("states"), false);
            case "getDistrict":
                return items(children(seed.getAsJsonArray("states"), p.get("state_id"), "districts"), false);
            case "getTaluka":
                return items(children(districts(p), p.get("district_id"), "talukas"), false);
            case "getVillage":
                return items(villages(p), true);
            case "getSurvey":
                return "BY_LAT_LON".equals(action) ? surveyAt(p) : surveys(p);
            case "getplan":
                return plan(action, p, ex);
            case "payment":
                return payment(action, p, ex);
            case "getReport":
                return report(action, p, ex);
            case "getbillingstatement":
                return billingFor(me(p, ex));
            case "get_invoice":
                return invoice(p.get("invoice_id"));
            case "user":
                return user(action, p, ex);
            case "ads":
                return ads(action, p, ex);
            case "ads_response":
                return adsResponse(action, p, ex);
            case "broker":
                return brokers(p, ex);
            case "brokerShortList":
                return brokerShortList(action, p, ex);
            case "template":
                return seed.getAsJsonArray("templates").deepCopy();
            case "terms.xhtml":
                return page("terms", "");
            case "faq.xhtml":
                return page("faq", "");
            case "report_issue.xhtml":
                return page("report_issue", "");
            case "deleteaccount.html":
                return deleteAccountPage(p.getOrDefault("email", ""));
            case "sample_report.pdf":
                return pdf("Sample land report", "State: Gujarat  District: Ahmedabad", "Village: Bopal  Survey no: 101",
                        "Owner, area and boundary appear here in a purchased report.");
            default:
                if (path.startsWith("images/")) {
                    return images.get(path.substring(7));
                }
                return null;
        }
    }

    // ---- who is asking ----

    /** The user named by user_id, else by the X-User-Id / X-User-Email headers; null if none. */
    private JsonObject who(Map<String, String> p, HttpExchange ex) {
        String id = p.getOrDefault("user_id", "");
        if (id.isEmpty()) {
            id = header(ex, "X-User-Id");
        }
        if (!id.isEmpty() && users.containsKey(id)) {
            return users.get(id);
        }
        return findByEmail(header(ex, "X-User-Email"));
    }

    private JsonObject me(Map<String, String> p, HttpExchange ex) {
        JsonObject u = who(p, ex);
        if (u == null) {
            throw new Refused(401, "sign in first");
        }
        return u;
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    // ---- places ----

    private static JsonArray children(JsonArray list, String id, String key) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject().getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }

    private JsonArray districts(Map<String, String> p) {
        return children(seed.getAsJsonArray("states"), p.get("state_id"), "districts");
    }

    private JsonArray villages(Map<String, String> p) {
        return children(children(districts(p), p.get("district_id"), "talukas"), p.get("taluka_id"), "villages");
    }

    /** [{i,v}] rows; villages add p = [lon, lat]. */
    private static JsonArray items(JsonArray list, boolean withPoint) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("i", str(o, "id"));
            row.addProperty("v", str(o, "name"));
            if (withPoint) {
                JsonArray point = new JsonArray();
                point.add(o.get("lon"));
                point.add(o.get("lat"));
                row.add("p", point);
            }
            out.add(row);
        }
        return out;
    }

    private JsonArray surveys(Map<String, String> p) {
        JsonArray out = new JsonArray();
        JsonObject village = find(villages(p), p.get("village_id"));
        if (village != null) {
            for (JsonElement s : village.getAsJsonArray("surveys")) {
                JsonObject row = new JsonObject();
                row.addProperty("v", s.getAsString());
                out.add(row);
            }
        }
        return out;
    }

    /** Every village with its path (state, district, taluka objects) as [state, district, taluka, village]. */
    private List<JsonObject[]> allVillages() {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement s : seed.getAsJsonArray("states")) {
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("districts")) {
                for (JsonElement t : d.getAsJsonObject().getAsJsonArray("talukas")) {
                    for (JsonElement v : t.getAsJsonObject().getAsJsonArray("villages")) {
                        out.add(new JsonObject[]{s.getAsJsonObject(), d.getAsJsonObject(), t.getAsJsonObject(), v.getAsJsonObject()});
                    }
                }
            }
        }
        return out;
    }

    /** The path [state, district, taluka, village] of a village id, or null. */
    private JsonObject[] pathOf(String villageId) {
        for (JsonObject[] path : allVillages()) {
            if (str(path[3], "id").equals(villageId)) {
                return path;
            }
        }
        return null;
    }

    /** The village whose centre is within 0.03 degrees of the point, or null. */
    private JsonObject[] villageAt(double lat, double lon) {
        JsonObject[] best = null;
        double bestD = 0.03;
        for (JsonObject[] path : allVillages()) {
            double d = Math.hypot(path[3].get("lat").getAsDouble() - lat, path[3].get("lon").getAsDouble() - lon);
            if (d <= bestD) {
                bestD = d;
                best = path;
            }
        }
        return best;
    }

    private JsonObject surveyAt(Map<String, String> p) {
        return obj("isSurvey", villageAt(dbl(p.get("lat")), dbl(p.get("lon"))) != null);
    }

    // ---- plans ----

    private JsonObject plan(String action, Map<String, String> p, HttpExchange ex) {
        JsonObject u = who(p, ex);
        JsonObject out = new JsonObject();
        switch (action) {
            case "GET_BULK_PLAN":
                if (u != null) {
                    out.addProperty("credit_balance", credits(u));
                }
                out.add("list", seed.getAsJsonArray("bulk_plans").deepCopy());
                return out;
            case "GET_SINGLE_PLAN": {
                out.addProperty("credit_balance", String.valueOf(u == null ? 0 : credits(u)));
                boolean bought = false;
                for (JsonObject r : reports) {
                    bought |= u != null && str(r, "user_id").equals(str(u, "id")) && !p.getOrDefault("survey_no", "").isEmpty()
                            && str(r, "village_id").equals(p.get("village_id")) && str(r, "survey_no").equals(p.get("survey_no"));
                }
                out.addProperty("is_purchased", bought);
                JsonArray plans = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("report_plans")) {
                    JsonObject plan = e.getAsJsonObject().deepCopy();
                    plan.addProperty("isSelected", plan.get("is_mandatory").getAsBoolean());
                    plans.add(plan);
                }
                out.add("plans", plans);
                return out;
            }
            case "GET_ADS_PRICE":
                u = me(p, ex);
                return obj("ads_price", seed.get("ads_price").getAsInt(), "credit_balance", credits(u),
                        "is_mobile_verified", "true".equals(str(u, "is_mobile_verify")), "mobile_number", str(u, "mobile_number"));
            default:
                throw new Refused(400, "unknown action " + action);
        }
    }

    /** The chosen report plans (comma-separated ids); at least the mandatory ones. */
    private List<JsonObject> reportPlans(String ids) {
        List<JsonObject> out = new ArrayList<>();
        List<String> wanted = List.of(ids == null ? new String[0] : ids.split("\\s*,\\s*"));
        for (JsonElement e : seed.getAsJsonArray("report_plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (wanted.contains(str(plan, "id")) || plan.get("is_mandatory").getAsBoolean()) {
                out.add(plan);
            }
        }
        return out;
    }

    private static int credits(JsonObject u) {
        return u.get("credit_balance").getAsInt();
    }

    // ---- payments and reports ----

    private JsonObject payment(String action, Map<String, String> p, HttpExchange ex) {
        JsonObject u = me(p, ex);
        switch (action) {
            case "PAYMENT_CREDIT": {
                List<JsonObject> plans = reportPlans(p.get("report_plans"));
                int cost = 0;
                for (JsonObject plan : plans) {
                    cost += Integer.parseInt(str(plan, "credit"));
                }
                if (credits(u) < cost) {
                    return obj("status", "0", "msg", "Not enough credits: " + cost + " needed, " + credits(u) + " left.");
                }
                JsonObject tx = transaction(u, "REPORT", 0, p);
                JsonObject report = makeReport(u, tx, plans);
                // The credits are spent either way; a failed report's are refunded on request.
                u.addProperty("credit_balance", credits(u) - cost);
                if (report != null) {
                    bill(u, "Report " + str(report, "survey_no") + ", " + str(report, "village_name"), "-" + cost, null);
                }
                tx.addProperty("status", "PAID");
                return withReportStatus(obj("status", "1", "transaction_id", str(tx, "id"), "credit_balance", credits(u)), tx);
            }
            case "GET_TRANSACTION_ID": {
                String product = p.getOrDefault("purchase_product", "");
                long amount;
                if ("BULK PLAN".equals(product)) {
                    JsonObject plan = find(seed.getAsJsonArray("bulk_plans"), p.get("bulk_plan_id"));
                    if (plan == null) {
                        throw new Refused(400, "no such plan");
                    }
                    amount = plan.get("plan_price").getAsLong();
                } else if ("ADS BUY".equals(product)) {
                    amount = seed.get("ads_price").getAsLong();
                } else if ("REPORT".equals(product)) {
                    amount = 0;
                    for (JsonObject plan : reportPlans(p.get("report_plans"))) {
                        amount += plan.get("plan_price").getAsLong();
                    }
                } else {
                    throw new Refused(400, "unknown product " + product);
                }
                boolean free = "ADS BUY".equals(product) && freePostsLeft(u);
                JsonObject tx = transaction(u, product, free ? 0 : amount, p);
                return obj("status", "success", "transaction_id", str(tx, "id"), "amount", free ? 0 : amount,
                        "free_post", String.valueOf(free), "msg", "Transaction created");
            }
            case "PAYMENT_ONLINE": {
                JsonObject tx = transactions.get(p.get("transaction_id"));
                String paymentId = p.getOrDefault("razor_payment_id", "");
                if (tx == null || !str(tx, "user_id").equals(str(u, "id")) || !"CREATED".equals(str(tx, "status"))
                        || !(p.get("transaction_id").equals(issuedPayments.remove(paymentId))
                        // A payment the gateway stand-in (com.razorpay.Checkout) made, taken once.
                        || com.razorpay.Checkout.isIssuedPaymentId(paymentId) && spentPayments.add(paymentId))) {
                    return obj("status", "failed", "msg", "Payment could not be verified.");
                }
                tx.addProperty("status", "PAID");
                tx.addProperty("razor_payment_id", paymentId);
                String product = str(tx, "product");
                JsonObject bulk = find(seed.getAsJsonArray("bulk_plans"), str(tx, "bulk_plan_id"));
                if ("BULK PLAN".equals(product)) {
                    u.addProperty("credit_balance", credits(u) + Integer.parseInt(str(bulk, "credit")));
                }
                String invoice = bill(u, product, "BULK PLAN".equals(product) ? "+" + str(bulk, "credit") : "", tx);
                if ("ADS BUY".equals(product)) {
                    JsonObject ad = ads.get(p.getOrDefault("ads_id", ""));
                    if (ad != null && str(ad, "user_id").equals(str(u, "id"))) {
                        ad.addProperty("status", "PENDING");
                        ad.addProperty("paid_by", "online");
                        ad.addProperty("invoice_id", invoice);
                    }
                } else if ("REPORT".equals(product)) {
                    makeReport(u, tx, reportPlans(str(tx, "report_plans")));
                }
                return withReportStatus(obj("status", "success", "credit_balance", String.valueOf(credits(u)),
                        "transaction_id", str(tx, "id"), "razor_payment_id", paymentId, "msg", "Payment successful"), tx);
            }
            case "GET_REPORT_STATUS":
                return withReportStatus(new JsonObject(), myTransaction(u, p));
            case "REFUND_REQUEST_ADD_IN_CREDITS":
            case "REFUND_REQUEST_RETURN_AMOUNT": {
                JsonObject tx = myTransaction(u, p);
                if (!"STATUS_FAILED".equals(str(tx, "report_status")) || tx.has("refund")) {
                    return obj("report_status", "STATUS_FAILED", "report_status_message", "Nothing to refund for this transaction.");
                }
                int credit = 0;
                for (JsonObject plan : reportPlans(str(tx, "report_plans"))) {
                    credit += Integer.parseInt(str(plan, "credit"));
                }
                boolean asCredits = action.endsWith("CREDITS");
                tx.addProperty("refund", asCredits ? "CREDITS" : "AMOUNT");
                if (asCredits) {
                    u.addProperty("credit_balance", credits(u) + credit);
                    bill(u, "Refund of transaction " + str(tx, "id"), "+" + credit, null);
                }
                return obj("report_status", "STATUS_SUCCESS", "credit_added", asCredits ? credit : 0, "report_status_message",
                        asCredits ? credit + " credits added to your account." : "Rs. " + str(tx, "amount") + " will be returned to your account.");
            }
            default:
                throw new Refused(400, "unknown action " + action);
        }
    }

    private JsonObject transaction(JsonObject u, String product, long amount, Map<String, String> p) {
        JsonObject tx = obj("id", String.valueOf(nextTransactionId++), "user_id", str(u, "id"), "product", product, "amount", amount,
                "status", "CREATED", "report_plans", p.getOrDefault("report_plans", ""),
                "bulk_plan_id", p.getOrDefault("bulk_plan_id", ""), "input", p.getOrDefault("input", "{}"));
        transactions.put(str(tx, "id"), tx);
        return tx;
    }

    private JsonObject myTransaction(JsonObject u, Map<String, String> p) {
        JsonObject tx = transactions.get(p.getOrDefault("transaction_id", ""));
        if (tx == null || !str(tx, "user_id").equals(str(u, "id"))) {
            throw new Refused(404, "no such transaction");
        }
        return tx;
    }

    private static JsonObject withReportStatus(JsonObject out, JsonObject tx) {
        out.addProperty("report_status", tx.has("report_status") ? str(tx, "report_status") : "STATUS_PENDING");
        out.addProperty("report_status_message", tx.has("report_message") ? str(tx, "report_message") : "");
        return out;
    }

    /** Makes the report the transaction's input names; marks the transaction failed if no such survey. */
    private JsonObject makeReport(JsonObject u, JsonObject tx, List<JsonObject> plans) {
        JsonObject in = JsonParser.parseString(str(tx, "input")).getAsJsonObject();
        JsonObject[] path = null;
        String surveyNo = str(in, "survey_no");
        if ("true".equals(str(in, "is_lat_lon"))) {
            path = villageAt(dbl(str(in, "lat")), dbl(str(in, "lon")));
            if (path != null) {
                surveyNo = path[3].getAsJsonArray("surveys").get(0).getAsString();
            }
        } else {
            path = pathOf(str(in, "village_id"));
            path = path != null && path[3].getAsJsonArray("surveys").contains(GSON.toJsonTree(surveyNo)) ? path : null;
        }
        if (path == null) {
            tx.addProperty("report_status", "STATUS_FAILED");
            tx.addProperty("report_message", "No land record was found for this survey.");
            return null;
        }
        JsonObject r = obj("id", String.valueOf(nextId++), "user_id", str(u, "id"), "transaction_id", str(tx, "id"));
        String[] keys = {"state", "district", "taluka", "village"};
        for (int i = 0; i < 4; i++) {
            r.addProperty(keys[i] + "_id", str(path[i], "id"));
            r.addProperty(keys[i] + "_name", str(path[i], "name"));
        }
        r.add("lat", path[3].get("lat"));
        r.add("lon", path[3].get("lon"));
        r.addProperty("survey_no", surveyNo);
        List<String> planIds = new ArrayList<>();
        for (JsonObject plan : plans) {
            planIds.add(str(plan, "id"));
        }
        r.addProperty("report_plans", String.join(",", planIds));
        r.addProperty("created", System.currentTimeMillis());
        reports.add(r);
        tx.addProperty("report_status", "STATUS_SUCCESS");
        tx.addProperty("report_message", "Report of survey " + surveyNo + " is ready.");
        return r;
    }

    private Object report(String action, Map<String, String> p, HttpExchange ex) {
        if ("REPORT_PDF".equals(action)) {
            JsonObject r = find(reports, p.get("report_id"));
            if (r == null) {
                throw new Refused(404, "no such report");
            }
            return pdf("Land report " + str(r, "id"), "State: " + str(r, "state_name") + "  District: " + str(r, "district_name"),
                    "Taluka: " + str(r, "taluka_name") + "  Village: " + str(r, "village_name"), "Survey no: " + str(r, "survey_no"),
                    "Plans: " + str(r, "report_plans"));
        }
        JsonObject u = me(p, ex);
        if ("REPORT_LIST".equals(action)) {
            JsonArray out = new JsonArray();
            for (int i = reports.size() - 1; i >= 0; i--) {
                JsonObject r = reports.get(i);
                if (!str(r, "user_id").equals(str(u, "id"))) {
                    continue;
                }
                Date created = new Date(r.get("created").getAsLong());
                JsonObject s = obj("surveyNo", str(r, "survey_no"), "report_plans", str(r, "report_plans"),
                        "villageLat", r.get("lat"), "villageLon", r.get("lon"));
                for (String k : new String[]{"state", "district", "taluka", "village"}) {
                    s.addProperty(k + "Id", str(r, k + "_id"));
                    s.addProperty(k + "Name", str(r, k + "_name"));
                }
                out.add(obj("id", str(r, "id"), "date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(created),
                        "time", new SimpleDateFormat("hh:mm a", Locale.US).format(created), "surveyModel", s));
            }
            return out;
        }
        if ("REPORT".equals(action)) {
            JsonObject r = find(reports, p.get("report_id"));
            if (r == null || !str(r, "user_id").equals(str(u, "id"))) {
                throw new Refused(404, "no such report");
            }
            double lat = r.get("lat").getAsDouble();
            double lon = r.get("lon").getAsDouble();
            int index = indexOf(pathOf(str(r, "village_id"))[3].getAsJsonArray("surveys"), str(r, "survey_no"));
            // The shape FieldAreaMeasure.drawSavedPolygons reads: coordinates = polygons of rings of
            // [lon, lat], center = one {X: lon, Y: lat} a polygon, pin = its label; compound points [lon, lat].
            JsonObject survey = obj("survey_no", str(r, "survey_no"), "pin", str(r, "survey_no"),
                    "coordinates", one(one(square(lat + 0.002 * index, lon + 0.002 * index, 0.0008))),
                    "center", one(obj("X", lon + 0.002 * index, "Y", lat + 0.002 * index)));
            JsonArray village = new JsonArray();
            village.add(lon);
            village.add(lat);
            JsonObject compound = obj("village_name", str(r, "village_name"), "coordinates", village);
            return obj("survey", one(survey), "compound", one(compound));
        }
        throw new Refused(400, "unknown action " + action);
    }

    private static int indexOf(JsonArray a, String value) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /** A closed ring of [lon, lat] points around the centre. */
    private static JsonArray square(double lat, double lon, double half) {
        JsonArray ring = new JsonArray();
        double[][] corners = {{-1, -1}, {-1, 1}, {1, 1}, {1, -1}, {-1, -1}};
        for (double[] c : corners) {
            JsonArray point = new JsonArray();
            point.add(lon + c[1] * half);
            point.add(lat + c[0] * half);
            ring.add(point);
        }
        return ring;
    }

    /** Adds a billing row; a paid transaction gets an invoice id, which the row and the return carry. */
    private String bill(JsonObject u, String description, String creditTrans, JsonObject tx) {
        String id = String.valueOf(nextId++);
        billing.add(obj("id", id, "user_id", str(u, "id"), "description", description,
                "date_string", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()), "pdf", tx == null ? "" : id,
                "purchased_invoice", tx == null ? "" : "Rs. " + str(tx, "amount"), "credit_trans", creditTrans,
                "credit_balance", String.valueOf(credits(u)), "detail_description", tx == null ? description
                        : "Transaction " + str(tx, "id") + ", payment " + str(tx, "razor_payment_id"),
                "type", tx == null ? 2 : 1, "amount", tx == null ? "0" : str(tx, "amount")));
        return tx == null ? "" : id;
    }

    private JsonArray billingFor(JsonObject u) {
        JsonArray out = new JsonArray();
        for (int i = billing.size() - 1; i >= 0; i--) {
            if (str(billing.get(i), "user_id").equals(str(u, "id"))) {
                out.add(billing.get(i));
            }
        }
        return out;
    }

    private byte[] invoice(String id) {
        JsonObject b = find(billing, id);
        if (b == null || str(b, "pdf").isEmpty()) {
            throw new Refused(404, "no such invoice");
        }
        JsonObject u = users.get(str(b, "user_id"));
        return pdf("Invoice " + id, "Date: " + str(b, "date_string"), "Billed to: " + str(u, "full_name") + " " + str(u, "email"),
                "Item: " + str(b, "description"), "Amount: Rs. " + str(b, "amount"), str(b, "detail_description"));
    }

    // ---- users ----

    private JsonObject user(String action, Map<String, String> p, HttpExchange ex) {
        JsonObject out = new JsonObject();
        JsonObject u = who(p, ex);
        switch (action) {
            case "IS_USER_EXIST":
                if (u == null) {
                    return obj("status", "0");
                }
                return "false".equals(str(u, "is_active")) ? obj("status", "2", "msg", str(u, "block_message"))
                        : obj("status", "1", "user", u.deepCopy());
            case "LOGIN": {
                String email = p.getOrDefault("email", header(ex, "X-User-Email"));
                for (JsonObject other : users.values()) {
                    if (other != u && !email.equalsIgnoreCase(str(other, "email"))
                            && str(other, "mobile_number").equals(p.get("mobile_number"))) {
                        return obj("status", "0", "msg", "This mobile number is used by another account.");
                    }
                }
                if (u == null) {
                    u = findByEmail(email);
                }
                if (u == null) {
                    u = obj("id", "user-" + nextId++, "email", email, "credit_balance", seed.get("signup_credits").getAsInt(),
                            "is_active", true, "image_url", "", "create_date_time", now());
                    users.put(str(u, "id"), u);
                }
                for (String k : new String[]{"full_name", "user_type", "mobile_number", "fcm_token"}) {
                    if (p.containsKey(k)) {
                        u.addProperty(k, p.get(k));
                    }
                }
                u.addProperty("is_mobile_verify", Boolean.parseBoolean(p.getOrDefault("is_mobile_verify", "false")));
                for (String k : new String[]{"id", "full_name", "user_type", "mobile_number", "image_url"}) {
                    out.addProperty(k, str(u, k));
                }
                return out;
            }
            case "VIEW": {
                // Every location column is in the row: an unset id is "0", an unset name "".
                JsonObject row = me(p, ex).deepCopy();
                for (String k : new String[]{"state", "district", "taluka", "village_id_1", "village_id_2", "village_id_3",
                        "village_id_4", "village_id_5"}) {
                    String id = k.startsWith("village") ? k : k + "_id";
                    String name = id.replace("_id", "_name");
                    if (!row.has(id)) {
                        row.addProperty(id, "0");
                    }
                    if (!row.has(name)) {
                        row.addProperty(name, "");
                    }
                }
                return row;
            }
            case "VIEW_BROKER": {
                JsonObject b = users.get(p.getOrDefault("broker_id", ""));
                if (b == null) {
                    throw new Refused(404, "no such broker");
                }
                for (String k : new String[]{"image_url", "mobile_number", "full_name"}) {
                    out.addProperty(k, str(b, k));
                }
                return out;
            }
            case "UPDATE": {
                u = me(p, ex);
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("action") && !e.getKey().equals("profile_image") && !e.getKey().equals("user_id")
                            && !e.getKey().equals("id") && !e.getKey().equals("credit_balance")) {
                        u.add(e.getKey(), e.getKey().equals("is_mobile_verify")
                                ? new JsonPrimitive(Boolean.parseBoolean(e.getValue())) : new JsonPrimitive(e.getValue()));
                    }
                }
                if (!p.getOrDefault("profile_image", "").isEmpty()) {
                    u.addProperty("image_url", storeImage(p.get("profile_image")));
                }
                u.addProperty("update_date_time", now());
                return obj("status", "1", "user", u.toString());
            }
            case "UPDATE_MOBILE":
            case "UPDATE_FCM_TOKEN": {
                u = me(p, ex);
                String key = action.equals("UPDATE_MOBILE") ? "mobile_number" : "fcm_token";
                if (p.getOrDefault(key, "").isEmpty()) {
                    return obj("status", "0", "msg", key + " is empty");
                }
                u.addProperty(key, p.get(key));
                if (key.equals("mobile_number")) {
                    u.addProperty("is_mobile_verify", true);
                }
                return obj("status", "1", "msg", "Updated");
            }
            default:
                throw new Refused(400, "unknown action " + action);
        }
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    private String storeImage(String base64) {
        String name = UUID.randomUUID() + ".jpg";
        images.put(name, Base64.getMimeDecoder().decode(base64));
        return System.getProperty(BASE_PROPERTY, url("")) + "images/" + name;
    }

    // ---- ads ----

    private JsonElement ads(String action, Map<String, String> p, HttpExchange ex) {
        switch (action) {
            case "ADD":
            case "UPDATE": {
                JsonObject u = me(p, ex);
                JsonObject ad = ads.get(p.getOrDefault("ads_id", ""));
                if (action.equals("UPDATE") && (ad == null || !str(ad, "user_id").equals(str(u, "id")))) {
                    throw new Refused(404, "no such ad");
                }
                // Publishing (status PENDING) is paid once per ad: an ad order the gateway reports paid
                // (the app sends no payment id with the ad), a free post, else the price in credits.
                String paidBy = ad != null && ad.has("paid_by") ? str(ad, "paid_by") : "";
                if ("PENDING".equals(p.get("status")) && paidBy.isEmpty()) {
                    int price = seed.get("ads_price").getAsInt();
                    JsonObject order = paidAdOrder(u);
                    if (order != null) {
                        paidBy = "online";
                        order.addProperty("status", "PAID");
                        bill(u, "ADS BUY", "", order);
                    } else if (freePostsLeft(u)) {
                        paidBy = "free";
                        u.addProperty("free_posts_used", u.has("free_posts_used") ? u.get("free_posts_used").getAsInt() + 1 : 1);
                    } else if (credits(u) >= price) {
                        paidBy = "credits";
                        u.addProperty("credit_balance", credits(u) - price);
                        bill(u, "Ad post", "-" + price, null);
                    } else {
                        return obj("status", "0", "msg", "Not enough credits: " + price + " needed, " + credits(u) + " left.");
                    }
                }
                if (ad == null) {
                    ad = obj("id", String.valueOf(nextId++), "user_id", str(u, "id"), "created_datetime", adDate(), "is_active", true);
                    ads.put(str(ad, "id"), ad);
                }
                if (!paidBy.isEmpty()) {
                    ad.addProperty("paid_by", paidBy);
                }
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = e.getKey();
                    if (k.startsWith("image_") && !e.getValue().isEmpty()) {
                        ad.addProperty("image_url_" + k.substring(6), e.getValue().startsWith("http") ? e.getValue() : storeImage(e.getValue()));
                    } else if (!k.equals("action") && !k.equals("ads_id") && !k.equals("user_id") && !k.startsWith("image_")) {
                        ad.addProperty(k, e.getValue());
                    }
                }
                ad.addProperty("update_date_time", adDate());
                return obj("status", "1", "id", str(ad, "id"));
            }
            case "REMOVE_BY_ID":
            case "UPDATE_ACTIVE_STATUS": {
                JsonObject u = me(p, ex);
                JsonObject ad = ads.get(p.getOrDefault("ads_id", ""));
                if (ad == null || !str(ad, "user_id").equals(str(u, "id"))) {
                    throw new Refused(404, "no such ad");
                }
                if (action.equals("REMOVE_BY_ID")) {
                    ads.remove(str(ad, "id"));
                } else {
                    ad.addProperty("is_active", Boolean.parseBoolean(p.get("is_active")) || "1".equals(p.get("is_active")));
                }
                return obj("status", "1", "id", str(ad, "id"));
            }
            case "SEARCH_BY_LAT_LONG":
            case "SEARCH_BY_LOCATION":
            case "SEARCH_BY_BROKER_ACTIVE":
            case "MY_ADS": {
                JsonObject u = who(p, ex);
                String mine = action.equals("MY_ADS") ? str(me(p, ex), "id") : null;
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject ad : ads.values()) {
                    boolean live = "APPROVED".equals(str(ad, "status")) && ad.get("is_active").getAsBoolean();
                    boolean match;
                    if (mine != null) {
                        match = str(ad, "user_id").equals(mine);
                    } else if (action.equals("SEARCH_BY_BROKER_ACTIVE")) {
                        match = live && str(ad, "user_id").equals(p.get("broker_id"));
                    } else if (action.equals("SEARCH_BY_LOCATION")) {
                        match = live && sameOrAny(p, ad, "state_id") && sameOrAny(p, ad, "district_id")
                                && sameOrAny(p, ad, "taluka_id") && sameOrAny(p, ad, "village_id");
                    } else {
                        double[] at = adPoint(ad);
                        match = live && at != null && Math.hypot(at[0] - dbl(p.get("lat")), at[1] - dbl(p.get("lon"))) <= 0.5;
                    }
                    if (match) {
                        found.add(ad);
                    }
                }
                if (action.equals("SEARCH_BY_LAT_LONG")) {
                    found.sort((a, b) -> Double.compare(dist(a, p), dist(b, p)));
                }
                JsonArray list = new JsonArray();
                for (JsonObject ad : found) {
                    list.add(adView(ad, u));
                }
                return list;
            }
            default:
                throw new Refused(400, "unknown action " + action);
        }
    }

    /** The user's ad order (GET_TRANSACTION_ID "ADS BUY") that the payment gateway took payment for. */
    private JsonObject paidAdOrder(JsonObject u) {
        for (JsonObject tx : transactions.values()) {
            if (str(tx, "user_id").equals(str(u, "id")) && "ADS BUY".equals(str(tx, "product")) && "CREATED".equals(str(tx, "status"))
                    && com.razorpay.Checkout.isPaidOrder("Order #" + str(tx, "id"))) {
                return tx;
            }
        }
        return null;
    }

    private boolean freePostsLeft(JsonObject u) {
        return (u.has("free_posts_used") ? u.get("free_posts_used").getAsInt() : 0) < seed.get("free_ads_per_user").getAsInt();
    }

    /**
     * The reviewer's part (an admin of the real server; tests call it): a published ad is approved
     * (reason null) and shows in the lists, or rejected with the reason.
     */
    public synchronized void reviewAd(String adId, String reason) {
        JsonObject ad = ads.get(adId);
        if (ad == null || !"PENDING".equals(str(ad, "status"))) {
            throw new IllegalStateException("no ad " + adId + " waits for review");
        }
        ad.addProperty("status", reason == null ? "APPROVED" : "REJECTED");
        ad.addProperty("reason", reason == null ? "" : reason);
    }

    private static boolean sameOrAny(Map<String, String> p, JsonObject ad, String key) {
        String want = p.getOrDefault(key, "");
        return want.isEmpty() || want.equals(str(ad, key));
    }

    private double[] adPoint(JsonObject ad) {
        JsonObject[] v = pathOf(str(ad, "village_id"));
        if (v != null) {
            return new double[]{v[3].get("lat").getAsDouble(), v[3].get("lon").getAsDouble()};
        }
        return ad.has("village_lat") ? new double[]{dbl(str(ad, "village_lat")), dbl(str(ad, "village_long"))} : null;
    }

    private double dist(JsonObject ad, Map<String, String> p) {
        double[] at = adPoint(ad);
        return Math.hypot(at[0] - dbl(p.get("lat")), at[1] - dbl(p.get("lon")));
    }

    /** An ad as the list parsers read it: the stored fields plus owner, place names and viewer's shortlist. */
    private JsonObject adView(JsonObject ad, JsonObject viewer) {
        JsonObject v = ad.deepCopy();
        JsonObject owner = users.getOrDefault(str(ad, "user_id"), new JsonObject());
        for (String k : new String[]{"full_name", "user_type", "mobile_number"}) {
            if (!v.has(k)) {
                v.addProperty(k, str(owner, k));
            }
        }
        JsonObject[] path = pathOf(str(ad, "village_id"));
        String[] keys = {"state", "district", "taluka", "village"};
        for (int i = 0; path != null && i < 4; i++) {
            v.addProperty(keys[i] + "_name", str(path[i], "name"));
        }
        for (String k : new String[]{"state_name", "district_name", "taluka_name", "village_name", "invoice_id", "reason",
                "update_date_time", "image_url_1", "image_url_2", "image_url_3", "image_url_4", "image_url_5", "land_type",
                "state_id", "district_id", "taluka_id", "village_id", "total_area", "area_unit", "land_description", "status"}) {
            if (!v.has(k)) {
                v.addProperty(k, "");
            }
        }
        v.addProperty("updated_datetime", str(v, "update_date_time"));
        v.addProperty("sell_price", str(ad, "amount"));
        v.addProperty("isRoadTouch", Boolean.parseBoolean(str(ad, "isRoadTouch")));
        v.addProperty("isRiverTouch", Boolean.parseBoolean(str(ad, "isRiverTouch")));
        v.addProperty("is_road_touch", Boolean.parseBoolean(str(ad, "isRoadTouch")));
        v.addProperty("is_river_touch", Boolean.parseBoolean(str(ad, "isRiverTouch")));
        v.addProperty("isAgree", Boolean.parseBoolean(str(ad, "isAgree")));
        JsonObject units = seed.getAsJsonObject("area_units");
        double factor = units.has(str(ad, "area_unit")) ? units.get(str(ad, "area_unit")).getAsDouble() : 1;
        v.addProperty("total_area_default", dbl(str(ad, "total_area")) * factor);
        boolean shortlisted = false;
        for (JsonObject r : responses) {
            shortlisted |= viewer != null && str(r, "ads_id").equals(str(ad, "id")) && str(r, "user_id").equals(str(viewer, "id"))
                    && r.get("is_shortlist").getAsBoolean();
        }
        v.addProperty("is_shortlist", shortlisted);
        return v;
    }

    // ---- ad responses ----

    private JsonElement adsResponse(String action, Map<String, String> p, HttpExchange ex) {
        JsonObject u = me(p, ex);
        switch (action) {
            case "ADD":
            case "UPDATE_SHORTLIST": {
                JsonObject ad = ads.get(p.getOrDefault("ads_id", ""));
                if (ad == null) {
                    throw new Refused(404, "no such ad");
                }
                JsonObject r = responseOf(u, ad);
                if (action.equals("ADD")) {
                    r.addProperty("response_mode", p.getOrDefault("response_mode", "seen"));
                } else {
                    r.addProperty("is_shortlist", Boolean.parseBoolean(p.get("shortlisted")) || "1".equals(p.get("shortlisted")));
                }
                r.addProperty("updated_datetime", adDate());
                return obj("status", "1", "id", str(r, "id"), "response_id", str(r, "id"));
            }
            case "UPDATE_MODE": {
                JsonObject r = find(responses, p.get("response_id"));
                if (r == null) {
                    throw new Refused(404, "no such response");
                }
                r.addProperty("response_mode", p.getOrDefault("response_mode", "contacted"));
                r.addProperty("updated_datetime", adDate());
                return obj("status", "1", "id", str(r, "id"));
            }
            case "LIST_BY_USER_ID":
            case "SHORTLISTED_LIST_BY_USER_ID":
            case "LIST_BY_ADS_ID": {
                JsonArray list = new JsonArray();
                for (int i = responses.size() - 1; i >= 0; i--) {
                    JsonObject r = responses.get(i);
                    JsonObject ad = ads.get(str(r, "ads_id"));
                    boolean match = action.equals("LIST_BY_ADS_ID")
                            ? str(r, "ads_id").equals(p.get("ads_id")) && ad != null && str(ad, "user_id").equals(str(u, "id"))
                            : str(r, "user_id").equals(str(u, "id"))
                                    && (action.equals("LIST_BY_USER_ID") || r.get("is_shortlist").getAsBoolean());
                    if (match && ad != null) {
                        JsonObject row = adView(ad, u);
                        JsonObject who = users.get(str(r, "user_id"));
                        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                            row.add(e.getKey(), e.getValue());
                        }
                        if (!action.equals("LIST_BY_ADS_ID")) { // the user's own responses and shortlist name the ad's owner
                            who = users.get(str(ad, "user_id"));
                            row.addProperty("user_id", str(ad, "user_id"));
                        }
                        row.addProperty("full_name", str(who, "full_name"));
                        row.addProperty("mobile_number", str(who, "mobile_number"));
                        list.add(row);
                    }
                }
                return list;
            }
            default:
                throw new Refused(400, "unknown action " + action);
        }
    }

    private JsonObject responseOf(JsonObject u, JsonObject ad) {
        for (JsonObject r : responses) {
            if (str(r, "user_id").equals(str(u, "id")) && str(r, "ads_id").equals(str(ad, "id"))) {
                return r;
            }
        }
        JsonObject r = obj("id", String.valueOf(nextId++), "user_id", str(u, "id"), "ads_id", str(ad, "id"), "is_shortlist", false,
                "response_mode", "seen", "created_datetime", adDate(), "updated_datetime", adDate());
        responses.add(r);
        return r;
    }

    // ---- brokers ----

    private JsonArray brokers(Map<String, String> p, HttpExchange ex) {
        JsonObject u = who(p, ex);
        List<String> mine = u == null ? List.of() : brokerShortlist.getOrDefault(str(u, "id"), List.of());
        JsonObject[] near = p.containsKey("lat") ? villageAt(dbl(p.get("lat")), dbl(p.get("lon"))) : null;
        JsonArray out = new JsonArray();
        for (JsonObject b : users.values()) {
            if (!"Land Broker".equals(str(b, "user_type")) || b == u) {
                continue;
            }
            for (int i = 1; i <= 5; i++) {
                String villageId = str(b, "village_id_" + i);
                boolean match = !villageId.isEmpty() && (p.containsKey("lat") ? near != null && str(near[3], "id").equals(villageId)
                        : villageId.equals(p.get("village_id")) || (p.getOrDefault("village_id", "").isEmpty()
                        && str(b, "taluka_id").equals(p.get("taluka_id"))));
                if (match) {
                    out.add(obj("user_id", str(b, "id"), "name", str(b, "full_name"), "user_type", str(b, "user_type"),
                            "location", str(b, "village_name_" + i) + ", " + str(b, "taluka_name"), "shortlist", mine.contains(str(b, "id")),
                            "mobile_number", str(b, "mobile_number"), "image_url", str(b, "image_url"), "state", str(b, "state_name"),
                            "district", str(b, "district_name"), "taluka", str(b, "taluka_name"), "village", str(b, "village_name_" + i),
                            "village_id", villageId));
                    break;
                }
            }
        }
        return out;
    }

    private JsonElement brokerShortList(String action, Map<String, String> p, HttpExchange ex) {
        JsonObject u = me(p, ex);
        List<String> mine = brokerShortlist.computeIfAbsent(str(u, "id"), k -> new ArrayList<>());
        String brokerId = p.getOrDefault("broker_id", "");
        if (action.equals("ADD") || action.equals("REMOVE")) {
            if (!users.containsKey(brokerId)) {
                throw new Refused(404, "no such broker");
            }
            mine.remove(brokerId);
            if (action.equals("ADD")) {
                mine.add(brokerId);
            }
            return obj("status", "1");
        }
        JsonArray list = new JsonArray();
        for (String id : mine) {
            JsonObject b = users.get(id);
            list.add(obj("broker_id", id, "full_name", str(b, "full_name"), "village_name", str(b, "village_name_1"),
                    "mobile_number", str(b, "mobile_number"), "image_url", str(b, "image_url"), "village_id", str(b, "village_id_1")));
        }
        return list;
    }

    // ---- pages and PDFs ----

    private String page(String key, String arg) {
        String body = String.format(seed.getAsJsonObject("pages").get(key).getAsString(), arg);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    private String deleteAccountPage(String email) {
        JsonObject u = findByEmail(email);
        String safe = email.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return page("deleteaccount", u == null ? "No account is registered with " + safe + "."
                : "The account " + safe + " (" + str(u, "full_name").replace("<", "&lt;") + ") will be deleted with its ads and reports.");
    }

    /** A one-page PDF showing the lines, with a correct cross-reference table. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- small helpers ----

    private static JsonObject find(Iterable<?> list, String id) {
        for (Object e : list) {
            JsonObject o = e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject();
            if (id != null && str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Ad and response dates as the app parses them (AppUtils.parseDateToMillis / formatSurveyDate). */
    private static String adDate() {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
