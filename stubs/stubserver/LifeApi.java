package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for the life-care screens (生活馆): each is computed from the
 * store's records and what the app sent.
 */
final class LifeApi {

    /** The day's appointment slots: half hours from 09:00 to 21:00, numbered from 1. */
    private static final int FIRST_SLOT_MINUTE = 9 * 60;
    private static final int SLOT_MINUTES = 30;
    private static final int SLOT_COUNT = 24;

    private final Store store;

    LifeApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case "/life/order/save":
                return saveOrder(request);
            case "/life/order/orderPay":
                // cashier sale: paying takes the goods from stock and the money from the balance
                return payOrder(request);
            case "/life/combo/list4Page":
                return combos(request);
            // card deduction: the staff who may share a project's commission, and a deduction using up the card
            case "/life/staff/listByCondition":
                // without a projectId the organ's staff is the table line's
                return request.param("projectId").isEmpty() ? null : staffOfProject(request);
            case "/life/deductRecord/save":
                return saveDeduction(request);
            case "/life/order/queryRefundRecord":
                return ordersOfCustomer(request);
            // top-up, repayment, refund: the customer's money moves, then the table line stores the record
            case "/life/recharge/save":
                return recharged(request);
            case "/life/recharge/repaymentInfo":
                return repaid(request);
            case "/life/chargeback/save":
                return refunded(request);
            // voiding card deductions
            case "/life/deductRecord/savaDeductCancel":
                return voidDeductions(request);
            // shop orders waiting to be verified, and verifying one
            case "/life/order/listShopHasPayOrders":
                return shopOrdersToVerify(request);
            case "/life/order/onlineOrdersCheck":
                return verified(request);
            case "/life/preregistrationRecord/listByPreregistration":
                return timeSlots(request);
            case "/life/preregistrationRecord/listByStaff":
                return appointmentsByStaff(request);
            case "/life/preregistrationRecord/listByStaffDetail":
                return appointmentsOfStaff(request);
            case "/life/preregistrationRecord/list4Page":
                return appointmentsOfPerson(request);
            // appointments: the project picker's projects, answered here before the table line
            case "/life/project/listByCondition":
                return projectOptions(request);
            case "/life/nursingLog/list4Page":
                return staffOfDay(request, "nursingLog", "logNumber");
            case "/life/returnRecord/list4Page":
                return staffOfDay(request, "returnRecord", "recordNumber");
            case "/life/nursingLog/listDetails":
                return recordsOfStaff(request, "nursingLog");
            case "/life/returnRecord/getListDetails":
                return recordsOfStaff(request, "returnRecord");
            case "/life/common/getDictTreeByMasterCode":
                return dictTree(request);
            // price list: a keyWord keeps the goods whose name or pinyin code holds it; without one the table line answers
            case "/life/product/list4Page":
                return goodsWithKeyword(request, "product", "productName", "typeId", "brandId", "seriesId");
            case "/life/project/list4Page":
                return goodsWithKeyword(request, "project", "projectName", "typeId");
            // customer file: the new file's tags (AddLabelActivity asks the his path), the search by keyWord
            case "/his/common/getDictTreeByMasterCode":
                return dictTree(request);
            case "/life/customer/list4Page":
                // an empty keyWord asks for the organ's whole list: the table line's
                return request.param("keyWord").isEmpty() ? null : customersFound(request);
            case "/shop4/customerCoupon/queryByPeople":
                // isPage 0 asks for the plain list; a paged request is the table line's
                return "0".equals(request.param("isPage")) ? coupons(request) : null;
            default:
                return null;
        }
    }

    // ---- orders ----

    /** Stores the order with a number of its own and answers it with the customer's balance. */
    private JsonObject saveOrder(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        synchronized (store) {
            JsonObject order = store.save("lifeOrder", "id", fields);
            order.addProperty("orderNo", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", order.get("id").getAsLong()));
            JsonObject reply = order.deepCopy();
            JsonObject customer = store.find("customer", "id", request.param("custId"));
            reply.addProperty("balance", customer == null || !customer.has("balance") ? "0" : Store.text(customer, "balance"));
            return StubServer.ok(reply);
        }
    }

    /**
     * Pays a saved order with what the app posted (pay types, coupon, points, arrears, the money paid):
     * the order keeps them and is paid; its products, those inside its set cards too, leave stock; a
     * payment by balance (pay type 1) comes off the customer's balance, then off the added value
     * (rechargeMoney); the arrears are added to the customer's; the coupon is used.
     */
    private JsonObject payOrder(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        fields.put("id", fields.remove("orderId"));
        synchronized (store) {
            JsonObject order = store.find("lifeOrder", "id", fields.get("id"));
            if (order == null) {
                return StubServer.reply(0, "订单不存在", null);
            }
            store.save("lifeOrder", "id", fields);
            order.addProperty("orderState", "1");
            JsonElement details = new JsonParser().parse(text(order, "orderDetails"));
            for (JsonElement element : details.isJsonArray() ? details.getAsJsonArray() : new JsonArray()) {
                JsonObject item = element.getAsJsonObject();
                takeFromStock(item, 1);
                if (item.has("goodsOfCombo") && item.get("goodsOfCombo").isJsonArray()) {
                    for (JsonElement child : item.getAsJsonArray("goodsOfCombo")) {
                        takeFromStock(child.getAsJsonObject(), number(item, "num"));
                    }
                }
            }
            JsonObject customer = store.find("customer", "id", Store.text(order, "custId"));
            if (customer != null) {
                if (Arrays.asList(text(order, "payType").split(",")).contains("1")) {
                    double paid = number(order, "actuallyMoney");
                    double fromBalance = Math.min(paid, number(customer, "balance"));
                    customer.addProperty("balance", money(number(customer, "balance") - fromBalance));
                    customer.addProperty("rechargeMoney", money(number(customer, "rechargeMoney") - (paid - fromBalance)));
                }
                customer.addProperty("arrearsMoney", money(number(customer, "arrearsMoney") + number(order, "totalArrearsMoney")));
            }
            JsonObject coupon = store.find("customerCoupon", "id", text(order, "discountId"));
            if (coupon != null) {
                coupon.addProperty("couponState", 1);
                coupon.addProperty("orderNo", text(order, "orderNo"));
            }
            return StubServer.ok(null);
        }
    }

    /** The organ's set cards, as a page; each product inside shows the product's stock as it is now. */
    private JsonObject combos(StubServer.Request request) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject combo : store.rows("combo")) {
                if (!request.param("organId").isEmpty() && !request.param("organId").equals(Store.text(combo, "organId"))) {
                    continue;
                }
                // the price list's search: a keyWord keeps the set cards whose name or pinyin code holds it
                String wanted = request.param("keyWord");
                if (!wanted.isEmpty() && !text(combo, "comboName").contains(wanted) && !text(combo, "pCode").contains(wanted)) {
                    continue;
                }
                JsonObject row = combo.deepCopy();
                for (JsonElement child : row.has("children") ? row.getAsJsonArray("children") : new JsonArray()) {
                    JsonObject product = "0".equals(text(child.getAsJsonObject(), "type"))
                            ? store.find("product", "id", text(child.getAsJsonObject(), "productId")) : null;
                    if (product != null) {
                        child.getAsJsonObject().addProperty("storeNum", (int) number(product, "storeNum"));
                    }
                }
                rows.add(row);
            }
        }
        return page(rows, request);
    }

    /** A product item (goodsType 0) of an order leaves stock: num times so many of it. */
    private void takeFromStock(JsonObject item, double times) {
        JsonObject product = "0".equals(text(item, "goodsType")) ? store.find("product", "id", text(item, "goodsId")) : null;
        if (product != null) {
            product.addProperty("storeNum", (int) (number(product, "storeNum") - number(item, "num") * times));
        }
    }

    /**
     * The organ's staff, each with the commission the project gives their post (projectPrise):
     * priseType (1 a percentage), priseRatio (the post's share), designated and noDesignated (the
     * ratio when the customer chose them or not).
     */
    private JsonObject staffOfProject(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject staff : store.rows("lifeStaff")) {
                if (!request.param("organId").equals(Store.text(staff, "organId"))) {
                    continue;
                }
                JsonObject row = staff.deepCopy();
                for (JsonObject prise : store.rows("projectPrise")) {
                    if (request.param("projectId").equals(Store.text(prise, "projectId"))
                            && Store.text(staff, "postId").equals(Store.text(prise, "postId"))) {
                        for (String field : new String[]{"priseType", "priseRatio", "designated", "noDesignated"}) {
                            row.addProperty(field, text(prise, field));
                        }
                    }
                }
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    /** Stores the deduction as posted; each card deducted (orderDetailId) has deductNum times fewer left. */
    private JsonObject saveDeduction(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        synchronized (store) {
            store.save("deductRecord", "id", fields);
            JsonElement prise = new JsonParser().parse(request.param("prise"));
            for (JsonElement element : prise.isJsonArray() ? prise.getAsJsonArray() : new JsonArray()) {
                JsonObject item = element.getAsJsonObject();
                JsonObject card = store.find("cardProject", "id", text(item, "orderDetailId"));
                if (card != null) {
                    card.addProperty("remindNum", (int) (number(card, "remindNum") - number(item, "deductNum")));
                }
            }
        }
        return StubServer.ok(null);
    }

    /**
     * The customer's orders as the repayment and refund lists show them: orderType 4 asks for the
     * paid consumption orders still owing; any other for every paid consumption order (typeRefund 0),
     * recharge (1) and card deduction (2). nameOrCode keeps those whose number or an item's name holds it.
     */
    private JsonObject ordersOfCustomer(StubServer.Request request) {
        boolean owing = "4".equals(request.param("orderType"));
        String custId = request.param("custId");
        String wanted = request.param("nameOrCode");
        JsonArray orders = new JsonArray();
        JsonArray recharges = new JsonArray();
        JsonArray deductions = new JsonArray();
        synchronized (store) {
            for (JsonObject order : store.rows("lifeOrder")) {
                if (!custId.equals(Store.text(order, "custId")) || !"0".equals(Store.text(order, "orderType"))
                        || text(order, "payType").isEmpty() || owing && owed(order) <= 0) {
                    continue;
                }
                JsonArray items = details(order);
                for (JsonElement item : items) {
                    if (returned(Store.text(order, "id"), item.getAsJsonObject())) {
                        item.getAsJsonObject().addProperty("isReturn", "1");
                    }
                }
                JsonObject row = orderRow(order, 0, items);
                if (matches(row, wanted)) {
                    orders.add(row);
                }
            }
            for (JsonObject recharge : owing ? new ArrayList<JsonObject>() : store.rows("recharge")) {
                if (!custId.equals(Store.text(recharge, "custId")) || "3".equals(Store.text(recharge, "orderType"))) {
                    continue; // orderType 3 is a refund of a top-up
                }
                JsonObject item = new JsonObject();
                JsonObject customer = store.find("customer", "id", custId);
                item.addProperty("balance", customer == null ? "0" : text(customer, "balance"));
                item.addProperty("orderMoney", number(recharge, "orderMoney"));
                item.addProperty("addMoney", text(recharge, "addMoney"));
                item.addProperty("rechargeMoney", customer == null ? "0" : text(customer, "rechargeMoney"));
                item.addProperty("discountRule", text(recharge, "discountRule"));
                item.addProperty("num", 1);
                JsonArray items = new JsonArray();
                items.add(item);
                JsonObject row = orderRow(recharge, 1, items);
                if (matches(row, wanted)) {
                    recharges.add(row);
                }
            }
            for (JsonObject deduction : owing ? new ArrayList<JsonObject>() : store.rows("deductRecord")) {
                if (!custId.equals(Store.text(deduction, "custId"))) {
                    continue;
                }
                JsonArray items = details(deduction);
                for (JsonElement item : items) {
                    if (voided(Store.text(deduction, "id"), item.getAsJsonObject())) {
                        item.getAsJsonObject().addProperty("deductType", 1);
                    }
                }
                JsonObject row = orderRow(deduction, 2, items);
                row.addProperty("deductId", Store.text(deduction, "id"));
                int deducted = 0;
                for (JsonElement item : items) {
                    deducted += (int) number(item.getAsJsonObject(), "deductNum");
                }
                row.addProperty("deductNumber", deducted);
                if (matches(row, wanted)) {
                    deductions.add(row);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("deductList", deductions);
        reply.add("orderList", orders);
        reply.add("rechargeList", recharges);
        return StubServer.ok(reply);
    }

    /** One order as OrderList: its number, money, items and the names of its pay types. */
    private JsonObject orderRow(JsonObject order, int typeRefund, JsonArray items) {
        JsonObject row = new JsonObject();
        String id = Store.text(order, "id");
        String orderNo = order.has("orderNo") ? Store.text(order, "orderNo")
                : (typeRefund == 1 ? "CZ" : "HK") + String.format("%06d", Long.parseLong(id));
        row.addProperty("orderId", id);
        row.addProperty("orderNumber", orderNo);
        row.addProperty("orderNo", orderNo);
        row.addProperty("createDate", order.has("createDate") ? Store.text(order, "createDate") : Store.text(order, "createTime"));
        row.addProperty("typeRefund", typeRefund);
        row.addProperty("actuallyMoney", text(order, "actuallyMoney"));
        row.addProperty("totalArrearsMoney", order.has("totalArrearsMoney") ? text(order, "totalArrearsMoney") : "0");
        row.addProperty("currentArrearsMoney", money(owed(order)));
        row.addProperty("shouldPayMoneyO", number(order, "orderMoney"));
        row.addProperty("payType", text(order, "payType"));
        int count = 0;
        for (JsonElement item : items) {
            count += (int) number(item.getAsJsonObject(), "num");
        }
        row.addProperty("tot", count);
        row.add("data", items);
        JsonArray payTypes = new JsonArray();
        for (String code : text(order, "payType").split(",")) {
            JsonObject dict = dictEntry("pay_type", code);
            if (dict != null) {
                JsonObject payType = new JsonObject();
                payType.addProperty("detailCode", code);
                payType.addProperty("detailName", Store.text(dict, "detailName"));
                payTypes.add(payType);
            }
        }
        row.add("payTypeList", payTypes);
        return row;
    }

    /** What is still owed on an order: its arrears less what was repaid against its number. */
    private double owed(JsonObject order) {
        double owed = number(order, "totalArrearsMoney");
        for (JsonObject repayment : store.rows("repayment")) {
            if (order.has("orderNo") && text(order, "orderNo").equals(Store.text(repayment, "orderNo"))) {
                owed -= number(repayment, "orderMoney");
            }
        }
        return owed;
    }

    private static String money(double amount) {
        return new java.math.BigDecimal(String.valueOf(amount)).stripTrailingZeros().toPlainString();
    }

    /**
     * An order's items: those it was seeded with ("data"), else those the app posted as JSON
     * (orderDetails of an order, prise of a card deduction: the card as orderDetailId), named from
     * the goods they are.
     */
    private JsonArray details(JsonObject order) {
        if (order.has("data") && order.get("data").isJsonArray()) {
            return order.getAsJsonArray("data").deepCopy();
        }
        String posted = order.has("orderDetails") ? text(order, "orderDetails") : text(order, "prise");
        JsonArray items = new JsonArray();
        if (posted.isEmpty()) {
            return items;
        }
        int index = 0;
        for (JsonElement element : new JsonParser().parse(posted).getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject item = sent.deepCopy();
            JsonObject card = sent.has("orderDetailId") ? store.find("cardProject", "id", Store.text(sent, "orderDetailId")) : null;
            if (card != null) {
                item.addProperty("goodsId", Store.text(card, "goodsId"));
                item.addProperty("totNum", text(card, "manyTimes"));
                item.addProperty("remindNum", number(card, "remindNum"));
                item.addProperty("deadLineStr", text(card, "deadLineStr"));
            } else {
                item.addProperty("orderDetailId", Store.text(order, "id") + (++index));
            }
            if (!item.has("num") && sent.has("deductNum")) {
                item.addProperty("num", number(sent, "deductNum"));
            }
            item.addProperty("salePrice", number(sent, "goodsPrice"));
            item.addProperty("saleMoney", number(sent, "goodsPrice") * number(item, "num"));
            item.addProperty("shouldPayMoneyD", number(sent, "shouldPayMoney"));
            item.addProperty("orderMoney", number(order, "orderMoney"));
            String goodsId = Store.text(item, "goodsId");
            switch (sent.has("goodsType") ? Store.text(sent, "goodsType") : "1") {
                case "0": {
                    JsonObject product = store.find("product", "id", goodsId);
                    item.addProperty("productName", product == null ? "" : text(product, "productName"));
                    item.addProperty("unitCode", product == null ? "" : text(product, "unitCode"));
                    item.addProperty("norms", product == null ? "" : text(product, "norms"));
                    item.addProperty("productPrice", text(sent, "goodsPrice"));
                    break;
                }
                case "2": {
                    JsonObject combo = store.find("combo", "id", goodsId);
                    item.addProperty("comboName", combo == null ? "" : text(combo, "comboName"));
                    item.addProperty("totalNum", combo == null ? "" : text(combo, "totalNum"));
                    item.addProperty("comboPrice", text(sent, "goodsPrice"));
                    break;
                }
                default: {
                    JsonObject project = store.find("project", "id", goodsId);
                    item.addProperty("projectName", project == null ? text(sent, "projectName") : text(project, "projectName"));
                    item.addProperty("manyTimes", project == null ? "" : text(project, "manyTimes"));
                    item.addProperty("projectPrice", text(sent, "goodsPrice"));
                    break;
                }
            }
            items.add(item);
        }
        return items;
    }

    private static boolean matches(JsonObject row, String wanted) {
        if (wanted.isEmpty() || text(row, "orderNumber").contains(wanted)) {
            return true;
        }
        for (JsonElement item : row.getAsJsonArray("data")) {
            for (String name : new String[]{"productName", "projectName", "comboName"}) {
                if (text(item.getAsJsonObject(), name).contains(wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- top-ups, repayments, refunds, voids and verification ----

    /**
     * A top-up (orderType 1) adds its money to the customer's balance and its gift (addMoney) to
     * the added value (rechargeMoney); a top-up's refund (orderType 3) takes its money back. The
     * table line then stores the order.
     */
    private JsonObject recharged(StubServer.Request request) {
        synchronized (store) {
            JsonObject customer = store.find("customer", "id", request.param("custId"));
            double money = parse(request.param("orderMoney"));
            if (customer != null && "1".equals(request.param("orderType"))) {
                setMoney(customer, "balance", number(customer, "balance") + money);
                setMoney(customer, "rechargeMoney", number(customer, "rechargeMoney") + parse(request.param("addMoney")));
            } else if (customer != null && "3".equals(request.param("orderType"))) {
                setMoney(customer, "balance", number(customer, "balance") - money);
            }
        }
        return null;
    }

    /** A repayment against an order (orderNo) lowers its customer's debt; paid from the balance (1), it lowers that too. */
    private JsonObject repaid(StubServer.Request request) {
        synchronized (store) {
            JsonObject order = store.find("lifeOrder", "orderNo", request.param("orderNo"));
            JsonObject customer = order == null ? null : store.find("customer", "id", Store.text(order, "custId"));
            double money = parse(request.param("orderMoney"));
            if (customer != null) {
                setMoney(customer, "arrearsMoney", number(customer, "arrearsMoney") - money);
                payFromBalance(customer, request.param("payType"), money);
            }
        }
        return null;
    }

    /** A refund of an order's items paid back to the balance (1) raises it; the table line stores it. */
    private JsonObject refunded(StubServer.Request request) {
        synchronized (store) {
            JsonObject customer = store.find("customer", "id", request.param("custId"));
            if (customer != null && Arrays.asList(request.param("payType").split(",")).contains("1")) {
                setMoney(customer, "balance", number(customer, "balance") + parse(request.param("orderMoney")));
            }
        }
        return null;
    }

    /** Whether a chargeback of the order holds this item (by orderDetailId). */
    private boolean returned(String orderId, JsonObject item) {
        for (JsonObject chargeback : store.rows("chargeback")) {
            if (orderId.equals(Store.text(chargeback, "orderId")) && holds(text(chargeback, "details"), "orderDetailId", item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Voids items of a card deduction (id; prise: the items, each with its orderDetailId, the card,
     * and deductNum): the void is stored and each card gets its times back.
     */
    private JsonObject voidDeductions(StubServer.Request request) {
        synchronized (store) {
            if (store.find("deductRecord", "id", request.param("id")) == null) {
                return StubServer.reply(0, "记录不存在", null);
            }
            Map<String, String> fields = new LinkedHashMap<>(request.params);
            fields.remove("secret");
            fields.remove("token");
            fields.put("deductId", fields.remove("id"));
            JsonObject cancel = store.save("deductCancel", "id", fields);
            for (JsonElement element : new JsonParser().parse(request.param("prise")).getAsJsonArray()) {
                JsonObject voided = element.getAsJsonObject();
                JsonObject card = store.find("cardProject", "id", Store.text(voided, "orderDetailId"));
                if (card != null) {
                    card.addProperty("remindNum", (int) (number(card, "remindNum") + number(voided, "deductNum")));
                }
            }
            return StubServer.ok(cancel.deepCopy());
        }
    }

    /** Whether a void of the deduction holds this item (by orderDetailId). */
    private boolean voided(String deductId, JsonObject item) {
        for (JsonObject cancel : store.rows("deductCancel")) {
            if (deductId.equals(Store.text(cancel, "deductId")) && holds(text(cancel, "prise"), "orderDetailId", item)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(String posted, String field, JsonObject item) {
        if (posted.isEmpty()) {
            return false;
        }
        for (JsonElement sent : new JsonParser().parse(posted).getAsJsonArray()) {
            if (text(item, field).equals(text(sent.getAsJsonObject(), field))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The person's paid shop orders in the organ that are not verified yet, each with the balance
     * and added value of the person's customer file there.
     */
    private JsonObject shopOrdersToVerify(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject order : store.rows("shopOrder")) {
                if (!request.param("organId").equals(Store.text(order, "organId")) || "1".equals(Store.text(order, "checkState"))
                        || !request.param("peopleId").isEmpty() && !request.param("peopleId").equals(Store.text(order, "peopleId"))) {
                    continue;
                }
                JsonObject row = order.deepCopy();
                JsonObject customer = customerOf(Store.text(order, "peopleId"), Store.text(order, "organId"));
                row.addProperty("balance", customer == null ? "0" : text(customer, "balance"));
                row.addProperty("rechargeMoney", customer == null ? "0" : text(customer, "rechargeMoney"));
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    /**
     * Verifies the shop order vId: it leaves the list of orders to verify; a difference paid from
     * the balance (1) is taken from the customer's balance, then from the added value. The table
     * line then stores what was posted on the order.
     */
    private JsonObject verified(StubServer.Request request) {
        synchronized (store) {
            JsonObject order = store.find("shopOrder", "vId", request.param("vId"));
            if (order == null) {
                return StubServer.reply(0, "订单不存在", null);
            }
            JsonObject customer = customerOf(Store.text(order, "peopleId"), Store.text(order, "organId"));
            if (customer != null && !request.param("payType").isEmpty()) {
                payFromBalance(customer, request.param("payType"), number(order, "toPayMoney"));
            }
            order.addProperty("checkState", "1");
        }
        return null;
    }

    private JsonObject customerOf(String peopleId, String organId) {
        for (JsonObject customer : store.rows("customer")) {
            if (peopleId.equals(Store.text(customer, "peopleId")) && organId.equals(Store.text(customer, "organId"))) {
                return customer;
            }
        }
        return null;
    }

    /** Money paid with the balance (pay type 1) comes from the balance first, then the added value. */
    private static void payFromBalance(JsonObject customer, String payType, double money) {
        if (!Arrays.asList(payType.split(",")).contains("1")) {
            return;
        }
        double fromBalance = Math.min(money, Math.max(0, number(customer, "balance")));
        setMoney(customer, "balance", number(customer, "balance") - fromBalance);
        setMoney(customer, "rechargeMoney", number(customer, "rechargeMoney") - (money - fromBalance));
    }

    private static void setMoney(JsonObject record, String field, double amount) {
        record.addProperty(field, new java.math.BigDecimal(money(amount)));
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    /** The organ's customers whose name or mobile holds keyWord, as a page. */
    private JsonObject customersFound(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        String wanted = request.param("keyWord");
        synchronized (store) {
            for (JsonObject customer : store.rows("customer")) {
                if (request.param("organId").equals(Store.text(customer, "organId"))
                        && (text(customer, "custName").contains(wanted) || text(customer, "mobile").contains(wanted))) {
                    found.add(customer.deepCopy());
                }
            }
        }
        return page(found, request);
    }

    // ---- appointments ----

    /**
     * The day's half-hour slots for a new or moved appointment: a slot may be booked
     * (isPreregistration 1) when it has not begun; it conflicts (isConflict 1) when the chosen staff
     * member or the customer has another appointment in it.
     */
    private JsonObject timeSlots(StubServer.Request request) {
        String date = request.param("preregistrationDate");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        List<String> taken = new ArrayList<>();
        synchronized (store) {
            for (JsonObject appointment : store.rows("lifeAppointment")) {
                if (!date.equals(day(appointment)) || request.param("id").equals(Store.text(appointment, "id"))
                        || state(appointment) >= 2) {
                    continue;
                }
                boolean sameStaff = !request.param("staffId").isEmpty() && request.param("staffId").equals(Store.text(appointment, "staffId"));
                boolean sameCustomer = !request.param("custId").isEmpty() && request.param("custId").equals(Store.text(appointment, "custId"));
                if (sameStaff || sameCustomer) {
                    taken.addAll(Arrays.asList(text(appointment, "preregistrationTimeIds").split(",")));
                }
            }
        }
        JsonArray slots = new JsonArray();
        for (int i = 0; i < SLOT_COUNT; i++) {
            String time = slotTime(i + 1);
            JsonObject slot = new JsonObject();
            slot.addProperty("timeId", String.valueOf(i + 1));
            slot.addProperty("time", time);
            slot.addProperty("timeQuantum", SLOT_MINUTES);
            slot.addProperty("isConflict", taken.contains(String.valueOf(i + 1)) ? "1" : "0");
            boolean open = date.compareTo(today) > 0 || date.equals(today) && time.compareTo(now) > 0;
            slot.addProperty("isPreregistration", open ? "1" : "0");
            slots.add(slot);
        }
        return StubServer.ok(slots);
    }

    /** The staff members with appointments on the day, each with how many (id is the staff id). */
    private JsonObject appointmentsByStaff(StubServer.Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject appointment : appointments(request.param("organId"), request.param("preregistrationDate"))) {
                String staffId = Store.text(appointment, "staffId");
                counts.put(staffId, counts.containsKey(staffId) ? counts.get(staffId) + 1 : 1);
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject row = staffRow(count.getKey());
                row.addProperty("id", count.getKey());
                row.addProperty("preregistrationNum", String.valueOf(count.getValue()));
                rows.add(row);
            }
            return StubServer.ok(rows);
        }
    }

    /** One staff member's appointments on the day, with customer, project and time. */
    private JsonObject appointmentsOfStaff(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject appointment : appointments(request.param("organId"), request.param("preregistrationDate"))) {
                if (request.param("staffId").equals(Store.text(appointment, "staffId"))) {
                    rows.add(appointmentRow(appointment));
                }
            }
        }
        return StubServer.ok(rows);
    }

    /** The appointments of the customers who are this person (peopleId), as a page. */
    private JsonObject appointmentsOfPerson(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject appointment : store.rows("lifeAppointment")) {
                JsonObject customer = store.find("customer", "id", Store.text(appointment, "custId"));
                if (request.param("organId").equals(Store.text(appointment, "organId")) && customer != null
                        && (request.param("peopleId").isEmpty() || request.param("peopleId").equals(Store.text(customer, "peopleId")))) {
                    found.add(appointmentRow(appointment));
                }
            }
        }
        return page(found, request);
    }

    /**
     * The organ's projects (of the category typeId, when sent) for the project picker, which tells a
     * project from a category by its empty typeName: each without its category's name.
     */
    private JsonObject projectOptions(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject project : store.rows("project")) {
                if (request.param("organId").equals(Store.text(project, "organId"))
                        && (request.param("typeId").isEmpty() || request.param("typeId").equals(Store.text(project, "typeId")))) {
                    JsonObject row = project.deepCopy();
                    row.remove("typeName");
                    rows.add(row);
                }
            }
        }
        return StubServer.ok(rows);
    }

    private List<JsonObject> appointments(String organId, String date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject appointment : store.rows("lifeAppointment")) {
            if (organId.equals(Store.text(appointment, "organId")) && date.equals(day(appointment))) {
                found.add(appointment);
            }
        }
        return found;
    }

    private JsonObject appointmentRow(JsonObject appointment) {
        JsonObject row = appointment.deepCopy();
        JsonObject customer = store.find("customer", "id", Store.text(appointment, "custId"));
        JsonObject project = store.find("project", "id", Store.text(appointment, "projectId"));
        row.addProperty("custName", customer == null ? "" : text(customer, "custName"));
        row.addProperty("mobile", customer == null ? "" : text(customer, "mobile"));
        row.addProperty("sex", customer == null ? "" : text(customer, "sex"));
        row.addProperty("cardNo", customer == null ? "" : text(customer, "cardNo"));
        row.addProperty("projectName", project == null ? "" : text(project, "projectName"));
        row.addProperty("useTime", project == null ? 0 : (int) number(project, "useTime"));
        JsonObject staff = staffRow(Store.text(appointment, "staffId"));
        row.add("staffName", staff.get("staffName"));
        row.add("postName", staff.get("postName"));
        String firstSlot = text(appointment, "preregistrationTimeIds").split(",")[0];
        row.addProperty("preregistrationDate", day(appointment) + " "
                + (firstSlot.matches("\\d+") ? slotTime(Integer.parseInt(firstSlot)) : "00:00") + ":00");
        row.addProperty("preregistrationState", state(appointment));
        return row;
    }

    private static String day(JsonObject appointment) {
        String date = text(appointment, "preregistrationDate");
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    private static int state(JsonObject appointment) {
        String state = text(appointment, "preregistrationState");
        return state.matches("\\d+") ? Integer.parseInt(state) : 0;
    }

    private static String slotTime(int timeId) {
        int minute = FIRST_SLOT_MINUTE + (timeId - 1) * SLOT_MINUTES;
        return String.format("%02d:%02d", minute / 60, minute % 60);
    }

    // ---- nursing logs and return visits ----

    /** The staff members who wrote records (author) on the day, each with how many under countField. */
    private JsonObject staffOfDay(StubServer.Request request, String table, String countField) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject record : store.rows(table)) {
                if (request.param("organId").equals(Store.text(record, "organId"))
                        && created(record).startsWith(request.param("createDate"))) {
                    String author = Store.text(record, "author");
                    counts.put(author, counts.containsKey(author) ? counts.get(author) + 1 : 1);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JsonObject row = staffRow(count.getKey());
                row.addProperty(countField, String.valueOf(count.getValue()));
                rows.add(row);
            }
            return page(rows, request);
        }
    }

    /** The records one staff member (id) wrote on the day, each with its customer's name and level. */
    private JsonObject recordsOfStaff(StubServer.Request request, String table) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.rows(table)) {
                if (request.param("organId").equals(Store.text(record, "organId"))
                        && request.param("id").equals(Store.text(record, "author"))
                        && created(record).startsWith(request.param("createDate"))) {
                    JsonObject row = record.deepCopy();
                    JsonObject customer = store.find("customer", "id", Store.text(record, "custId"));
                    row.addProperty("custName", customer == null ? "" : text(customer, "custName"));
                    row.addProperty("levelName", customer == null ? "" : text(customer, "levelName"));
                    row.addProperty("icon", customer == null ? "" : text(customer, "icon"));
                    row.addProperty("createDate", created(record));
                    rows.add(0, row);
                }
            }
        }
        return page(rows, request);
    }

    private static String created(JsonObject record) {
        return record.has("createDate") ? text(record, "createDate") : text(record, "createTime");
    }

    /** staffId, staffName, postName and icon of a life-care staff member (lifeStaff, by id). */
    private JsonObject staffRow(String staffId) {
        JsonObject staff = store.find("lifeStaff", "id", staffId);
        JsonObject row = new JsonObject();
        row.addProperty("staffId", staffId);
        row.addProperty("staffName", staff == null ? "" : text(staff, "name"));
        row.addProperty("postName", staff == null ? "" : text(staff, "postName"));
        row.addProperty("icon", staff == null ? "" : text(staff, "icon"));
        return row;
    }

    // ---- price list ----

    /**
     * The organ's goods whose name or pinyin code (pCode) holds the keyWord, narrowed by the other
     * filters sent (empty = any), as a page; null when no keyWord is sent.
     */
    private JsonObject goodsWithKeyword(StubServer.Request request, String table, String nameField, String... filters) {
        String wanted = request.param("keyWord");
        if (wanted.isEmpty()) {
            return null;
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject goods : store.rows(table)) {
                boolean keep = request.param("organId").equals(Store.text(goods, "organId"))
                        && (text(goods, nameField).contains(wanted) || text(goods, "pCode").contains(wanted));
                for (String filter : filters) {
                    keep &= request.param(filter).isEmpty() || request.param(filter).equals(Store.text(goods, filter));
                }
                if (keep) {
                    found.add(goods.deepCopy());
                }
            }
        }
        return page(found, request);
    }

    // ---- dictionary and coupons ----

    /**
     * A dictionary as a tree: the masterCode's entries with no superId are the groups (title), each
     * with the entries under it as children.
     */
    private JsonObject dictTree(StubServer.Request request) {
        JsonArray groups = new JsonArray();
        synchronized (store) {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject entry : store.rows("dict")) {
                if (request.param("masterCode").equals(Store.text(entry, "masterCode"))
                        && (!entry.has("organId") || request.param("organId").equals(Store.text(entry, "organId")))) {
                    entries.add(entry);
                }
            }
            for (JsonObject entry : entries) {
                if (!text(entry, "superId").isEmpty()) {
                    continue;
                }
                JsonObject group = entry.deepCopy();
                group.addProperty("title", text(entry, "detailName"));
                JsonArray children = new JsonArray();
                for (JsonObject child : entries) {
                    if (Store.text(entry, "id").equals(Store.text(child, "superId"))) {
                        JsonObject label = child.deepCopy();
                        label.addProperty("title", text(child, "detailName"));
                        children.add(label);
                    }
                }
                group.add("children", children);
                groups.add(group);
            }
        }
        return StubServer.ok(groups);
    }

    private JsonObject dictEntry(String masterCode, String detailCode) {
        for (JsonObject entry : store.rows("dict")) {
            if (masterCode.equals(Store.text(entry, "masterCode")) && detailCode.equals(Store.text(entry, "detailCode"))) {
                return entry;
            }
        }
        return null;
    }

    /** The person's coupons in the organ, as a plain list. */
    private JsonObject coupons(StubServer.Request request) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject coupon : store.rows("customerCoupon")) {
                if (request.param("peopleId").equals(Store.text(coupon, "peopleId"))
                        && request.param("organId").equals(Store.text(coupon, "organId"))) {
                    rows.add(coupon.deepCopy());
                }
            }
        }
        return StubServer.ok(rows);
    }

    // ---- helpers ----

    private static JsonObject page(List<JsonObject> rows, StubServer.Request request) {
        JsonObject pages = new JsonObject();
        pages.add("data", Routes.pageOf(rows, request));
        pages.addProperty("total", rows.size());
        return StubServer.ok(pages);
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static double number(JsonObject record, String field) {
        try {
            return Double.parseDouble(text(record, field));
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }
}
