package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * A function object that logs each send error at verbose level.
 */
object SendErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        logSendError(it)
    }

    fun logSendError(it: Throwable) {
        Logger.v("MTSA_NETWORK", "Status send data error:$it")
    }
}
