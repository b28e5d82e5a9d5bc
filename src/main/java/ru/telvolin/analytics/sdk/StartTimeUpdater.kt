package ru.telvolin.analytics.sdk

/**
 * Records the first draw timestamps of the app start on the first invocation only;
 * subsequent invocations are ignored.
 */
internal class StartTimeUpdater(val state: AppStartTracker) : Function0<Unit> {
    override fun invoke() {
        updateTimestamp()
    }

    fun updateTimestamp() {
        // compareAndSet lets only the first caller record, even across threads.
        if (state.firstFrameReported.compareAndSet(false, true)) {
            val now = state.upTimeSource.now()
            val delta = TimeDiffUtils.absoluteDifference(now, state.startUptime)
            // Nothing is recorded when no metric exists yet.
            state.metric = state.metric?.copy(firstDrawStartUptimeMs = delta)

            // Runs ahead of other queued main-thread messages, so the end time is taken right
            // after the current message finishes.
            state.mainHandler.postAtFrontOfQueue(
                Runnable {
                    val drawEnd = TimeDiffUtils.absoluteDifference(state.upTimeSource.now(), state.startUptime)
                    state.metric = state.metric?.copy(firstDrawEndUptimeMs = drawEnd)
                }
            )
        }
    }
}
