package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/**
 * Answers that a line of Routes.TABLE can't express, for the 工作 tab (menu counts, scan) and the office, hospital and life-care screens: each is computed from the
 * store's records and what the app sent.
 */
final class WorkApi {

    private final Store store;
    private final Accounts accounts;

    WorkApi(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case "/his/common/queryCounselTreatmentCallComplaintNum":
                return iconNumbers(request);
            default:
                return null;
        }
    }

    /**
     * The 工作 tab's badges: the organ's waiting consultations (counselState 0), treatments not yet
     * taken (treatmentState 1 待预分诊 / 2 待接单), unhandled complaints (processingStatus W) and return
     * visits not yet made (isCallback 0); the organ's applications ("processApply", see MessagesApi)
     * waiting on this staff's step and those copying them (proData.cc {staffId}).
     */
    private JsonObject iconNumbers(StubServer.Request request) {
        JsonObject user = accounts.userOf(request.token);
        String staffId = user == null ? null : Store.text(user, "staffId");
        String organId = request.param("organId");
        JsonObject numbers = new JsonObject();
        synchronized (store) {
            numbers.addProperty("counselNum", count("counsel", organId, "counselState", "0"));
            numbers.addProperty("treatmentNum", count("treatmentRecord", organId, "treatmentState", "1", "2"));
            numbers.addProperty("complanitNum", count("complaint", organId, "processingStatus", "W"));
            numbers.addProperty("callbackePlanNum", count("callbackPlan", organId, "isCallback", "0"));
            int waiting = 0;
            int copied = 0;
            for (JsonObject apply : store.rows("processApply")) {
                if (staffId == null || !organId.equals(Store.text(apply, "organId"))) {
                    continue;
                }
                JsonObject step = "N".equals(Store.text(apply, "state")) ? waitingStep(apply) : null;
                if (step != null && staffId.equals(Store.text(step, "staffId"))) {
                    waiting++;
                }
                JsonObject form = apply.has("proData") && apply.get("proData").isJsonObject() ? apply.getAsJsonObject("proData") : null;
                if (form != null && form.has("cc") && form.get("cc").isJsonArray()) {
                    for (JsonElement cc : form.getAsJsonArray("cc")) {
                        if (cc.isJsonObject() && staffId.equals(Store.text(cc.getAsJsonObject(), "staffId"))) {
                            copied++;
                        }
                    }
                }
            }
            numbers.addProperty("waitMyApply", waiting);
            numbers.addProperty("ccToMe", copied);
        }
        return StubServer.ok(numbers);
    }

    /** The step an apply waits on: the first after the applicant's (step 0) still in state N. */
    private static JsonObject waitingStep(JsonObject apply) {
        JsonArray steps = apply.has("steps") ? apply.getAsJsonArray("steps") : new JsonArray();
        for (int i = 1; i < steps.size(); i++) {
            if ("N".equals(Store.text(steps.get(i).getAsJsonObject(), "state"))) {
                return steps.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The organ's records of a table whose state field holds one of the given values. */
    private int count(String table, String organId, String stateField, String... states) {
        int count = 0;
        for (JsonObject record : store.rows(table)) {
            if (organId.equals(Store.text(record, "organId")) && Arrays.asList(states).contains(Store.text(record, stateField))) {
                count++;
            }
        }
        return count;
    }
}
