package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Answers that a line of Routes.TABLE can't express, for the 工作 tab (menu counts, scan) and the office, hospital and life-care screens: each is computed from the
 * store's records and what the app sent.
 *
 * Work plans ("workPlan") carry planState N (unfinished) or Y; schedules ("schedule") their
 * author, startTime, endTime and circleType (N, or how they repeat); an apply ("processApply", see
 * MessagesApi) copies the staff in its proData.cc [{staffId, name, isRead}], isRead Y once read.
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
            case "/oa/mobile/oa/processApply/getProcessApproveList":
                return approvals(request);
            case "/oa/mobile/oa/processApply/getMyApply":
                return copiesToMe(request);
            case "/oa/common/getCopyToMeReadCount":
                return unreadCopies(request);
            case "/oa/mobile/oa/oaWorkPlan/save":
                return saveWorkPlan(request);
            case "/oa/mobile/oa/schedule/list":
                return scheduledDays(request);
            case "/oa/mobile/oa/schedule/list4Page":
                return schedulesOfDay(request);
            case "/oa/mobile/staffLog/staffLogList4page":
                return journals(request);
            case "/oa/recruit/queryAssess":
                return assessment(request);
            // the process form's gate
            case "/oa/approveFlow/appRequestApproveFlow":
                return approveFlow(request);
            // the talent pool's list by day, and assessments that decide an applicant
            case "/oa/recruit/getPersonnelList":
                return personnel(request);
            case "/oa/recruit/saveAssess":
                return saveAssess(request);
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

    // ---- applies (待我审批 / 我审批的 / 抄送给我) ----

    /**
     * The organ's applies for the approval lists, newest first: type W those waiting on userId's
     * step, M those where userId agreed or refused a step; approveState (the apply's state),
     * categoryId and search (applicant or process name) narrow them when sent.
     */
    private JsonObject approvals(StubServer.Request request) {
        String userId = request.param("userId");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject apply : store.rows("processApply")) {
                boolean listed;
                if ("W".equals(request.param("type"))) {
                    JsonObject step = "N".equals(Store.text(apply, "state")) ? waitingStep(apply) : null;
                    listed = step != null && userId.equals(Store.text(step, "staffId"));
                } else {
                    listed = "M".equals(request.param("type")) && approvedBy(apply, userId);
                }
                if (listed && narrowedTo(apply, request)) {
                    found.add(apply.deepCopy());
                }
            }
        }
        return StubServer.ok(Routes.pageOf(newestFirst(found), request));
    }

    /**
     * The organ's applies copying userId (proData.cc {staffId, isRead}), newest first: flag N those
     * not read yet, C those read, A all; narrowed as the approval lists are.
     */
    private JsonObject copiesToMe(StubServer.Request request) {
        String flag = request.param("flag");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject apply : store.rows("processApply")) {
                JsonObject cc = ccOf(apply, request.param("userId"));
                boolean read = cc != null && "Y".equals(Store.text(cc, "isRead"));
                if (cc != null && ("A".equals(flag) || "N".equals(flag) && !read || "C".equals(flag) && read)
                        && narrowedTo(apply, request)) {
                    found.add(apply.deepCopy());
                }
            }
        }
        return StubServer.ok(Routes.pageOf(newestFirst(found), request));
    }

    /** How many of the organ's applies copying userId they have not read: {unReadNum}. */
    private JsonObject unreadCopies(StubServer.Request request) {
        int unread = 0;
        synchronized (store) {
            for (JsonObject apply : store.rows("processApply")) {
                JsonObject cc = request.param("organId").equals(Store.text(apply, "organId")) ? ccOf(apply, request.param("userId")) : null;
                if (cc != null && !"Y".equals(Store.text(cc, "isRead"))) {
                    unread++;
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("unReadNum", unread);
        return StubServer.ok(count);
    }

    /** A step after the applicant's that staffId agreed (Y) or refused (B). */
    private static boolean approvedBy(JsonObject apply, String staffId) {
        JsonArray steps = apply.has("steps") ? apply.getAsJsonArray("steps") : new JsonArray();
        for (int i = 1; i < steps.size(); i++) {
            JsonObject step = steps.get(i).getAsJsonObject();
            String state = Store.text(step, "state");
            if (staffId.equals(Store.text(step, "staffId")) && ("Y".equals(state) || "B".equals(state))) {
                return true;
            }
        }
        return false;
    }

    /** The apply's copy entry for staffId, or null. */
    static JsonObject ccOf(JsonObject apply, String staffId) {
        JsonObject form = apply.has("proData") && apply.get("proData").isJsonObject() ? apply.getAsJsonObject("proData") : null;
        if (form != null && form.has("cc") && form.get("cc").isJsonArray()) {
            for (JsonElement cc : form.getAsJsonArray("cc")) {
                if (cc.isJsonObject() && staffId.equals(Store.text(cc.getAsJsonObject(), "staffId"))) {
                    return cc.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The apply is the organ's and passes the filters that were sent. */
    private static boolean narrowedTo(JsonObject apply, StubServer.Request request) {
        String search = request.param("search");
        return request.param("organId").equals(Store.text(apply, "organId"))
                && (request.param("approveState").isEmpty() || request.param("approveState").equals(Store.text(apply, "state")))
                && (request.param("categoryId").isEmpty() || request.param("categoryId").equals(Store.text(apply, "categoryId")))
                && (search.isEmpty() || String.valueOf(Store.text(apply, "staffName")).contains(search)
                        || String.valueOf(Store.text(apply, "processName")).contains(search));
    }

    /** Applies by createDate (epoch ms), the latest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> applies) {
        applies.sort(Comparator.comparingLong((JsonObject apply) -> {
            try {
                return Long.parseLong(String.valueOf(Store.text(apply, "createDate")));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }).reversed());
        return applies;
    }

    // ---- work plans, schedules, journals ----

    /** Saves a work plan; a new one (no id) starts unfinished (planState N). */
    private JsonObject saveWorkPlan(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        if (request.param("id").isEmpty()) {
            fields.put("planState", "N");
        }
        store.save("workPlan", "id", fields);
        return StubServer.ok(null);
    }

    /**
     * The days (day of month, as text) of nextTime's month on which the author has a schedule,
     * repeats (circleType) included.
     */
    private JsonObject scheduledDays(StubServer.Request request) {
        Calendar day = parseDay(request.param("nextTime"));
        JsonArray days = new JsonArray();
        if (day == null) {
            return StubServer.ok(days);
        }
        TreeSet<Integer> marked = new TreeSet<>();
        int month = day.get(Calendar.MONTH);
        synchronized (store) {
            for (day.set(Calendar.DAY_OF_MONTH, 1); day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
                for (JsonObject schedule : store.rows("schedule")) {
                    if (request.param("author").equals(Store.text(schedule, "author")) && fallsOn(schedule, day)) {
                        marked.add(day.get(Calendar.DAY_OF_MONTH));
                    }
                }
            }
        }
        for (int marks : marked) {
            days.add(String.valueOf(marks));
        }
        return StubServer.ok(days);
    }

    /** The author's schedules on the day nextTime, by start time. */
    private JsonObject schedulesOfDay(StubServer.Request request) {
        Calendar day = parseDay(request.param("nextTime"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject schedule : store.rows("schedule")) {
                if (day != null && request.param("author").equals(Store.text(schedule, "author")) && fallsOn(schedule, day)) {
                    found.add(schedule.deepCopy());
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject schedule) -> String.valueOf(timeOfDay(Store.text(schedule, "startTime")))));
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /**
     * A schedule takes place on a day from its start date to its end date; one that repeats
     * (circleType D daily, W weekly, H every two weeks, M monthly, Y yearly) also on each later day
     * its start date comes round.
     */
    private static boolean fallsOn(JsonObject schedule, Calendar day) {
        Calendar start = parseDay(Store.text(schedule, "startTime"));
        Calendar end = parseDay(Store.text(schedule, "endTime"));
        if (start == null || day.before(start)) {
            return false;
        }
        if (end != null && !day.after(end)) {
            return true;
        }
        long days = Math.round((day.getTimeInMillis() - start.getTimeInMillis()) / 86_400_000.0);
        switch (String.valueOf(Store.text(schedule, "circleType"))) {
            case "D":
                return true;
            case "W":
                return days % 7 == 0;
            case "H":
                return days % 14 == 0;
            case "M":
                return day.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH);
            case "Y":
                return day.get(Calendar.MONTH) == start.get(Calendar.MONTH) && day.get(Calendar.DAY_OF_MONTH) == start.get(Calendar.DAY_OF_MONTH);
            default:
                return false;
        }
    }

    /** The date at the head of a "yyyy-M-d[ HH:mm:ss]" text, at midnight; null when it is none. */
    private static Calendar parseDay(String text) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-M-d").parse(String.valueOf(text).trim().split(" ")[0]));
            return day;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String timeOfDay(String dateTime) {
        String[] parts = String.valueOf(dateTime).trim().split(" ");
        return parts.length > 1 ? parts[1] : "";
    }

    /** The staff member's journals in the organ, the latest first, each dated (createDate) when it was written. */
    private JsonObject journals(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject log : store.rows("staffLog")) {
                if (request.param("staffId").equals(Store.text(log, "staffId")) && request.param("organId").equals(Store.text(log, "organId"))) {
                    JsonObject row = log.deepCopy();
                    row.addProperty("createDate", Store.text(log, "createTime"));
                    found.add(row);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "createDate"))).reversed());
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /**
     * The approval flow designed for a process form (approveDesignId); one whose deptIds are set
     * serves only those departments, so staff of another are told and the form does not open.
     */
    private JsonObject approveFlow(StubServer.Request request) {
        JsonObject user = accounts.userOf(request.token);
        synchronized (store) {
            JsonObject flow = store.find("approveFlow", "approveDesignId", request.param("approveDesignId"));
            if (flow == null) {
                return StubServer.reply(0, "该流程尚未设计审批流程", null);
            }
            if (flow.has("deptIds") && !listed(flow.getAsJsonArray("deptIds"), user == null ? null : Store.text(user, "deptId"))) {
                return StubServer.reply(0, "您所在部门未设置该流程的审批人", null);
            }
            return StubServer.ok(flow.deepCopy());
        }
    }

    private static boolean listed(JsonArray values, String value) {
        for (JsonElement listed : values) {
            if (listed.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // ---- talent pool ----

    /**
     * The organ's applicants as PagesBean, the latest first: those who applied (createDate) on the
     * day applicationTime when it is sent, in the state entryState and for the post position when
     * those are sent.
     */
    private JsonObject personnel(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject person : store.rows("personnel")) {
                if (request.param("organId").equals(Store.text(person, "organId"))
                        && String.valueOf(Store.text(person, "createDate")).startsWith(request.param("applicationTime"))
                        && (request.param("entryState").isEmpty() || request.param("entryState").equals(Store.text(person, "employmentState")))
                        && (request.param("position").isEmpty() || request.param("position").equals(Store.text(person, "positionId")))) {
                    found.add(person.deepCopy());
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject person) -> String.valueOf(Store.text(person, "createDate"))).reversed());
        JsonObject pages = new JsonObject();
        pages.add("data", Routes.pageOf(found, request));
        pages.addProperty("total", found.size());
        return StubServer.ok(pages);
    }

    /**
     * Stores an applicant's assessment (one per applicant); the chairman's decision settles the
     * applicant: hired (Y) waits to join (H), kept (W) is pending (D), refused (N) failed (F).
     */
    private JsonObject saveAssess(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        synchronized (store) {
            JsonObject assess = store.find("assess", "personnelId", request.param("personnelId"));
            if (assess != null) {
                fields.put("id", Store.text(assess, "id"));
            }
            store.save("assess", "id", fields);
            JsonObject person = store.find("personnel", "id", request.param("personnelId"));
            String decided = request.param("chairmanState");
            if (person != null && !decided.isEmpty()) {
                person.addProperty("employmentState", "Y".equals(decided) ? "H" : "W".equals(decided) ? "D" : "F");
            }
        }
        return StubServer.ok(null);
    }

    /**
     * The interview assessment of one of the organ's applicants; an applicant not yet assessed has
     * an empty one to fill in (no id, only personnelId).
     */
    private JsonObject assessment(StubServer.Request request) {
        String personnelId = request.param("personnelId");
        synchronized (store) {
            JsonObject assess = store.find("assess", "personnelId", personnelId);
            if (assess != null) {
                return StubServer.ok(assess.deepCopy());
            }
            JsonObject personnel = store.find("personnel", "id", personnelId);
            if (personnel == null || !request.param("organId").equals(Store.text(personnel, "organId"))) {
                return StubServer.reply(0, "应聘人员不存在", null);
            }
        }
        JsonObject blank = new JsonObject();
        blank.addProperty("personnelId", personnelId);
        return StubServer.ok(blank);
    }
}
