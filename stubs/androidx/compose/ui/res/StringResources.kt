// Stand-in for Compose UI's stringResource (ui-android is not on this build): the system's string of
// that id (the calls that use it name android.R strings).
package androidx.compose.ui.res

import android.content.res.Resources

/**
 * Reads system resources, not the composition's context as Compose does, so only android.R ids
 * resolve.
 */
fun stringResource(id: Int): String = Resources.getSystem().getString(id)
