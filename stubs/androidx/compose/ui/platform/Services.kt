// Stand-in for Compose UI platform services under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kinds 13 and 22): i the clipboard (a the platform's), r0_2 the
// software keyboard (b shows it).
package androidx.compose.ui.platform

import android.content.ClipboardManager

class i(@JvmField val a: ClipboardManager)

fun interface r0_2 {
    fun b()
}
