// Stand-in for Compose runtime's CompositionLocalProvider in its source form (plain composable code,
// run by ComposeView.setContent without a composer): runs content; the values are for lowered
// content, which reads them from a composer (see CompositionLocal.kt).
package androidx.compose.runtime

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) = content()
