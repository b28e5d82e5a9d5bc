// Stand-in for Glide's GlideException under the name the merged code uses: why an image failed to
// load.
package loading

class LoadFailure(message: String, cause: Throwable?) : Exception(message, cause)
