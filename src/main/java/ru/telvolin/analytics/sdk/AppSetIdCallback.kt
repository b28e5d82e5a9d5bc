/*
 * Bridges a callback that receives an AppSetIdInfo result into a suspended coroutine, resuming it
 * with the id.
 */
package ru.telvolin.analytics.sdk

import com.google.android.gms.appset.AppSetIdInfo
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the app set id.
 */
internal class AppSetIdCallback(val continuation: CancellableContinuation<String?>) :
    Function1<Any?, Unit> {
    override fun invoke(resultTask: Any?) {
        // The argument must be an AppSetIdInfo; any other type throws ClassCastException.
        val result = (resultTask as AppSetIdInfo).id
        continuation.resumeWith(Result.success(result))
    }
}
