// Stand-in for RxJava's DisposableHelper under the name the merged code uses: DISPOSED marks a
// subscription that has gone.
package disposalstate;

public enum DisposalState implements disposables.DisposableHandle {
    DISPOSED
}
