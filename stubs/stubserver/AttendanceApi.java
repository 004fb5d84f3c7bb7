package stubserver;

import com.google.gson.JsonObject;

/**
 * Answers that a line of Routes.TABLE can't express, for clocking in and out, field sign-in and shifts (消息 tab): each is computed from the
 * store's records and what the app sent.
 */
final class AttendanceApi {

    private final Store store;

    AttendanceApi(Store store) {
        this.store = store;
    }

    /** The reply for this request, or null when the path is not one of these. */
    JsonObject handle(StubServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }
}
