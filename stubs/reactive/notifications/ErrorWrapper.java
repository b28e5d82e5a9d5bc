// Stand-in for RxJava's NotificationLite error holder (package-private in the served library) under
// the name the library copy reactive/operators uses: a queued error.
package reactive.notifications;

public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }
}
