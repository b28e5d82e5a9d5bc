/*
 * Records uncaught exceptions to crash files tagged with the current session. start saves the
 * previous default handler and installs one that dumps the crash and then delegates to it, and
 * stop restores the saved handler. track stores the latest session under a Mutex, and setListener
 * stores the configuration under a lock. dumpCrash reads both values to build the crash header and
 * to limit the stack trace length.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Хранит последнюю сессию и записывает необработанные исключения в файл.
 */
internal class UncaughtExceptionsDataSourceImpl(private val context: Context, private val timeSource: SystemTimeProvider) :
    SessionTracker {

    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private val mutex = Mutex()

    private var session: SessionData? = null

    private val configLock = Any()
    private var config: Configuration = Configuration()

    private fun dumpCrash(thread: Thread, throwable: Throwable) {
        val threadId = thread.id.toString()
        val curTs = timeSource.currentTimeMillis()

        val crashFile = createCrashReportFile(context, threadId, curTs)

        Logger.v("MTSA_CRASHES", "Dump crash to file:${crashFile?.name} begin")

        // Without a file no report is written, but start's lambda still passes the crash on to the
        // previous handler.
        crashFile ?: return

        // The header carries a timestamp, the session id (empty when there is no session) and the
        // device session count (0 when there is no session).
        val data = CrashReportFormatter.format(
            "@ma_cr_ts=${timeSource.currentTimeMillis()};ma_cr_sid=${session?.sessionId.orEmpty()};ma_cr_dev_sc=${session?.sessionCountForDevice ?: 0}#",
            throwable,
        )

        writeToFile(crashFile, data, config.shrinkerCfg.stacktraceLength)

        Logger.v("MTSA_CRASHES", "Dump crash to file complete")
    }

    override fun start() {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, ex ->
            dumpCrash(t, ex)
            defaultExceptionHandler?.uncaughtException(t, ex)
        }
    }

    override fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
        defaultExceptionHandler = null
    }

    override suspend fun track(newSession: SessionData?) {
        mutex.lock()
        try {
            Logger.v("MTSA_CRASHES", "On new session id:${newSession?.sessionId}")
            session = newSession
        } finally {
            mutex.unlock()
        }
    }

    override fun setListener(config: Configuration) {
        synchronized(configLock) {
            this.config = config
        }
    }
}
