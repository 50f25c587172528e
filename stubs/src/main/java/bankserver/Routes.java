/*
 * Stand-in for the bank's server: the handlers of BankServer, grouped by area. Each reads and changes the in-memory
 * state (seed.json); money moves through debit/credit, which also write the ledger that statements list.
 */
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import static bankserver.BankServer.Fail;
import static bankserver.BankServer.Req;
import static bankserver.BankServer.list;
import static bankserver.BankServer.n;
import static bankserver.BankServer.notFound;
import static bankserver.BankServer.obj;
import static bankserver.BankServer.page;
import static bankserver.BankServer.s;

final class Routes {

    private final BankServer b;

    private Routes(BankServer b) {
        this.b = b;
    }

    static void register(BankServer b) {
        Routes r = new Routes(b);
        for (JsonObject d : b.all("deposits", d -> true)) {
            d.addProperty("_pfmId", Long.parseLong(b.newId()));
            JsonObject u = b.find("users", "id", s(d, "_owner"));
            if (u != null && !u.has("_pfmDefault")) u.addProperty("_pfmDefault", s(d, "_pfmId"));
        }
        r.users();
        r.cards();
        r.deposits();
        r.destinations();
        r.transfers();
        r.payments();
        r.history();
        r.lists();
        r.pfm();
        r.cheques();
        Sayad.register(b);
        NewLayer.register(b, r);
    }

    // ---- users, sessions, version, actions ----

    private void users() {
        b.open("POST", "v1/versions/check", r -> {
            JsonObject v = b.db.getAsJsonObject("version");
            long build = r.body.has("buildNo") ? n(r.body, "buildNo") : 0;
            return obj("platform", v.get("platform"), "currentBuildNo", build, "currentVersion", r.b("version"),
                    "currentVersionActive", build >= n(v, "minimumActiveBuildNo"),
                    "newVersionAvailable", build < n(v, "newestAvailableVersionBuildNo"),
                    "newestAvailableVersion", v.get("newestAvailableVersion"), "newestAvailableVersionBuildNo", v.get("newestAvailableVersionBuildNo"),
                    "newestVersionUrl", v.get("newestVersionUrl"), "newestAvailableVersionReleaseNote", v.get("newestAvailableVersionReleaseNote"),
                    "version", v.get("newestAvailableVersion"), "downloadUrl", v.get("newestVersionUrl"));
        });
        b.on("GET", "v1/actions", r -> {
            JsonObject a = b.db.getAsJsonObject("actions");
            JsonArray out = new JsonArray();
            for (JsonElement id : a.getAsJsonArray(s(r.user, "role")))
                out.add(obj("id", id, "active", !a.getAsJsonArray("disabled").contains(id), "isNew", a.getAsJsonArray("new").contains(id)));
            return obj("actions", out);
        });
        b.open("POST", "v1/users/login", r -> {
            String login = r.b("cif") != null ? r.b("cif") : r.b("username");
            JsonObject u = null;
            for (JsonObject c : b.all("users", x -> "client".equals(s(x, "role"))))
                if (login != null && (login.equals(s(c, "cif")) || login.equals(s(c, "nationalId")) || login.equalsIgnoreCase(s(c, "username"))))
                    u = c;
            if (u == null || !s(u, "password").equals(r.b("password")))
                throw new Fail(201, "نام کاربری یا رمز عبور اشتباه است");
            return login(u, r);
        });
        b.open("POST", "v1/users/signup", r -> {
            String mobile = mobile(r.b("mobileNo"));
            String code = String.format("%05d", b.random.nextInt(100000));
            b.smsCodes.put(mobile, code);
            r.headersOut.put("validationCode", code);
            System.out.println("SMS to " + mobile + ": " + code);
            return obj("mobileNo", mobile, "validationCodeLength", 5, "expiresIn", 120);
        });
        b.on("GET", "v1/users/sessions", r -> {
            List<JsonObject> l = new ArrayList<>();
            b.sessions.values().forEach(x -> {
                if (s(x, "_user").equals(s(r.user, "id"))) l.add(merge(x.deepCopy(), "current", x == r.session));
            });
            l.sort(Comparator.comparing((JsonObject x) -> !x.get("current").getAsBoolean())); // the app shows the current one first
            return list(l);
        });
        b.on("POST", "v1/users/sessions/expire", r -> {
            if (!b.sessions.entrySet().removeIf(e -> s(e.getValue(), "_user").equals(s(r.user, "id"))
                    && s(e.getValue(), "tokenUniqueId").equals(r.b("tokenUniqueId"))))
                throw notFound("نشست");
            return new JsonObject();
        });
        b.on("POST", "v1/users/logout", r -> {
            b.sessions.values().remove(r.session);
            return obj("tags", list(List.of("userId", "role")));
        });
        b.on("PUT", "v1/users/password", r -> {
            if (!"client".equals(s(r.user, "role")) || !s(r.user, "password").equals(r.b("currentPass")))
                throw new Fail(201, "رمز عبور فعلی اشتباه است");
            String np = r.b("newPass");
            if (np == null || np.length() < 8 || !np.equals(r.b("newPassRepeat")))
                throw new Fail(205, "رمز عبور جدید نامعتبر است یا با تکرار آن یکی نیست");
            r.user.addProperty("password", np);
            return null;
        });
        b.on("POST", "v1/users/invite", this::invite);
        b.on("GET", "v1/users/push-tags", r -> obj("tags", obj("userId", s(r.user, "id"), "role", s(r.user, "role"))));
    }

    /** Sends an invitation SMS to each valid number that is not a user yet and was not invited by this user before. */
    JsonObject invite(Req r) {
        if (!r.user.has("_invited")) r.user.add("_invited", new JsonArray());
        JsonArray invited = r.user.getAsJsonArray("_invited"), out = new JsonArray();
        for (JsonElement m : r.body.getAsJsonArray("invitedMobileNumbers")) {
            String status = b.find("users", "mobileNo", m.getAsString()) != null ? "IsUser" : invited.contains(m) ? "InvitationSentRecently"
                    : m.getAsString().matches("09\\d{9}") ? "InvitationSent" : "FailedToSendMessage";
            if (status.equals("InvitationSent")) invited.add(m);
            out.add(obj("mobileNo", m.getAsString(), "invitationSent", status.equals("InvitationSent"), "status", status,
                    "statusMessageFa", status.equals("InvitationSent") ? "دعوت ارسال شد" : "دعوت ارسال نشد", "statusMessageEn", status));
        }
        return obj("resultList", out);
    }

    /** Starts a session for the user; the reply carries the token the later calls send. */
    JsonObject login(JsonObject u, Req r) {
        String token = UUID.randomUUID().toString();
        JsonObject session = obj("_user", s(u, "id"), "_token", token, "tokenUniqueId", b.newId(), "deviceInfo", r.b("deviceInfo"),
                "deviceId", r.b("deviceId"), "platform", r.b("platform") == null ? "Android" : r.b("platform"),
                "clientVersion", "Hamrah Card Android", "ip", "127.0.0.1", "loginDate", System.currentTimeMillis(),
                "lastActivity", System.currentTimeMillis());
        b.sessions.put(token, session);
        return obj("token", token, "role", s(u, "role"), "customerNumber", s(u, "cif"), "firstName", s(u, "firstName"),
                "lastName", s(u, "lastName"), "mobileNo", s(u, "mobileNo"));
    }

    static String mobile(String m) {
        if (m == null || !m.matches("09\\d{9}")) throw new Fail(205, "شماره همراه نامعتبر است");
        return m;
    }

    // ---- cards ----

    private void cards() {
        b.on("GET", "v1/cards", r -> cardList(r.user));
        b.on("POST", "v1/cards", r -> {
            JsonObject c = b.need("cards", "pan", r.b("pan"), "کارت");
            if (r.b("expDate") != null && !r.b("expDate").equals(s(c, "expDate")))
                throw new Fail(202, "تاریخ انقضای کارت اشتباه است");
            if (r.user.getAsJsonArray("cards").contains(BankServer.str(s(c, "uniqueId"))))
                throw new Fail(205, "این کارت قبلا ثبت شده است");
            r.user.getAsJsonArray("cards").add(s(c, "uniqueId"));
            if (s(r.user, "defaultCard") == null) r.user.addProperty("defaultCard", s(c, "uniqueId"));
            if (r.b("title") != null) mine(r.user, "_cardTitles").addProperty(s(c, "uniqueId"), r.b("title"));
            return cardView(r.user, c);
        });
        b.on("PUT", "v1/cards/{id}", r -> {
            JsonObject c = ownedCard(r.user, r.v("id"));
            if (r.b("title") != null) mine(r.user, "_cardTitles").addProperty(s(c, "uniqueId"), r.b("title"));
            return new JsonObject();
        });
        b.on("DELETE", "v1/cards/{id}", r -> {
            ownedCard(r.user, r.v("id"));
            r.user.getAsJsonArray("cards").remove(BankServer.str(r.v("id")));
            return new JsonObject();
        });
        b.on("PUT", "v1/cards/{id}/default", r -> {
            r.user.addProperty("defaultCard", s(ownedCard(r.user, r.v("id")), "uniqueId"));
            return null;
        });
        b.on("POST", "v1/cards/{id}/balance", r -> {
            JsonObject c = authCard(r, ownedCard(r.user, r.v("id")));
            JsonObject d = account(c);
            return obj("amount", n(d, "balance"), "availableBalance", available(d), "inquiryDate", System.currentTimeMillis(),
                    "pan", s(c, "pan"), "cardName", title(r.user, c), "bankNameFa", bankFa(c), "bankNameEn", s(c, "bank"), "success", true,
                    "message", null);
        });
        b.on("POST", "v1/cards/{id}/statement", r -> {
            JsonObject c = authCard(r, ownedCard(r.user, r.v("id")));
            JsonObject d = account(c);
            return obj("changeTime", String.valueOf(System.currentTimeMillis()), "currentBalance", n(d, "balance"), "pan", s(c, "pan"),
                    "transactions", page(ledger(d, null, null), 0L, 10L), "bankNameEn", s(c, "bank"), "bankNameFa", bankFa(c),
                    "cardName", title(r.user, c), "success", true, "message", null);
        });
        b.on("POST", "v1/cards/{id}/block", r -> {
            JsonObject c = authCard(r, ownedCard(r.user, r.v("id")));
            c.addProperty("_blocked", true);
            return obj("blockDate", System.currentTimeMillis(), "message", "کارت مسدود شد", "pan", s(c, "pan"), "success", true);
        });
        b.on("POST", "v1/cards/dynamic-pass", r -> {
            JsonObject c = ownedCard(r.user, r.b("cardUniqueId"));
            String otp = String.format("%06d", b.random.nextInt(1000000));
            c.addProperty("_otp", otp);
            System.out.println("Dynamic PIN for card " + s(c, "pan") + ": " + otp);
            return obj("sent", true, "message", "رمز پویا پیامک شد", "expirationTime", 120, "mobileNo", s(r.user, "mobileNo"));
        });
    }

    /** The user's cards in the order saved from the settings screen. */
    JsonArray cardList(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("cards")) out.add(cardView(user, b.find("cards", "uniqueId", id.getAsString())));
        return saved(out);
    }

    /** A card as this user sees it: his own name for it and place in his list (a card may have several holders). */
    JsonObject cardView(JsonObject user, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("title", title(user, c));
        v.add("_order", mine(user, "_cardOrder").get(s(c, "uniqueId")));
        JsonObject d = b.find("deposits", "uniqueId", s(c, "_deposit"));
        v.addProperty("defaultCard", s(c, "uniqueId").equals(s(user, "defaultCard")));
        v.addProperty("cardHasDeposit", d != null && s(user, "id").equals(s(d, "_owner")));
        v.addProperty("cardMainDepositIban", v.get("cardHasDeposit").getAsBoolean() ? s(d, "depositIban") : null);
        return v;
    }

    String title(JsonObject user, JsonObject c) {
        return mine(user, "_cardTitles").has(s(c, "uniqueId")) ? s(mine(user, "_cardTitles"), s(c, "uniqueId")) : s(c, "title");
    }

    /** The user's own entries (by card id) of the given kind. */
    static JsonObject mine(JsonObject user, String kind) {
        if (!user.has(kind)) user.add(kind, new JsonObject());
        return user.getAsJsonObject(kind);
    }

    /** Resources in their saved order (_order); those never ordered keep their place after them. */
    static JsonArray saved(List<JsonObject> l) {
        l.sort(Comparator.comparingLong(x -> x.has("_order") && !x.get("_order").isJsonNull() ? n(x, "_order") : Long.MAX_VALUE));
        return list(l);
    }

    JsonObject ownedCard(JsonObject user, String id) {
        if (id == null || !user.getAsJsonArray("cards").contains(BankServer.str(id))) throw notFound("کارت");
        return b.find("cards", "uniqueId", id);
    }

    /** Checks the card's second PIN (or its one-time dynamic PIN), CVV2 and expiry date from the request body. */
    JsonObject authCard(Req r, JsonObject c) {
        if (c.has("_blocked")) throw new Fail(206, "کارت مسدود است");
        String pin = r.b("pin");
        boolean otp = pin != null && pin.equals(s(c, "_otp"));
        if (pin == null || !(otp || pin.equals(s(c, "_pin"))))
            throw new Fail(202, "رمز دوم کارت اشتباه است");
        if (r.b("cvv2") != null && !r.b("cvv2").equals(s(c, "_cvv2")) || r.b("expDate") != null && !r.b("expDate").equals(s(c, "expDate")))
            throw new Fail(202, "CVV2 یا تاریخ انقضای کارت اشتباه است");
        if (otp) c.remove("_otp");
        return c;
    }

    String bankFa(JsonObject c) {
        return "melli".equals(s(c, "bank")) ? "بانک ملی" : "بانک اقتصاد نوین";
    }

    // ---- deposits and the ledger ----

    private void deposits() {
        b.on("GET", "v1/deposits", r -> depositList(r.user));
        b.on("PUT", "v1/deposits/{number}/visibility", r -> {
            ownedDeposit(r.user, r.v("number")).addProperty("visible", Boolean.parseBoolean(r.b("visible")));
            return null;
        });
        b.on("GET", "v1/deposits/{id}/transactions", r -> {
            JsonObject d = r.user.getAsJsonArray("cards").contains(BankServer.str(r.v("id"))) ? account(ownedCard(r.user, r.v("id"))) : ownedDeposit(r.user, r.v("id"));
            return obj("changeTime", String.valueOf(System.currentTimeMillis()), "currentBalance", n(d, "balance"),
                    "transactions", page(ledger(d, null, null), r.ql("page"), r.ql("limit")), "success", true, "cardName", s(d, "title"));
        });
        b.on("GET", "v1/deposits/{id}/statement", r -> {
            JsonObject d = ownedDeposit(r.user, r.v("id"));
            return obj("changeTime", String.valueOf(System.currentTimeMillis()), "currentBalance", n(d, "balance"), "success", true,
                    "message", null, "transactions", page(ledger(d, r.ql("fromDate"), r.ql("toDate")), r.ql("page"), r.ql("limit")));
        });
        b.on("POST", "v1/deposits/{number}/statement/spreadsheet", r -> {
            ownedDeposit(r.user, r.v("number"));
            if (r.b("email") == null || !r.b("email").contains("@")) throw new Fail(205, "ایمیل نامعتبر است");
            b.arr("spreadsheets").add(obj("_user", s(r.user, "id"), "deposit", r.v("number"), "email", r.b("email"),
                    "fromDate", r.b("fromDate"), "toDate", r.b("toDate")));
            return null;
        });
    }

    JsonArray depositList(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : b.all("deposits", x -> s(user, "id").equals(s(x, "_owner")))) {
            JsonObject v = d.deepCopy();
            v.addProperty("availableBalance", available(d));
            out.add(v);
        }
        return saved(out);
    }

    JsonObject ownedDeposit(JsonObject user, String id) {
        JsonObject d = ownedDepositOrNull(user, id);
        if (d == null) throw notFound("سپرده");
        return d;
    }

    JsonObject ownedDepositOrNull(JsonObject user, String id) {
        for (JsonObject d : b.all("deposits", x -> s(user, "id").equals(s(x, "_owner"))))
            if (id != null && (id.equals(s(d, "uniqueId")) || id.equals(s(d, "depositNumber")) || id.equals(s(d, "depositIban")))) return d;
        return null;
    }

    JsonObject account(JsonObject cardOrDeposit) {
        return cardOrDeposit.has("pan") ? b.need("deposits", "uniqueId", s(cardOrDeposit, "_deposit"), "حساب کارت") : cardOrDeposit;
    }

    static long available(JsonObject d) {
        return n(d, "balance") - n(d, "blockedAmount");
    }

    List<JsonObject> ledger(JsonObject d, Long from, Long to) {
        List<JsonObject> l = b.all("ledger", x -> s(d, "uniqueId").equals(s(x, "_deposit"))
                && (from == null || n(x, "transactionDate") >= from) && (to == null || n(x, "transactionDate") <= to));
        l.sort(Comparator.comparingLong((JsonObject x) -> n(x, "id")).reversed());
        return l;
    }

    void debit(JsonObject d, long amount, String desc) {
        if (amount > available(d)) throw new Fail(203, "موجودی کافی نیست");
        post(d, -amount, desc);
    }

    void post(JsonObject d, long amount, String desc) {
        d.addProperty("balance", n(d, "balance") + amount);
        long now = System.currentTimeMillis();
        JsonObject e = obj("_deposit", s(d, "uniqueId"), "id", Long.parseLong(b.newId()), "amount", amount, "balance", n(d, "balance"),
                "transactionDate", now, "transactionTime", now, "desc", desc, "description", desc, "referenceNumber", b.ref());
        b.arr("ledger").add(e);
        if (b.find("users", "id", s(d, "_owner")) != null)
            b.arr("pfmTransactions").add(obj("_user", s(d, "_owner"), "id", n(e, "id"), "amount", amount, "category", null, // the app reads the sign: money out is negative
                    "datetime", now, "deletable", false, "editable", true, "description", desc, "resource", pfmResource(d),
                    "type", "Deposit"));
    }

    /** Moves money between two accounts; both sides get a ledger line. */
    void move(JsonObject from, JsonObject to, long amount, String desc) {
        debit(from, amount, desc);
        post(to, amount, desc);
    }

    // ---- destinations (bookmarks) ----

    private void destinations() {
        for (String kind : new String[]{"cards", "deposits", "ibans"}) {
            b.on("GET", "v1/destinations/" + kind, r -> list(b.all("destinations", x -> kind.equals(s(x, "_kind")) && s(r.user, "id").equals(s(x, "_user")))));
            b.on("POST", "v1/destinations/" + kind, r -> {
                JsonObject d = obj("_kind", kind, "_user", s(r.user, "id"), "uniqueId", b.newId(), "title", r.b("title"));
                if (kind.equals("cards")) {
                    JsonObject c = b.need("cards", "pan", r.b("pan"), "کارت");
                    d = merge(d, "pan", s(c, "pan"), "bank", s(c, "bank"), "ownerNameFa", s(c, "ownerNameFa"), "ownerNameEn", s(c, "ownerNameEn"));
                } else {
                    JsonObject dep = b.need("deposits", kind.equals("ibans") ? "depositIban" : "depositNumber",
                            r.b(kind.equals("ibans") ? "iban" : "depositNumber"), kind.equals("ibans") ? "شبا" : "سپرده");
                    d = kind.equals("ibans") ? merge(d, "iban", s(dep, "depositIban"), "bank", dep.has("_bank") ? s(dep, "_bank") : b.db.get("bankKey").getAsString())
                            : merge(d, "depositNumber", s(dep, "depositNumber"));
                }
                b.arr("destinations").add(d);
                return d;
            });
            b.on("PUT", "v1/destinations/" + kind + "/{id}", r -> {
                destination(r, kind).addProperty("title", r.b("title"));
                return new JsonObject();
            });
            b.on("DELETE", "v1/destinations/" + kind + "/{id}", r -> {
                b.arr("destinations").remove(destination(r, kind));
                return new JsonObject();
            });
        }
        b.on("GET", "v1/ibans/{iban}", r -> {
            String iban = r.v("iban").startsWith("IR") ? r.v("iban") : "IR" + r.v("iban");
            JsonObject d = b.need("deposits", "depositIban", iban, "شبا");
            JsonObject owner = b.find("users", "id", s(d, "_owner"));
            return obj("ibanNumber", iban, "ownerName", owner != null ? s(owner, "firstName") + " " + s(owner, "lastName") : s(d, "title"),
                    "depositNumber", s(d, "depositNumber"), "ibanBank", d.has("_bank") ? s(d, "_bank") : b.db.get("bankKey").getAsString());
        });
    }

    JsonObject destination(Req r, String kind) {
        for (JsonObject d : b.all("destinations", x -> kind.equals(s(x, "_kind")) && s(r.user, "id").equals(s(x, "_user"))))
            if (r.v("id").equals(s(d, "uniqueId"))) return d;
        throw notFound("مقصد");
    }

    static JsonObject merge(JsonObject o, Object... kv) {
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    // ---- transfers ----

    private void transfers() {
        b.on("POST", "v1/transfers/requests", r -> {
            long amount = r.amount();
            JsonObject src = source(r.user, r.b("sourceResourceUniqueId"));
            String type = r.b("destinationResourceType");
            String dest = r.b("destinationResource");
            JsonObject to = "Card".equals(type) ? b.need("cards", "pan", dest, "کارت مقصد")
                    : b.need("deposits", "IBAN".equals(type) ? "depositIban" : "depositNumber", "IBAN".equals(type) && dest != null && !dest.startsWith("IR") ? "IR" + dest : dest, "حساب مقصد");
            if (account(to) == account(src)) throw new Fail(205, "مبدا و مقصد یکسان است");
            if (src.has("pan") && amount > n(b.db.getAsJsonObject("limits"), "cardTransferMax")) throw new Fail(205, "مبلغ بیش از سقف انتقال کارت به کارت است");
            JsonObject owner = ownerOf(to);
            JsonObject req = obj("_user", s(r.user, "id"), "_source", s(src, "uniqueId"), "_to", s(to, "uniqueId"), "_amount", amount,
                    "_type", r.b("type"), "_destType", type == null ? "Deposit" : type, "_reason", r.b("reasonTitle"), "requestUniqueId", b.newId(),
                    "destinationResourceBank", to.has("bank") ? s(to, "bank") : to.has("_bank") ? s(to, "_bank") : b.db.get("bankKey").getAsString(),
                    "destinationResourceOwnerNameFa", s(owner, "nameFa"), "destinationResourceOwnerNameEn", s(owner, "nameEn"),
                    "destinationResourceValid", true, "transactionVerified", true, "multiSignature", src.has("_signers"), "verificationExceptionReason", null);
            b.arr("requests").add(req);
            return req;
        });
        b.on("POST", "v1/transfers/contact-requests", r -> {
            long amount = r.amount();
            JsonObject src = source(r.user, r.b("sourceCardUniqueId"));
            if (amount > n(b.db.getAsJsonObject("limits"), "cardTransferMax")) throw new Fail(205, "مبلغ بیش از سقف انتقال کارت به کارت است");
            JsonObject dest = b.find("users", "mobileNo", r.b("contactMobileNo"));
            if (dest == null || s(dest, "defaultCard") == null) throw notFound("کاربر مقصد");
            JsonObject card = b.find("cards", "uniqueId", s(dest, "defaultCard"));
            JsonObject req = obj("_user", s(r.user, "id"), "_source", s(src, "uniqueId"), "_to", s(card, "uniqueId"), "_amount", amount,
                    "_type", "CardUniqueIdToPANTransfer", "_destType", "Card", "requestUniqueId", b.newId(), "destinationCardBank", s(card, "bank"),
                    "destinationCardOwnerNameFa", s(card, "ownerNameFa"), "destinationCardOwnerNameEn", s(card, "ownerNameEn"),
                    "destinationCardValid", true, "maskedCardPan", s(card, "pan").substring(0, 6) + "******" + s(card, "pan").substring(12),
                    "transactionVerified", true);
            b.arr("requests").add(req);
            return req;
        });
        b.on("POST", "v1/transfers/approve", r -> {
            JsonObject req = request(r, r.b("requestUniqueId"));
            checkSeq(r);
            if (b.find("deposits", "uniqueId", s(req, "_source")) != null && b.find("deposits", "uniqueId", s(req, "_source")).has("_signers"))
                throw new Fail(205, "این انتقال باید به تایید امضاداران برسد");
            JsonObject src = b.find("cards", "uniqueId", s(req, "_source"));
            if (src != null) authCard(r, src);
            else src = b.find("deposits", "uniqueId", s(req, "_source"));
            JsonObject to = b.find("cards", "uniqueId", s(req, "_to"));
            if (to == null) to = b.find("deposits", "uniqueId", s(req, "_to"));
            long amount = n(req, "_amount");
            move(account(src), account(to), amount, "انتقال وجه" + (s(req, "_reason") != null ? " - " + s(req, "_reason") : ""));
            req.addProperty("_done", true);
            JsonObject owner = ownerOf(to);
            String destNo = to.has("pan") ? s(to, "pan") : "IBAN".equals(s(req, "_destType")) ? s(to, "depositIban") : s(to, "depositNumber");
            if ("InterBankTransfer".equals(s(req, "_type")))
                b.arr("ach").add(obj("_user", s(r.user, "id"), "_source", s(account(src), "uniqueId"), "_to", s(to, "uniqueId"), "_amount", amount,
                        "referenceId", b.ref(), "registerDate", System.currentTimeMillis(), "sourceDepositNumber", s(account(src), "depositNumber"),
                        "sourceIbanNumber", s(account(src), "depositIban"), "destIbanNumber", s(to, "depositIban"), "destIbanOwnerName", s(owner, "nameFa"),
                        "status", "READY_TO_TRANSFER", "cancelable", true, "currency", "IRR", "transferDescription", s(req, "_reason")));
            return transaction(r, src, amount, "Fund Transfer", "انتقال وجه", "fundTransferDetails",
                    obj("amount", amount, "destinationCardOwnerName", s(owner, "nameFa"), "destinationCardPan", destNo, "destResourceType", s(req, "_destType")));
        });
        b.on("GET", "v1/transfers/requests/{id}/approvers", r -> {
            JsonObject src = b.find("deposits", "uniqueId", s(request(r, r.v("id")), "_source"));
            JsonArray out = new JsonArray();
            for (JsonElement id : src.getAsJsonArray("_signers"))
                if (!id.getAsString().equals(s(r.user, "id"))) out.add(obj("id", id, "name", fullName(b.find("users", "id", id.getAsString()))));
            return obj("approvers", out);
        });
        b.on("POST", "v1/transfers/multisign", r -> {
            JsonObject req = request(r, r.b("resourceUniqueId"));
            JsonObject src = b.find("deposits", "uniqueId", s(req, "_source"));
            checkSeq(r);
            JsonArray approvers = new JsonArray();
            for (JsonElement id : r.body.getAsJsonArray("approvers"))
                if (!src.getAsJsonArray("_signers").contains(id) || id.getAsString().equals(s(r.user, "id"))) throw new Fail(205, "تایید کننده نامعتبر است");
                else approvers.add(obj("userId", id, "name", fullName(b.find("users", "id", id.getAsString()))));
            JsonObject to = b.find("cards", "uniqueId", s(req, "_to"));
            if (to == null) to = b.find("deposits", "uniqueId", s(req, "_to"));
            long now = System.currentTimeMillis();
            JsonObject k = obj("_request", s(req, "requestUniqueId"), "_approved", new JsonArray(), "kartablId", b.newId(), "serviceName", "انتقال وجه",
                    "status", "WAITING_OR_CREATED", "referenceId", b.ref(), "description", r.b("title"), "sourceDeposit", s(src, "depositNumber"),
                    "sourceDepositTitle", s(src, "title"), "sourceDepositOwnerName", fullName(r.user), "destinationResource", list(List.of(to.has("pan") ? s(to, "pan") : s(to, "depositNumber"))),
                    "destinationResourceOwnerName", list(List.of(s(ownerOf(to), "nameFa"))), "destinationResourceType", s(req, "_destType"), "amount", n(req, "_amount"),
                    "creationDate", now, "expirationDate", n(r.body, "expirationDate"), "lastStatusChangeDate", now, "seen", false,
                    "creator", obj("userId", s(r.user, "id"), "name", fullName(r.user)), "approvers", approvers, "executor", null);
            b.arr("kartabl").add(k);
            req.addProperty("_done", true);
            return obj("id", s(k, "kartablId"), "transactionStatus", "Success", "sourceDeposit", s(src, "depositNumber"), "sourceDepositName", fullName(r.user),
                    "sourceDepositTitle", s(src, "title"), "destinationResource", k.getAsJsonArray("destinationResource").get(0),
                    "destinationResourceOwnerName", k.getAsJsonArray("destinationResourceOwnerName").get(0), "destinationResourceType", s(req, "_destType"),
                    "amount", n(req, "_amount"), "creator", fullName(r.user), "approvers", names(approvers), "creationDate", now,
                    "expirationDate", n(k, "expirationDate"), "title", r.b("title"), "referenceId", s(k, "referenceId"), "message", null, "requestSeq", n(r.body, "requestSeq"));
        });
        b.on("POST", "v1/karpoosheh/search", r -> {
            List<JsonObject> l = kartabls(r);
            JsonArray states = r.body.getAsJsonArray("statuses");
            String deposit = r.b("sourceDepositUniqueId");
            l.removeIf(k -> states != null && states.size() > 0 && !states.contains(k.get("status"))
                    || deposit != null && !Objects.equals(s(ownedDepositOrNull(r.user, deposit), "depositNumber"), s(k, "sourceDeposit"))
                    || !within(k, "creationDate", r.body.has("fromCreationDate")
                    ? n(r.body, "fromCreationDate") : null, r.body.has("toCreationDate") ? n(r.body, "toCreationDate") : null));
            return obj("kartablItems", page(l, r.ql("page"), r.ql("limit")), "totalRecord", l.size());
        });
        b.on("GET", "v1/karpoosheh/{id}", r -> kartablView(r, kartabl(r)));
        b.on("PUT", "v1/karpoosheh/{id}/state", r -> {
            JsonObject k = kartabl(r);
            JsonObject view = kartablView(r, k);
            String action = r.b("action");
            boolean ok = "APPROVE".equals(action) || "DENY".equals(action) ? view.get("approvable").getAsBoolean()
                    : "EXECUTE".equals(action) ? view.get("executable").getAsBoolean() : view.get("cancellable").getAsBoolean();
            if (!ok) throw new Fail(205, "این عملیات روی این درخواست مجاز نیست");
            String failure = null;
            if ("APPROVE".equals(action)) {
                k.getAsJsonArray("_approved").add(s(r.user, "id"));
                if (k.getAsJsonArray("_approved").size() == k.getAsJsonArray("approvers").size()) k.addProperty("status", "APPROVED");
            } else if ("EXECUTE".equals(action)) {
                JsonObject req = b.find("requests", "requestUniqueId", s(k, "_request"));
                JsonObject to = b.find("cards", "uniqueId", s(req, "_to"));
                try {
                    move(b.find("deposits", "uniqueId", s(req, "_source")), account(to != null ? to : b.find("deposits", "uniqueId", s(req, "_to"))),
                            n(req, "_amount"), "انتقال وجه کارپوشه");
                    k.addProperty("status", "SUCCESSFUL");
                } catch (Fail f) {
                    failure = f.getMessage();
                    k.addProperty("status", "UNSUCCESSFUL");
                }
                k.add("executor", obj("userId", s(r.user, "id"), "name", fullName(r.user)));
            } else k.addProperty("status", "DENY".equals(action) ? "DENIED" : "CANCELLED");
            k.addProperty("lastStatusChangeDate", System.currentTimeMillis());
            return obj("operationStatus", failure == null ? "SUCCESS" : "FAILURE", "message", failure, "actionDate", System.currentTimeMillis(),
                    "kartabl", merge(view, "status", k.get("status"), "failureReason", failure));
        });
        b.on("GET", "v1/karpoosheh/badge-count", r -> obj("count", kartabls(r).stream().filter(k -> !seenBy(k, r)).count()));
    }

    /** The cartable items the user created or is asked to approve. */
    List<JsonObject> kartabls(Req r) {
        return b.all("kartabl", k -> s(k.getAsJsonObject("creator"), "userId").equals(s(r.user, "id")) || k.getAsJsonArray("approvers").toString().contains("\"" + s(r.user, "id") + "\""));
    }

    JsonObject kartabl(Req r) {
        for (JsonObject k : kartabls(r))
            if (r.v("id").equals(s(k, "kartablId"))) {
                if (!k.has("_seen")) k.add("_seen", new JsonArray());
                k.getAsJsonArray("_seen").add(s(r.user, "id"));
                return k;
            }
        throw notFound("درخواست");
    }

    boolean seenBy(JsonObject k, Req r) {
        return k.has("_seen") && k.getAsJsonArray("_seen").contains(BankServer.str(s(r.user, "id")));
    }

    JsonObject kartablView(Req r, JsonObject k) {
        boolean creator = s(k.getAsJsonObject("creator"), "userId").equals(s(r.user, "id"));
        boolean waiting = "WAITING_OR_CREATED".equals(s(k, "status")) && n(k, "expirationDate") > System.currentTimeMillis();
        return merge(k.deepCopy(), "seen", seenBy(k, r), "editable", false, "cancellable", creator && waiting,
                "approvable", !creator && waiting && !k.getAsJsonArray("_approved").contains(BankServer.str(s(r.user, "id"))),
                "executable", creator && "APPROVED".equals(s(k, "status")));
    }

    JsonObject request(Req r, String id) {
        JsonObject req = b.need("requests", "requestUniqueId", id, "درخواست انتقال");
        if (!s(r.user, "id").equals(s(req, "_user")) || req.has("_done")) throw new Fail(205, "درخواست انتقال معتبر نیست");
        return req;
    }

    static JsonArray names(JsonArray users) {
        JsonArray out = new JsonArray();
        users.forEach(u -> out.add(u.getAsJsonObject().get("name")));
        return out;
    }

    static String fullName(JsonObject u) {
        return u == null ? null : s(u, "firstName") + " " + s(u, "lastName");
    }

    JsonObject ownerOf(JsonObject cardOrDeposit) {
        if (cardOrDeposit.has("pan")) return obj("nameFa", s(cardOrDeposit, "ownerNameFa"), "nameEn", s(cardOrDeposit, "ownerNameEn"));
        JsonObject u = b.find("users", "id", s(cardOrDeposit, "_owner"));
        return u == null ? obj("nameFa", s(cardOrDeposit, "title"), "nameEn", s(cardOrDeposit, "title"))
                : obj("nameFa", s(u, "firstName") + " " + s(u, "lastName"), "nameEn", s(u, "firstNameEn") + " " + s(u, "lastNameEn"));
    }

    /** The user's card or deposit with that id (card id, deposit id or number). */
    JsonObject source(JsonObject user, String id) {
        if (id != null && user.getAsJsonArray("cards").contains(BankServer.str(id))) return b.find("cards", "uniqueId", id);
        return ownedDeposit(user, id);
    }

    /** Source of a payment: a card needs its PIN data in the body. */
    JsonObject payer(Req r, String idKey) {
        JsonObject src = source(r.user, r.b(idKey));
        return src.has("pan") ? authCard(r, src) : src;
    }

    /** A replayed or old request sequence number is refused with code 107 and the last one seen. */
    void checkSeq(Req r) {
        if (r.b("requestSeq") == null) return;
        long seq = n(r.body, "requestSeq"), last = n(r.user, "requestSeq");
        if (seq <= last) throw new Fail(107, "شماره ترتیب درخواست تکراری است", obj("requestSeq", last));
        r.user.addProperty("requestSeq", seq);
    }

    /** Records a successful transaction of the user; histories list it later. */
    JsonObject transaction(Req r, JsonObject src, long amount, String typeEn, String typeFa, String detailsKey, JsonObject details) {
        String ref = b.ref();
        details.addProperty("refId", ref);
        boolean card = src.has("pan");
        JsonObject t = obj("_user", s(r.user, "id"), "_resource", s(src, "uniqueId"), "_amount", amount, "transactionId", Long.parseLong(b.newId()),
                "requestTraceId", ref, "requestUniqueId", r.b("requestUniqueId") != null ? r.b("requestUniqueId") : UUID.randomUUID().toString(),
                "requestSeq", r.body.has("requestSeq") ? n(r.body, "requestSeq") : 0, "paymentCardName", card ? title(r.user, src) : s(src, "title"),
                "sourceCardPan", card ? s(src, "pan") : s(src, "depositNumber"), "transactionDate", System.currentTimeMillis(), "transactionStatus", "Success",
                "transactionTypeNameEn", typeEn, "transactionTypeNameFa", typeFa, "resourceType", card ? "Card" : "Deposit",
                "resultMessage", "تراکنش موفق", "shareUrl", null, "points", (int) (amount / 100000), "description", typeFa, "label", null);
        t.add(detailsKey, details);
        b.arr("transactions").add(t);
        return t;
    }

    // ---- payments: bills, top-ups, packages, loans, merchants ----

    private void payments() {
        b.on("GET", "v1/bills/mobile", this::mobileBill);
        b.on("POST", "v1/bills/payments", this::payBill);
        b.on("POST", "v1/topups", r -> {
            long amount = r.amount();
            String pinId = r.b("pinChargeIdentifier");
            String mobile = pinId == null ? mobile(r.b("mobileNo")) : r.b("mobileNo");
            JsonObject op = pinId == null ? operator(mobile) : pinOperator(pinId);
            String key = s(op, "key");
            JsonObject src = payer(r, "cardUniqueId");
            checkSeq(r);
            if (pinId != null) {
                if (!b.db.getAsJsonObject("pinCharges").getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(amount)))
                    throw new Fail(205, "این مبلغ شارژ موجود نیست");
                move(account(src), opDeposit(), amount, "خرید شارژ " + s(op, "nameFa"));
                String pin = String.format("%016d", Math.abs(b.random.nextLong()) % 10_000_000_000_000_000L);
                return transaction(r, src, amount, "Pin Charge", "خرید شارژ", "pinChargePurchaseDetails", obj("pinCharge", pin, "amount", amount,
                        "operatorNameEn", s(op, "nameEn"), "operatorNameFa", s(op, "nameFa"), "serial", b.ref()));
            }
            boolean offered = false;
            for (JsonElement t : b.db.getAsJsonObject("topups").getAsJsonArray(key))
                offered |= t.getAsJsonObject().getAsJsonArray("amounts").contains(new com.google.gson.JsonPrimitive(amount))
                        && (r.b("topUpType") == null || r.b("topUpType").equals(s(t.getAsJsonObject(), "topupTypeNameEn")));
            if (!offered) throw new Fail(205, "این مبلغ شارژ موجود نیست");
            move(account(src), opDeposit(), amount, "شارژ مستقیم " + s(op, "nameFa"));
            return transaction(r, src, amount, "Top Up", "شارژ مستقیم", "topUpPurchaseDetails", obj("amount", amount, "mobileNo", mobile,
                    "operatorNameEn", s(op, "nameEn"), "operatorNameFa", s(op, "nameFa"), "pinCharge", null));
        });
        b.on("POST", "v1/packages/purchases", r -> {
            JsonObject p = b.need("packages", "id", r.b("packageId"), "بسته");
            long amount = n(p, "costWithVat"); // the price with tax, which the confirm step and the receipt show
            String mobile = mobile(r.b("mobileNo"));
            JsonObject op = b.need("operators", "key", s(p, "operator"), "اپراتور");
            if (!s(op, "key").equals(s(operator(mobile), "key"))) throw new Fail(205, "بسته برای این شماره نیست");
            JsonObject src = payer(r, "cardUniqueId");
            checkSeq(r);
            move(account(src), opDeposit(), amount, "خرید بسته اینترنت");
            return transaction(r, src, amount, "Package", "خرید بسته اینترنت", "packagePurchaseDetails", obj("amount", amount, "mobileNo", mobile,
                    "mobileOperatorKey", s(op, "key"), "mobileOperatorNameEn", s(op, "nameEn"), "mobileOperatorNameFa", s(op, "nameFa"),
                    "packageName", s(p, "nameFa"), "packageType", s(p, "type")));
        });
        b.on("POST", "v1/loans/{id}/payments", r -> {
            JsonObject loan = loan(r);
            long amount = r.amount();
            if (amount > n(loan, "remainderAmount")) throw new Fail(205, "مبلغ بیش از مانده وام است");
            JsonObject src = payer(r, "resourceUniqueId");
            checkSeq(r);
            debit(account(src), amount, "پرداخت قسط وام " + s(loan, "loanNumber"));
            loan.addProperty("remainderAmount", n(loan, "remainderAmount") - amount);
            long rest = amount;
            for (JsonElement e : loan.getAsJsonArray("_installments")) {
                JsonObject i = e.getAsJsonObject();
                long pay = Math.min(rest, n(i, "amount") - n(i, "paid"));
                i.addProperty("paid", n(i, "paid") + pay);
                rest -= pay;
            }
            return transaction(r, src, amount, "Loan Payment", "پرداخت قسط", "loanPaymentDetails", obj("amount", amount, "loanNumber", s(loan, "loanNumber")));
        });
        b.on("POST", "v1/charities/payments", r -> {
            JsonObject m = b.need("merchants", "uniqueId", r.b("merchantUniqueId"), "موسسه خیریه");
            return merchantPayment(r, m, "Charity", "نیکوکاری", "charityPaymentDetails", obj("merchantName", s(m, "name")));
        });
        b.on("POST", "v1/payments/by-id/{iban}", r -> {
            JsonObject m = b.need("merchants", "uniqueId", r.v("iban"), "پذیرنده");
            if (r.b("paymentId") == null || r.b("paymentId").isEmpty()) throw new Fail(205, "شناسه پرداخت لازم است");
            return merchantPayment(r, m, "Payment by id", "پرداخت با شناسه", "merchantPayByIdDetails",
                    obj("paymentId", r.b("paymentId"), "institutionName", s(m, "name")));
        });
        for (String[] f : new String[][]{{"v1/funds/payments", "fundIssuanceApplicationId", "Fund", "صدور واحد صندوق", "fundPaymentDetails"},
                {"v1/funds/card-payments", "fundIssuanceApplicationId", "Fund", "صدور واحد صندوق", "fundPaymentDetails"},
                {"v1/etf/payments", "etfApplicationId", "ETF", "خرید صندوق قابل معامله", "etfDetails"}})
            b.on("POST", f[0], r -> {
                JsonObject app = b.need("requests", "uniqueId", r.b(f[1]), "درخواست خرید");
                long amount = r.amount();
                if (!s(r.user, "id").equals(s(app, "_user")) || app.has("_paid") || amount != n(app, "_amount"))
                    throw new Fail(205, "درخواست خرید معتبر نیست یا مبلغ با آن یکی نیست");
                JsonObject src = payer(r, "resourceUniqueId");
                checkSeq(r);
                move(account(src), b.need("deposits", "uniqueId", b.db.get("fundDeposit").getAsString(), "حساب صندوق"), amount, f[3]);
                app.addProperty("_paid", true);
                JsonObject fund = b.find("funds", "uniqueId", s(app, "_fund"));
                if (fund != null) NewLayer.fundOrder(b, r.user, fund, "ISSUANCE", amount);
                return transaction(r, src, amount, f[2], f[3], f[4], fund != null
                        ? obj("amount", amount, "fundRefId", s(app, "uniqueId"), "institutionName", s(fund, "name"))
                        : obj("amount", amount, "count", n(app, "_count"), "firstName", s(r.user, "firstName"), "lastName", s(r.user, "lastName"),
                        "fatherName", s(r.user, "fatherName"), "nationalCode", s(r.user, "nationalId"), "zipCode", s(app, "_postalCode")));
            });
        b.on("POST", "v1/insurance/payments", r -> insurancePayment(r, false));
    }

    /** The first unpaid bill of the mobile number (of the term given as paymentCode, midTerm or endTerm, when given; billCode is the operator). */
    JsonObject mobileBill(Req r) {
        for (JsonObject bill : b.all("bills", x -> r.q("mobileNo") != null && r.q("mobileNo").equals(s(x, "mobileNo")) && !x.has("_paid")))
            if (eq(r.q("paymentCode"), s(bill, "term")))
                return obj("mobileNo", r.q("mobileNo"), "termBillInfo", obj("shenaseGhabz", s(bill, "shenaseGhabz"),
                        "shenasePardakht", s(bill, "shenasePardakht"), "amount", n(bill, "amount")));
        throw notFound("قبض پرداخت نشده ای");
    }

    /** Pays a known unpaid bill in full and credits the bill company. */
    JsonObject payBill(Req r) {
        JsonObject bill = null;
        for (JsonObject x : b.all("bills", x -> s(x, "shenaseGhabz").equals(r.b("shenaseGhabz")) && s(x, "shenasePardakht").equals(r.b("shenasePardakht"))))
            bill = x;
        if (bill == null) throw notFound("قبض");
        if (bill.has("_paid")) throw new Fail(208, "این قبض قبلا پرداخت شده است");
        long amount = r.amount();
        if (amount != n(bill, "amount")) throw new Fail(205, "مبلغ با مبلغ قبض یکی نیست");
        JsonObject src = payer(r, "resourceUniqueId");
        checkSeq(r);
        JsonObject company = b.find("billCompanies", "billType", s(bill, "billType"));
        move(account(src), b.find("deposits", "uniqueId", company != null ? s(company, "_deposit") : "d5"), amount, "پرداخت قبض");
        bill.addProperty("_paid", true);
        JsonObject type = b.find("billTypes", "billType", s(bill, "billType"));
        return transaction(r, src, amount, "Bill Payment", "پرداخت قبض", "billPaymentDetails", obj("billTypeNameEn", s(bill, "billType"),
                "billTypeNameFa", s(type, "name"), "shenasePardakht", s(bill, "shenasePardakht"), "shenaseGhabz", s(bill, "shenaseGhabz"), "amount", amount));
    }

    JsonObject merchantPayment(Req r, JsonObject m, String typeEn, String typeFa, String key, JsonObject details) {
        long amount = r.amount();
        JsonObject src = payer(r, "resourceUniqueId");
        checkSeq(r);
        move(account(src), b.need("deposits", "uniqueId", s(m, "_deposit"), "حساب پذیرنده"), amount, typeFa + " - " + s(m, "name"));
        details.addProperty("amount", amount);
        return transaction(r, src, amount, typeEn, typeFa, key, details);
    }

    /** Pays one debit of an insurance (old layer: a Transaction; new layer: the bare entity). */
    Object insurancePayment(Req r, boolean bare) {
        long amount = r.amount();
        JsonObject debit = null;
        for (JsonElement i : b.arr("insurances"))
            for (JsonElement d : i.getAsJsonObject().getAsJsonArray("_debits"))
                if (s(d.getAsJsonObject(), "_application") != null && s(d.getAsJsonObject(), "_application").equals(r.b("insurancePaymentApplicationId")))
                    debit = d.getAsJsonObject();
        if (debit == null) throw notFound("بدهی بیمه");
        if (debit.has("_paid")) throw new Fail(208, "این بدهی قبلا پرداخت شده است");
        if (amount != n(debit, "availableAmount")) throw new Fail(205, "مبلغ با بدهی یکی نیست");
        JsonObject src = payer(r, "resourceUniqueId");
        checkSeq(r);
        move(account(src), b.need("deposits", "uniqueId", b.db.get("insuranceDeposit").getAsString(), "حساب بیمه"), amount, "پرداخت حق بیمه");
        merge(debit, "_paid", true, "pending", false, "payDate", String.valueOf(System.currentTimeMillis()));
        JsonObject t = transaction(r, src, amount, "Insurance", "پرداخت حق بیمه", "insurancePaymentDetails",
                obj("amount", amount, "insuranceRefNo", s(debit, "debitNo")));
        return bare ? obj("requestSeq", n(t, "requestSeq"), "insurancePaymentDetails", t.get("insurancePaymentDetails")) : t;
    }

    JsonObject operator(String mobile) {
        for (JsonObject op : b.all("operators", x -> true))
            if (op.getAsJsonArray("preCodes").contains(BankServer.str(mobile.substring(0, 4)))) return op;
        throw notFound("اپراتور این شماره");
    }

    /** Every operator's PIN charges, numbered 1, 2, ... across operators: the ids v1/topups/pin-charges gives. */
    List<JsonObject> pinCharges() {
        List<JsonObject> out = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> e : b.db.getAsJsonObject("pinCharges").entrySet())
            for (JsonElement a : e.getValue().getAsJsonArray()) out.add(obj("id", out.size() + 1, "operator", e.getKey(), "amount", a.getAsLong()));
        return out;
    }

    /** The operator of the PIN charge with this id. */
    JsonObject pinOperator(String id) {
        for (JsonObject c : pinCharges())
            if (String.valueOf(n(c, "id")).equals(id)) return b.need("operators", "key", s(c, "operator"), "اپراتور");
        throw new Fail(205, "این مبلغ شارژ موجود نیست");
    }

    JsonObject opDeposit() {
        return b.need("deposits", "uniqueId", b.db.get("operatorDeposit").getAsString(), "حساب اپراتور");
    }

    JsonObject loan(Req r) {
        for (JsonObject l : b.all("loans", x -> s(r.user, "id").equals(s(x, "_owner"))))
            if (r.v("id").equals(s(l, "id")) || r.v("id").equals(s(l, "loanNumber"))) return l;
        throw notFound("وام");
    }

    // ---- transaction histories ----

    private void history() {
        b.on("GET", "v1/transactions", r -> history(r, r.q("resourceType"), null));
        b.on("GET", "v1/transactions/search", r -> history(r, r.q("resourceType"), r.q("searchText")));
        b.on("GET", "v1/etf/transactions", r -> history(r, "ETF", null));
        b.on("PUT", "v1/transactions/{id}/label", r -> {
            for (JsonObject t : b.all("transactions", x -> s(r.user, "id").equals(s(x, "_user"))))
                if (r.v("id").equals(s(t, "requestUniqueId"))) { // the receipt knows only the request id
                    t.addProperty("label", r.b("label"));
                    return t;
                }
            throw notFound("تراکنش");
        });
    }

    /**
     * Keyset paging, newest first: highId/lowId bound the ids, count is the page size; like the ids, fromDate is the
     * later and toDate the earlier bound of the dates (either order when both are given).
     */
    JsonObject history(Req r, String type, String search) {
        Long high = r.ql("highId"), low = r.ql("lowId"), d1 = r.ql("toDate"), d2 = r.ql("fromDate");
        long min = Math.min(d1 == null ? 0 : d1, d2 == null ? Long.MAX_VALUE : d2), max = Math.max(d1 == null ? 0 : d1, d2 == null ? Long.MAX_VALUE : d2);
        String res = r.q("resourceUniqueId");
        List<JsonObject> l = b.all("transactions", t -> s(r.user, "id").equals(s(t, "_user"))
                && (res == null || res.equals(s(t, "_resource")))
                && (type == null || (type.equals("ETF") ? t.has("etfDetails") : type.equals(s(t, "resourceType"))
                || type.equals("IBAN") && t.has("fundTransferDetails") && "IBAN".equals(s(t.getAsJsonObject("fundTransferDetails"), "destResourceType"))))
                && (high == null || n(t, "transactionId") > high) && (low == null || n(t, "transactionId") < low)
                && n(t, "transactionDate") >= min && n(t, "transactionDate") <= max
                && (search == null || t.toString().contains(search)));
        l.sort(Comparator.comparingLong((JsonObject x) -> n(x, "transactionId")).reversed());
        Long count = r.ql("count");
        return obj("data", page(l, 0L, count), "recordsTotal", l.size());
    }

    // ---- reference lists and small services ----

    private void lists() {
        b.on("GET", "v1/loans", r -> list(b.all("loans", x -> s(r.user, "id").equals(s(x, "_owner")))));
        b.on("GET", "v1/loans/{id}/installments", r -> {
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement e : loan(r).getAsJsonArray("_installments")) {
                JsonObject x = e.getAsJsonObject();
                long unpaid = n(x, "amount") - n(x, "paid");
                long delay = unpaid > 0 ? Math.max(0, (System.currentTimeMillis() - n(x, "payDate")) / 86_400_000L) : 0;
                out.add(obj("id", ++i, "number", i, "payDate", n(x, "payDate"), "delayDay", delay, "penaltyAmount", 0, "unpaidAmount", unpaid,
                        "paidAmount", n(x, "paid"), "status", unpaid == 0 ? "PAID" : delay > 0 ? "DELAYED" : "NOT_PAID"));
            }
            return obj("installments", out);
        });
        b.on("GET", "v1/operators", r -> obj("operators", b.arr("operators")));
        b.on("GET", "v1/bills/senders", r -> obj("smsNumbers", b.db.get("billSenders")));
        b.on("GET", "v1/bills/types", r -> b.arr("billTypes"));
        b.on("GET", "v1/topups/pin-charges", r -> {
            JsonArray out = new JsonArray();
            for (String op : b.db.getAsJsonObject("pinCharges").keySet()) {
                JsonArray charges = new JsonArray();
                for (JsonObject c : pinCharges())
                    if (op.equals(s(c, "operator"))) charges.add(obj("id", n(c, "id"), "amount", n(c, "amount")));
                out.add(obj("operator", op, "pinCharges", charges));
            }
            return out;
        });
        b.on("GET", "v1/topups/direct-charges", r -> {
            JsonArray out = new JsonArray();
            b.db.getAsJsonObject("topups").entrySet().forEach(e -> out.add(obj("mobileOperatorKey", e.getKey(), "topups", e.getValue())));
            return out;
        });
        b.on("GET", "v1/packages/available", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject op : b.all("operators", o -> true)) {
                JsonArray types = new JsonArray();
                for (JsonObject p : b.all("packages", p -> s(p, "operator").equals(s(op, "key"))))
                    if (!types.contains(p.get("type"))) types.add(p.get("type"));
                if (types.size() > 0) out.add(obj("operators", list(List.of(s(op, "key"))), "packageTypes", types));
            }
            return out;
        });
        b.on("GET", "v1/merchants/charities", r -> obj("merchants", list(b.all("merchants", x -> "charity".equals(s(x, "kind"))))));
        b.on("GET", "v1/merchants/pay-by-id", r -> obj("merchants", list(b.all("merchants", x -> "payById".equals(s(x, "kind"))))));
        b.on("GET", "v1/branches/near", r -> branches(r, null));
        b.on("GET", "v1/branches/search", r -> branches(r, r.q("searchText")));
        b.on("GET", "v1/ads", r -> obj("advertisement", b.arr("ads")));
        b.on("GET", "v1/app-services", r -> obj("appServices", b.arr("appServices")));
        b.on("GET", "v1/etf/rules", r -> obj("usefulLinks", b.db.get("rules")));
        b.on("GET", "v1/feedbacks/types", r -> obj("suggestionTypes", b.arr("feedbackTypes")));
        b.on("POST", "v1/feedbacks", r -> {
            JsonObject f = merge(r.body.deepCopy(), "_user", s(r.user, "id"), "id", Long.parseLong(b.newId()), "message", "نظر شما ثبت شد، سپاسگزاریم");
            b.arr("feedbacks").add(f);
            return f;
        });
        b.on("GET", "v1/banks", r -> obj("banksBaseInfo", b.arr("banks")));
        b.open("GET", "v1/constants", r -> {
            r.envelopeBody = true;
            return obj("paramResponseDtos", b.arr("constants"));
        });
        b.on("GET", "v1/cards/peyvand", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : cardList(r.user))
                if (b.db.get("bankKey").getAsString().equals(s(c.getAsJsonObject(), "bank"))) out.add(obj("pan", s(c.getAsJsonObject(), "pan"), "saved", true));
            return out;
        });
        b.on("GET", "v1/messages", r -> {
            Long before = r.ql("beforeId"), after = r.ql("afterId"), count = r.ql("count");
            List<JsonObject> l = b.all("messages", m -> s(r.user, "id").equals(s(m, "_user")) && (before == null || n(m, "id") > before)
                    && (after == null || n(m, "id") < after)); // as the app pages: newer than beforeId, older than afterId
            l.sort(Comparator.comparingLong((JsonObject m) -> n(m, "id")).reversed());
            return obj("data", page(l, 0L, count), "recordsTotal", l.size());
        });
        b.on("GET", "v1/messages/deleted", r -> {
            JsonArray ids = new JsonArray();
            if (r.user.has("_deleted")) for (JsonElement d : r.user.getAsJsonArray("_deleted"))
                if (r.ql("deleteVersion") == null || n(d.getAsJsonObject(), "version") > r.ql("deleteVersion")) ids.add(d.getAsJsonObject().get("id"));
            return obj("messages", ids, "deleteVersion", n(r.user, "_deleteVersion"));
        });
        b.on("DELETE", "v1/messages/{id}", r -> deleteMessages(r, r.v("id")));
        b.on("DELETE", "v1/messages", r -> deleteMessages(r, null));
        b.on("GET", "v1/ach/transfers", r -> {
            List<JsonObject> l = b.all("ach", x -> s(r.user, "id").equals(s(x, "_user"))
                    && (r.q("referenceId") == null || r.q("referenceId").equals(s(x, "referenceId")))
                    && eq(r.q("sourceDepositNumber"), s(x, "sourceDepositNumber"), s(x, "sourceIbanNumber")) // the filter sheet sends the IBAN
                    && eq(r.q("destinationIbanNumber"), s(x, "destIbanNumber")) && eq(r.q("sourceUniqueId"), s(x, "_source"))
                    && within(x, "registerDate", r.ql("fromDate"), r.ql("toDate")));
            return obj("totalRecord", l.size(), "success", true, "transactions", page(l, r.ql("page"), r.ql("limit")));
        });
        b.on("GET", "v1/ach/transfers/{id}", r -> merge(ach(r).deepCopy(), "amount", n(ach(r), "_amount")));
        b.on("POST", "v1/ach/transfers/{id}/cancel", r -> {
            JsonObject a = ach(r);
            if (!a.get("cancelable").getAsBoolean()) throw new Fail(205, "این انتقال قابل لغو نیست");
            move(b.find("deposits", "uniqueId", s(a, "_to")), b.find("deposits", "uniqueId", s(a, "_source")), n(a, "_amount"), "لغو انتقال پایا");
            a.addProperty("status", "CANCEL");
            a.addProperty("cancelable", false);
            return obj("success", true);
        });
        b.on("GET", "v1/auto-transfers", r -> {
            String text = r.q("searchText");
            List<JsonObject> l = b.all("autoTransfers", x -> s(r.user, "id").equals(s(x, "_user")) && s(x, "_type").equals(r.q("type"))
                    && within(x, "creation", r.ql("fromDate"), r.ql("toDate")) && (text == null || BankServer.strip(x).toString().contains(text)));
            int from = r.ql("offset") == null ? 0 : r.ql("offset").intValue(), to = Math.min(l.size(), from + (r.ql("size") == null ? 20 : r.ql("size").intValue()));
            JsonArray p = list(l.subList(Math.min(from, to), to));
            return obj("autoTransferModels", "NORMAL".equals(r.q("type")) ? p : new JsonArray(), "autoTransferAchModels", "ACH".equals(r.q("type")) ? p : new JsonArray(),
                    "hasNextPage", to < l.size());
        });
        b.on("POST", "v1/auto-transfers", r -> {
            long amount = r.amount();
            JsonObject src = ownedDeposit(r.user, r.b("sourceDepositNumber"));
            String type = r.b("autoTransferType");
            JsonObject a = obj("_user", s(r.user, "id"), "_type", type, "id", Long.parseLong(b.newId()), "serial", b.ref(), "amount", amount,
                    "creation", System.currentTimeMillis(), "description", r.b("description"), "sourceDepositNumber", s(src, "depositNumber"),
                    "autoTransferTerm", r.body.get("autoTransferTerm"));
            if ("ACH".equals(type))
                merge(a, "destinationIbanNumber", b.need("deposits", "depositIban", r.b("destinationIbanNumber"), "شبا").get("depositIban"),
                        "destinationIbanOwner", r.b("destinationIbanOwnerName"), "referenceId", s(a, "serial"), "sourceIbanNumber", s(src, "depositIban"),
                        "status", "READY_TO_TRANSFER", "transactionDates", r.body.get("transactionDates"), "transactionDescription", r.b("description"));
            else {
                long count = n(a.getAsJsonObject("autoTransferTerm"), "transactionCount"); // the term's transfers, none made yet
                merge(a, "destinationDepositNumber", b.need("deposits", "depositNumber", r.b("destinationDepositNumber"), "سپرده مقصد").get("depositNumber"),
                        "detail", obj("cancelable", true, "disable", false, "registerDate", System.currentTimeMillis(), "status", "ACTIVE",
                                "successTransactionNumber", 0, "failedCount", 0, "suspendedCount", 0, "transactionCount", count, "unprocessedCount", count));
            }
            b.arr("autoTransfers").add(a);
            return a;
        });
        b.on("POST", "v1/auto-transfers/cancel", r -> {
            for (JsonObject a : b.all("autoTransfers", x -> s(r.user, "id").equals(s(x, "_user")) && s(x, "serial").equals(r.b("serial")))) {
                b.arr("autoTransfers").remove(a);
                return obj("success", true, "message", "دستور پرداخت لغو شد");
            }
            throw notFound("دستور پرداخت");
        });
    }

    /** Deletes one message (or all of the user's) and returns the new delete version that later syncs compare. */
    JsonObject deleteMessages(Req r, String id) {
        List<JsonObject> l = b.all("messages", m -> s(r.user, "id").equals(s(m, "_user")) && (id == null || id.equals(s(m, "id"))));
        if (id != null && l.isEmpty()) throw notFound("پیام");
        long version = n(r.user, "_deleteVersion") + 1;
        r.user.addProperty("_deleteVersion", version);
        if (!r.user.has("_deleted")) r.user.add("_deleted", new JsonArray());
        for (JsonObject m : l) {
            b.arr("messages").remove(m);
            r.user.getAsJsonArray("_deleted").add(obj("id", n(m, "id"), "version", version));
        }
        return obj("deleteVersion", version);
    }

    JsonObject ach(Req r) {
        for (JsonObject a : b.all("ach", x -> s(r.user, "id").equals(s(x, "_user"))))
            if (r.v("id").equals(s(a, "referenceId"))) return a;
        throw notFound("انتقال پایا");
    }

    JsonObject branches(Req r, String search) {
        // a search before the app knows its location comes without coordinates
        double lat = r.q("latitude") == null ? 0 : Double.parseDouble(r.q("latitude")), lng = r.q("longitude") == null ? 0 : Double.parseDouble(r.q("longitude"));
        Long meters = r.ql("meters");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : b.all("branches", x -> search == null || x.toString().contains(search))) {
            JsonObject at = x.getAsJsonObject("location");
            double dy = (at.get("latitude").getAsDouble() - lat) * 111_000, dx = (at.get("longitude").getAsDouble() - lng) * 111_000 * Math.cos(Math.toRadians(lat));
            long d = Math.round(Math.sqrt(dx * dx + dy * dy));
            if (meters == null || d <= meters) l.add(merge(x.deepCopy(), "distance", d));
        }
        l.sort(Comparator.comparingLong(x -> n(x, "distance")));
        return obj("branches", list(l));
    }

    // ---- personal finance (PFM) ----

    private void pfm() {
        b.on("GET", "v1/pfm/categories", r -> obj("total", b.arr("pfmCategories").size(), "items", b.arr("pfmCategories")));
        b.on("GET", "v1/pfm/resources", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : b.all("deposits", x -> s(r.user, "id").equals(s(x, "_owner")))) out.add(pfmResource(d));
            return obj("total", out.size(), "items", out);
        });
        b.on("GET", "v1/pfm/transactions", r -> pfmPage(r, false));
        b.on("GET", "v1/pfm/transactions/uncategorized", r -> pfmPage(r, true));
        b.on("POST", "v1/pfm/transactions", r -> {
            JsonObject t = pfmFromBody(r, new JsonObject());
            merge(t, "_user", s(r.user, "id"), "id", Long.parseLong(b.newId()), "deletable", true, "editable", true, "type", "Manual");
            b.arr("pfmTransactions").add(t);
            return t;
        });
        b.on("PUT", "v1/pfm/transactions/{id}", r -> pfmFromBody(r, pfmTxn(r)));
        b.on("POST", "v1/pfm/transactions/{id}/split", r -> {
            JsonObject t = pfmTxn(r);
            JsonArray parts = r.body.getAsJsonArray("list");
            long sum = 0;
            for (JsonElement p : parts) sum += n(p.getAsJsonObject(), "amount");
            if (sum != Math.abs(n(t, "amount"))) throw new Fail(205, "جمع مبالغ با مبلغ تراکنش یکی نیست");
            b.arr("pfmTransactions").remove(t);
            JsonArray out = new JsonArray();
            for (JsonElement p : parts) {
                JsonObject x = merge(t.deepCopy(), "id", Long.parseLong(b.newId()), "amount", Long.signum(n(t, "amount")) * n(p.getAsJsonObject(), "amount"),
                        "description", s(p.getAsJsonObject(), "description"), "category", b.find("pfmCategories", "id", s(p.getAsJsonObject(), "categoryId")));
                b.arr("pfmTransactions").add(x);
                out.add(x);
            }
            return out;
        });
        b.on("GET", "v1/pfm/summary", r -> {
            long in = 0, out = 0;
            for (JsonObject t : pfmOf(r, false)) if (n(t, "amount") > 0) in += n(t, "amount"); else out -= n(t, "amount");
            long balance = 0;
            for (JsonObject d : b.all("deposits", x -> s(r.user, "id").equals(s(x, "_owner"))
                    && (r.q("pfmResourceId") == null || r.q("pfmResourceId").equals(s(x, "_pfmId"))))) balance += n(d, "balance");
            return obj("currentBalance", balance, "totalIncome", in, "totalExpense", out);
        });
        b.on("GET", "v1/pfm/charts", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : b.all("pfmCategories", x -> true)) {
                long sum = 0;
                for (JsonObject t : pfmOf(r, false))
                    if (t.get("category").isJsonObject() && s(t.getAsJsonObject("category"), "id").equals(s(c, "id"))) sum += Math.abs(n(t, "amount"));
                out.add(merge(c.deepCopy(), "totalAmount", sum));
            }
            return obj("total", out.size(), "items", out);
        });
        b.on("POST", "v1/pfm/transactions/spreadsheet", r -> {
            if (r.q("email") == null || !r.q("email").contains("@")) throw new Fail(205, "ایمیل نامعتبر است");
            b.arr("spreadsheets").add(obj("_user", s(r.user, "id"), "email", r.q("email"), "month", r.q("month"), "year", r.q("year"), "pfmResourceId", r.q("pfmResourceId")));
            return null;
        });
    }

    JsonObject pfmResource(JsonObject d) {
        return obj("id", n(d, "_pfmId"), "currentBalance", n(d, "balance"), "depositNumber", s(d, "depositNumber"), "deletable", false,
                "editable", false, "default", s(d, "_pfmId").equals(s(b.find("users", "id", s(d, "_owner")), "_pfmDefault")), "title", s(d, "title"), "type", "Deposit");
    }

    List<JsonObject> pfmOf(Req r, boolean uncategorized) {
        List<JsonObject> l = b.all("pfmTransactions", x -> s(r.user, "id").equals(s(x, "_user"))
                && (!uncategorized || x.get("category").isJsonNull()) && inMonth(x, "datetime", r.ql("year"), r.ql("month"))
                && (r.q("pfmResourceId") == null || x.get("resource").isJsonObject() && r.q("pfmResourceId").equals(s(x.getAsJsonObject("resource"), "id"))));
        l.sort(Comparator.comparingLong((JsonObject x) -> n(x, "datetime")).reversed());
        return l;
    }

    JsonObject pfmPage(Req r, boolean uncategorized) {
        List<JsonObject> l = pfmOf(r, uncategorized);
        return obj("total", l.size(), "items", page(l, r.ql("page"), r.ql("limit")));
    }

    JsonObject pfmTxn(Req r) {
        for (JsonObject t : b.all("pfmTransactions", x -> s(r.user, "id").equals(s(x, "_user"))))
            if (r.v("id").equals(s(t, "id"))) return t;
        throw notFound("تراکنش");
    }

    /** A manual entry or an edit: the amount goes out with the sign of its category's direction (an expense is negative). */
    JsonObject pfmFromBody(Req r, JsonObject t) {
        if (r.b("categoryId") != null) t.add("category", b.need("pfmCategories", "id", r.b("categoryId"), "دسته"));
        if (r.b("amount") != null) {
            long typed = Long.parseLong(r.b("amount").trim());
            if (typed == 0) throw new Fail(205, "مبلغ نامعتبر است");
            JsonElement c = t.get("category"); // without a category the typed sign tells the direction
            boolean expense = c == null || !c.isJsonObject() ? typed < 0 : !"Income".equals(s(c.getAsJsonObject(), "type"));
            t.addProperty("amount", expense ? -Math.abs(typed) : Math.abs(typed));
        }
        if (r.b("dateTime") != null) t.addProperty("datetime", n(r.body, "dateTime"));
        if (r.b("description") != null) t.addProperty("description", r.b("description"));
        if (r.b("pfmResourceId") != null) {
            JsonObject d = b.need("deposits", "_pfmId", r.b("pfmResourceId"), "منبع");
            t.add("resource", pfmResource(d));
        }
        if (!t.has("category")) t.add("category", null);
        if (!t.has("resource")) t.add("resource", null);
        return t;
    }

    // ---- cheques ----

    private void cheques() {
        b.on("GET", "v1/cheques/books", r -> {
            JsonObject d = ownedDeposit(r.user, r.q("depositNumber"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject book : b.all("chequeBooks", x -> s(d, "uniqueId").equals(s(x, "_deposit")))) {
                List<JsonObject> sheets = b.all("cheques", x -> s(book, "number").equals(s(x, "_book")));
                long passed = sheets.stream().filter(x -> "CASH".equals(s(x, "status"))).count(), used = sheets.size();
                out.add(merge(book.deepCopy(), "passCheque", passed, "unusedCheque", n(book, "pageCount") - used, "partialCashCheque", 0,
                        "permanentBlockedCheque", 0, "rejectCheque", sheets.stream().filter(x -> "REJECT".equals(s(x, "status"))).count(), "temporaryBlockCheque", 0));
            }
            return obj("totalRecord", out.size(), "chequeBook", page(out, r.ql("page"), r.ql("limit")));
        });
        b.on("GET", "v1/cheques/sheets", r -> {
            JsonObject d = ownedDeposit(r.user, r.q("depositUniqueId"));
            List<String> statuses = r.query.get("statuses");
            List<JsonObject> l = b.all("cheques", x -> s(d, "uniqueId").equals(s(x, "_deposit"))
                    && (r.q("chequeBookNumber") == null || r.q("chequeBookNumber").equals(s(x, "_book")))
                    && (r.q("chequeNumber") == null || r.q("chequeNumber").equals(s(x, "chequeNumber")))
                    && (statuses == null || statuses.contains(s(x, "status"))));
            return obj("totalRecord", l.size(), "chequeSheets", page(l, r.ql("page"), r.ql("limit")));
        });
        b.on("GET", "v1/cheques/transferred", r -> {
            JsonObject d = ownedDeposit(r.user, r.q("depositNumber"));
            List<JsonObject> l = b.all("transferredCheques", x -> s(d, "uniqueId").equals(s(x, "_deposit"))
                    && within(x, "amount", r.ql("fromBalance"), r.ql("toBalance")) && within(x, "dueDate", r.ql("fromDueDate"), r.ql("toDueDate"))
                    && within(x, "passDate", r.ql("fromPassDate"), r.ql("toPassDate")) && within(x, "registerDate", r.ql("fromRegisterDate"), r.ql("toRegisterDate"))
                    && within(x, "number", r.ql("fromNumber"), r.ql("toNumber")));
            return obj("totalRecord", l.size(), "cheques", page(l, r.ql("page"), r.ql("limit")));
        });
    }

    static boolean within(JsonObject x, String k, Long from, Long to) {
        return (from == null || n(x, k) >= from) && (to == null || n(x, k) <= to);
    }

    /** A query filter: absent or empty matches anything, otherwise one of the values. */
    static boolean eq(String want, String... values) {
        return want == null || want.isEmpty() || Arrays.asList(values).contains(want);
    }

    /** Whether x's time k falls in Persian month m (1-12) of year y; no filter without a valid month. */
    static boolean inMonth(JsonObject x, String k, Long y, Long m) {
        return y == null || m == null || m < 1 || m > 12 || n(x, k) >= persian(y, m) && n(x, k) < persian(y + m / 12, m % 12 + 1);
    }

    /** Local midnight of day 1 of Persian month m of year y (1 Farvardin from the leap cycles between the 1210 and 1635 breaks). */
    static long persian(long y, long m) {
        long n = y - 1210, gy = y + 621, march = 314 + n / 33 * 8 + (n % 33 + 3) / 4 - (gy / 4 - (gy / 100 + 1) * 3 / 4 - 150);
        return LocalDate.of((int) gy, 3, 1).plusDays(march - 1 + (m - 1) * 31 - Math.max(0, m - 7)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
