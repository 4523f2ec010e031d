/*
 * Bean reporting whether an operation succeeded, with an optional message; the no-argument
 * constructor leaves success false and message null.
 */
package branobex.rest.ui;

public class SuccessResult {

    private boolean success;
    private String message;

    public SuccessResult() {
    }

    public SuccessResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
