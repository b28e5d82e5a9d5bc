// Stand-in for media3's ProgressiveMediaPeriod under the name the merged code uses (same package
// as CallbackTask): its seek index, duration and preparation, and who hears of them.
package app.tasks

import extractor.SeekIndex

fun interface SourceInfoListener {
    fun onSourceInfoRefreshed(isSeekable: Boolean, isLive: Boolean, durationUs: Long)
}

class ProgressivePeriod(@JvmField val listener: SourceInfoListener) {
    @JvmField
    var seekIndex: SeekIndex? = null

    @JvmField
    var metadataHeaders: Any? = null

    @JvmField
    var durationUs = 0L

    @JvmField
    var lengthKnown = false

    @JvmField
    var live = false

    @JvmField
    var dataType = 1

    @JvmField
    var prepared = false

    fun finishPrepare() {
        prepared = true
    }
}
