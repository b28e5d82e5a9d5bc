// Stand-in for PLog's config accessor under the short name the merged code uses.
package b6

import com.blackbox.plog.pLogs.impl.LogsConfig
import com.blackbox.plog.pLogs.impl.PLogImpl

object a_2 {
    @JvmStatic
    fun b(companion: PLogImpl.Companion): LogsConfig? = PLogImpl.config
}
