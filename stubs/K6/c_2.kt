// Stand-in for Accompanist's shared main-thread Handler (created lazily by MainHandlerProvider).
package K6

import android.os.Handler
import app.drawable.MainHandlerProvider

object c_2 {
    @JvmField
    val a: Lazy<Handler> = lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider)
}
