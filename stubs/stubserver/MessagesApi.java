package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for the 消息 tab (company messages, rules signing, call log, approvals): each is computed from the
 * store's records and what the app sent.
 *
 * Messages ("oaInfo") are held as delivered: one record per message and staff member {staffId,
 * organId, infoType, title, summary, content, sendTime, isRead}, its id being the read record's id
 * that the app deletes by (deleteId). infoType 1 notice, 2 warm prompt, 3 rule (isAutograph Y: to be
 * read for readTokinaga seconds and signed; hasAutograph Y once signed), 4 system notice; every
 * other infoType is a work notice (5 待审批, 6 我审批, 13 shift, 14 clock-in, 15 抄送, 19-22 bills, with
 * the businessId it is about) and is listed and counted as 5.
 *
 * Calls ("callRecord", stored by mobile/oa/callup/call) make the call log: one row per person called,
 * the latest call first. Applies ("processApply") carry their steps {staffId, staffName, stepNo,
 * mobile, state, remark, applyDate}: step 0 is the applicant's, the first step in state N is the one
 * the apply waits on.
 */
final class MessagesApi {

    private final Store store;
    private final Accounts accounts;

    MessagesApi(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case "/oa/mobile/oaInfo/getFirstInfoByInfoTypeAndStaffId":
                return firstInfo(request);
            case "/oa/mobile/oaInfo/queryAllInfoNum":
                return unreadCounts(request);
            case "/oa/mobile/oaInfo/list":
                return news(request);
            case "/oa/mobile/oaInfo/getAutographInfo":
                return rulesToSign(request);
            case "/oa/mobile/oaInfo/saveAutograph":
                return sign(request);
            case "/oa/mobile/oa/callup/getCallRecord":
                return callLog(request);
            case "/oa/mobile/oa/callup/deleteCallRecord":
                return deleteCalls(request);
            case "/shop/cloopen/axbsetnumber":
                return bindNumber(request);
            case "/shop/cloopen/axbReleaseNumber":
                return releaseNumber(request);
            case "/oa/mobile/oa/processApply/approveProcessApply":
                return approve(request);
            case "/oa/mobile/oa/processApply/getApplyDetail":
                return applyDetail(request);
            case "/oa/mobile/oa/processApply/repealProcessApply":
                return repeal(request);
            default:
                return null;
        }
    }

    // ---- messages ----

    private static String category(JsonObject info) {
        String type = Store.text(info, "infoType");
        return "1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) ? type : "5";
    }

    /** The staff member's messages in the organ, newest first. */
    private List<JsonObject> messagesOf(String staffId, String organId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject info : store.rows("oaInfo")) {
                if (staffId.equals(Store.text(info, "staffId")) && organId.equals(Store.text(info, "organId"))) {
                    JsonObject row = info.deepCopy();
                    row.add("deleteId", info.get("id"));
                    found.add(row);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "sendTime"))).reversed());
        return found;
    }

    private String staffOf(StubServer.Request request) {
        JsonObject user = accounts.userOf(request.token);
        if (user == null) {
            return "";
        }
        return Store.text(user, user.has("staffId") ? "staffId" : "id");
    }

    /** The newest notice, warm prompt, rule and work notice: each an object, empty when there is none. */
    private JsonObject firstInfo(StubServer.Request request) {
        String[][] kinds = {{"1", "notice"}, {"2", "warmPrompt"}, {"3", "regime"}, {"5", "workInfo"}};
        List<JsonObject> messages = messagesOf(request.param("staffId"), request.param("organId"));
        JsonObject data = new JsonObject();
        for (String[] kind : kinds) {
            JsonObject first = new JsonObject();
            for (JsonObject info : messages) {
                if (kind[0].equals(category(info))) {
                    first.add("summary", info.get("summary"));
                    first.add("content", info.has("content") ? info.get("content") : info.get("summary"));
                    first.add("send_time", info.get("sendTime"));
                    break;
                }
            }
            data.add(kind[1], first);
        }
        return StubServer.ok(data);
    }

    /** Unread messages of the logged-in staff member per infoType 1 to 5. */
    private JsonObject unreadCounts(StubServer.Request request) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            counts.put(type, 0);
        }
        for (JsonObject info : messagesOf(staffOf(request), request.param("organId"))) {
            if (!"Y".equals(Store.text(info, "isRead"))) {
                counts.put(category(info), counts.get(category(info)) + 1);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("infoType", Integer.parseInt(count.getKey()));
            row.addProperty("num", count.getValue());
            data.add(row);
        }
        return StubServer.ok(data);
    }

    /** One page of the staff member's messages of an infoType in the organ (oragnId, as the app spells it). */
    private JsonObject news(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject info : messagesOf(request.param("staffId"), request.param("oragnId"))) {
            if (category(info).equals(request.param("infoType"))) {
                found.add(info);
            }
        }
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /** The rules the staff member must sign and has not signed yet, in any organ. */
    private JsonObject rulesToSign(StubServer.Request request) {
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonObject info : store.rows("oaInfo")) {
                if (request.param("staffId").equals(Store.text(info, "staffId")) && "3".equals(category(info))
                        && "Y".equals(Store.text(info, "isAutograph")) && !"Y".equals(Store.text(info, "hasAutograph"))) {
                    data.add(info.deepCopy());
                }
            }
        }
        return StubServer.ok(data);
    }

    /** Keeps the signature (staffId, infoId, readTokinaga, imgPath) and marks the rule signed and read. */
    private JsonObject sign(StubServer.Request request) {
        synchronized (store) {
            JsonObject info = store.find("oaInfo", "id", request.param("infoId"));
            if (info == null || !request.param("staffId").equals(Store.text(info, "staffId"))) {
                return StubServer.reply(0, "制度不存在", null);
            }
            if (request.param("imgPath").isEmpty()) {
                return StubServer.reply(0, "请先签名", null);
            }
            JsonObject autograph = new JsonObject();
            for (String field : new String[]{"staffId", "infoId", "readTokinaga", "imgPath", "organId"}) {
                autograph.addProperty(field, request.param(field));
            }
            store.insert("autograph", autograph);
            info.addProperty("hasAutograph", "Y");
            info.addProperty("isRead", "Y");
        }
        return StubServer.ok(null);
    }

    // ---- call log ----

    private static long epochMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /**
     * The people the user called in the organ, the latest call first, as {userId (the person
     * called), name, phoneNumber, customerId, mark, createDate (epoch ms)}. A call with no
     * numeric calledId names no person and is not listed.
     */
    private JsonObject callLog(StubServer.Request request) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject call : store.rows("callRecord")) {
                String calledId = String.valueOf(Store.text(call, "calledId"));
                if (!request.param("userId").equals(Store.text(call, "userId"))
                        || !request.param("organId").equals(Store.text(call, "organId")) || !calledId.matches("\\d+")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", Long.parseLong(calledId));
                row.add("name", call.get("calledName"));
                row.add("phoneNumber", call.get("calledNum"));
                row.add("customerId", call.get("customerId"));
                row.add("mark", call.get("mark"));
                row.addProperty("createDate", String.valueOf(epochMillis(Store.text(call, "createTime"))));
                latest.remove(calledId);
                latest.put(calledId, row);
            }
        }
        List<JsonObject> rows = new ArrayList<>(latest.values());
        JsonArray data = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            data.add(rows.get(i));
        }
        return StubServer.ok(data);
    }

    /** Removes the user's calls to one person (peopleId). */
    private JsonObject deleteCalls(StubServer.Request request) {
        boolean removed = false;
        synchronized (store) {
            for (Iterator<JsonObject> it = store.rows("callRecord").iterator(); it.hasNext(); ) {
                JsonObject call = it.next();
                if (request.param("userId").equals(Store.text(call, "userId"))
                        && request.param("peopleId").equals(Store.text(call, "calledId"))) {
                    it.remove();
                    removed = true;
                }
            }
        }
        return removed ? StubServer.ok(null) : StubServer.reply(0, "记录不存在", null);
    }

    /**
     * Binds a privacy (AXB) number for a call from aNumber to bNumber: the reply carries the
     * serving number to dial (in the areaCode's range) and the binding's mappingId; data is null
     * when bNumber is no mobile number.
     */
    private JsonObject bindNumber(StubServer.Request request) {
        JsonObject reply = new JsonObject();
        if (!request.param("bNumber").matches("1\\d{10}")) {
            reply.addProperty("statusCode", "400");
            reply.addProperty("msg", "被叫号码无效");
            reply.add("data", null);
            return StubServer.ok(reply);
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("aNumber", request.param("aNumber"));
        binding.addProperty("bNumber", request.param("bNumber"));
        binding.addProperty("areaCode", request.param("areaCode"));
        synchronized (store) {
            store.insert("axbBinding", binding);
            binding.addProperty("mappingId", "axb" + Store.text(binding, "id"));
            binding.addProperty("servingNumber",
                    request.param("areaCode") + String.format("%08d", 60000000 + binding.get("id").getAsLong()));
            binding.addProperty("state", "bound");
        }
        reply.addProperty("statusCode", "000000");
        reply.addProperty("servingNumber", Store.text(binding, "servingNumber"));
        JsonObject data = new JsonObject();
        data.addProperty("mappingId", Store.text(binding, "mappingId"));
        reply.add("data", data);
        return StubServer.ok(reply);
    }

    /** Keeps the finished call (numbers, customer, start and end) and frees its binding, if any. */
    private JsonObject releaseNumber(StubServer.Request request) {
        JsonObject call = new JsonObject();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            if (!param.getKey().equals("secret") && !param.getKey().equals("token")) {
                call.addProperty(param.getKey(), param.getValue());
            }
        }
        synchronized (store) {
            store.insert("axbCall", call);
            JsonObject binding = store.find("axbBinding", "mappingId", request.param("mappingId"));
            if (binding != null) {
                binding.addProperty("state", "released");
            }
        }
        return StubServer.ok(new JsonObject());
    }

    // ---- applies ----

    private static JsonObject currentStep(JsonObject apply) {
        JsonArray steps = apply.has("steps") ? apply.getAsJsonArray("steps") : new JsonArray();
        for (int i = 1; i < steps.size(); i++) {
            JsonObject step = steps.get(i).getAsJsonObject();
            if ("N".equals(Store.text(step, "state"))) {
                return step;
            }
        }
        return null;
    }

    /**
     * The approver of the step the apply waits on agrees (approveState Y: the next step waits, or
     * the apply passes after the last) or refuses (B: the apply is refused), with a remark.
     */
    private JsonObject approve(StubServer.Request request) {
        String state = request.param("approveState");
        if (!"Y".equals(state) && !"B".equals(state)) {
            return StubServer.reply(0, "审批状态无效", null);
        }
        synchronized (store) {
            JsonObject apply = store.find("processApply", "id", request.param("applyId"));
            if (apply == null) {
                return StubServer.reply(0, "申请不存在", null);
            }
            JsonObject step = "N".equals(Store.text(apply, "state")) ? currentStep(apply) : null;
            if (step == null) {
                return StubServer.reply(0, "该申请已处理", null);
            }
            if (!request.param("stepNo").equals(Store.text(step, "stepNo"))
                    || !request.param("userId").equals(Store.text(step, "staffId"))) {
                return StubServer.reply(0, "您不是当前审批人", null);
            }
            step.addProperty("state", state);
            step.addProperty("remark", request.param("remark"));
            step.addProperty("applyDate", String.valueOf(System.currentTimeMillis()));
            JsonObject next = "Y".equals(state) ? currentStep(apply) : null;
            apply.addProperty("state", next != null ? "N" : state);
            apply.addProperty("curApproveStaffName", next != null ? Store.text(next, "staffName") : "");
            apply.addProperty("updateTime", Store.now());
        }
        return StubServer.ok(null);
    }

    /** The applicant withdraws an apply still waiting: it and its waiting steps become D. */
    private JsonObject repeal(StubServer.Request request) {
        synchronized (store) {
            JsonObject apply = store.find("processApply", "id", request.param("applyId"));
            if (apply == null) {
                return StubServer.reply(0, "申请不存在", null);
            }
            if (!request.param("userId").equals(Store.text(apply, "staffId"))) {
                return StubServer.reply(0, "只有申请人可以撤销", null);
            }
            if (!"N".equals(Store.text(apply, "state"))) {
                return StubServer.reply(0, "该申请已处理，无法撤销", null);
            }
            JsonArray steps = apply.has("steps") ? apply.getAsJsonArray("steps") : new JsonArray();
            for (int i = 0; i < steps.size(); i++) {
                JsonObject step = steps.get(i).getAsJsonObject();
                if (i == 0 || "N".equals(Store.text(step, "state"))) {
                    step.addProperty("state", "D");
                }
            }
            apply.addProperty("state", "D");
            apply.addProperty("curApproveStaffName", "");
            apply.addProperty("updateTime", Store.now());
        }
        return StubServer.ok(null);
    }

    /** One apply; opened as a copy (copyType Y), the reader's proData.cc entry turns read. */
    private JsonObject applyDetail(StubServer.Request request) {
        synchronized (store) {
            JsonObject apply = store.find("processApply", "id", request.param("applyId"));
            if (apply == null) {
                return StubServer.reply(0, "记录不存在", null);
            }
            JsonObject cc = WorkApi.ccOf(apply, request.param("userId"));
            if ("Y".equals(request.param("copyType")) && cc != null) {
                cc.addProperty("isRead", "Y");
            }
            return StubServer.ok(apply.deepCopy());
        }
    }
}
