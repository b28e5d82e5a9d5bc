// Stand-in for Glide's MultiModelLoaderFactory under the short name the merged code uses.
package b2

class w_2

/** Stand-in for media3's ParserException (an IOException) under the short name the merged code uses. */
class A_2(message: String?) : java.io.IOException(message)
