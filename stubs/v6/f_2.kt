// Stand-in for a main-thread Handler.Callback the shrinker named v6.f_2 (owner, kind).
package v6

import android.os.Handler
import android.os.Message

class f_2(private val owner: Any, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
