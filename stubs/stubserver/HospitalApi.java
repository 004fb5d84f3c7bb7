package stubserver;

import com.google.gson.JsonObject;

/**
 * Answers that a line of Routes.TABLE can't express, for the hospital screens (院内工作, organType 1): each is computed from the
 * store's records and what the app sent.
 */
final class HospitalApi {

    private final Store store;

    HospitalApi(Store store) {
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
