// Stand-in for a library's job-completion handler under the name the merged code uses (app/dispatch/
// DispatchLambda kind 3): kind 1 runs its action once the job has ended, however it ended.
package app.actions

class CompletionAction(@JvmField val kind: Int, @JvmField val action: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (action as Function0<*>).invoke()
            else -> throw IllegalArgumentException("CompletionAction kind $kind")
        }
    }
}
