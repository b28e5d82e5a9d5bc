// Stand-in for RxJava's Disposable under the name the merged code uses: what an emitter's
// subscription is held as.
package disposables;

/**
 * Declares no members, unlike RxJava's Disposable, which has dispose and isDisposed.
 */
public interface DisposableHandle {
}
