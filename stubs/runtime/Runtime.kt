// Stand-in for Compose runtime types under the readable made-up names the merged feedback code uses:
// aliases of the renderer stand-in in androidx/compose/runtime (Composer, ComposerImpl,
// RecomposeScopeImpl, MutableState) and, as Updates, of O.z_2.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
typealias RecomposeScopeImpl = androidx.compose.runtime.RecomposeScopeImpl
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias Updates = O.z_2
