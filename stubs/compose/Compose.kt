// Stand-in for Compose runtime types under the readable made-up names the merged feedback code uses:
// aliases of the renderer stand-in in androidx/compose/runtime (Renderer the Composer, RendererImpl
// ComposerImpl, RestartScope RecomposeScopeImpl, StaticLocal and DynamicLocal the CompositionLocal
// kinds).
package compose

typealias Renderer = androidx.compose.runtime.Composer
typealias RendererImpl = androidx.compose.runtime.ComposerImpl
typealias RestartScope = androidx.compose.runtime.RecomposeScopeImpl
typealias StaticLocal = androidx.compose.runtime.StaticProvidableCompositionLocal<Any?>
typealias DynamicLocal = androidx.compose.runtime.DynamicProvidableCompositionLocal<Any?>
