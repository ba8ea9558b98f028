// The backend stand-in (stubs/server): the envelope every endpoint answers, {"code", "message", "data"}.
package server;

/**
 * code 0 (or 1) success, -1 empty, 100004/102203 token expired, 110000 update, anything else an error
 * whose message the app shows (retrofit/HttpResult, HttpCallback).
 */
public class Reply {
    public int code;
    public String message;
    public Object data;

    public Reply(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(0, "成功", data);
    }

    public static Reply empty(String message) {
        return new Reply(-1, message, null);
    }

    public static Reply error(int code, String message) {
        return new Reply(code, message, null);
    }

    /** No user has the signature (token) the request carries. */
    public static Reply expired() {
        return new Reply(100004, "登录已过期，请重新登录", null);
    }
}
