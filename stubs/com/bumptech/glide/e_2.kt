// Stand-in for a helper the shrinker merged into com.bumptech.glide.e_2: c packs a Compose Size
// (width's float bits high, height's low); d gives the feedback SDK's component; a the
// component PlogActions reads.
package com.bumptech.glide

object e_2 {
    /** The component PlogActions' providers read; unset until an SDK sets it. */
    @JvmField
    var a: app.feedback.SdkComponent? = null

    /** Scrolls the state by delta. */
    @JvmStatic
    suspend fun M(state: w.z0, delta: Int): Float = state.scrollTo(state.value + delta)

    @JvmStatic
    fun d(): di.UxFbComponentHolder.UxFbComponent = di.UxFbComponentHolder.uxFbComponent

    @JvmStatic
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}
