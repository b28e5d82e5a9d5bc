@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import K1.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that copies the incoming value into a new instance, runs [transform] on that copy
 * and returns the copy once [transform] has finished.
 */
internal class ResultContinuation(
    transform: (Any?, Any?) -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * Throws ClassCastException unless the given function is a SuspendLambda; it is cast back to a
     * function type wherever it is called.
     */
    val transform: SuspendLambda = transform as SuspendLambda

    /**
     * Each call builds a new instance, so state starts at 0, and the argument is stored for
     * invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val r = ResultContinuation(transform as (Any?, Any?) -> Any?, completion as Continuation<Any?>)
        r.value = value
        return r as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a new instance rather than this one, so repeated invokes never share state. p2 must
        // be the caller's continuation.
        return (create(p1, p2 as Continuation<*>) as ResultContinuation).invokeSuspend(Result.success(Unit))
    }

    var value: Any? = null
    var state: Int = 0

    /**
     * State 0 is the first run and state 1 the resumption after transform suspended. Any other
     * state means the coroutine is resumed without having been started.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                // Rethrows a failure delivered before the first step runs.
                result.getOrThrow()
                val current = value as b_2

                // 1. copy the current contents into a new instance
                val injectedResult = b_2(current.a().toMutableMap(), false)

                // 2. remember the copy and move to the resumed state
                value = injectedResult
                // Set before calling transform, so a later resume lands in branch 1 and not here
                // again.
                state = 1

                // 3. let [transform] work on the copy
                if ((transform as (Any?, Any?) -> Any?).invoke(injectedResult, this) !== COROUTINE_SUSPENDED) {
                    // The value transform returns is ignored; the caller always gets the copy.
                    return injectedResult
                }

                // 4. if it suspended -- propagate COROUTINE_SUSPENDED
                return COROUTINE_SUSPENDED
            }

            // value holds the copy stored in step 2.
            1 -> {
                val current = value as b_2

                // 5. rethrow a failure from the resumed transform
                result.getOrThrow()

                // 6. hand back the copy
                return current
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
