// Stand-in for Compose foundation's PaddingValues under the made-up name the merged feedback code uses.
package layout

class PaddingValues(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)
