package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Provides the default WebView User-Agent string used by the SDK.
 *
 * When [useProcessSuffix] is set and the current process is not the main one, the WebView
 * data-directory suffix is set to the process name before the User-Agent is requested.
 * Returns null if the User-Agent can't be obtained.
 */
internal object UserAgentProvider {

    /**
     * Application.getProcessName needs API 28; on older levels the call throws and null is
     * returned.
     */
    @SuppressLint("NewApi")
    fun getUserAgent(
        context: Context,
        useProcessSuffix: Boolean,
    ): String? {
        return try {
            // Each process must have its own WebView data directory, set before any WebView use
            // there.
            if (useProcessSuffix && context.packageName != Application.getProcessName()) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Throwable) {
            null
        }
    }

}
