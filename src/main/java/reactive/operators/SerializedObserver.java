/*
 * A thread that finds no delivery in progress claims the emitting flag under the lock and calls
 * downstream outside it. Events arriving from other threads meanwhile are queued, and onNext's
 * loop replays the queue until it finds it empty. Once done is set, later events return early, and
 * late errors go to ErrorPlugins.
 */
package reactive.operators;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.tasks.LinkedBuffer;

import reactive.notifications.ErrorWrapper;
import reactive.notifications.NotificationKind;

import work.info.ErrorPlugins;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Forwards events to the downstream observer, serializing them
 * so that they are never delivered concurrently.
 *
 * @param <T> the value type to emit
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    /**
     * Guarded by this object's monitor; true while some thread owns delivery to downstream.
     */
    public boolean emitting;
    /**
     * Volatile so the unlocked checks at the start of each event can see termination; it is
     * written only under the lock.
     */
    public volatile boolean done;
    /**
     * Created only when an event arrives during an emission, and taken whole by the drain loop.
     */
    public LinkedBuffer queue;

    public Disposable upstream;

    public SerializedObserver(final Observer<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // validate rejects a second subscription, so only the first upstream is kept. Downstream
        // receives this wrapper, so its dispose reaches upstream through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }

            // Another thread is delivering, so completion is queued for that thread to replay
            // instead of calling downstream concurrently.
            if (this.emitting) {
                var q = this.queue;
                if (q == null) {
                    q = new LinkedBuffer(4, (byte) 0);
                    this.queue = q;
                }
                q.add(NotificationKind.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }

        this.downstream.onComplete();
    }

    @Override
    public void onError(final Throwable t) {
        // Errors after termination are not delivered downstream but reported globally.
        if (this.done) {
            ErrorPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else if (this.emitting) {
                // Setting done before queueing makes later onNext and onComplete calls return
                // early.
                this.done = true;

                var q = this.queue;
                if (q == null) {
                    q = new LinkedBuffer(4, (byte) 0);
                    this.queue = q;
                }

                // the error replaces the first queued entry
                ((Object[]) q.head)[0] = new ErrorWrapper(t);
                return;
            } else {
                this.done = true;
                this.emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            ErrorPlugins.onError(t);
            return;
        }

        this.downstream.onError(t);
    }

    @Override
    public void onNext(final T t) {
        if (this.done) {
            return;
        }

        // A null value is a protocol error: upstream is cancelled and the failure goes through
        // onError, which also copes with an emission in progress.
        if (t == null) {
            this.upstream.dispose();
            this.onError(new NullPointerException(
                    "onNext called with null. Null values are generally not allowed in 2.x operators and sources.")
            );
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }

            if (this.emitting) {
                var q = this.queue;
                if (q == null) {
                    q = new LinkedBuffer(4, (byte) 0);
                    this.queue = q;
                }
                q.add(t);
                return;
            }
            this.emitting = true;
        }

        // Delivered outside the lock, so a slow or reentrant downstream never runs while holding
        // the monitor; a reentrant onNext finds emitting set and queues.
        this.downstream.onNext(t);
        while (true) {
            LinkedBuffer q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                // Detaching the whole queue lets other threads start a fresh one while this batch
                // is replayed without the lock.
                this.queue = null;
            }

            final var observer = this.downstream;
            // each chunk holds four items, the fifth slot links to the next chunk
            for (Object[] chain = (Object[]) q.head; chain != null; chain = (Object[]) chain[4]) {
                for (int i = 0; i < 4; i++) {
                    final Object item = chain[i];
                    if (item == null) {
                        break;
                    } else if (
                            NotificationKind.accept(observer, item)
                    ) {
                        return;
                    }
                }
            }
        }
    }
}
