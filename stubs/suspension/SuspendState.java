// Stand-in for kotlin's CoroutineSingletons under the made-up name the decompiled code uses.
package suspension;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
