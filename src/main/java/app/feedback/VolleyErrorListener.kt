/*
 * Fails the waiting coroutine with the VolleyError it receives; both kind branches resume it the
 * same way, so kind does not change the outcome.
 */
package app.feedback

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class VolleyErrorListener(private val continuation: CancellableContinuation<*>, private val kind: Int) : Response.ErrorListener {

    override fun onErrorResponse(it: VolleyError) = when (kind) {
        0 -> continuation.resumeWithException(it)
        else -> continuation.resumeWithException(it)
    }
}
