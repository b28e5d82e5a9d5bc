// Stand-in for Sentry's Android integrations (see io/sentry/Sentry.kt) under the static names the
// merged code calls: starting the envelope observer, sending a profile chunk, taking a screenshot.
package io.sentry.android.core

import android.app.Activity
import io.sentry.IScopes
import io.sentry.ProfileChunk
import io.sentry.SentryOptions
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class BuildInfoProvider

class EnvelopeFileObserverIntegration {
    @JvmField
    var observedPath: String? = null

    companion object {
        @JvmStatic
        fun a(integration: EnvelopeFileObserverIntegration, scopes: IScopes, options: SentryOptions, path: String) {
            integration.observedPath = path
        }
    }
}

class PerfettoContinuousProfiler {
    companion object {
        @JvmStatic
        fun a(profiler: PerfettoContinuousProfiler, scopes: IScopes, chunk: ProfileChunk.Builder, options: SentryOptions) {
            chunk.sent += scopes
        }
    }
}

class ScreenshotEventProcessor {
    companion object {
        /** Takes the activity's screenshot into the reference and lets the waiting thread go on. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(processor: ScreenshotEventProcessor, screenshot: AtomicReference<*>, activity: Activity, latch: CountDownLatch) {
            (screenshot as AtomicReference<Any?>).set(activity.window?.decorView)
            latch.countDown()
        }
    }
}
