// Stand-in for Compose UI's Android CompositionLocals (ui-android is not on this build) under the
// facade name the merged feedback code uses: c the Resources (by default the feedback SDK's context's).
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField
    val c = androidx.compose.runtime.staticCompositionLocalOf<Any?> { com.bumptech.glide.e_2.a.context.resources }
}
