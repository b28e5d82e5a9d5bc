// Stand-in for media3's SeekMap under the names the merged code uses: an unseekable one knows only
// its duration.
package extractor

interface SeekIndex {
    fun durationUs(): Long

    fun isSeekable(): Boolean
}

class UnseekableIndex(private val durationUs: Long) : SeekIndex {
    override fun durationUs() = durationUs

    override fun isSeekable() = false
}
