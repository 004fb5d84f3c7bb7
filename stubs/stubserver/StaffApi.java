package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers that a line of Routes.TABLE can't express, for the staff's contacts, mailbox, training and assets (我的 tab): each is computed from the
 * store's records and what the app sent.
 */
final class StaffApi {

    private final Store store;

    StaffApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case "/oa/mobile/assets/listBycondition":
                return assets(request);
            case "/oa/mobile/oa/oaStaff/getStaffTelBooks":
                return staff(request, "name");
            case "/oa/common/getStaffListByCondition":
                return staff(request, "staffName");
            case "/oa/mobile/hotLine/list":
                return letters(request);
            case "/oa/mobile/hotLine/queryOneById":
                return letter(request);
            case "/oa/mobile/train/list":
                return trainings(request);
            case "/oa/mobile/train/save":
                return signUp(request);
            case "/oa/mobile/train/saveCheck":
                return checkIn(request);
            default:
                return null;
        }
    }

    /** The user's assets (saved with assetName, unitName, assetNum); unitNum is the count with its unit. */
    private JsonObject assets(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject asset : store.rows("assets")) {
                if (request.param("userId").equals(Store.text(asset, "userId"))) {
                    JsonObject row = asset.deepCopy();
                    row.addProperty("unitNum", Store.text(asset, "assetNum") + Store.text(asset, "unitName"));
                    found.add(row);
                }
            }
        }
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /** The staff of the organ (the users who may enter it), their name under nameField. */
    private JsonObject staff(StubServer.Request request, String nameField) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject user : store.rows("user")) {
                if (!inOrgan(user, request.param("organId"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", user.get("id"));
                row.addProperty("staffId", staffId(user));
                row.addProperty(nameField, Store.text(user, "username"));
                row.addProperty("mobile", Store.text(user, "mobile"));
                row.addProperty("deptName", Store.text(user, "deptName"));
                found.add(row);
            }
        }
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /** The organ's letters to the manager, newest first, each with its writer's name. */
    private JsonObject letters(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject letter : store.rows("hotLine")) {
                if (request.param("organId").equals(Store.text(letter, "organId"))) {
                    found.add(0, withWriter(letter));
                }
            }
        }
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /** One letter in full; reading it marks it read. */
    private JsonObject letter(StubServer.Request request) {
        synchronized (store) {
            JsonObject letter = store.find("hotLine", "id", request.param("id"));
            if (letter == null) {
                return StubServer.reply(0, "信件不存在", null);
            }
            letter.addProperty("readState", "Y");
            return StubServer.ok(withWriter(letter));
        }
    }

    private JsonObject withWriter(JsonObject letter) {
        JsonObject row = letter.deepCopy();
        JsonObject writer = user(Store.text(letter, "staffId"));
        row.addProperty("staffName", writer == null ? "" : Store.text(writer, "username"));
        row.addProperty("deptName", writer == null ? "" : Store.text(writer, "deptName"));
        row.addProperty("createDate", Store.text(letter, "createTime"));
        if (!row.has("readState")) {
            row.addProperty("readState", "N");
        }
        return row;
    }

    /**
     * The organ's trainings that the staff member signed up for (isAttend Y, with the sign-up's
     * signState: 1 once checked in) or did not (isAttend N); every one when isAttend is not sent.
     */
    private JsonObject trainings(StubServer.Request request) {
        String isAttend = request.param("isAttend");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject train : store.rows("train")) {
                if (!request.param("organId").isEmpty() && !request.param("organId").equals(Store.text(train, "organId"))) {
                    continue;
                }
                JsonObject signUp = signUp(Store.text(train, "id"), request.param("staffId"));
                if (isAttend.equals("Y") && signUp == null || isAttend.equals("N") && signUp != null) {
                    continue;
                }
                JsonObject row = train.deepCopy();
                row.addProperty("signState", signUp == null || !signUp.has("signState") ? 0 : signUp.get("signState").getAsInt());
                found.add(row);
            }
        }
        return StubServer.ok(Routes.pageOf(found, request));
    }

    /** Signs a staff member up to the training "id": one sign-up per training and staff member. */
    private JsonObject signUp(StubServer.Request request) {
        synchronized (store) {
            if (signUp(request.param("id"), request.param("staffId")) == null) {
                Map<String, String> signUp = new LinkedHashMap<>();
                signUp.put("trainId", request.param("id"));
                signUp.put("staffId", request.param("staffId"));
                signUp.put("organId", request.param("organId"));
                store.save("trainSignUp", "id", signUp);
            }
        }
        return StubServer.ok(null);
    }

    /** Check-in by the scanned training code ("string", the training's id) for a staff member who signed up. */
    private JsonObject checkIn(StubServer.Request request) {
        synchronized (store) {
            JsonObject train = store.find("train", "id", request.param("string"));
            if (train == null) {
                return StubServer.reply(0, "无效的签到二维码", null);
            }
            JsonObject signUp = signUp(Store.text(train, "id"), request.param("staffId"));
            if (signUp == null) {
                return StubServer.reply(0, "您未报名该培训", null);
            }
            signUp.addProperty("signState", 1);
            Map<String, String> check = new LinkedHashMap<>();
            check.put("trainId", Store.text(train, "id"));
            check.put("staffId", request.param("staffId"));
            check.put("organId", request.param("organId"));
            store.save("trainCheck", "id", check);
        }
        return StubServer.ok(null);
    }

    /** The sign-up (table trainSignUp, saved by train/save) of this staff member to this training. */
    private JsonObject signUp(String trainId, String staffId) {
        for (JsonObject signUp : store.rows("trainSignUp")) {
            if (trainId.equals(Store.text(signUp, "trainId")) && staffId.equals(Store.text(signUp, "staffId"))) {
                return signUp;
            }
        }
        return null;
    }

    private JsonObject user(String staffId) {
        for (JsonObject user : store.rows("user")) {
            if (staffId != null && staffId.equals(staffId(user))) {
                return user;
            }
        }
        return null;
    }

    /** A user's staff id: its staffId, else its id (as login hands it to the app). */
    private static String staffId(JsonObject user) {
        return user.has("staffId") ? Store.text(user, "staffId") : Store.text(user, "id");
    }

    private static boolean inOrgan(JsonObject user, String organId) {
        if (!user.has("organIds")) {
            return false;
        }
        for (JsonElement id : user.getAsJsonArray("organIds")) {
            if (id.getAsString().equals(organId)) {
                return true;
            }
        }
        return false;
    }
}
