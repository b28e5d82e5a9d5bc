// Stand-in for a library composable the shrinker put in app.render (app/render/LambdaWrapper kind 3):
// a clickable text label; on the renderer stand-in it draws nothing, and its restart scope
// recomposes it with the same arguments.
package app.render

import androidx.compose.runtime.Composer

object ResultKt {
    @JvmStatic
    fun ActionLabel(text: String, modifier: a0.p_2, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val scope = composer.startRestartGroup(-1403203157).endRestartGroup() ?: return
        scope.block = LambdaWrapper(text, modifier, onClick, changed, defaults)
    }
}
