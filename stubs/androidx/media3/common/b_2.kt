// Stand-in for media3's Format under the short name the merged code uses.
package androidx.media3.common

class b_2(@JvmField val sampleMimeType: String? = null)
