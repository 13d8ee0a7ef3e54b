package standin.api;

import java.util.Map;

/**
 * One API request as a handler sees it: its path, its form fields (body and query, without
 * "session" and "cqt"), and the signed-in user found by the "cqkey" header.
 */
final class Request {

    final String path;
    /** This server's base address, e.g. "http://127.0.0.1:8080". */
    final String serverUrl;
    final Map<String, String> params;
    final Store store;
    private final Exchange.Headers headers;

    Request(String path, String serverUrl, Map<String, String> params, Exchange.Headers headers, Store store) {
        this.path = path;
        this.serverUrl = serverUrl;
        this.params = params;
        this.headers = headers;
        this.store = store;
    }

    /** The field as sent, or null when it was not sent. */
    String param(String name) {
        return params.get(name);
    }

    /** The field trimmed, "" when it was not sent. */
    String text(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field as a number, or null when it is missing or not a number. */
    Integer intParam(String name) {
        try {
            return Integer.valueOf(text(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The userKey sent in the "cqkey" header, or null. */
    String userKey() {
        String key = headers.getFirst("cqkey");
        return key == null || key.trim().isEmpty() ? null : key.trim();
    }

    /** The signed-in user, or null. */
    Store.User user() {
        return store.userByKey(userKey());
    }

    /** The signed-in user; without one the request is refused with resultCode -1. */
    Store.User requireUser() {
        Store.User user = user();
        if (user == null) {
            throw ApiException.notSignedIn();
        }
        return user;
    }
}
