// Stand-in for Coil's ImageRequest under the name the merged code uses: what to load.
package requests

class LoadRequest(@JvmField val data: Any?)
