// Stand-in for RxJava's NotificationLite under the name the library copy reactive/operators uses:
// COMPLETE is a queued completion; accept hands a queued item to the observer and tells whether it
// ended the stream.
package reactive.notifications;

import io.reactivex.Observer;

public enum NotificationKind {
    COMPLETE;

    @SuppressWarnings("unchecked")
    public static boolean accept(Observer observer, Object item) {
        if (item == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (item instanceof ErrorWrapper) {
            observer.onError(((ErrorWrapper) item).error);
            return true;
        }
        observer.onNext(item);
        return false;
    }
}
