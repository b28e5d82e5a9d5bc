/*
 * Interfaces for the suspending calls and actions the feedback SDK makes through them: a task, a
 * resolver by key, a flow collector and an action run once. Each declares only the member its
 * callers use.
 */
package app.feedback

import kotlinx.coroutines.flow.FlowCollector

/*
 * The owners of the decompiled suspend-function frames of the feedback SDK, with the one member each
 * frame resumes; no function of theirs is in the tree, so each is only the called member.
 */

/** A task whose work suspends; ContinuationResult is the frame its execute resumes from. */
interface SuspendingTask {
    suspend fun execute(): Any?
}

/** Resolves a value by its key; ContinuationState is the frame its resolve resumes from. */
interface ValueResolver {
    suspend fun resolve(key: String?, flag: Boolean): Any?
}

/** A collector whose emit resumes from EmitContinuation or SuspendingContinuation. */
interface FlowCollectorAdapter : FlowCollector<Any?>

/** An action that ActionSuspendLambda runs once, in a coroutine. */
fun interface PendingAction {
    fun invoke()
}
