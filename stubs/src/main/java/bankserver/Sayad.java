/*
 * Stand-in for the bank's server: the Sayad cheque paths of the data layer's CheckRetrofitService (en/api/v1/sayad/...,
 * bare bodies, errors as HTTP 400 with {code, message}). The cheque sheets are the seed's "sayadSheets" (sheets of the
 * seed's cheque books); issuing, accepting, rejecting and transferring change them, and the inquiries read them.
 */
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.renlelin.time.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static bankserver.BankServer.Fail;
import static bankserver.BankServer.n;
import static bankserver.BankServer.obj;
import static bankserver.BankServer.s;

final class Sayad {

    static final String BANK = "بانک اقتصاد نوین";
    static final String PENDING = "در انتظار تایید گیرنده", ACCEPTED = "تایید شده", REJECTED = "رد شده";

    private final BankServer b;

    private Sayad(BankServer b) {
        this.b = b;
    }

    static void register(BankServer b) {
        Sayad x = new Sayad(b);
        b.on("POST", "en/api/v1/sayad/issue", x::issue);
        b.on("POST", "en/api/v1/sayad/transfer", x::transfer);
        b.on("POST", "en/api/v1/sayad/confirm", r -> {
            JsonObject c = x.sheet(r.b("sayadId"));
            x.answer(r, c, "true".equals(r.b("accept")));
            return obj("name", s(c, "issuerName"), "id", s(c, "requestId"), "bankName", BANK, "sayadId", s(c, "sayadId"),
                    "chequeNumber", s(c, "serialNo"), "amount", n(c, "amount"), "dueDate", date(n(c, "dueDate")),
                    "creationDate", System.currentTimeMillis(), "message", x.answered(c), "transactionStatus", s(c, "status"));
        });
        b.on("POST", "en/api/v1/sayad/inquiry/holder", r -> {
            JsonObject c = x.inquired(r);
            if (!x.holds(c, r.b("idCode"))) throw new Fail(205, "این چک در دست شما نیست");
            return x.info(c, "holders", x.names(c.getAsJsonArray("holders")));
        });
        b.on("POST", "en/api/v1/sayad/inquiry/issuer", r -> {
            JsonObject c = x.inquired(r);
            if (!r.b("idCode").equals(s(c, "issuerIdCode"))) throw new Fail(205, "این چک را شما صادر نکرده اید");
            return x.info(c, "receivers", x.names(c.getAsJsonArray("issueReceivers")));
        });
        b.on("POST", "en/api/v1/sayad/inquiry/transfer", r -> {
            JsonObject c = x.inquired(r);
            if (!r.b("idCode").equals(s(c, "issuerIdCode")) && !x.holds(c, r.b("idCode")) && !x.receives(c, r.b("idCode")))
                throw new Fail(205, "این چک متعلق به شما نیست");
            JsonArray holders = new JsonArray();
            for (JsonElement h : c.getAsJsonArray("holders"))
                holders.add(obj("name", s(h.getAsJsonObject(), "name"), "acceptTransfer", s(h.getAsJsonObject(), "acceptTransfer"),
                        "lastActionDate", s(h.getAsJsonObject(), "lastActionDate")));
            return x.info(c, "holders", holders);
        });
        b.on("GET", "en/api/v1/sayad/cartable", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : b.all("sayadSheets", c -> PENDING.equals(s(c, "status")) && x.receives(c, s(r.user, "nationalId"))))
                items.add(obj("sayadId", s(c, "sayadId"), "chequeNumber", s(c, "serialNo"), "dueDate", date(n(c, "dueDate")),
                        "amount", n(c, "amount"), "chequeStatus", s(c, "status"), "requestId", s(c, "requestId")));
            return obj("userChequeIssuanceRequestDtoList", BankServer.page(items, r.ql("page"), r.ql("limit")));
        });
        b.on("GET", "en/api/v1/sayad/cartable/{requestId}", r -> {
            JsonObject c = x.request(r, r.v("requestId"));
            JsonObject d = x.detail(c);
            boolean awaitsCustomer = PENDING.equals(s(c, "status")) && x.receives(c, s(r.user, "nationalId"));
            d.addProperty("approvable", awaitsCustomer);
            d.addProperty("cancellable", awaitsCustomer);
            d.addProperty("resultMessage", s(c, "status"));
            return d;
        });
        b.on("POST", "en/api/v1/sayad/cartable/action", r -> {
            JsonObject c = x.request(r, r.b("requestId"));
            String action = r.b("actionType");
            if (!"ACCEPT".equals(action) && !"REJECT".equals(action)) throw new Fail(205, "عملیات نامعتبر است");
            x.answer(r, c, "ACCEPT".equals(action));
            return x.detail(c);
        });
        b.on("GET", "en/api/v1/sayad/{sayadId}/owner-state", r -> {
            JsonObject c = x.sheet(r.v("sayadId"));
            if (s(c, "issuerIdCode") == null) throw new Fail(204, "چکی با این شناسه صیاد صادر نشده است");
            long onGoing = b.all("sayadSheets", o -> s(c, "issuerIdCode").equals(s(o, "issuerIdCode"))
                    && (PENDING.equals(s(o, "status")) || ACCEPTED.equals(s(o, "status")))).size();
            JsonObject issuer = b.find("users", "nationalId", s(c, "issuerIdCode"));
            List<String> deposits = new ArrayList<>();
            for (JsonObject d : b.all("deposits", d -> s(issuer, "id").equals(s(d, "_owner")))) deposits.add(s(d, "uniqueId"));
            long cleared = b.all("cheques", o -> deposits.contains(s(o, "_deposit")) && "CASH".equals(s(o, "status"))).size();
            long bounced = b.all("cheques", o -> deposits.contains(s(o, "_deposit")) && "RETURNED".equals(s(o, "status"))).size();
            JsonArray owners = new JsonArray();
            owners.add(obj("idType", "INDIVIDUAL", "idCode", s(c, "issuerIdCode"), "name", s(c, "issuerName"), "cleared", cleared, "bounced", bounced));
            return obj("onGoing", onGoing, "ownersInfo", owners);
        });
    }

    private Object issue(BankServer.Req r) {
        JsonObject c = sheet(r.b("sayadId"));
        JsonObject deposit = b.need("deposits", "uniqueId", s(c, "_deposit"), "حساب");
        if (!s(r.user, "id").equals(s(deposit, "_owner"))) throw new Fail(205, "این برگ چک متعلق به شما نیست");
        if (r.b("resourceId") != null && !r.b("resourceId").equals(s(c, "_deposit")))
            throw new Fail(205, "این برگ چک از دسته چک حساب انتخاب شده نیست");
        if (r.b("serialNo") != null && !r.b("serialNo").equals(s(c, "serialNo")) || r.b("seriesNo") != null && !r.b("seriesNo").equals(s(c, "seriesNo")))
            throw new Fail(205, "سری و سریال چک با شناسه صیاد یکی نیست");
        if (!"BLANK".equals(s(c, "status"))) throw new Fail(208, "این برگ چک قبلا استفاده شده است");
        long amount = r.amount();
        if (r.body.get("dueDate") == null || r.body.get("dueDate").isJsonNull()) throw new Fail(205, "تاریخ سررسید را وارد کنید");
        JsonArray receivers = receivers(r);
        c.addProperty("amount", amount);
        c.addProperty("dueDate", r.body.get("dueDate").getAsLong());
        c.addProperty("description", r.b("description"));
        c.addProperty("toIban", r.b("toIban"));
        c.addProperty("issuerIdCode", s(r.user, "nationalId"));
        c.addProperty("issuerName", name(r.user));
        c.addProperty("creationDate", System.currentTimeMillis());
        c.add("holders", new JsonArray());
        c.add("issueReceivers", receivers);
        pend(c, receivers);
        return obj("bankName", BANK, "sayadId", s(c, "sayadId"), "chequeNumber", s(c, "serialNo"), "amount", amount,
                "dueDate", date(n(c, "dueDate")), "receivers", names(receivers), "creationDate", n(c, "creationDate"),
                "message", "چک صادر شد و در انتظار تایید گیرنده است", "id", s(c, "requestId"), "transactionStatus", s(c, "status"));
    }

    private Object transfer(BankServer.Req r) {
        JsonObject c = sheet(r.b("sayadId"));
        if (!holds(c, s(r.user, "nationalId"))) throw new Fail(205, "این چک در دست شما نیست");
        JsonArray receivers = receivers(r);
        c.addProperty("transferDescription", r.b("description"));
        if (r.b("toIban") != null) c.addProperty("toIban", r.b("toIban"));
        pend(c, receivers);
        return obj("id", s(c, "requestId"), "bankName", BANK, "sayadId", s(c, "sayadId"), "chequeNumber", s(c, "serialNo"),
                "amount", n(c, "amount"), "dueDate", date(n(c, "dueDate")), "receivers", names(receivers),
                "creationDate", System.currentTimeMillis(), "message", "چک منتقل شد و در انتظار تایید گیرنده است",
                "transactionStatus", s(c, "status"));
    }

    /** The receivers of an issue or transfer by national code; a customer of the bank is named by the bank. */
    private JsonArray receivers(BankServer.Req r) {
        JsonArray in = r.body.getAsJsonArray("receivers");
        if (in == null || in.size() == 0) throw new Fail(205, "گیرنده چک را وارد کنید");
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            String code = s(p, "idCode") == null ? "" : s(p, "idCode").trim();
            if (!code.matches("\\d{10}")) throw new Fail(205, "کد ملی گیرنده نامعتبر است");
            if (code.equals(s(r.user, "nationalId"))) throw new Fail(205, "گیرنده نمی تواند خود شما باشد");
            JsonObject customer = b.find("users", "nationalId", code);
            out.add(obj("idCode", code, "idType", s(p, "idType") == null ? "INDIVIDUAL" : s(p, "idType"),
                    "name", customer != null ? name(customer) : s(p, "name")));
        }
        return out;
    }

    private void pend(JsonObject c, JsonArray receivers) {
        c.add("receivers", receivers);
        c.addProperty("status", PENDING);
        c.addProperty("requestId", b.newId());
    }

    /** The receiver's accept (the receivers become the holders) or reject (the cheque stays with its last holder). */
    private void answer(BankServer.Req r, JsonObject c, boolean accept) {
        if (!PENDING.equals(s(c, "status")) || !receives(c, s(r.user, "nationalId")))
            throw new Fail(205, "این چک در انتظار تایید شما نیست");
        String today = date(System.currentTimeMillis());
        if (accept) {
            JsonArray holders = c.getAsJsonArray("holders");
            for (JsonElement e : holders) e.getAsJsonObject().addProperty("current", false);
            for (JsonElement e : c.getAsJsonArray("receivers")) {
                JsonObject p = e.getAsJsonObject();
                holders.add(obj("name", s(p, "name"), "idCode", s(p, "idCode"), "acceptTransfer", "بله", "lastActionDate", today, "current", true));
            }
        }
        c.addProperty("status", accept ? ACCEPTED : REJECTED);
        c.addProperty("answer", r.b("acceptDescription"));
    }

    private String answered(JsonObject c) {
        return ACCEPTED.equals(s(c, "status")) ? "چک تایید شد" : "چک رد شد";
    }

    private JsonObject sheet(String sayadId) {
        JsonObject c = b.find("sayadSheets", "sayadId", sayadId == null ? null : sayadId.trim());
        if (c == null) throw new Fail(204, "شناسه صیاد یافت نشد");
        return c;
    }

    /** The cheque of an inquiry: issued, and asked about by the customer himself. */
    private JsonObject inquired(BankServer.Req r) {
        JsonObject c = sheet(r.b("sayadId"));
        if (!s(r.user, "nationalId").equals(r.b("idCode"))) throw new Fail(205, "کد ملی با مشتری یکی نیست");
        if (s(c, "issuerIdCode") == null) throw new Fail(204, "چکی با این شناسه صیاد صادر نشده است");
        return c;
    }

    /** A cartable request of the customer: one that names him as receiver or issuer. */
    private JsonObject request(BankServer.Req r, String requestId) {
        JsonObject c = b.need("sayadSheets", "requestId", requestId, "درخواست");
        if (!receives(c, s(r.user, "nationalId")) && !s(r.user, "nationalId").equals(s(c, "issuerIdCode")))
            throw new Fail(205, "این چک متعلق به شما نیست");
        return c;
    }

    private JsonObject info(JsonObject c, String key, JsonArray people) {
        JsonObject o = obj("bankName", BANK, "sayadId", s(c, "sayadId"), "chequeNumber", s(c, "serialNo"), "amount", n(c, "amount"),
                "dueDate", date(n(c, "dueDate")), "description", s(c, "description"), "chequeStatus", s(c, "status"),
                "guaranteeStatus", "عادی", "blockStatus", "مسدود نیست", "locked", false);
        o.add(key, people);
        return o;
    }

    private JsonObject detail(JsonObject c) {
        JsonArray signers = new JsonArray();
        signers.add(s(c, "issuerName"));
        JsonObject o = obj("sayadId", s(c, "sayadId"), "chequeNumber", s(c, "serialNo"), "amount", n(c, "amount"), "dueDate", n(c, "dueDate"),
                "issuer", s(c, "issuerName"), "creationDate", n(c, "creationDate"), "description", s(c, "description"), "requestId", s(c, "requestId"));
        o.add("receivers", names(c.getAsJsonArray("receivers")));
        o.add("signers", signers);
        return o;
    }

    private boolean holds(JsonObject c, String idCode) {
        JsonArray holders = c.getAsJsonArray("holders");
        if (holders == null) return false;
        for (JsonElement e : holders)
            if (e.getAsJsonObject().get("current").getAsBoolean() && s(e.getAsJsonObject(), "idCode").equals(idCode)) return true;
        return false;
    }

    private boolean receives(JsonObject c, String idCode) {
        JsonArray receivers = c.getAsJsonArray("receivers");
        if (receivers == null) return false;
        for (JsonElement e : receivers) if (s(e.getAsJsonObject(), "idCode").equals(idCode)) return true;
        return false;
    }

    private JsonArray names(JsonArray people) {
        JsonArray out = new JsonArray();
        if (people != null) for (JsonElement e : people) out.add(s(e.getAsJsonObject(), "name"));
        return out;
    }

    private static String name(JsonObject user) {
        return s(user, "firstName") + " " + s(user, "lastName");
    }

    /** A time as the Persian date "yyyy/MM/dd". */
    static String date(long millis) {
        PersianCalendar p = new PersianCalendar();
        p.setTimeInMillis(millis);
        return String.format("%04d/%02d/%02d", p.get(Calendar.YEAR), p.get(Calendar.MONTH) + 1, p.get(Calendar.DAY_OF_MONTH));
    }
}
