// Stand-in for media3's Util and HandlerWrapper message under the short names the merged code
// (app/feedback/AbstractPlayer) uses: v_2.L ms to us, v_2.Y us to ms; t_2 a message to send (b).
package e2

import android.os.Message

object v_2 {
    /**
     * Only the unset value passes through unchanged here; media3's msToUs and usToMs also pass
     * C.TIME_END_OF_SOURCE through unchanged.
     */
    @JvmStatic
    fun L(timeMs: Long): Long = if (timeMs == C_TIME_UNSET) timeMs else timeMs * 1000

    @JvmStatic
    fun Y(timeUs: Long): Long = if (timeUs == C_TIME_UNSET) timeUs else timeUs / 1000

    private const val C_TIME_UNSET = -9223372036854775807L
}

class t_2 {
    @JvmField
    var a: Message? = null

    fun b() {
        a?.sendToTarget()
        a = null
    }

    companion object {
        @JvmStatic
        fun b() = t_2()
    }
}
