package app.feedback;

/**
 * Passes two ints and an event-session string unchanged to SessionSource.
 */
public final class AppSetDataSource extends SessionSource {
    public AppSetDataSource(int first, int second, String eventSession) {
        super(first, second, eventSession);
    }
}
