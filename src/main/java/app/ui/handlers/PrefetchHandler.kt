package app.ui.handlers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Runs when a job completes, chosen by kind: 9 ends an in-app's prefetch early (first: the
 * configuration fetch, second: whether the in-app is allowed, third: the job that found it out):
 * an in-app that may not be shown, or whose check failed, needs no configuration.
 */
class PrefetchHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = when (kind) {
        9 -> if ((third as Job).isCancelled || !(second as Ref.BooleanRef).element) (first as Job).cancel() else Unit
        else -> throw IllegalArgumentException("PrefetchHandler kind $kind")
    }
}
