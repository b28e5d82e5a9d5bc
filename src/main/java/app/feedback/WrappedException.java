/*
 * Checked exception that wraps another Throwable as its cause.
 */
package app.feedback;

public final class WrappedException extends Exception {

    public WrappedException(Throwable th) {
        super(th);
    }
}
