package di

import android.content.Context

/** The feedback SDK's component, set by IxreNia.setup. */
object UxFbComponentHolder {
    class UxFbComponent(val context: Context)

    lateinit var uxFbComponent: UxFbComponent
}
