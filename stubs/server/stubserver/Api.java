// Stand-in of the app's REST server: the endpoints. Each answer is computed from the store and the
// request; nothing is canned. Routes (all under /api/, "auth" = needs a known Authorization token):
//   settings (list by where; one registerallow row: its object text, or the row array), settings/{id},
//   settings/getColorCode, settings/getOfferBanner, settings/checkversion (auth),
//   settings/razorpayment and razorpayment (auth)
//   users/login, users (POST sign-up), users/logout, users/cartpush, users/{id} GET/PATCH (auth but login, sign-up)
//   usermetaauths/sendOtp, usermetaauths/verifyOtp, usermetaauths/findOne, usermetaauths/{id} PATCH (auth)
//   cities (bare array; {data:[...]} when asked by stateId), states ({data:[...]}; countries with getCountries)
//   orderstatuses, commoncounters, notificationreceivers (auth)
//   categories, categories/getcategory, products, products/getSingleProduct, products/shortnewURL (auth)
//   orders, orders/{id} GET/PATCH, PATCH orders (notes), orders/addtocart, orders/productInquiry,
//   orders/requestProduct, orders/placeOrder, orders/cancelOrder, orders/repeatOrder,
//   orders/salesmanOrderListingWithFilter (auth)
//   containers/{name}/upload (auth, multipart), containers/{name}/download/{file}, shorturls/{code} (redirect)
//   and outside /api/: aboutuswebview/{masterdetailId} (the about-us HTML page)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class Api {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final Store s;

    Api(Store store) {
        this.s = store;
    }

    Object handle(Req r) {
        switch (r.seg[0]) {
            case "settings":
                return settings(r);
            case "razorpayment":
                return razorpayOrder(r);
            case "users":
                return users(r);
            case "usermetaauths":
                return userMetaAuths(r);
            case "cities":
                List<JsonObject> cities = r.q.apply(s.table("cities"));
                return r.q.whereValue("stateId") != null ? data(cities) : Store.array(cities);
            case "states":
                me(r);
                return data(r.q.params.containsKey("getCountries") ? s.table("countries") : r.q.apply(s.table("states")));
            case "orderstatuses":
                me(r);
                return Store.array(r.q.apply(s.table("orderstatuses")));
            case "commoncounters":
                return commonCounters(r);
            case "notificationreceivers":
                me(r);
                JsonArray list = new JsonArray();
                r.q.apply(s.table("notificationreceivers")).forEach(n -> {
                    list.add(notification(n, r.q));
                    n.addProperty("isread", true); // a listed notification has been seen: no longer unread
                });
                return list;
            case "categories":
                return categories(r);
            case "products":
                return products(r);
            case "orders":
                return orders(r);
            case "containers":
                return containers(r);
            case "aboutuswebview":
                return aboutUsPage(r);
            case "shorturls":
                JsonObject shortUrl = s.find("shorturls", "code", r.seg[r.seg.length - 1]);
                if (shortUrl == null) {
                    throw new ApiError(404, "Unknown short URL");
                }
                return new Raw(302, "text/plain", new byte[0], str(shortUrl, "longurl"));
            default:
                throw new ApiError(404, "Unknown path /api/" + r.path);
        }
    }

    // ---- settings -----------------------------------------------------------------------------

    private Object settings(Req r) {
        String sub = r.seg.length > 1 ? r.seg[1] : "";
        switch (sub) {
            case "":
                List<JsonObject> rows = r.q.apply(s.table("settings"));
                if (r.q.whereValue("registerallow") != null) {
                    // One named row: a row holding a record (Merchant_Information) answers that
                    // record; any other (Payment_Details) answers the row array.
                    if (rows.size() == 1 && rows.get(0).get("text").isJsonObject()) {
                        return rows.get(0).get("text");
                    }
                    return Store.array(rows);
                }
                // The list the app parses into SettingsBean holds only rows whose text is a string.
                return Store.array(rows.stream().filter(row -> !row.get("text").isJsonArray() && !row.get("text").isJsonObject())
                        .collect(Collectors.toList()));
            case "getColorCode":
                return Store.array(r.q.apply(s.table("colorcodes")));
            case "getOfferBanner":
                me(r);
                return Store.array(r.q.apply(s.table("banners")).stream().filter(b -> b.get("status").getAsInt() == 1)
                        .collect(Collectors.toList()));
            case "checkversion":
                return checkVersion(r);
            case "razorpayment":
                return razorpayOrder(r);
            default:
                JsonObject row = s.byId("settings", sub);
                if (row == null) {
                    throw new ApiError(404, "Unknown setting " + sub);
                }
                return row;
        }
    }

    /** The merchant's about-us web page (outside /api/), made from its Merchant_Information row. */
    private Raw aboutUsPage(Req r) {
        JsonObject merchant = s.find("settings", "registerallow", "Merchant_Information");
        if (r.seg.length != 2 || !r.seg[1].equals(str(merchant, "masterdetailId"))) {
            throw new ApiError(404, "Unknown page /" + r.path);
        }
        JsonObject m = merchant.getAsJsonObject("text");
        String html = "<html><body><h2>" + str(m, "name") + "</h2><p>" + str(m, "companyname") + "</p><p>"
                + str(m, "address") + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8), null);
    }

    /** statusCode 505 below minVersion, 515 below maxVersion, else 200 (HTTP status is 200 in all cases). */
    private JsonObject checkVersion(Req r) {
        me(r);
        JsonObject row = s.find("settings", "registerallow", "Android_Version");
        JsonObject v = row.getAsJsonObject("text");
        String sent = str(r.body, "androidVersion");
        if (sent == null) {
            throw new ApiError(422, "androidVersion is required");
        }
        JsonObject out = new JsonObject();
        out.addProperty("minVersion", str(v, "minVersion"));
        out.addProperty("maxVersion", str(v, "maxVersion"));
        if (compareVersions(sent, str(v, "minVersion")) < 0) {
            out.addProperty("statusCode", 505);
            out.addProperty("message", "Version " + sent + " is no longer supported, please update to " + str(v, "maxVersion"));
        } else if (compareVersions(sent, str(v, "maxVersion")) < 0) {
            out.addProperty("statusCode", 515);
            out.addProperty("message", "Version " + str(v, "maxVersion") + " is available");
        } else {
            out.addProperty("statusCode", 200);
            out.addProperty("message", "Up to date");
        }
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? digits(x[i]) : 0, i < y.length ? digits(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private JsonObject razorpayOrder(Req r) {
        JsonObject user = me(r);
        if (str(r.body, "amount") == null) {
            throw new ApiError(422, "amount is required");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "order_" + code(14));
        o.addProperty("amount", str(r.body, "amount"));
        o.addProperty("currency", "INR");
        o.addProperty("userId", str(user, "id"));
        o.addProperty("created", now());
        s.table("razorpayorders").add(o);
        return o;
    }

    // ---- users and sign-in --------------------------------------------------------------------

    private Object users(Req r) {
        String sub = r.seg.length > 1 ? r.seg[1] : "";
        if (sub.isEmpty() && r.method.equals("POST")) {
            return signUp(r);
        }
        if (sub.equals("login")) {
            JsonObject u = s.find("users", "cellnumber", str(r.body, "cellnumber"));
            if (u == null) {
                throw new ApiError(404, "This mobile number is not registered");
            }
            if (!"ACTIVE".equalsIgnoreCase(str(u, "userstatus"))) {
                throw new ApiError(422, "Your account is waiting for the admin's approval");
            }
            if (str(u, "apitoken") == null) {
                u.addProperty("apitoken", "tok-" + code(24));
            }
            u.addProperty("devicetoken", str(r.body, "devicetoken"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "id"));
            o.addProperty("apitoken", str(u, "apitoken"));
            return o;
        }
        JsonObject me = me(r);
        if (sub.equals("logout")) {
            me.add("apitoken", JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(me, "id"));
            return o;
        }
        if (sub.equals("cartpush")) {
            String userId = r.q.params.getOrDefault("userId", str(me, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("cart", cartCount(userId));
            return o;
        }
        JsonObject u = s.byId("users", sub);
        if (u == null) {
            throw new ApiError(404, "User not found");
        }
        if (r.method.equals("PATCH")) {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                String k = e.getKey();
                if (k.equals("cellnumber") && s.find("users", "cellnumber", e.getValue().getAsString()) != null
                        && !e.getValue().getAsString().equals(str(u, "cellnumber"))) {
                    throw new ApiError(422, "This mobile number is already registered");
                }
                if (List.of("username", "firstname", "lastname", "cellnumber", "companyname", "email", "cityId", "gstin",
                        "address1", "profilepic").contains(k)) {
                    u.add(k, e.getValue());
                } else if (k.equals("billingaddress") || k.equals("shippingaddress")) {
                    u.addProperty(k, e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : named(e.getValue()).toString());
                }
            }
            u.addProperty("modified", now());
        }
        return user(u, false);
    }

    /** An address as the app sends it (ids) with the names of its city, state and country, which the app shows. */
    private JsonElement named(JsonElement address) {
        if (!address.isJsonObject()) {
            return address;
        }
        JsonObject a = address.getAsJsonObject();
        for (String[] ref : new String[][]{{"cityId", "cities", "cityname"}, {"stateId", "states", "statename"},
                {"countryId", "countries", "countryname"}}) {
            JsonObject row = s.byId(ref[1], str(a, ref[0]));
            if (row != null) {
                a.addProperty(ref[2], str(row, "name"));
            }
        }
        return a;
    }

    private JsonObject signUp(Req r) {
        String cell = str(r.body, "cellnumber");
        if (cell == null || !cell.matches("\\d{10}")) {
            throw new ApiError(422, "Enter a valid 10 digit mobile number");
        }
        if (s.find("users", "cellnumber", cell) != null) {
            throw new ApiError(422, "This mobile number is already registered");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", UUID.randomUUID().toString());
        for (String k : new String[]{"username", "cellnumber", "companyname", "email", "gstin", "cityId", "devicetoken",
                "roleId", "registervia", "isregistered", "masterdetailId"}) {
            u.add(k, r.body.has(k) ? r.body.get(k) : JsonNull.INSTANCE);
        }
        if (!u.get("roleId").isJsonPrimitive()) {
            u.addProperty("roleId", 2);
        }
        // Open registration keeps the status sent; with only admin approval on, the user waits.
        boolean open = s.find("settings", "registerallow", "ALLOW").get("status").getAsInt() == 1;
        u.addProperty("userstatus", open && r.body.has("userstatus") ? str(r.body, "userstatus") : "PENDING");
        u.addProperty("apitoken", "tok-" + code(24));
        String metaId = UUID.randomUUID().toString();
        u.addProperty("usermetaauthId", metaId);
        for (String k : new String[]{"firstname", "lastname", "groupId", "address1", "latitude", "longitude", "profilepic",
                "billingaddress", "shippingaddress"}) {
            u.add(k, JsonNull.INSTANCE);
        }
        u.addProperty("created", now());
        u.addProperty("modified", now());
        s.table("users").add(u);
        JsonObject meta = new JsonObject();
        meta.addProperty("id", metaId);
        meta.addProperty("userId", str(u, "id"));
        meta.addProperty("pushnotification", 1);
        meta.add("signinotp", JsonNull.INSTANCE);
        meta.add("signupotp", JsonNull.INSTANCE);
        s.table("usermetaauths").add(meta);
        return user(u, true);
    }

    private Object userMetaAuths(Req r) {
        me(r);
        String sub = r.seg.length > 1 ? r.seg[1] : "";
        if (sub.equals("sendOtp")) {
            String type = r.q.params.get("type");
            JsonObject meta = s.find("usermetaauths", "userId", r.q.params.get("userId"));
            if (meta == null || !("signinotp".equals(type) || "signupotp".equals(type))) {
                throw new ApiError(404, "Unknown user or OTP type");
            }
            String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
            meta.addProperty(type, otp);
            JsonObject o = new JsonObject();
            o.addProperty(type, otp);
            o.addProperty("userId", str(meta, "userId"));
            return o;
        }
        if (sub.equals("verifyOtp")) {
            String type = r.body.has("signinotp") ? "signinotp" : "signupotp";
            JsonObject meta = s.find("usermetaauths", "userId", str(r.body, "userId"));
            if (meta == null || str(meta, type) == null || !str(meta, type).equals(str(r.body, type))) {
                throw new ApiError(422, "The OTP you entered is not valid");
            }
            meta.add(type, JsonNull.INSTANCE);
            JsonObject u = s.byId("users", str(meta, "userId"));
            u.addProperty("devicetoken", str(r.body, "devicetoken"));
            return user(u, true);
        }
        JsonObject meta = sub.equals("findOne") ? r.q.apply(s.table("usermetaauths")).stream().findFirst().orElse(null)
                : s.byId("usermetaauths", sub);
        if (meta == null) {
            throw new ApiError(404, "No settings for this user");
        }
        if (r.method.equals("PATCH") && r.body.has("pushnotification")) {
            meta.addProperty("pushnotification", r.body.get("pushnotification").getAsInt());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(meta, "id"));
        o.addProperty("userId", str(meta, "userId"));
        o.addProperty("pushnotification", meta.get("pushnotification").getAsInt());
        return o;
    }

    /** The user of the Authorization token; 401 when it is missing or unknown. */
    private JsonObject me(Req r) {
        JsonObject u = r.token == null || r.token.isEmpty() ? null : s.find("users", "apitoken", r.token);
        if (u == null) {
            throw new ApiError(401, "Authorization Required");
        }
        return u;
    }

    /** A user as the app reads it: place names looked up from cityId; the token only for its owner. */
    private JsonObject user(JsonObject u, boolean withToken) {
        JsonObject o = u.deepCopy();
        if (!withToken) {
            o.remove("apitoken");
        }
        JsonObject city = s.byId("cities", str(u, "cityId"));
        JsonObject state = city == null ? null : s.byId("states", str(city, "stateId"));
        JsonObject country = state == null ? null : s.byId("countries", str(state, "parentId"));
        o.addProperty("cityname", city == null ? null : str(city, "name"));
        o.addProperty("statename", state == null ? null : str(state, "name"));
        o.addProperty("countryname", country == null ? null : str(country, "name"));
        if (state != null) {
            o.addProperty("stateId", state.get("id").getAsInt());
            o.addProperty("countryId", country.get("id").getAsInt());
        }
        return o;
    }

    // ---- counters and notifications -----------------------------------------------------------

    private JsonArray commonCounters(Req r) {
        JsonObject me = me(r);
        String userId = r.q.whereValue("userId") != null ? r.q.whereValue("userId") : str(me, "id");
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("cart", cartCount(userId));
        c.addProperty("notifications", s.where("notificationreceivers", "userId", userId).stream()
                .filter(n -> !n.get("isread").getAsBoolean()).count());
        JsonArray a = new JsonArray();
        a.add(c);
        return a;
    }

    /** Lines in the user's cart. */
    private int cartCount(String userId) {
        JsonObject cart = cartOf(userId);
        return cart == null ? 0 : s.where("orderdetails", "orderId", str(cart, "id")).size();
    }

    private JsonObject cartOf(String userId) {
        return s.table("orders").stream().filter(o -> userId != null && userId.equals(str(o, "userId"))
                && o.get("inshoppingcart").getAsInt() == 1).findFirst().orElse(null);
    }

    private JsonObject notification(JsonObject n, Store.Query q) {
        JsonObject o = n.deepCopy();
        if (q.includes("notification")) {
            JsonObject text = s.byId("notifications", str(n, "notificationId")).deepCopy();
            text.addProperty("notificationreceiverId", str(n, "id"));
            o.add("notification", text);
        }
        if (q.includes("order")) {
            JsonObject order = s.byId("orders", str(n, "orderId"));
            o.add("order", order == null ? JsonNull.INSTANCE : order.deepCopy());
        }
        o.add("product", new JsonArray());
        o.addProperty("currentDateTime", now());
        return o;
    }

    private void notify(JsonObject order, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("id", UUID.randomUUID().toString());
        n.addProperty("entity_id", str(order, "id"));
        n.addProperty("textmessage", text);
        n.addProperty("created", now());
        s.table("notifications").add(n);
        JsonObject rcv = new JsonObject();
        rcv.addProperty("id", UUID.randomUUID().toString());
        rcv.addProperty("notificationId", str(n, "id"));
        rcv.addProperty("userId", str(order, "userId"));
        rcv.addProperty("orderId", str(order, "id"));
        rcv.addProperty("isread", false);
        rcv.addProperty("ishide", false);
        rcv.addProperty("created", now());
        s.table("notificationreceivers").add(rcv);
    }

    // ---- catalogue ----------------------------------------------------------------------------

    private Object categories(Req r) {
        me(r);
        if (r.seg.length > 1 && r.seg[1].equals("getcategory")) {
            JsonObject sub = s.byId("categories", str(r.body, "subcatId"));
            JsonObject parent = sub == null ? null : str(sub, "parentId") == null ? sub : s.byId("categories", str(sub, "parentId"));
            if (parent == null) {
                throw new ApiError(404, "Category not found");
            }
            return category(parent, true);
        }
        JsonArray a = new JsonArray();
        r.q.apply(s.table("categories")).forEach(c -> a.add(category(c, r.q.includes("categorymedia"))));
        return a;
    }

    /** A category with its counts of active products and active subcategories. */
    private JsonObject category(JsonObject c, boolean withMedia) {
        JsonObject o = c.deepCopy();
        if (!withMedia) {
            o.remove("categorymedia");
        }
        String id = str(c, "id");
        o.addProperty("totalproducts", s.table("products").stream().filter(p -> p.get("productstatus").getAsInt() == 1
                && (id.equals(str(p, "categoryId")) || id.equals(str(p, "maincategory")))).count());
        o.addProperty("totalsubcategories", s.table("categories").stream().filter(x -> id.equals(str(x, "parentId"))
                && x.get("categorystatus").getAsInt() == 1).count());
        return o;
    }

    private Object products(Req r) {
        JsonObject me = me(r);
        String sub = r.seg.length > 1 ? r.seg[1] : "";
        if (sub.equals("getSingleProduct")) {
            JsonObject p = s.byId("products", r.q.params.get("id"));
            if (p == null || !r.q.matches(p)) {
                throw new ApiError(404, "Product not found");
            }
            return product(p, List.of("productmedia", "productbrand", "category"));
        }
        if (sub.equals("shortnewURL")) {
            String url = str(r.body, "url");
            if (url == null || url.isEmpty()) {
                throw new ApiError(422, "url is required");
            }
            JsonObject row = s.find("shorturls", "longurl", url);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", UUID.randomUUID().toString());
                row.addProperty("code", code(7));
                row.addProperty("shortUrl", r.root + "api/shorturls/" + str(row, "code"));
                row.addProperty("longurl", url);
                row.addProperty("userId", str(me, "id"));
                row.addProperty("created", now());
                row.addProperty("modified", now());
                row.add("deletedAt", JsonNull.INSTANCE);
                s.table("shorturls").add(row);
            }
            return row;
        }
        JsonArray a = new JsonArray();
        r.q.apply(s.table("products")).forEach(p -> a.add(product(p, r.q.include)));
        return a;
    }

    private JsonObject product(JsonObject p, List<String> include) {
        JsonObject o = p.deepCopy();
        for (String relation : new String[]{"productmedia", "productbrand"}) {
            if (!include.contains(relation)) {
                o.remove(relation);
            }
        }
        if (include.contains("category")) {
            JsonObject c = s.byId("categories", str(p, "categoryId"));
            o.add("category", c == null ? JsonNull.INSTANCE : category(c, false));
        }
        return o;
    }

    // ---- orders -------------------------------------------------------------------------------

    private Object orders(Req r) {
        JsonObject me = me(r);
        String sub = r.seg.length > 1 ? r.seg[1] : "";
        switch (sub) {
            case "":
                if (r.method.equals("PATCH")) {   // notes: {id, description, created, modified}
                    JsonObject o = order(str(r.body, "id"));
                    o.addProperty("description", str(r.body, "description"));
                    o.addProperty("modified", now());
                    return out(o, List.of("orderdetails"));
                }
                // The cart listing asks for no include, yet reads its lines: a cart comes with them.
                return list(r.q.apply(s.table("orders")), "1".equals(r.q.whereValue("inshoppingcart")) ? List.of("orderdetails") : r.q.include);
            case "salesmanOrderListingWithFilter":
                List<JsonObject> mine = s.where("orders", "createdby", str(me, "id"));
                return list(r.q.apply(mine), r.q.include);
            case "addtocart":
            case "productInquiry":
                return addToOrder(r, me, sub.equals("addtocart"));
            case "requestProduct":
                return requestProduct(r, me);
            case "placeOrder":
                return placeOrder(r);
            case "cancelOrder": {
                JsonObject o = order(str(r.body, "orderId"));
                int status = o.get("orderstatus").getAsInt();
                if (o.get("inshoppingcart").getAsInt() == 1 || (status != 1 && status != 2)) {
                    throw new ApiError(422, "This order can no longer be cancelled");
                }
                o.addProperty("orderstatus", r.body.has("orderstatus") ? r.body.get("orderstatus").getAsInt() : 5);
                o.addProperty("modified", now());
                notify(o, "Your order #" + str(o, "orderno") + " has been cancelled.");
                return out(o, List.of("orderdetails"));
            }
            case "repeatOrder":
                return repeatOrder(r, me);
            default:
                JsonObject o = order(sub);
                if (r.method.equals("PATCH")) {
                    return patchOrder(r, o);
                }
                List<String> include = new ArrayList<>(r.q.include);
                if (r.q.params.containsKey("filter[iseditable]")) {
                    editable(o);
                    include.add("orderdetails");
                }
                return out(o, include);
        }
    }

    private JsonObject order(String id) {
        JsonObject o = s.byId("orders", id);
        if (o == null) {
            throw new ApiError(404, "Order not found");
        }
        return o;
    }

    private JsonArray list(List<JsonObject> orders, List<String> include) {
        JsonArray a = new JsonArray();
        orders.forEach(o -> a.add(out(o, include)));
        return a;
    }

    /** An order as the app reads it: lines under "orderdetail" with their products, and the ordering user. */
    private JsonObject out(JsonObject order, List<String> include) {
        JsonObject o = order.deepCopy();
        if (!include.contains("productmedia")) {
            o.remove("productmedia");
        }
        if (include.contains("orderdetails") || include.contains("orderdetail")) {
            JsonArray lines = new JsonArray();
            for (JsonObject line : s.where("orderdetails", "orderId", str(order, "id"))) {
                JsonObject l = line.deepCopy();
                JsonObject p = s.byId("products", str(line, "productId"));
                l.add("products", p == null ? JsonNull.INSTANCE : product(p, List.of("productmedia", "productbrand", "category")));
                lines.add(l);
            }
            o.add("orderdetail", lines);
        }
        if (include.contains("category")) {
            JsonObject c = s.byId("categories", str(order, "categoryId"));
            o.add("category", c == null ? JsonNull.INSTANCE : category(c, false));
        }
        JsonObject u = s.byId("users", str(order, "userId"));
        if (u != null) {
            JsonObject ou = new JsonObject();
            JsonObject full = user(u, false);
            for (String k : new String[]{"id", "username", "userstatus", "isregistered", "registervia", "roleId", "companyname",
                    "cityId", "cellnumber", "cityname", "created", "modified", "devicetoken"}) {
                ou.add(k, full.has(k) ? full.get(k) : JsonNull.INSTANCE);
            }
            o.add("orderuser", ou);
        }
        return o;
    }

    private static void editable(JsonObject o) {
        if (o.get("orderstatus").getAsInt() != 1 || o.get("inshoppingcart").getAsInt() == 1) {
            throw new ApiError(422, "This order can no longer be edited");
        }
    }

    private JsonObject newOrder(JsonObject me, String userId, int inShoppingCart) {
        if (s.byId("users", userId) == null) {
            throw new ApiError(422, "Unknown user " + userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", UUID.randomUUID().toString());
        o.addProperty("orderno", inShoppingCart == 1 ? null : nextOrderNo());
        o.addProperty("userId", userId);
        o.addProperty("createdby", str(me, "id"));
        o.addProperty("inshoppingcart", inShoppingCart);
        o.addProperty("orderstatus", 1);
        o.addProperty("expecteddelivery", 5);
        o.add("deliverydate", JsonNull.INSTANCE);
        o.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString());
        o.addProperty("created", now());
        o.addProperty("modified", now());
        for (String k : new String[]{"description", "address", "paymentDetail", "tax", "gst", "categoryId", "cityId", "deletedAt"}) {
            o.add(k, JsonNull.INSTANCE);
        }
        o.addProperty("description", "");
        o.addProperty("shippingprice", "0");
        s.table("orders").add(o);
        return o;
    }

    private String nextOrderNo() {
        int max = s.table("orders").stream().mapToInt(o -> (int) Store.parseDouble(str(o, "orderno"))).max().orElse(1000);
        return String.valueOf(Math.max(max, 1000) + 1);
    }

    /** Adds one line, or adds to the quantity of the line with the same product, variation and size. */
    private void addLine(JsonObject order, JsonObject me, JsonObject d) {
        JsonObject p = s.byId("products", str(d, "productId"));
        if (p == null || p.get("productstatus").getAsInt() != 1) {
            throw new ApiError(422, "This product is not available");
        }
        String variation = d.has("variation") && !d.get("variation").isJsonNull() ? d.get("variation").toString() : null;
        int quantity = d.has("quantity") ? d.get("quantity").getAsInt() : p.get("minimumorderquantity").getAsInt();
        if (quantity < 1) {
            throw new ApiError(422, "Quantity must be at least 1");
        }
        for (JsonObject line : s.where("orderdetails", "orderId", str(order, "id"))) {
            if (str(p, "id").equals(str(line, "productId")) && java.util.Objects.equals(variation, str(line, "variation"))
                    && java.util.Objects.equals(str(d, "size"), str(line, "size"))) {
                line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
                line.addProperty("modified", now());
                return;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", UUID.randomUUID().toString());
        line.addProperty("orderId", str(order, "id"));
        line.addProperty("productId", str(p, "id"));
        line.addProperty("quantity", quantity);
        line.addProperty("amount", Store.lineAmount(p, variation));
        line.addProperty("variation", variation);
        line.addProperty("size", str(d, "size"));
        line.addProperty("created", now());
        line.addProperty("modified", now());
        line.addProperty("createdby", str(me, "id"));
        s.table("orderdetails").add(line);
    }

    /** addtocart puts the lines into the user's cart; productInquiry opens a new inquiry (2) or sample (4) order. */
    private JsonObject addToOrder(Req r, JsonObject me, boolean toCart) {
        int kind = r.body.has("inshoppingcart") ? r.body.get("inshoppingcart").getAsInt() : toCart ? 1 : 2;
        if (toCart ? kind != 1 : kind != 2 && kind != 4) {
            throw new ApiError(422, "inshoppingcart " + kind + " is not allowed here");
        }
        JsonArray details = r.body.has("orderdetails") ? r.body.getAsJsonArray("orderdetails") : new JsonArray();
        if (details.size() == 0) {
            throw new ApiError(422, "orderdetails is required");
        }
        String userId = str(r.body, "userId") != null ? str(r.body, "userId") : str(me, "id");
        JsonObject order = toCart ? cartOf(userId) : null;
        if (order == null) {
            order = newOrder(me, userId, kind);
        }
        if (str(r.body, "cityId") != null) {
            order.addProperty("cityId", str(r.body, "cityId"));
        }
        for (JsonElement d : details) {
            addLine(order, me, d.getAsJsonObject());
        }
        order.addProperty("modified", now());
        s.totals(order);
        JsonObject out = out(order, List.of("orderdetails"));
        out.addProperty("cartCounter", cartCount(userId));
        return out;
    }

    private JsonObject requestProduct(Req r, JsonObject me) {
        String description = str(r.body, "description");
        if (description == null || description.trim().isEmpty()) {
            throw new ApiError(422, "Describe the product you are looking for");
        }
        if (str(r.body, "categoryId") != null && s.byId("categories", str(r.body, "categoryId")) == null) {
            throw new ApiError(422, "Unknown category");
        }
        JsonObject order = newOrder(me, str(r.body, "userId") != null ? str(r.body, "userId") : str(me, "id"), 3);
        order.addProperty("description", description);
        order.addProperty("categoryId", str(r.body, "categoryId"));
        JsonArray media = new JsonArray();
        if (r.body.has("productmedia")) {
            for (JsonElement m : r.body.getAsJsonArray("productmedia")) {
                String name = str(m.getAsJsonObject(), "productname");
                if (!s.files.getOrDefault(Store.REQUEST_PRODUCT, Map.of()).containsKey(name)) {
                    s.table("orders").remove(order);
                    throw new ApiError(422, "Image " + name + " was not uploaded");
                }
                media.add(media(name, str(order, "id")));
            }
        }
        order.add("productmedia", media);
        return out(order, List.of("productmedia", "category"));
    }

    private static JsonObject media(String name, String orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("productname", name);
        m.addProperty("orderId", orderId);
        m.add("deletedAt", JsonNull.INSTANCE);
        return m;
    }

    /** Turns the cart into a placed order: number, date, addresses, shipping and tax, totals. */
    private JsonObject placeOrder(Req r) {
        JsonObject o = order(str(r.body, "orderId"));
        if (o.get("inshoppingcart").getAsInt() != 1) {
            throw new ApiError(422, "This order is not a cart");
        }
        List<JsonObject> lines = s.where("orderdetails", "orderId", str(o, "id"));
        if (lines.isEmpty()) {
            throw new ApiError(422, "Your cart is empty");
        }
        JsonObject address = new JsonObject();
        address.addProperty("gstin", str(r.body, "gstin"));
        address.add("shippingaddress", r.body.has("shippingaddress") ? named(r.body.get("shippingaddress")) : JsonNull.INSTANCE);
        address.add("billingaddress", r.body.has("billingaddress") ? named(r.body.get("billingaddress")) : JsonNull.INSTANCE);
        o.addProperty("address", address.toString());
        o.addProperty("inshoppingcart", r.body.has("inshoppingcart") ? r.body.get("inshoppingcart").getAsInt() : 0);
        o.addProperty("orderstatus", 1);
        o.addProperty("orderno", nextOrderNo());
        o.addProperty("description", str(r.body, "description") == null ? "" : str(r.body, "description"));
        o.addProperty("shippingprice", String.valueOf(Store.parseDouble(str(r.body, "shippingprice"))));
        o.addProperty("tax", r.body.has("tax") && r.body.get("tax").isJsonObject() ? r.body.get("tax").toString() : null);
        o.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString());
        o.addProperty("created", now());
        o.addProperty("modified", now());
        s.totals(o);
        for (JsonObject line : lines) {
            JsonObject p = s.byId("products", str(line, "productId"));
            p.addProperty("sellcounter", p.get("sellcounter").getAsInt() + line.get("quantity").getAsInt());
        }
        notify(o, "Your order #" + str(o, "orderno") + " has been placed.");
        return out(o, List.of("orderdetails"));
    }

    private JsonObject repeatOrder(Req r, JsonObject me) {
        JsonObject from = order(str(r.body, "orderId"));
        if (from.get("inshoppingcart").getAsInt() == 1) {
            throw new ApiError(422, "A cart can't be repeated");
        }
        JsonObject o = newOrder(me, str(from, "userId"), from.get("inshoppingcart").getAsInt());
        for (String k : new String[]{"description", "address", "cityId", "categoryId", "shippingprice", "tax"}) {
            o.add(k, from.get(k));
        }
        if (from.has("productmedia")) {
            JsonArray media = new JsonArray();
            from.getAsJsonArray("productmedia").forEach(m -> media.add(media(str(m.getAsJsonObject(), "productname"), str(o, "id"))));
            o.add("productmedia", media);
        }
        for (JsonObject line : s.where("orderdetails", "orderId", str(from, "id"))) {
            JsonObject d = new JsonObject();
            d.add("productId", line.get("productId"));
            d.add("quantity", line.get("quantity"));
            if (str(line, "variation") != null) {
                d.add("variation", com.google.gson.JsonParser.parseString(str(line, "variation")));
            }
            if (line.has("size")) {
                d.add("size", line.get("size"));
            }
            addLine(o, me, d);
        }
        s.totals(o);
        return out(o, List.of("orderdetails"));
    }

    /**
     * Line changes ({id, quantity} sets, {id, deletedAt} removes, {productId, quantity} adds a known
     * product), the edit of a placed order (?filter[orderedit]=true: shipping and tax as sent), and
     * the payment detail. An emptied cart is dropped. Answers the order plus cartCounter.
     */
    private JsonObject patchOrder(Req r, JsonObject o) {
        boolean edit = r.q.params.containsKey("filter[orderedit]");
        if (edit) {
            editable(o);
        }
        if (r.body.has("orderdetails")) {
            for (JsonElement el : r.body.getAsJsonArray("orderdetails")) {
                if (!el.isJsonObject()) {
                    continue;
                }
                JsonObject d = el.getAsJsonObject();
                JsonObject line = str(d, "id") == null ? null : s.byId("orderdetails", str(d, "id"));
                if (line != null && !str(o, "id").equals(str(line, "orderId"))) {
                    throw new ApiError(422, "Line " + str(d, "id") + " is not part of this order");
                }
                if (line != null && d.has("deletedAt") && !d.get("deletedAt").isJsonNull()) {
                    s.table("orderdetails").remove(line);
                } else if (line != null && d.has("quantity")) {
                    if (d.get("quantity").getAsInt() < 1) {
                        throw new ApiError(422, "Quantity must be at least 1");
                    }
                    line.addProperty("quantity", d.get("quantity").getAsInt());
                    line.addProperty("modified", now());
                } else if (line == null && s.byId("products", str(d, "productId")) != null) {
                    addLine(o, me(r), d);
                }
            }
        }
        if (edit) {
            if (r.body.has("shippingprice")) {
                o.addProperty("shippingprice", String.valueOf(Store.parseDouble(str(r.body, "shippingprice"))));
            }
            o.addProperty("tax", r.body.has("tax") && r.body.get("tax").isJsonObject() ? r.body.get("tax").toString() : null);
        }
        if (r.body.has("paymentDetail")) {
            JsonElement p = r.body.get("paymentDetail");
            o.addProperty("paymentDetail", p.isJsonPrimitive() ? p.getAsString() : p.toString());
        }
        o.addProperty("modified", now());
        s.totals(o);
        if (o.get("inshoppingcart").getAsInt() == 1 && s.where("orderdetails", "orderId", str(o, "id")).isEmpty()) {
            s.table("orders").remove(o);
        }
        JsonObject out = out(o, List.of("orderdetails"));
        out.addProperty("cartCounter", cartCount(str(o, "userId")));
        return out;
    }

    // ---- containers ---------------------------------------------------------------------------

    private Object containers(Req r) {
        if (r.seg.length == 4 && r.seg[2].equals("download")) {
            byte[] data = s.files.getOrDefault(r.seg[1], Map.of()).get(r.seg[3]);
            if (data == null) {
                throw new ApiError(404, "File " + r.seg[3] + " not found in " + r.seg[1]);
            }
            String type = r.seg[3].toLowerCase().endsWith(".png") ? "image/png"
                    : r.seg[3].toLowerCase().matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
            return new Raw(200, type, data, null);
        }
        if (r.seg.length == 3 && r.seg[2].equals("upload") && r.method.equals("POST")) {
            return upload(r);
        }
        throw new ApiError(404, "Unknown path /api/" + r.path);
    }

    /**
     * Stores each file part under a new name and answers {"result":{"files":{field:[{name,...}]}}};
     * uploads to requestproduct also suggest products whose image has about the same colour as a
     * photo, or whose name holds a word of a text field or of a file name.
     */
    private JsonObject upload(Req r) {
        me(r);
        String container = r.seg[1];
        JsonObject filesByField = new JsonObject();
        JsonObject fields = new JsonObject();
        List<Integer> colours = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (StubServer.Part p : StubServer.multipart(r)) {
            if (p.filename == null) {
                String text = new String(p.data, java.nio.charset.StandardCharsets.UTF_8);
                fields.addProperty(p.field, text);
                words.addAll(List.of(text.toLowerCase().split("\\W+")));
                continue;
            }
            String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
            String name = System.currentTimeMillis() + "_" + code(6) + ext;
            s.files.computeIfAbsent(container, k -> new java.util.HashMap<>()).put(name, p.data);
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("originalFilename", p.filename);
            f.addProperty("container", container);
            f.addProperty("type", p.type);
            f.addProperty("size", p.data.length);
            if (!filesByField.has(p.field)) {
                filesByField.add(p.field, new JsonArray());
            }
            filesByField.getAsJsonArray(p.field).add(f);
            int colour = Store.meanColour(p.data);
            if (colour >= 0) {
                colours.add(colour);
            }
            words.addAll(List.of(p.filename.toLowerCase().replaceAll("\\.[a-z0-9]+$", "").split("[^a-z]+")));
        }
        JsonObject result = new JsonObject();
        result.add("files", filesByField);
        result.add("fields", fields);
        JsonObject o = new JsonObject();
        o.add("result", result);
        if (container.equals(Store.REQUEST_PRODUCT)) {
            JsonArray suggestions = new JsonArray();
            for (JsonObject p : s.table("products")) {
                if (p.get("productstatus").getAsInt() == 1 && (looksLike(p, colours) || namedBy(p, words))) {
                    suggestions.add(product(p, List.of("productmedia", "productbrand", "category")));
                }
            }
            o.add("productList", suggestions);
        }
        return o;
    }

    private boolean looksLike(JsonObject product, List<Integer> colours) {
        for (JsonElement m : product.getAsJsonArray("productmedia")) {
            byte[] image = s.files.get(Store.PRODUCT_MEDIA).get(str(m.getAsJsonObject(), "productname"));
            int colour = image == null ? -1 : Store.meanColour(image);
            if (colour >= 0 && colours.stream().anyMatch(c -> Store.colourDistance(c, colour) < 12)) {
                return true;
            }
        }
        return false;
    }

    private static boolean namedBy(JsonObject product, List<String> words) {
        List<String> name = List.of(str(product, "name").toLowerCase().split("\\W+"));
        return words.stream().anyMatch(w -> w.length() > 2 && name.contains(w));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JsonObject data(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add("data", Store.array(rows));
        return o;
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(ISO);
    }

    private static String code(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }
}
