// Stand-in for Compose UI's ViewConfiguration and its CompositionLocal (app/feedback/ValueLambda
// kind 2): none outside a composition.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

interface ViewConfiguration

/**
 * Gives null when not provided, unlike Compose's LocalViewConfiguration, which throws.
 */
val LocalViewConfiguration = staticCompositionLocalOf<ViewConfiguration?> { null }
