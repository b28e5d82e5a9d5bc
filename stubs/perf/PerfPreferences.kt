// Stand-in for Firebase Performance's device cache under the name the merged code uses.
package perf

import android.content.SharedPreferences

class PerfPreferences {
    @JvmField
    var preferences: SharedPreferences? = null
}
