// Stand-in for Compose UI platform internals under the short names the merged code uses: Q_2 a
// holder of a coroutine scope (c), S_2 a holder of a pending value (b).
package androidx.compose.ui.platform

import kotlinx.coroutines.CoroutineScope

class Q_2(@JvmField val c: CoroutineScope)

class S_2 {
    @JvmField
    var b: Any? = null
}
