package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for the 绩效 tab (points, details, sharing activities): each is computed from the
 * store's records and what the app sent.
 *
 * Points are the "staffScore" ledger: one record per score (staffId, ruleId, score, createDate, and activityId for a share). A rule of
 * "scoreRule" (ruleName, category) names what scored; the points tab shows them by category. Sharing an activity posts its
 * oneTimeScore on start and the same score negated when the share is cancelled or fails; both are kept, so totals add up, and the
 * details leave out a share together with its take-back.
 */
final class PerformanceApi {

    static final String INTEGRAL_INFO = "/oa/mobile/oa/performance/queryStaffIntegralInfo";
    static final String ACTIVITY_LIST = "/his/activity/activityPhoneList";
    static final String SAVE_SCORE = "/his/activity/saveScore";
    static final String SCORE_DETAIL = "/oa/mobile/oa/staffScore/getStaffSocreDetail";

    private final Store store;
    private final Accounts accounts;

    PerformanceApi(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case INTEGRAL_INFO:
                return integralInfo(request.param("userId"));
            case ACTIVITY_LIST:
                return activityList(request);
            case SAVE_SCORE:
                return saveScore(request);
            case SCORE_DETAIL:
                return scoreDetail(request.param("staffId"));
            default:
                return null;
        }
    }

    /** The staff's points by category: [{name, score, subList: [{ruleName, score}]}], a rule listed once it has scored. */
    private JsonObject integralInfo(String staffId) {
        JsonArray data = new JsonArray();
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject rule : store.rows("scoreRule")) {
                JsonObject category = categories.get(Store.text(rule, "category"));
                if (category == null) {
                    category = new JsonObject();
                    category.addProperty("name", Store.text(rule, "category"));
                    category.addProperty("score", 0);
                    category.add("subList", new JsonArray());
                    categories.put(Store.text(rule, "category"), category);
                    data.add(category);
                }
                int score = 0;
                boolean scored = false;
                for (JsonObject record : store.rows("staffScore")) {
                    if (staffId.equals(Store.text(record, "staffId")) && Store.text(rule, "id").equals(Store.text(record, "ruleId"))) {
                        score += record.get("score").getAsInt();
                        scored = true;
                    }
                }
                if (scored) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("ruleName", Store.text(rule, "ruleName"));
                    sub.addProperty("score", score);
                    category.getAsJsonArray("subList").add(sub);
                    category.addProperty("score", category.get("score").getAsInt() + score);
                }
            }
        }
        return StubServer.ok(data);
    }

    /** The organ's activities to share, each with the score the caller (known from the token) has from it. */
    private JsonObject activityList(StubServer.Request request) {
        String staffId = staffOf(request);
        if (staffId == null) {
            return StubServer.reply(Accounts.TOKEN_EXPIRED, "登录已过期，请重新登录", null);
        }
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonObject activity : store.rows("activity")) {
                if (!request.param("organId").isEmpty() && !request.param("organId").equals(Store.text(activity, "organId"))) {
                    continue;
                }
                int score = 0;
                for (JsonObject record : store.rows("staffScore")) {
                    if (staffId.equals(Store.text(record, "staffId")) && Store.text(activity, "id").equals(Store.text(record, "activityId"))) {
                        score += record.get("score").getAsInt();
                    }
                }
                JsonObject row = activity.deepCopy();
                row.addProperty("score", score);
                data.add(row);
            }
        }
        return StubServer.ok(data);
    }

    /** score and activityId: a share's score (negative to take it back) for the caller, under the activity's rule. */
    private JsonObject saveScore(StubServer.Request request) {
        String staffId = staffOf(request);
        if (staffId == null) {
            return StubServer.reply(Accounts.TOKEN_EXPIRED, "登录已过期，请重新登录", null);
        }
        synchronized (store) {
            JsonObject activity = store.find("activity", "id", request.param("activityId"));
            if (activity == null) {
                return StubServer.reply(0, "活动不存在", null);
            }
            JsonObject record = new JsonObject();
            record.addProperty("staffId", Long.parseLong(staffId));
            record.add("ruleId", activity.get("ruleId"));
            record.add("activityId", activity.get("id"));
            record.addProperty("score", Integer.parseInt(request.param("score")));
            record.addProperty("createDate", Store.now());
            store.insert("staffScore", record);
        }
        return StubServer.ok(null);
    }

    /** The staff's scores, newest first: [{score, ruleName, createDate}]; a share and its take-back are left out together. */
    private JsonObject scoreDetail(String staffId) {
        List<JsonObject> shown = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.rows("staffScore")) {
                if (!staffId.equals(Store.text(record, "staffId"))) {
                    continue;
                }
                JsonObject counterpart = null;
                for (JsonObject earlier : shown) {
                    if (record.has("activityId") && earlier.has("activityId")
                            && Store.text(record, "activityId").equals(Store.text(earlier, "activityId"))
                            && record.get("score").getAsInt() == -earlier.get("score").getAsInt()) {
                        counterpart = earlier;
                    }
                }
                if (counterpart != null) {
                    shown.remove(counterpart);
                } else {
                    shown.add(record);
                }
            }
            Collections.reverse(shown);
            JsonArray data = new JsonArray();
            for (JsonObject record : shown) {
                JsonObject rule = store.find("scoreRule", "id", Store.text(record, "ruleId"));
                JsonObject detail = new JsonObject();
                detail.add("score", record.get("score"));
                detail.addProperty("ruleName", rule == null ? null : Store.text(rule, "ruleName"));
                detail.add("createDate", record.get("createDate"));
                data.add(detail);
            }
            return StubServer.ok(data);
        }
    }

    private String staffOf(StubServer.Request request) {
        JsonObject user = accounts.userOf(request.token);
        return user == null ? null : Store.text(user, "staffId");
    }
}
