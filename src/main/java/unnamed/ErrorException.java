/*
 * Runtime exception carrying a message and an integer code; toString renders them as a JSON object
 * with those two fields.
 */
package unnamed;

import org.json.JSONObject;

public final class ErrorException extends RuntimeException {

    public final String message;
    public final int code;

    public ErrorException(String _message, int _code) {
        this.message = _message;
        this.code = _code;
    }

    /**
     * Same as the other constructor with the arguments swapped. Neither passes the message to
     * RuntimeException, so getMessage is overridden to return it.
     */
    public ErrorException(int _code, String _message) {
        this.message = _message;
        this.code = _code;
    }

    /**
     * @return the error message
     */
    public String getMessage() {
        return this.message;
    }

    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("message", this.message);
            obj.put("code", this.code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
