// Stand-in for androidx.sqlite's framework open helper (internal to the library) under the short
// name the merged code uses: what opens the database file named c.
package J3

import android.content.Context

class g_2(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: androidx.room.D_2,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : I3.d_2
