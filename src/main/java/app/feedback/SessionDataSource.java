package app.feedback;

/**
 * Passes two ints and a string unchanged to SessionSource.
 */
public final class SessionDataSource extends SessionSource {
    public SessionDataSource(int first, int second, String str) {
        super(first, second, str);
    }
}
