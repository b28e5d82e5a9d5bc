/*
 * Opens and closes a Compose restart group and, when Compose hands back a scope, stores a
 * LambdaWrapper of its own arguments as that scope's block.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.render.LambdaWrapper

/**
 * The campaign dialog's close button, shown while visible holds true; a click calls onClose. The
 * renderer stand-in draws it as nothing; its restart scope recomposes it with the same arguments.
 */
fun AnimatedCloseButton(
    progress: O.M0_2,
    index: Int,
    visible: MutableState<Boolean>,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // A null scope means the group needs no restart, so no block is stored.
    val scope = composer.startRestartGroup(1517445934).endRestartGroup() ?: return
    scope.block = LambdaWrapper(progress, index, visible, onClose, changed)
}
