/*
 * Stand-in for the bank's server: the en/api/... paths of the data layer's Retrofit services (bare bodies, errors as
 * HTTP 400/401 with {code, message}), served from the same in-memory bank as the v1 paths of Routes.
 */
package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static bankserver.BankServer.Fail;
import static bankserver.BankServer.list;
import static bankserver.BankServer.n;
import static bankserver.BankServer.notFound;
import static bankserver.BankServer.obj;
import static bankserver.BankServer.s;
import static bankserver.Routes.merge;

final class NewLayer {

    private NewLayer() {
    }

    static void register(BankServer b, Routes x) {
        // users and profile
        b.open("POST", "en/api/v1/users/validate", r -> {
            String mobile = Routes.mobile(r.b("mobileNo"));
            String code = b.smsCodes.get(mobile);
            if (code == null || !code.equals(r.b("activationCode"))) throw new Fail(207, "کد فعال سازی اشتباه است");
            b.smsCodes.remove(mobile);
            JsonObject u = b.find("users", "mobileNo", mobile);
            if (u == null) {
                u = obj("id", "g" + b.newId(), "role", "guest", "mobileNo", mobile, "firstName", null, "lastName", null,
                        "invitationCode", "INV" + b.newId(), "cards", new JsonArray(), "defaultCard", null);
                b.arr("users").add(u);
            }
            return obj("token", s(x.login(u, r), "token"));
        });
        b.on("POST", "en/api/v1/users/invitation-code", r -> {
            JsonObject inviter = b.find("users", "invitationCode", r.b("invitationCode"));
            if (inviter == null || inviter == r.user) throw new Fail(207, "کد دعوت نامعتبر است");
            if (r.user.has("registeredInvitationCode")) throw new Fail(205, "کد دعوت قبلا ثبت شده است");
            r.user.addProperty("registeredInvitationCode", r.b("invitationCode"));
            return new JsonObject();
        });
        b.on("POST", "en/api/v1/users/invite", x::invite);
        b.on("POST", "en/api/v1/users/logout", r -> {
            b.sessions.values().remove(r.session);
            return new JsonObject();
        });
        b.on("PUT", "en/api/v1/users/username", r -> {
            String name = r.b("newUsername");
            // The app's request entity names the field nationalCode; the settings screen fills it with the current user name.
            if (!"client".equals(s(r.user, "role")) || r.b("nationalCode") == null || !r.b("nationalCode").equals(s(r.user, "username")))
                throw new Fail(205, "نام کاربری فعلی اشتباه است");
            if (name == null || !name.matches("[A-Za-z][A-Za-z0-9._]{3,}") || b.find("users", "username", name) != null)
                throw new Fail(205, "نام کاربری نامعتبر یا تکراری است");
            r.user.addProperty("username", name);
            return new JsonObject();
        });
        b.on("GET", "en/api/v1/profile/summary", r -> {
            long points = 0, count = 0;
            for (JsonObject t : b.all("transactions", t -> s(r.user, "id").equals(s(t, "_user")))) {
                points += n(t, "points");
                count++;
            }
            return obj("firstName", s(r.user, "firstName"), "lastName", s(r.user, "lastName"), "totalPoints", points, "transactionCount", count,
                    "uniqueCardId", s(r.user, "defaultCard"), "invitationCode", s(r.user, "invitationCode"),
                    "canNotBeInvited", r.user.has("registeredInvitationCode"), "registeredInvitationCode", s(r.user, "registeredInvitationCode"),
                    "profilePictureMediaUniqueId", s(r.user, "pictureUniqueId"), "suggestionAnswerSeen", r.user.has("suggestionAnswerSeen"),
                    "customerNumber", s(r.user, "cif"), "phoneNumber", s(r.user, "mobileNo"), "shahabId", s(r.user, "nationalId"));
        });
        b.on("PUT", "en/api/v1/profile", r -> {
            for (String k : new String[]{"firstName", "lastName", "pictureUniqueId"})
                if (r.b(k) != null) r.user.addProperty(k, r.b(k));
            return new JsonObject();
        });
        b.on("GET", "en/api/v1/profile/forms/{type}", r -> obj("form", b.need("profileForms", "id", r.v("type"), "فرم")));
        b.on("POST", "en/api/v1/profile/forms", r -> {
            b.need("profileForms", "id", r.b("formId"), "فرم");
            r.user.addProperty("suggestionAnswerSeen", true);
            JsonObject f = merge(r.body.deepCopy(), "_user", s(r.user, "id"), "id", b.newId());
            b.arr("feedbacks").add(f);
            return obj("id", s(f, "id"));
        });
        b.on("POST", "en/api/v1/media", r -> {
            String id = b.newId();
            b.arr("media").add(obj("uniqueId", id, "_bytes", java.util.Base64.getEncoder().encodeToString(uploaded(r.raw))));
            return address(b, obj("uniqueId", id));
        });

        // bills
        b.on("GET", "en/api/v1/bills/types", r -> b.arr("billTypes"));
        b.on("GET", "en/api/v1/bills/mobile", x::mobileBill);
        b.on("POST", "en/api/v1/bills/payments", x::payBill);
        b.on("GET", "en/api/v1/bills/users", r -> obj("userBills", list(b.all("savedBills", c -> s(r.user, "id").equals(s(c, "_user"))))));
        b.on("POST", "en/api/v1/bills/users", r -> {
            if (r.b("billId") == null || !r.b("billId").matches("\\d{6,13}")) throw new Fail(205, "شناسه قبض نامعتبر است");
            for (JsonObject c : b.all("savedBills", c -> s(r.user, "id").equals(s(c, "_user")) && r.b("billId").equals(s(c, "billId"))
                    && java.util.Objects.equals(r.b("billType"), s(c, "billType")))) return c; // one saved bill per bill id and type
            JsonObject c = obj("_user", s(r.user, "id"), "id", Long.parseLong(b.newId()), "userBillUniqueId", b.newId(), "billId", r.b("billId"),
                    "billType", r.b("billType"), "creationDate", System.currentTimeMillis(), "title", r.b("title"));
            b.arr("savedBills").add(c);
            return c;
        });
        b.on("PUT", "en/api/v1/bills/users/{id}", r -> {
            for (JsonObject c : b.all("savedBills", c -> s(r.user, "id").equals(s(c, "_user")) && r.v("id").equals(s(c, "userBillUniqueId"))))
                return merge(c, "title", r.b("title") != null ? r.b("title") : s(c, "title"), "billId", r.b("billId") != null ? r.b("billId") : s(c, "billId"));
            throw notFound("قبض");
        });
        b.on("DELETE", "en/api/v1/bills/users/{id}", r -> remove(b, "savedBills", "userBillUniqueId", r));
        b.on("GET", "en/api/v1/banks", r -> obj("banksBaseInfo", b.arr("banks")));
        b.on("PUT", "en/api/v1/pfm/resources/{id}/default", r -> {
            x.ownedDeposit(r.user, s(b.need("deposits", "_pfmId", r.v("id"), "منبع"), "uniqueId"));
            r.user.addProperty("_pfmDefault", r.v("id"));
            return new JsonObject();
        });

        // resources
        b.on("GET", "en/api/card/ownedCards", r -> x.cardList(r.user));
        b.on("GET", "en/api/deposit/ownedDeposits", r -> x.depositList(r.user));
        b.on("POST", "en/api/v1/resources/orders", r -> {
            JsonArray changed = r.body.getAsJsonArray("changedResources");
            for (JsonElement e : changed) {
                JsonObject c = e.getAsJsonObject();
                if ("Card".equalsIgnoreCase(r.b("resourceType"))) // a card's place is its holder's own
                    Routes.mine(r.user, "_cardOrder").addProperty(s(x.ownedCard(r.user, s(c, "resourceUniqueId")), "uniqueId"), n(c, "order"));
                else x.ownedDeposit(r.user, s(c, "resourceUniqueId")).addProperty("_order", n(c, "order"));
            }
            return changed;
        });
        b.on("GET", "en/api/iban/depositToIban", r -> {
            JsonObject d = b.need("deposits", "depositNumber", r.q("depositNumber"), "سپرده");
            return obj("iban", s(d, "depositIban"), "ibanOwnerName", s(x.ownerOf(d), "nameFa"));
        });
        b.on("GET", "en/api/iban/ibanToDeposit", r -> {
            JsonObject d = b.need("deposits", "depositIban", r.q("iban"), "شبا");
            return obj("depositNumber", s(d, "depositNumber"), "depositOwnerName", s(x.ownerOf(d), "nameFa"));
        });
        b.on("GET", "en/api/iban/panToIban", r -> {
            JsonObject d = x.account(b.need("cards", "pan", r.q("pan").replace("-", ""), "کارت"));
            return obj("cardDepositAndIbans", list(List.of(obj("depositNumber", s(d, "depositNumber"), "iban", s(d, "depositIban"),
                    "depositOwnerName", s(x.ownerOf(d), "nameFa")))));
        });

        // reference data
        b.on("GET", "en/api/v1/theme/user", r -> b.arr("themes"));
        b.on("GET", "en/api/v1/theme/receipt", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : b.all("receipts", t -> true)) {
                JsonObject v = t.deepCopy();
                for (String k : new String[]{"headerMedia", "thumbnailMedia"})
                    if (v.get(k).isJsonObject()) address(b, v.getAsJsonObject(k));
                out.add(v);
            }
            return out;
        });
        for (String path : new String[]{"media/{id}", "en/api/v1/media/{id}"}) // the latter is where Utils.getGlideUrl loads
            b.open("GET", path, r -> media(b.need("media", "uniqueId", r.v("id"), "تصویر")));
        b.open("GET", "en/api/v1/constants", r -> obj("items", b.arr("constants")));
        b.on("GET", "en/api/ach/v2/reasons", r -> obj("reasons", b.arr("achReasons")));
        b.on("GET", "en/api/baseInfo/bill-companies", r -> obj("billCompanies", b.arr("billCompanies")));
        b.on("GET", "en/api/v1/partners", r -> obj("partners", b.arr("partners")));
        b.on("GET", "en/api/v1/festival", r -> {
            JsonObject f = b.db.getAsJsonObject("festival").deepCopy(), active = f.getAsJsonObject("activeFestival");
            active.addProperty("bannerUrl", b.url() + s(active, "bannerUrl")); // the banner is an image of this server
            return f;
        });
        b.on("DELETE", "en/api/v1/messages", r -> x.deleteMessages(r, null));

        // saved top-ups and internet packages
        b.on("GET", "en/api/v1/topups/users", r -> obj("userTopups", list(b.all("savedCharges", c -> s(r.user, "id").equals(s(c, "_user"))))));
        b.on("POST", "en/api/v2/topups/users", r -> {
            String mobile = Routes.mobile(r.b("mobileNo"));
            String op = r.b("mobileOperatorType") != null ? r.b("mobileOperatorType") : s(x.operator(mobile), "key");
            JsonObject c = obj("_user", s(r.user, "id"), "topupUniqueId", b.newId(), "mobileNo", mobile, "mobileOperatorType", op, "price", n(r.body, "price"),
                    "topupType", r.b("topupType"), "topupTypeNameFa", topupNameFa(b, op, r.b("topupType")));
            b.arr("savedCharges").add(c);
            return merge(c.deepCopy(), "topupType", obj("name", r.b("topupType"), "farsiName", s(c, "topupTypeNameFa")));
        });
        b.on("DELETE", "en/api/v1/topups/users/{id}", r -> remove(b, "savedCharges", "topupUniqueId", r));
        b.on("GET", "en/api/v1/packages/operators", r -> {
            JsonArray ops = new JsonArray(), types = new JsonArray();
            for (JsonObject p : b.all("packages", p -> true)) {
                if (!ops.contains(p.get("operator"))) ops.add(p.get("operator"));
                if (!types.contains(p.get("type"))) types.add(p.get("type"));
            }
            return obj("operators", ops, "packageTypes", types);
        });
        b.on("GET", "en/api/v1/packages/operators/{op}", r -> {
            JsonArray out = new JsonArray();
            // an empty operator segment (the app's prefetch of every package) lists them all
            for (JsonObject p : b.all("packages", p -> (r.v("op").isEmpty() || s(p, "operator").equals(r.v("op")))
                    && (r.q("packageType") == null || r.q("packageType").equals(s(p, "type")))))
                out.add(pack(p));
            return obj("packages", out);
        });
        b.on("POST", "en/api/v1/packages/users", r -> {
            JsonObject p = pack(b.need("packages", "id", r.b("packageId"), "بسته"));
            merge(p, "_user", s(r.user, "id"), "uniqueId", b.newId(), "mobileNo", Routes.mobile(r.b("mobileNo")), "mobileOperatorType", r.b("mobileOperatorType"));
            b.arr("savedPackages").add(p);
            return p;
        });
        b.on("GET", "en/api/v1/packages/users", r -> obj("userPackages", list(b.all("savedPackages", p -> s(r.user, "id").equals(s(p, "_user"))))));
        b.on("DELETE", "en/api/v1/packages/users/{id}", r -> remove(b, "savedPackages", "uniqueId", r));

        // insurance
        b.on("GET", "en/api/v1/insurance/users", r -> obj("userInsurances",
                list(b.all("insurances", i -> s(i, "_nationalCode").equals(r.q("nationalCode") != null && !r.q("nationalCode").isEmpty() ? r.q("nationalCode") : s(r.user, "nationalId"))))));
        b.on("GET", "en/api/v1/insurance/users/{id}/debits", r -> {
            JsonArray out = new JsonArray();
            b.need("insurances", "insuranceId", r.v("id"), "بیمه").getAsJsonArray("_debits").forEach(d -> {
                if (!d.getAsJsonObject().has("_paid")) out.add(d);
            });
            return obj("insuranceDebits", out);
        });
        b.on("POST", "en/api/v1/insurance/users", r -> {
            JsonObject debit = debit(b, r.b("insuranceId"), r.b("insuranceDebitId"));
            if (n(r.body, "amount") != n(debit, "availableAmount")) throw new Fail(205, "مبلغ با بدهی یکی نیست");
            debit.addProperty("_application", b.newId());
            return obj("insurancePaymentApplicationId", s(debit, "_application"));
        });
        b.on("POST", "en/api/transaction/insurance/payment", r -> x.insurancePayment(r, true));

        // transactions
        b.on("DELETE", "en/api/transaction/users", r -> {
            deletable(b, r).forEach(b.arr("transactions")::remove);
            return new JsonObject();
        });
        b.on("DELETE", "en/api/transaction/users/count", r -> deletable(b, r).size());
        b.on("POST", "en/api/transaction/suggestion/{id}", r -> {
            b.need("transactions", "requestUniqueId", r.v("id"), "تراکنش");
            b.arr("feedbacks").add(merge(r.body.deepCopy(), "_user", s(r.user, "id"), "_transaction", r.v("id")));
            return r.body;
        });

        // ETF
        b.on("POST", "en/api/v1/etf/register", r -> {
            if (r.b("nationalCode") == null || !r.b("nationalCode").equals(s(r.user, "nationalId"))) throw new Fail(205, "کد ملی با مشتری یکی نیست");
            JsonObject e = obj("_user", s(r.user, "id"), "uniqueId", b.newId(), "availableETFAmount", 1000, "etfCost", 100000, "purchasedETFAmount", 0);
            b.arr("requests").add(e);
            return e;
        });
        b.on("PUT", "en/api/v1/etf/register/{id}", r -> {
            JsonObject e = b.need("requests", "uniqueId", r.v("id"), "درخواست");
            if (!s(r.user, "id").equals(s(e, "_user"))) throw notFound("درخواست");
            long count = n(r.body, "etfCount");
            if (count <= 0 || count > n(e, "availableETFAmount") || n(r.body, "totalAmount") != count * n(e, "etfCost"))
                throw new Fail(205, "تعداد یا مبلغ نامعتبر است");
            JsonObject iban = b.need("deposits", "depositIban", r.b("iban").startsWith("IR") ? r.b("iban") : "IR" + r.b("iban"), "شبا");
            merge(e, "purchasedETFAmount", n(e, "purchasedETFAmount") + count, "availableETFAmount", n(e, "availableETFAmount") - count, "_amount", count * n(e, "etfCost"), "_count", count,
                    "_postalCode", r.b("postalCode"));
            return obj("nationalCode", s(r.user, "nationalId"), "name", s(r.user, "firstName") + " " + s(r.user, "lastName"),
                    "ibanOwnerName", s(x.ownerOf(iban), "nameFa"), "amount", count * n(e, "etfCost"));
        });

        // investment funds: issuance is paid through v1/funds/payments, revocation pays the units back
        b.on("GET", "en/api/v1/funds", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : b.all("funds", f -> true)) out.add(icon(b, f.deepCopy()));
            return out;
        });
        b.on("GET", "en/api/v1/funds/{id}", r -> {
            JsonObject f = b.need("funds", "uniqueId", r.v("id"), "صندوق");
            JsonObject h = holding(b, r.user, f);
            return merge(icon(b, f.deepCopy()), "userRegistered", h.get("registered"), "userStocksCount", n(h, "units"));
        });
        b.on("POST", "en/api/v1/funds/{id}/register", r -> {
            if (!s(r.user, "nationalId").equals(r.b("nationalCode")) && x.ownedDepositOrNull(r.user, r.b("nationalCode")) == null)
                throw new Fail(205, "کد ملی با مشتری یکی نیست");
            holding(b, r.user, b.need("funds", "uniqueId", r.v("id"), "صندوق")).addProperty("registered", true);
            return new JsonObject();
        });
        b.on("POST", "en/api/v1/funds/{id}/issuance", r -> {
            JsonObject f = b.need("funds", "uniqueId", r.v("id"), "صندوق");
            if (!holding(b, r.user, f).get("registered").getAsBoolean()) throw new Fail(205, "ابتدا در صندوق ثبت نام کنید");
            JsonObject app = obj("_user", s(r.user, "id"), "_fund", s(f, "uniqueId"), "_amount", r.amount(), "uniqueId", b.newId());
            b.arr("requests").add(app);
            return obj("fundIssuanceUniqueId", s(app, "uniqueId"));
        });
        b.on("POST", "en/api/v1/funds/{id}/revocation", r -> {
            JsonObject f = b.need("funds", "uniqueId", r.v("id"), "صندوق");
            JsonObject h = holding(b, r.user, f);
            long units = n(r.body, "units");
            if (units <= 0 || units > n(h, "units")) throw new Fail(205, "تعداد واحد بیش از دارایی شماست");
            long amount = units * n(f, "saleNav");
            JsonArray deposits = x.depositList(r.user);
            if (deposits.size() == 0) throw notFound("سپرده واریز");
            x.move(b.need("deposits", "uniqueId", b.db.get("fundDeposit").getAsString(), "حساب صندوق"),
                    x.ownedDeposit(r.user, s(deposits.get(0).getAsJsonObject(), "uniqueId")), amount, "ابطال واحد " + s(f, "name"));
            JsonObject o = fundOrder(b, r.user, f, "REVOCATION", amount);
            return obj("count", units, "creationDate", System.currentTimeMillis(), "fundName", s(f, "name"), "fundRevokeRefId", s(o, "receiptNumber"),
                    "refNo", s(o, "fundOrderNumber"), "requestUniqueId", b.newId(), "resultCode", 0, "resultMessage", "ابطال انجام شد", "success", true);
        });
        b.on("GET", "en/api/v1/funds/{id}/orders", r -> obj("orders", list(b.all("fundOrders", o -> s(r.user, "id").equals(s(o, "_user"))
                && r.v("id").equals(s(o, "_fund")) && Routes.eq(r.q("orderType"), s(o, "orderTypeValue"))
                && Routes.within(o, "_date", r.ql("fromDate"), r.ql("toDate")) && Routes.eq(r.q("foStatusValue"), s(o, "foStatusValue"))))));
        b.on("GET", "en/api/v1/funds/{id}/account-cycle", r -> {
            List<JsonObject> l = b.all("fundOrders", o -> s(r.user, "id").equals(s(o, "_user")) && r.v("id").equals(s(o, "_fund"))
                    && Routes.within(o, "_date", r.ql("fromDate"), r.ql("toDate")));
            List<JsonObject> items = new ArrayList<>();
            long balance = 0;
            for (JsonObject o : l) {
                boolean in = "ISSUE".equals(s(o, "orderType"));
                balance += in ? n(o, "fundUnit") : -n(o, "fundUnit");
                String value = in ? "تایید صدور" : "تایید ابطال"; // the filter sheet sends the values the rows show
                if (Routes.eq(r.q("transactionType"), value))
                    items.add(obj("transactionType", in ? "APPROVE_ISSUE" : "APPROVE_REVOKE", "transactionTypeValue", value, "balance", balance,
                            "debitAmount", in ? 0 : n(o, "orderAmount"), "creditAmount", in ? n(o, "orderAmount") : 0, "transactionDate", s(o, "orderDate")));
            }
            return obj("items", BankServer.page(items, r.ql("page") == null ? null : r.ql("page") - 1, r.ql("limit"))); // page 1 is the first
        });

        // automatic bill payment
        b.on("GET", "en/api/v1/bill/payment/automatic/deposit", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement d : x.depositList(r.user))
                out.add(obj("depositUniqueId", s(d.getAsJsonObject(), "uniqueId"), "depositNumber", s(d.getAsJsonObject(), "depositNumber"),
                        "title", s(d.getAsJsonObject(), "title"), "maxWithdrawalAmount", Routes.available(d.getAsJsonObject())));
            return obj("deposits", out);
        });
        b.on("POST", "en/api/v1/bill/payment/automatic/deposit/register", r -> {
            JsonObject d = x.ownedDeposit(r.user, r.b("depositUniqueId") != null ? r.b("depositUniqueId") : r.b("depositNumber"));
            JsonObject a = obj("_user", s(r.user, "id"), "automaticBillPaymentDepositId", b.newId(), "depositNumber", s(d, "depositNumber"),
                    "title", s(d, "title"), "maxWithdrawalAmount", r.body.has("amount") ? n(r.body, "amount") : null, "unlimited", !r.body.has("amount"));
            b.arr("adjustedDeposits").add(a);
            return obj("deposit", a);
        });
        b.on("PUT", "en/api/v1/bill/payment/automatic/deposit/{id}", r -> {
            JsonObject a = adjusted(b, r.user, r.v("id"));
            merge(a, "maxWithdrawalAmount", r.body.get("amount"), "unlimited", r.body.has("unlimited") && r.body.get("unlimited").getAsBoolean());
            return obj("automaticBillPaymentDepositId", s(a, "automaticBillPaymentDepositId"));
        });
        b.on("GET", "en/api/v1/bill/payment/automatic/deposit/adjusted/{type}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : b.all("adjustedDeposits", a -> s(r.user, "id").equals(s(a, "_user"))))
                out.add(obj("deposit", a, "billType", r.v("type"), "automaticBillPayments", list(b.all("automaticBills",
                        c -> s(a, "automaticBillPaymentDepositId").equals(s(c, "_deposit")) && r.v("type").equals(s(c, "billType")) && c.get("_verified").getAsBoolean()))));
            return obj("depositsWithAutomaticBillPayments", out);
        });
        b.on("POST", "en/api/v1/bill/payment/automatic/register/{billType}", r -> {
            JsonObject a = adjusted(b, r.user, r.b("automaticBillPaymentDepositId"));
            String code = String.format("%05d", b.random.nextInt(100000));
            System.out.println("Automatic bill verification code: " + code);
            JsonObject c = obj("_user", s(r.user, "id"), "_deposit", s(a, "automaticBillPaymentDepositId"), "_code", code, "_verified", false,
                    "automaticBillPaymentId", b.newId(), "billId", r.b("billId"), "billType", r.v("billType"), "phoneNumber", r.b("phoneNumber"), "repeatDetail", null);
            b.arr("automaticBills").add(c);
            return obj("automaticBillPayment", c);
        });
        b.on("POST", "en/api/v1/bill/payment/automatic/verify/{id}/{billType}", r -> {
            JsonObject c = autoBill(b, r.user, r.v("id"));
            if (!s(c, "_code").equals(r.b("verificationCode"))) throw new Fail(207, "کد تایید اشتباه است");
            c.addProperty("_verified", true);
            c.add("repeatDetail", b.find("repeatDetails", "uniqueId", r.b("repeatId")));
            return obj("automaticBillPaymentDepositId", s(c, "_deposit"));
        });
        b.on("GET", "en/api/v1/bill/payment/automatic/repeatDetail", r -> obj("repeatDetails", b.db.has("repeatDetails") ? b.arr("repeatDetails") : new JsonArray()));
        b.on("DELETE", "en/api/v1/bill/payment/automatic/cancel/{id}/{billType}", r -> {
            b.arr("automaticBills").remove(autoBill(b, r.user, r.v("id")));
            return new JsonObject();
        });
        b.on("DELETE", "en/api/v1/bill/payment/automatic/cancel/deposit/{id}/{billType}", r -> {
            b.arr("adjustedDeposits").remove(adjusted(b, r.user, r.v("id")));
            b.all("automaticBills", c -> r.v("id").equals(s(c, "_deposit"))).forEach(b.arr("automaticBills")::remove);
            return new JsonObject();
        });
    }

    /** A stored image: the uploaded file, or a plain PNG of the media's one colour and size. */
    static byte[] media(JsonObject m) {
        if (m.has("_bytes")) return java.util.Base64.getDecoder().decode(s(m, "_bytes"));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage((int) n(m, "_width"), (int) n(m, "_height"), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, Integer.parseInt(s(m, "_color").substring(1), 16));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The file of a one-part multipart body: the bytes between the part's headers and the closing boundary. */
    static byte[] uploaded(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n"), start = text.indexOf("\r\n\r\n") + 4;
        if (eol < 0 || start < 4) throw new Fail(205, "فایلی فرستاده نشده است");
        int end = text.indexOf("\r\n" + text.substring(0, eol), start);
        return java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
    }

    /** A media object with its address on this server. */
    static JsonObject address(BankServer b, JsonObject media) {
        media.addProperty("downloadUrl", b.url() + "media/" + s(media, "uniqueId"));
        return media;
    }

    /** The fund with its icon's address on this server. */
    static JsonObject icon(BankServer b, JsonObject f) {
        if (f.get("icon") != null && f.get("icon").isJsonObject()) address(b, f.getAsJsonObject("icon"));
        return f;
    }

    static JsonObject holding(BankServer b, JsonObject user, JsonObject fund) {
        for (JsonObject h : b.all("fundHoldings", h -> s(user, "id").equals(s(h, "_user")) && s(fund, "uniqueId").equals(s(h, "_fund")))) return h;
        JsonObject h = obj("_user", s(user, "id"), "_fund", s(fund, "uniqueId"), "registered", false, "units", 0);
        b.arr("fundHoldings").add(h);
        return h;
    }

    /** Records a done issuance (units bought at the purchase price) or revocation and updates the holding. */
    static JsonObject fundOrder(BankServer b, JsonObject user, JsonObject fund, String type, long amount) {
        boolean issue = type.equals("ISSUANCE");
        long units = amount / n(fund, issue ? "purchaseNav" : "saleNav");
        JsonObject h = holding(b, user, fund);
        h.addProperty("units", n(h, "units") + (issue ? units : -units));
        long now = System.currentTimeMillis();
        // the screens show the *Value fields and the dates as given, and colour by the codes (orderType, foStatusName)
        String date = Sayad.date(now);
        JsonObject o = obj("_user", s(user, "id"), "_fund", s(fund, "uniqueId"), "_date", now, "creationDate", date, "orderDate", date,
                "foStatusName", "APPROVED", "foStatusValue", "تایید شده", "fundOrderNumber", b.newId(), "fundUnit", units, "licenseDate", date,
                "licenseNumber", Long.parseLong(b.newId()), "orderAmount", amount, "orderType", issue ? "ISSUE" : "REVOKE", "orderTypeValue", issue ? "صدور" : "ابطال", "receiptNumber", b.ref());
        b.arr("fundOrders").add(o);
        return o;
    }

    /** A top-up type's Persian name from the operator's offered top-ups (the save body names only the English one). */
    static String topupNameFa(BankServer b, String operator, String type) {
        JsonArray offered = operator == null ? null : b.db.getAsJsonObject("topups").getAsJsonArray(operator);
        if (offered != null) for (JsonElement t : offered)
            if (s(t.getAsJsonObject(), "topupTypeNameEn").equals(type)) return s(t.getAsJsonObject(), "topupTypeNameFa");
        return type;
    }

    static JsonObject pack(JsonObject p) {
        return obj("packageId", s(p, "id"), "title", s(p, "nameFa"), "description", s(p, "nameFa"), "cost", n(p, "amount"), "costWithVat", n(p, "costWithVat"),
                "duration", n(p, "duration"), "operatorType", operatorType(s(p, "operator")), "packageType", s(p, "type"));
    }

    /** A package's operator as the package list names it: the operator key with a capital first letter (HamrahAval). */
    static String operatorType(String key) {
        return Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    static Object remove(BankServer b, String coll, String key, BankServer.Req r) {
        for (JsonObject o : b.all(coll, o -> s(r.user, "id").equals(s(o, "_user")) && r.v("id").equals(s(o, key)))) {
            b.arr(coll).remove(o);
            return new JsonObject();
        }
        throw notFound("مورد");
    }

    static JsonObject debit(BankServer b, String insuranceId, String debitId) {
        for (JsonElement d : b.need("insurances", "insuranceId", insuranceId, "بیمه").getAsJsonArray("_debits"))
            if (s(d.getAsJsonObject(), "insuranceDebitId").equals(debitId)) return d.getAsJsonObject();
        throw notFound("بدهی بیمه");
    }

    /**
     * The listed transactions, or with reverseDelete all others; no ids at all is the history's "select all" (every
     * transaction); within the dates (either order, as the histories send them) and of resourceType when given.
     */
    static List<JsonObject> deletable(BankServer b, BankServer.Req r) {
        List<String> ids = new ArrayList<>();
        if (r.body.has("transactionIds") && r.body.get("transactionIds").isJsonArray())
            r.body.getAsJsonArray("transactionIds").forEach(e -> ids.add(e.getAsString()));
        boolean reverse = "true".equals(r.b("reverseDelete")) || ids.isEmpty();
        Long d1 = r.b("fromDate") == null ? null : n(r.body, "fromDate"), d2 = r.b("toDate") == null ? null : n(r.body, "toDate");
        boolean both = d1 != null && d2 != null;
        Long from = both ? Long.valueOf(Math.min(d1, d2)) : d1, to = both ? Long.valueOf(Math.max(d1, d2)) : d2;
        return b.all("transactions", t -> s(r.user, "id").equals(s(t, "_user")) && ids.contains(s(t, "transactionId")) != reverse
                && Routes.within(t, "transactionDate", from, to)
                && (r.b("resourceType") == null || r.b("resourceType").equals(s(t, "resourceType"))));
    }

    static JsonObject adjusted(BankServer b, JsonObject user, String id) {
        for (JsonObject a : b.all("adjustedDeposits", a -> s(user, "id").equals(s(a, "_user")) && s(a, "automaticBillPaymentDepositId").equals(id)))
            return a;
        throw notFound("سپرده پرداخت خودکار");
    }

    static JsonObject autoBill(BankServer b, JsonObject user, String id) {
        for (JsonObject c : b.all("automaticBills", c -> s(user, "id").equals(s(c, "_user")) && s(c, "automaticBillPaymentId").equals(id)))
            return c;
        throw notFound("قبض پرداخت خودکار");
    }
}
