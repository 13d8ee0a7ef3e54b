package standin.api;

/**
 * A refused request: the handler throws it and the server answers {resultCode, message} with it.
 */
class ApiException extends RuntimeException {

    final int resultCode;

    ApiException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    /** resultCode 1: the request was understood and refused, e.g. "密码错误". */
    static ApiException fail(String message) {
        return new ApiException(1, message);
    }

    /** resultCode -1: no signed-in user (no or an unknown "cqkey" header). */
    static ApiException notSignedIn() {
        return new ApiException(-1, "请先登录");
    }
}
