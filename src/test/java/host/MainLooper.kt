/*
 * Polls a test condition while running Robolectric's paused main looper, so main-thread work runs
 * between checks.
 */
package host

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main thread run until [done] gives something other than null or false (5 s at most), and gives it. */
fun <T> waitFor(what: String = "result", done: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // A false result counts as not done.
        done()?.takeIf { it != false }?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no $what")
}
