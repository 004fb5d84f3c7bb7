package stubserver;

import com.google.gson.JsonObject;

/**
 * Answers that a line of Routes.TABLE can't express, for the 消息 tab (company messages, rules signing, call log, approvals): each is computed from the
 * store's records and what the app sent.
 */
final class MessagesApi {

    private final Store store;

    MessagesApi(Store store) {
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
