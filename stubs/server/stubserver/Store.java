// Stand-in of the app's REST server: the in-memory store behind StubServer. It loads seed.json,
// keeps one list of JSON rows per table plus the files of each container, and runs the
// LoopBack-style queries (where, like, inq, order, skip, limit) that the endpoints answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

final class Store {

    static final String PRODUCT_MEDIA = "productmedia-617835";
    static final String PROFILE_PIC = "profilepic-617835";
    static final String REQUEST_PRODUCT = "requestproduct-617835";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** container name -> file name -> bytes */
    final Map<String, Map<String, byte[]>> files = new HashMap<>();

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String field, String value) {
        return table(table).stream().filter(r -> value != null && value.equals(str(r, field))).collect(Collectors.toList());
    }

    /** Drops everything and reads seed.json again; the images it names are generated anew. */
    void load() {
        tables.clear();
        files.clear();
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json of the stub server can't be read", e);
        }
        JsonObject defaults = seed.getAsJsonObject("defaults");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = table(e.getKey());
            JsonObject d = defaults.getAsJsonObject(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject row = el.getAsJsonObject();
                if (d != null) {
                    d.entrySet().forEach(kv -> { if (!row.has(kv.getKey())) row.add(kv.getKey(), kv.getValue().deepCopy()); });
                }
                rows.add(row);
            }
        }
        for (JsonObject p : table("products")) {
            fillMedia(p, "productmedia", "productname", "productId", PRODUCT_MEDIA);
        }
        for (JsonObject c : table("categories")) {
            fillMedia(c, "categorymedia", "categoryname", "categoryId", PRODUCT_MEDIA);
        }
        for (JsonObject o : table("orders")) {
            if (o.has("productmedia")) {
                fillMedia(o, "productmedia", "productname", "orderId", REQUEST_PRODUCT);
            }
        }
        for (JsonObject b : table("banners")) {
            b.getAsJsonArray("media").forEach(m -> addImage(PRODUCT_MEDIA, str(m.getAsJsonObject(), "image")));
        }
        for (JsonObject u : table("users")) {
            addImage(PROFILE_PIC, str(u, "profilepic"));
        }
        JsonObject colors = table("colorcodes").get(0).getAsJsonObject("color_code");
        files.computeIfAbsent(PROFILE_PIC, k -> new HashMap<>())
                .put("companylogo.png", png(Integer.parseInt(str(colors, "strHeaderColor").substring(1), 16)));
        for (JsonObject line : table("orderdetails")) {
            JsonObject order = byId("orders", str(line, "orderId"));
            JsonObject product = byId("products", str(line, "productId"));
            if (!line.has("amount")) {
                line.addProperty("amount", lineAmount(product, str(line, "variation")));
            }
            if (!line.has("variation")) {
                line.add("variation", null);
            }
            line.addProperty("created", str(order, "created"));
            line.addProperty("modified", str(order, "created"));
            line.addProperty("createdby", str(order, "createdby"));
        }
        for (JsonObject o : table("orders")) {
            o.addProperty("modified", str(o, "created"));
            totals(o);
        }
    }

    private void fillMedia(JsonObject owner, String key, String nameKey, String ownerKey, String container) {
        for (JsonElement el : owner.getAsJsonArray(key)) {
            JsonObject m = el.getAsJsonObject();
            String name = str(m, nameKey);
            m.addProperty("id", UUID.nameUUIDFromBytes((str(owner, "id") + name).getBytes(StandardCharsets.UTF_8)).toString());
            m.addProperty(ownerKey, str(owner, "id"));
            m.add("deletedAt", null);
            addImage(container, name);
        }
    }

    /** A solid-colour PNG whose colour comes from the file name, so each image looks different. */
    private void addImage(String container, String name) {
        if (name != null) {
            int h = Math.floorMod(name.hashCode(), 360 * 5 * 4);
            int rgb = java.awt.Color.HSBtoRGB(h % 360 / 360f, 0.35f + h / 360 % 5 * 0.13f, 0.6f + h / 1800 * 0.12f);
            files.computeIfAbsent(container, k -> new HashMap<>()).put(name, png(rgb));
        }
    }

    /** Price of one unit of an order line: the chosen variation's price, else the product's. */
    static double lineAmount(JsonObject product, String variation) {
        if (variation != null && !variation.isEmpty()) {
            JsonObject v = JsonParser.parseString(variation).getAsJsonObject();
            if (v.has("price") && !str(v, "price").isEmpty()) {
                return Double.parseDouble(str(v, "price"));
            }
        }
        return product == null ? 0 : product.get("price").getAsDouble();
    }

    /** Recomputes baseprice and totalquantity from the order's lines, and totalamount = base + shipping + tax. */
    void totals(JsonObject order) {
        double base = 0;
        int quantity = 0;
        for (JsonObject line : where("orderdetails", "orderId", str(order, "id"))) {
            base += line.get("quantity").getAsInt() * line.get("amount").getAsDouble();
            quantity += line.get("quantity").getAsInt();
        }
        double total = base + parseDouble(str(order, "shippingprice"));
        String tax = str(order, "tax");
        if (tax != null && !tax.isEmpty()) {
            // The rates come with the order; their amounts follow the base price.
            JsonObject t = JsonParser.parseString(tax).getAsJsonObject();
            for (String k : new String[]{"cgst", "sgst", "igst"}) {
                if (t.has(k)) {
                    double amount = round(base * t.get(k).getAsDouble() / 100);
                    t.addProperty(k + "Price", amount);
                    total += amount;
                }
            }
            order.addProperty("tax", t.toString());
        }
        order.addProperty("baseprice", round(base));
        order.addProperty("totalquantity", quantity);
        order.addProperty("totalamount", round(total));
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    // ---- images -------------------------------------------------------------------------------

    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Mean colour of an image as 0xRRGGBB, or -1 when the bytes are no image ImageIO can read. */
    static int meanColour(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) {
                return -1;
            }
            long r = 0, g = 0, b = 0, n = 0;
            for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 32)) {
                for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 32)) {
                    int c = img.getRGB(x, y);
                    r += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                    n++;
                }
            }
            return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (IOException e) {
            return -1;
        }
    }

    static double colourDistance(int a, int b) {
        int dr = ((a >> 16) & 255) - ((b >> 16) & 255), dg = ((a >> 8) & 255) - ((b >> 8) & 255), db = (a & 255) - (b & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    // ---- LoopBack-style query -----------------------------------------------------------------

    /**
     * A parsed query string. The app does not encode its values, so the parser is lenient: pairs
     * are split on '&' and also on a stray second '?', and keys and values are percent-decoded
     * ('+' stays a plus).
     */
    static final class Query {
        private static final Pattern WHERE = Pattern.compile("filter\\[where]\\[([^\\]]+)](?:\\[([a-z]+)])?(?:\\[\\d+])?");

        final Map<String, String> params = new LinkedHashMap<>();
        final List<String[]> where = new ArrayList<>();   // {field, op, value}
        final List<String> include = new ArrayList<>();
        final List<String> order = new ArrayList<>();
        int skip = 0;
        int limit = -1;

        static Query parse(String raw) {
            Query q = new Query();
            if (raw == null) {
                return q;
            }
            for (String pair : raw.split("[&?]")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                Matcher m = WHERE.matcher(key);
                if (m.matches()) {
                    q.where.add(new String[]{m.group(1), m.group(2) == null ? "eq" : m.group(2), value});
                } else if (key.matches("filter\\[include](\\[\\d+])?")) {
                    // Only a plain relation name is kept. An include with a scope given as nested
                    // keys, such as filter[include][relation]=x, fails this key pattern and drops
                    // into params, whereas LoopBack applies the scope to the related rows.
                    q.include.add(value);
                } else if (key.matches("filter\\[order](\\[[^\\]]*])?")) {
                    q.order.add(value);
                } else if (key.equals("filter[skip]")) {
                    q.skip = Integer.parseInt(value);
                } else if (key.equals("filter[limit]")) {
                    q.limit = Integer.parseInt(value);
                } else {
                    // A filter sent as one JSON value (filter={...}), which LoopBack accepts,
                    // lands here as a plain param named filter. So do and/or clauses such as
                    // filter[where][or][0][name]=x, because the WHERE pattern fails on the
                    // trailing [name]. Neither form filters anything in this stub, while LoopBack
                    // applies both.
                    q.params.put(key, value);
                }
            }
            return q;
        }

        private static String decode(String s) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                } else {
                    byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    out.write(b, 0, b.length);
                }
            }
            return out.toString(StandardCharsets.UTF_8);
        }

        private static boolean isHex(char c) {
            return Character.digit(c, 16) >= 0;
        }

        /** The value of an equality condition on field, or null. */
        String whereValue(String field) {
            for (String[] w : where) {
                if (w[0].equals(field) && w[1].equals("eq")) {
                    return w[2];
                }
            }
            return null;
        }

        boolean includes(String relation) {
            return include.contains(relation);
        }

        boolean matches(JsonObject row) {
            Map<String, List<String>> inq = new HashMap<>();
            for (String[] w : where) {
                JsonElement e = row.get(w[0]);
                switch (w[1]) {
                    case "like":
                        String regex = Pattern.quote(w[2]).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                        if (e == null || e.isJsonNull() || !Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(e.getAsString()).matches()) {
                            return false;
                        }
                        break;
                    case "neq":
                        if (equal(e, w[2])) {
                            return false;
                        }
                        break;
                    case "inq":
                        inq.computeIfAbsent(w[0], k -> new ArrayList<>()).addAll(List.of(w[2].split(",")));
                        break;
                    // Any operator not named above, such as gt, lt, between or nin, falls through
                    // to plain equality with the given text in this stub. LoopBack evaluates these
                    // as range or exclusion tests, so for example filter[where][price][gt]=10
                    // matches only rows whose price is exactly 10 here.
                    default:
                        if (!equal(e, w[2])) {
                            return false;
                        }
                }
            }
            return inq.entrySet().stream().allMatch(en -> en.getValue().stream().anyMatch(v -> equal(row.get(en.getKey()), v)));
        }

        private static boolean equal(JsonElement e, String value) {
            if (e == null || e.isJsonNull()) {
                return value.equals("null");
            }
            if (!e.isJsonPrimitive()) {
                return false;
            }
            if (e.getAsJsonPrimitive().isNumber()) {
                try {
                    return e.getAsDouble() == Double.parseDouble(value);
                } catch (NumberFormatException ex) {
                    return false;
                }
            }
            if (e.getAsJsonPrimitive().isBoolean()) {
                return e.getAsBoolean() == (value.equals("true") || value.equals("1"));
            }
            return e.getAsString().equals(value);
        }

        /** Filters, sorts and pages rows; the result is a new list of the same row objects. */
        List<JsonObject> apply(List<JsonObject> rows) {
            List<JsonObject> out = rows.stream().filter(this::matches).collect(Collectors.toList());
            Comparator<JsonObject> cmp = null;
            for (String o : order) {
                String[] parts = o.trim().split("\\s+");
                Comparator<JsonObject> c = (a, b) -> compare(a.get(parts[0]), b.get(parts[0]));
                if (parts.length > 1 && parts[1].equalsIgnoreCase("DESC")) {
                    c = c.reversed();
                }
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            if (cmp != null) {
                out.sort(cmp);
            }
            int from = Math.min(skip, out.size());
            int to = limit < 0 ? out.size() : Math.min(out.size(), from + limit);
            return new ArrayList<>(out.subList(from, to));
        }

        private static int compare(JsonElement a, JsonElement b) {
            boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
            if (an || bn) {
                return an == bn ? 0 : an ? -1 : 1;
            }
            if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            }
            return a.getAsString().toLowerCase(Locale.ROOT).compareTo(b.getAsString().toLowerCase(Locale.ROOT));
        }
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
