// Stand-in for Kotlin's CoroutineSingletons under the name the library copy compose/bringintoview
// uses: COROUTINE_SUSPENDED is Kotlin's own marker.
package intrinsics;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
