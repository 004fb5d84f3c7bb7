/* Part of the plain stand-in for the app's back end (see StubServer), not the real server. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The auth service of the stand-in: login, the organ list of an account, logout and password
 * change, with the tokens handed out at login. Users and organs are the "user" and "organ" tables;
 * a user's "organIds" lists the organs it may enter (the first is its default). Its "password" is
 * plain text in the seed; the app sends it as MD5 hex (AppUtils.md5), which is what is checked.
 * A password change keeps only the new MD5 hex, as "passwordMd5".
 */
final class Accounts {

    static final int TOKEN_EXPIRED = 1403;

    static final String LOGIN = "/auth/login";
    static final String ORGAN_LIST = "/auth/login/getOrganList";
    static final String LOGOUT = "/auth/login/userLogout";
    static final String UPDATE_PASSWORD = "/auth/login/updateLoginPwd";

    private final Store store;
    private final JsonArray menuList;
    /** token -> session {userId, organId}. */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();

    Accounts(Store store, JsonObject seed) {
        this.store = store;
        this.menuList = seed.has("menuList") ? seed.getAsJsonArray("menuList") : new JsonArray();
    }

    static boolean isOpen(String path) {
        return path.equals(LOGIN) || path.equals(ORGAN_LIST);
    }

    synchronized boolean isValidToken(String token) {
        return sessions.containsKey(token);
    }

    /** The user logged in with this token, or null. */
    synchronized JsonObject userOf(String token) {
        JsonObject session = sessions.get(token);
        return session == null ? null : store.find("user", "id", Store.text(session, "userId"));
    }

    /** Answers the auth paths; null for any other path. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            case LOGIN:
                return login(request);
            case ORGAN_LIST:
                return organList(request);
            case LOGOUT:
                return logout(request);
            case UPDATE_PASSWORD:
                return updatePassword(request);
            default:
                return null;
        }
    }

    private JsonObject organList(StubServer.Request request) {
        JsonObject user = checkUser(request.param("loginName"), request.param("password"));
        if (user == null) {
            return StubServer.reply(0, "账号或密码错误", null);
        }
        JsonArray organs = new JsonArray();
        for (JsonElement organId : organIds(user)) {
            JsonObject organ = store.find("organ", "id", organId.getAsString());
            if (organ != null) {
                organs.add(organ.deepCopy());
            }
        }
        return StubServer.ok(organs);
    }

    /**
     * Login with loginName + loginPwd, and organId when the account has several organs. Without an
     * organId the organ of the caller's current session is kept (the app re-checks a password this
     * way), else the user's first organ is taken.
     */
    private synchronized JsonObject login(StubServer.Request request) {
        JsonObject user = checkUser(request.param("loginName"), request.param("loginPwd"));
        if (user == null) {
            return StubServer.reply(0, "账号或密码错误", null);
        }
        String organId = request.param("organId");
        JsonObject current = sessions.get(request.token);
        if (organId.isEmpty() && current != null && Store.text(user, "id").equals(Store.text(current, "userId"))) {
            organId = Store.text(current, "organId");
        }
        if (organId.isEmpty() && organIds(user).size() > 0) {
            organId = organIds(user).get(0).getAsString();
        }
        if (!belongsTo(user, organId)) {
            return StubServer.reply(0, "该账号不属于所选企业", null);
        }
        JsonObject organ = store.find("organ", "id", organId);
        if (organ == null) {
            return StubServer.reply(0, "企业不存在", null);
        }

        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.add("userId", user.get("id"));
        session.add("organId", organ.get("id"));
        session.addProperty("phoneMac", request.param("phoneMac"));
        sessions.put(token, session);

        JsonObject userBean = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!field.getKey().equals("password") && !field.getKey().equals("passwordMd5")
                    && !field.getKey().equals("organIds") && !field.getKey().equals("id")) {
                userBean.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        userBean.add("userId", user.get("id"));
        if (!userBean.has("staffId")) {
            userBean.add("staffId", user.get("id"));
        }
        userBean.add("organId", organ.get("id"));
        userBean.add("organName", organ.get("organName"));
        userBean.add("organType", organ.get("organType"));
        userBean.add("organLogo", organ.has("organLogo") ? organ.get("organLogo") : null);
        userBean.addProperty("token", token);

        JsonObject data = new JsonObject();
        data.add("user", userBean);
        data.add("menuList", menuList.deepCopy());
        return StubServer.ok(data);
    }

    private synchronized JsonObject logout(StubServer.Request request) {
        sessions.remove(request.token);
        return StubServer.ok(null);
    }

    /** userId (the app sends the staff id, which is the user's id here) + newPwd as MD5 hex. */
    private JsonObject updatePassword(StubServer.Request request) {
        synchronized (store) {
            String userId = request.param("userId");
            JsonObject user = store.find("user", "id", userId);
            if (user == null) {
                user = store.find("user", "staffId", userId);
            }
            if (user == null || request.param("newPwd").isEmpty()) {
                return StubServer.reply(0, "用户不存在", null);
            }
            user.remove("password");
            user.addProperty("passwordMd5", request.param("newPwd").toLowerCase());
            user.addProperty("updateTime", Store.now());
        }
        return StubServer.ok(null);
    }

    /** The user whose loginName (or mobile) and password match, or null. */
    private JsonObject checkUser(String loginName, String sentPassword) {
        if (loginName.isEmpty() || sentPassword.isEmpty()) {
            return null;
        }
        synchronized (store) {
            for (JsonObject user : store.rows("user")) {
                if (!loginName.equals(Store.text(user, "loginName")) && !loginName.equals(Store.text(user, "mobile"))) {
                    continue;
                }
                String plain = Store.text(user, "password");
                String md5 = plain != null ? md5(plain) : Store.text(user, "passwordMd5");
                if (sentPassword.equalsIgnoreCase(md5)) {
                    return user;
                }
            }
        }
        return null;
    }

    private static JsonArray organIds(JsonObject user) {
        return user.has("organIds") ? user.getAsJsonArray("organIds") : new JsonArray();
    }

    private static boolean belongsTo(JsonObject user, String organId) {
        for (JsonElement id : organIds(user)) {
            if (id.getAsString().equals(organId)) {
                return true;
            }
        }
        return false;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
