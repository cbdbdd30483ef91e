package norterio.WebServer.Entities;

/**
 * A status code and a message, as the body of a reply that carries no data.
 */
public class ErrorResponse {
    protected int code;
    protected String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
