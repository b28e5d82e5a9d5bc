// Stand-in for a material bottom sheet and its state under the made-up names the merged feedback code
// uses: the sheet runs its content (the renderer stand-in draws nothing); onDismiss is what closing it
// would call.
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class SheetState(@JvmField var visible: Boolean = true)

object Sheets {
    @JvmStatic
    fun BottomSheet(onDismiss: Function0<*>, state: SheetState, animation: animation.AnimationState, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        content(composer, 6)
    }
}
