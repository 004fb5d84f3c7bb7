package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for clocking in and out, field sign-in and shifts
 * (工作 › 智能内外勤, and the 消息 tab's work notices 13/14/20): each is computed from the store's records
 * and what the app sent.
 *
 * Tables: checkRule {organId, checkName, workAddress ("lat,lng" points joined by "|"), permitDeviation
 * (metres), workMac} per organ; grade {id, organId, gradeName, work1, close1 (HH:mm), work1Early (HH:mm,
 * the earliest clock-in), colorName, outWork (1 = a field shift)}; staffGrade {id, staffId, organId,
 * gradeId, weekdays ("1,...,7", Monday = 1)}: the weekly roster; checkWork: one record per staff and day
 * (checkDate) with the punches; checkWorkConfirm {staffId, arrangeDate}: months confirmed; goOutApply
 * {staffId, beginDate, endDate, approved}: go-out applications; checkWorkOut: field sign-ins.
 */
final class AttendanceApi {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    private final Store store;

    AttendanceApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        synchronized (store) {
            switch (request.path) {
                case "/oa/mobile/oa/checkWork/listCheckWork":
                    return today(request.param("userId"), request.param("organId"));
                case "/oa/mobile/oa/checkWork/save":
                    return punch(request);
                case "/oa/mobile/oa/checkWork/countCheckWork":
                    return countMonth(request.param("userId"), request.param("organId"), request.param("arrangeDate"));
                case "/oa/mobile/oa/checkWork/countCheckWorkDetailByStaffId":
                    return monthDays(request.param("userId"), request.param("arrangeDate"));
                case "/oa/mobile/oa/checkWork/checkWorkDetail":
                    return dayDetail(request.param("userId"), request.param("cardDate"));
                case "/oa/mobile/oa/checkWork/editConfirm":
                    return confirmMonth(request);
                case "/oa/mobile/oa/checkWork/judgeOutApply":
                    // a bare {code, data}: whether the staff has an approved go-out application today
                    return StubServer.ok(new JsonPrimitive(hasGoOutApply(request.param("staffId"))));
                case "/oa/mobile/oa/checkWork/listCheckWorkOut":
                    return signInsToday(request.param("userId"));
                case "/oa/mobile/oa/checkWork/saveOut":
                    return saveSignIn(request);
                case "/oa/mobile/oa/checkWork/countCheckWorkOut":
                    return signInHistory(request.param("userId"));
                case "/oa/mobile/oa/gradeDetail/listStaffGradeDetail":
                    return monthShifts(request.param("userId"), request.param("organId"), request.param("arrangeDate"));
                default:
                    return null;
            }
        }
    }

    // ---- clocking in and out ----

    /**
     * Today's card: code 4 when the staff has no shift today, 5 when it is a field shift, else 1 with
     * the shift's times, the organ's rule and the punches made so far.
     */
    private JsonObject today(String staffId, String organId) {
        String date = format(new Date(), DAY);
        JsonObject arrangement = arrangement(staffId, organId, date);
        if (arrangement == null) {
            return StubServer.reply(4, "今天没有排班", null);
        }
        JsonObject grade = store.find("grade", "id", Store.text(arrangement, "gradeId"));
        JsonObject card = card(arrangement, grade, find("checkWork", staffId, "checkDate", date), date);
        return "1".equals(Store.text(grade, "outWork")) ? StubServer.reply(5, "外出班次", card) : StubServer.ok(card);
    }

    /** The first punch of the day clocks in, the next clocks out; late and early are told by the shift's times. */
    private JsonObject punch(StubServer.Request request) {
        String staffId = request.param("staffId");
        String organId = request.param("organId");
        Date now = new Date();
        String date = format(now, DAY);
        JsonObject arrangement = arrangement(staffId, organId, date);
        if (arrangement == null) {
            return StubServer.reply(-1, "今天没有排班", null);
        }
        JsonObject grade = store.find("grade", "id", Store.text(arrangement, "gradeId"));
        JsonObject record = find("checkWork", staffId, "checkDate", date);
        String time = format(now, "HH:mm");
        if (record == null) {
            record = new JsonObject();
            record.addProperty("staffId", staffId);
            record.addProperty("organId", organId);
            record.addProperty("checkDate", date);
            record.addProperty("gradeId", Store.text(arrangement, "gradeId"));
            record.addProperty("gradeDetailId", Store.text(arrangement, "id"));
            record.addProperty("workTime", time);
            record.addProperty("workSite", request.param("workSite"));
            boolean late = time.compareTo(Store.text(grade, "work1")) > 0;
            record.addProperty("checkWork", late ? "2" : "1");
            record.addProperty("checkWorkState", late ? "迟到" : "正常");
            store.insert("checkWork", record);
        } else if (isEmpty(Store.text(record, "checkClose"))) {
            record.addProperty("closeTime", time);
            record.addProperty("closeSite", request.param("closeSite"));
            boolean early = time.compareTo(Store.text(grade, "close1")) < 0;
            record.addProperty("checkClose", early ? "4" : "1");
            record.addProperty("checkCloseState", early ? "早退" : "正常");
            record.addProperty("updateTime", Store.now());
        } else {
            return StubServer.reply(-1, "今天已打过卡", null);
        }
        return StubServer.ok(card(arrangement, grade, record, date));
    }

    /** CheckWorkBean: the shift, the organ's rule and the day's punches. */
    private JsonObject card(JsonObject arrangement, JsonObject grade, JsonObject record, String date) {
        JsonObject rule = store.find("checkRule", "organId", Store.text(arrangement, "organId"));
        JsonObject card = record == null ? new JsonObject() : record.deepCopy();
        if (record == null) {
            card.addProperty("id", 0);
        }
        card.addProperty("gradeId", Store.text(grade, "id"));
        card.addProperty("gradeDetailId", Store.text(arrangement, "id"));
        card.addProperty("work1", Store.text(grade, "work1"));
        card.addProperty("close1", Store.text(grade, "close1"));
        card.addProperty("workRange", Store.text(grade, "work1") + "-" + Store.text(grade, "close1"));
        card.addProperty("work1EarlyMillis", parse(date + " " + Store.text(grade, "work1Early"), DAY + " HH:mm").getTime());
        card.addProperty("close1Millis", parse(date + " " + Store.text(grade, "close1"), DAY + " HH:mm").getTime());
        card.addProperty("checkDate", date);
        card.addProperty("isLeave", "0");
        if (rule != null) {
            card.addProperty("checkName", Store.text(rule, "checkName"));
            card.addProperty("workAddress", Store.text(rule, "workAddress"));
            card.addProperty("workMac", Store.text(rule, "workMac"));
            card.addProperty("permitDeviation", Integer.parseInt(Store.text(rule, "permitDeviation")));
        }
        return card;
    }

    /**
     * CountCheckWorkBean for a month: days clocked in, rest days, late and early counts with their
     * minutes, missing punches and absent days (past working days), field sign-ins.
     */
    private JsonObject countMonth(String staffId, String organId, String month) {
        int attendance = 0, rest = 0, lateNum = 0, lateMinutes = 0, earlyNum = 0, earlyMinutes = 0, missing = 0, absent = 0;
        for (String date : daysOf(month)) {
            JsonObject arrangement = arrangement(staffId, organId, date);
            JsonObject record = find("checkWork", staffId, "checkDate", date);
            if (arrangement == null) {
                rest++;
                continue;
            }
            JsonObject grade = store.find("grade", "id", Store.text(arrangement, "gradeId"));
            boolean past = date.compareTo(format(new Date(), DAY)) < 0;
            if (record == null) {
                absent += past ? 1 : 0;
                continue;
            }
            attendance++;
            if ("2".equals(Store.text(record, "checkWork"))) {
                lateNum++;
                lateMinutes += minutes(Store.text(record, "workTime")) - minutes(Store.text(grade, "work1"));
            }
            if ("4".equals(Store.text(record, "checkClose"))) {
                earlyNum++;
                earlyMinutes += minutes(Store.text(grade, "close1")) - minutes(Store.text(record, "closeTime"));
            }
            if (past && isEmpty(Store.text(record, "checkClose"))) {
                missing++;
            }
        }
        int outNum = 0;
        for (JsonObject signIn : store.rows("checkWorkOut")) {
            if (staffId.equals(Store.text(signIn, "staffId")) && String.valueOf(Store.text(signIn, "checkDate")).startsWith(month)) {
                outNum++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("attendance", attendance);
        count.addProperty("rest", rest);
        count.addProperty("lateNum", lateNum);
        count.addProperty("workLateTime", lateMinutes);
        count.addProperty("earlyNum", earlyNum);
        count.addProperty("closeStateTime", earlyMinutes);
        count.addProperty("missing", missing);
        count.addProperty("absenteeism", absent);
        count.addProperty("outNum", outNum);
        return StubServer.ok(count);
    }

    /** CheckWorkDayDetailBean: day1..day31 for the days with a card, and whether the month is confirmed. */
    private JsonObject monthDays(String staffId, String month) {
        JsonObject days = new JsonObject();
        for (String date : daysOf(month)) {
            JsonObject record = dayRecord(staffId, date);
            if (record == null) {
                continue;
            }
            JsonObject day = new JsonObject();
            for (String field : Arrays.asList("checkWork", "checkWorkState", "checkClose", "checkCloseState", "workTime", "closeTime")) {
                day.addProperty(field, Store.text(record, field));
            }
            String work = Store.text(record, "checkWork");
            String close = Store.text(record, "checkClose");
            boolean missing = "3".equals(work) || "3".equals(close)
                    || (isEmpty(close) && date.compareTo(format(new Date(), DAY)) < 0);
            // red: a punch missing; orange: late or early; green: on time
            day.addProperty("mColorType", missing ? 103 : "2".equals(work) || "4".equals(close) ? 102 : 101);
            days.add("day" + Integer.parseInt(date.substring(8)), day);
        }
        boolean confirmed = false;
        for (JsonObject confirm : store.rows("checkWorkConfirm")) {
            confirmed |= staffId.equals(Store.text(confirm, "staffId")) && month.equals(Store.text(confirm, "arrangeDate"));
        }
        days.addProperty("isConfirm", confirmed ? 1 : 0);
        return StubServer.ok(days);
    }

    /** CheckWorkDetailBean: the shift's name and the day's card. */
    private JsonObject dayDetail(String staffId, String date) {
        JsonObject record = dayRecord(staffId, date);
        if (record == null) {
            return StubServer.reply(0, "当天没有考勤记录", null);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("gradeName", Store.text(store.find("grade", "id", Store.text(record, "gradeId")), "gradeName"));
        detail.add("cardRecord", record);
        return StubServer.ok(detail);
    }

    private JsonObject confirmMonth(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("staffId", request.param("userId"));
        fields.put("arrangeDate", request.param("arrangeDate"));
        store.save("checkWorkConfirm", "id", fields);
        return StubServer.ok(null);
    }

    /**
     * The day's card with the shift's times and the organ's rule: the punches made, or for a past
     * working day not clocked at all both punches missing ("3"); null for a day without either.
     */
    private JsonObject dayRecord(String staffId, String date) {
        JsonObject record = find("checkWork", staffId, "checkDate", date);
        JsonObject arrangement = record != null ? store.find("staffGrade", "id", Store.text(record, "gradeDetailId"))
                : arrangement(staffId, null, date);
        if (arrangement == null || (record == null && date.compareTo(format(new Date(), DAY)) >= 0)) {
            return null;
        }
        JsonObject card = card(arrangement, store.find("grade", "id", Store.text(arrangement, "gradeId")), record, date);
        if (record == null) {
            card.addProperty("checkWork", "3");
            card.addProperty("checkWorkState", "缺卡");
            card.addProperty("checkClose", "3");
            card.addProperty("checkCloseState", "缺卡");
        }
        return card;
    }

    /** The staff's roster line that covers the date's weekday (in the organ, when one is given). */
    private JsonObject arrangement(String staffId, String organId, String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, DAY));
        String weekday = String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        for (JsonObject line : store.rows("staffGrade")) {
            if (staffId.equals(Store.text(line, "staffId"))
                    && (organId == null || organId.equals(Store.text(line, "organId")))
                    && Arrays.asList(Store.text(line, "weekdays").split(",")).contains(weekday)) {
                return line;
            }
        }
        return null;
    }

    // ---- shifts ----

    /**
     * StaffGradeDetail for a month (this month when none is sent): each day's shift id, the shifts
     * worked that month, and the months before and after.
     */
    private JsonObject monthShifts(String staffId, String organId, String month) {
        if (isEmpty(month)) {
            month = format(new Date(), MONTH);
        }
        JsonObject days = new JsonObject();
        JsonArray grades = new JsonArray();
        List<String> gradeIds = new ArrayList<>();
        for (String date : daysOf(month)) {
            JsonObject arrangement = arrangement(staffId, organId, date);
            String gradeId = arrangement == null ? "" : Store.text(arrangement, "gradeId");
            days.addProperty("day" + Integer.parseInt(date.substring(8)), gradeId);
            if (!gradeId.isEmpty() && !gradeIds.contains(gradeId)) {
                gradeIds.add(gradeId);
                grades.add(store.find("grade", "id", gradeId).deepCopy());
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(month, MONTH));
        JsonObject detail = new JsonObject();
        detail.add("gradeDetail", days);
        detail.add("gradeList", grades);
        detail.addProperty("arrangeDate", month);
        calendar.add(Calendar.MONTH, -1);
        detail.addProperty("previousDate", format(calendar.getTime(), MONTH));
        calendar.add(Calendar.MONTH, 2);
        detail.addProperty("nextDate", format(calendar.getTime(), MONTH));
        return StubServer.ok(detail);
    }

    // ---- field sign-in ----

    private boolean hasGoOutApply(String staffId) {
        String date = format(new Date(), DAY);
        for (JsonObject apply : store.rows("goOutApply")) {
            if (staffId.equals(Store.text(apply, "staffId")) && "true".equals(Store.text(apply, "approved"))
                    && Store.text(apply, "beginDate").compareTo(date) <= 0 && Store.text(apply, "endDate").compareTo(date) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** GooutinfoBean: how many times the staff signed in today. */
    private JsonObject signInsToday(String staffId) {
        int num = 0;
        for (JsonObject signIn : store.rows("checkWorkOut")) {
            if (staffId.equals(Store.text(signIn, "staffId")) && format(new Date(), DAY).equals(Store.text(signIn, "checkDate"))) {
                num++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("num", num);
        return StubServer.ok(info);
    }

    /**
     * The first sign-in (no id) stores the place with the date and time it was made; the detail (its
     * id) adds the remark and photos. Only with an approved go-out application.
     */
    private JsonObject saveSignIn(StubServer.Request request) {
        if (!hasGoOutApply(request.param("staffId"))) {
            return StubServer.reply(0, "没有已审批的外出申请", null);
        }
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        fields.remove("secret");
        fields.remove("token");
        if (isEmpty(fields.get("id"))) {
            Date now = new Date();
            fields.put("checkDate", format(now, DAY));
            fields.put("checkWork", format(now, "HH:mm"));
        }
        return StubServer.ok(store.save("checkWorkOut", "id", fields).deepCopy());
    }

    /** SignInHistoryBean list: the staff's sign-ins by day, the latest day first. */
    private JsonObject signInHistory(String staffId) {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject signIn : store.rows("checkWorkOut")) {
            if (!staffId.equals(Store.text(signIn, "staffId"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String field : Arrays.asList("checkWork", "checkAddress", "checkAddressDetail", "checkMap")) {
                item.addProperty(field, Store.text(signIn, field));
            }
            String photo = Store.text(signIn, "photo");
            JsonElement photos = isEmpty(photo) ? new JsonArray() : new JsonParser().parse(photo);
            item.add("photo", photos.isJsonArray() ? photos : new JsonArray());
            String day = Store.text(signIn, "checkDate");
            if (!byDay.containsKey(day)) {
                byDay.put(day, new JsonArray());
            }
            byDay.get(day).add(item);
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        days.sort((a, b) -> b.compareTo(a));
        JsonArray history = new JsonArray();
        for (String day : days) {
            JsonObject row = new JsonObject();
            row.addProperty("time", day);
            row.add("data", byDay.get(day));
            history.add(row);
        }
        return StubServer.ok(history);
    }

    // ---- helpers ----

    /** The staff's record of a table whose field has the value. */
    private JsonObject find(String table, String staffId, String field, String value) {
        for (JsonObject record : store.rows(table)) {
            if (staffId.equals(Store.text(record, "staffId")) && value.equals(Store.text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Every date (yyyy-MM-dd) of a month (yyyy-MM). */
    private static List<String> daysOf(String month) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(month, MONTH));
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= length; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            days.add(format(calendar.getTime(), DAY));
        }
        return days;
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date (" + pattern + "): " + text);
        }
    }
}
