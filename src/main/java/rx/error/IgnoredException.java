package rx.error;

/**
 * A failure that is not worth reporting: when a request fails with several errors at once,
 * app.util.ErrorParser skips this one and reports the next.
 */
public class IgnoredException extends RuntimeException {

    public IgnoredException(String message) {
        super(message);
    }
}
