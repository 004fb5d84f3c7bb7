package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;

/**
 * Answers that a line of Routes.TABLE can't express, for the 我的 tab (profile, settings, reminders, version, contacts, mailbox, training, assets): each is computed from the
 * store's records and what the app sent.
 */
final class MineApi {

    /** The profile fields a staff member may change (updateStaffInfo); they are kept on the user record. */
    private static final String[] PROFILE_FIELDS = {"mobile", "emergContact", "email", "weixinAccount", "qqAccount",
            "linAccount", "momoAccount", "douAccount"};

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    MineApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case "/oa/mobile/oa/oaStaff/queryOAStaffInfo":
                return staffInfo(request);
            case "/oa/mobile/oa/oaStaff/updateStaffInfo":
                return updateStaffInfo(request);
            case "/oa/mobile/oa/personalSetting/getVerifyCode":
                return verifyCode(request);
            case "/oa/mobile/oa/remindSetting/updateRemindSettings":
                return updateRemind(request);
            default:
                return null;
        }
    }

    /** The user whose staffId (or id) is the one sent. */
    private JsonObject staff(String staffId) {
        JsonObject user = store.find("user", "staffId", staffId);
        return user != null ? user : store.find("user", "id", staffId);
    }

    /** StaffInfoBean of staffId: the user's name, post and department, and the profile fields it has saved. */
    private JsonObject staffInfo(StubServer.Request request) {
        synchronized (store) {
            JsonObject user = staff(request.param("staffId"));
            if (user == null) {
                return StubServer.reply(0, "员工不存在", null);
            }
            JsonObject info = new JsonObject();
            info.add("id", user.get("staffId"));
            info.add("name", user.get("username"));
            info.add("deptName", user.get("deptName"));
            info.add("postName", user.get("postName"));
            info.add("entryDateStr", user.get("entryDateStr"));
            info.add("myHonor", user.get("myHonor"));
            info.addProperty("organId", request.param("organId"));
            for (String field : PROFILE_FIELDS) {
                info.add(field, user.get(field));
            }
            return StubServer.ok(info);
        }
    }

    /** id (the staff id) and the profile fields sent, stored on that user. */
    private JsonObject updateStaffInfo(StubServer.Request request) {
        synchronized (store) {
            JsonObject user = staff(request.param("id"));
            if (user == null) {
                return StubServer.reply(0, "员工不存在", null);
            }
            for (String field : PROFILE_FIELDS) {
                if (request.params.containsKey(field)) {
                    user.addProperty(field, request.param(field));
                }
            }
            user.addProperty("updateTime", Store.now());
        }
        return StubServer.ok(null);
    }

    /** "Sends" a six-digit code to mobile: kept in table verifyCode, and answered as the app expects. */
    private JsonObject verifyCode(StubServer.Request request) {
        String mobile = request.param("mobile");
        if (mobile.isEmpty()) {
            return StubServer.reply(0, "手机号不能为空", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject record = new JsonObject();
        record.addProperty("mobile", mobile);
        record.addProperty("code", code);
        store.insert("verifyCode", record);
        return StubServer.ok(new JsonPrimitive(code));
    }

    /** Sets the state of the user's remind detailCode (a new setting when the user has none of that code). */
    private JsonObject updateRemind(StubServer.Request request) {
        synchronized (store) {
            JsonObject setting = null;
            for (JsonObject row : store.rows("remindSetting")) {
                if (request.param("userId").equals(Store.text(row, "userId"))
                        && request.param("detailCode").equals(Store.text(row, "detailCode"))) {
                    setting = row;
                }
            }
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("userId", request.param("userId"));
                setting.addProperty("detailCode", request.param("detailCode"));
                store.insert("remindSetting", setting);
            }
            setting.addProperty("state", request.param("state"));
            setting.addProperty("updateTime", Store.now());
        }
        return StubServer.ok(null);
    }
}
