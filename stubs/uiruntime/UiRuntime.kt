// Stand-in for Compose runtime types under the readable made-up names the merged feedback code uses:
// aliases of the renderer stand-in in androidx/compose/runtime (GroupComposer the Composer,
// GroupComposerImpl ComposerImpl, RestartScope RecomposeScopeImpl, ObservableState State,
// StaticLocal a static CompositionLocal).
package uiruntime

typealias GroupComposer = androidx.compose.runtime.Composer
typealias GroupComposerImpl = androidx.compose.runtime.ComposerImpl
typealias RestartScope = androidx.compose.runtime.RecomposeScopeImpl
typealias ObservableState = androidx.compose.runtime.State<Any?>
typealias StaticLocal = androidx.compose.runtime.StaticProvidableCompositionLocal<Any?>
