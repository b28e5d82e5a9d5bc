// Stand-in for Glide's MultiModelLoaderFactory under the short name the merged code uses.
package b2

class w_2
