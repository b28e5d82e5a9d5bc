// Stand-in for Coil's AsyncImagePainter (coil-compose needs Compose, not served here) under the
// member name the merged code uses: s the state holding the current request.
package coil.compose

class AsyncImagePainter(@JvmField val s: Any?)
