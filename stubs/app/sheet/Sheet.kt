// Stand-in for material3's modal bottom sheet under the names the merged code uses (app/dispatch/
// DispatchLambda kinds 3 and 4): the sheet's state (its value and the anchors it can rest at), the
// controller that owns it, the blocks that expand or collapse it and scroll its content back to the
// top (no frame clock runs here: each reaches its end at once), and the window controller a sheet
// is attached to (what dismissing it calls, its properties and layout direction).
package app.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.animation.ScrollState
import app.layout.Direction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class SheetAnchors(@JvmField val positions: Map<SheetValue, Float>)

class SheetState(anchors: Map<SheetValue, Float>, initial: SheetValue) {
    /**
     * Fixed at construction; material3 recomputes a sheet's anchors whenever its content is
     * measured.
     */
    private val anchors = SheetAnchors(anchors)

    @JvmField
    val valueState: MutableState<SheetValue> = mutableStateOf(initial)

    fun anchors(): SheetAnchors = anchors
}

class SheetController(@JvmField val sheet: SheetState)

class ExpandBlock(private val controller: SheetController, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.sheet.valueState.value = SheetValue.Expanded
    }
}

class CollapseBlock(private val controller: SheetController, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.sheet.valueState.value = SheetValue.PartiallyExpanded
    }
}

class PreloadBlock(private val scroll: ScrollState, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scroll.value = 0
    }
}

class SheetProperties(@JvmField val dismissOnBackPress: Boolean = true)

class Controller {
    var onDismiss: kotlin.jvm.functions.Function0<Unit>? = null
        private set
    var properties: SheetProperties? = null
        private set
    var direction: Direction? = null
        private set

    fun attach(onDismiss: kotlin.jvm.functions.Function0<Unit>, properties: SheetProperties, direction: Direction) {
        this.onDismiss = onDismiss
        this.properties = properties
        this.direction = direction
    }
}
