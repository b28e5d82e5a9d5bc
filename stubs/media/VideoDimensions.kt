// Stand-in for media3's VideoSize under the name the merged code uses.
package media

class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)
