package stubserver;

import com.google.gson.JsonObject;

/**
 * Answers that a line of Routes.TABLE can't express, for the 工作 tab (menu counts, scan) and the office, hospital and life-care screens: each is computed from the
 * store's records and what the app sent.
 */
final class WorkApi {

    private final Store store;

    WorkApi(Store store) {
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
