/*
 * Packs four unrelated callbacks into one class whose six untyped slots are read differently for
 * each kind, so a slot's real type depends on the kind the instance was built for. The secondary
 * constructors fill the slots for kinds 0 and 2. The second one stores offsetTranslator in
 * scroller and inputOperationPerformed in onChange, which is where branch 2 reads them. Kind 1 and
 * the popup kind can only come from the primary constructor, with exactly the types their branches
 * cast to.
 */
package app.feedback

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import app.render.DisposeHandle
import kotlin.jvm.internal.Lambda

class ValueLambda(
    val valueState: Any?,
    val offsetState: Any?,
    val sizeState: Any?,
    val onChange: Any?,
    val scroller: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    constructor(
        textFieldValueState: MutableState<String>,
        onValueChange: (String) -> Unit,
        offsetScroller: OffsetScroller,
        lastValueSaver: MutableState<Int>,
        sizeSaver: MutableState<IntSize>
    ) : this(
        textFieldValueState,
        lastValueSaver,
        sizeSaver,
        onValueChange,
        offsetScroller,
        0
    )

    constructor(
        text: TextFieldValue,
        composition: LegacyPlatformTextInputServiceAdapter,
        inputHandler: ImeOptions,
        offsetTranslator: (List<EditCommand>) -> Unit,
        inputOperationPerformed: (ImeAction) -> Unit
    ) : this(
        text,
        composition,
        inputHandler,
        inputOperationPerformed,
        offsetTranslator,
        2
    )

    // 0: text change, 1: cursor drawing, 2: input request setup, otherwise: showing a popup.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val sizeSaver = sizeState as MutableState<IntSize>
                // The text state is written and the listener is called before any height check, so
                // both happen even when the branch returns early.
                val text = input as String
                (valueState as MutableState<String>).value = text
                (onChange as (String) -> Unit).invoke(text)
                val lastValueSaver = offsetState as MutableState<Int>
                val height: Int
                // The first change, with a saved height of 0, only records the measured height.
                // Later, an unchanged height returns at once; otherwise, for example, a saved 200
                // against a measured 240 scrolls by 40 and saves 240. sizeSaver is only read here,
                // never updated.
                if (lastValueSaver.value == 0) {
                    height = sizeSaver.value.height
                } else {
                    if (lastValueSaver.value == sizeSaver.value.height) {
                        return Unit
                    }
                    // Scroll by how much the measured height changed.
                    val displacement = sizeSaver.value.height - lastValueSaver.value
                    (scroller as OffsetScroller).scrollBy(displacement)
                    height = sizeSaver.value.height
                }
                lastValueSaver.value = height
                return Unit
            }

            1 -> {
                val drawWithContent = input as LayoutNodeDrawScope
                // The content is drawn first so the cursor line lands on top of the text.
                drawWithContent.drawContent()
                val canvasScope = drawWithContent.canvasDrawScope
                val cursorAlpha = (valueState as CursorAnimationState).cursorAlpha
                // During a blink phase at alpha 0, no cursor is drawn at all.
                if (cursorAlpha != 0f) {
                    val offsetMapping = offsetState as OffsetMapping
                    val value = sizeState as TextFieldValue
                    // The selection start is mapped into transformed offsets because the layout
                    // result is read at that offset. Without a layout result, the cursor falls
                    // back to a zero rect at the origin.
                    val selectionStart = offsetMapping.originalToTransformed(value.selection.start)
                    val layoutResult = (onChange as LegacyTextFieldState).layoutResult
                    val boundingBox = if (layoutResult != null) {
                        layoutResult.value.getCursorRect(selectionStart)
                    } else {
                        Rect(0f, 0f, 0f, 0f)
                    }
                    val strokeWidth = with(drawWithContent) { DefaultCursorThickness.toPx() }
                    val startX = boundingBox.left
                    val halfWidth = strokeWidth / 2
                    // Keeps the whole stroke inside the canvas. With a 2 px stroke on a 100 px
                    // canvas, a cursor at x 99.5 is drawn at 99 and one at −3 is drawn at 1.
                    var l = startX + halfWidth
                    val maxLeft = canvasScope.size.width - halfWidth
                    if (l > maxLeft) {
                        l = maxLeft
                    }
                    val left = if (l < halfWidth) halfWidth else l
                    val center = Offset(left, boundingBox.top)
                    val bottom = Offset(left, boundingBox.bottom)
                    val brush = scroller as Brush
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke Paint is cached on the canvas scope and reused across frames, so
                    // each attribute below is reset explicitly and written only when it differs.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = Paint()
                        paint.style = PaintingStyle.Stroke
                        canvasScope.strokePaint = paint
                    }
                    val frameworkPaint = paint.asFrameworkPaint()
                    // The brush sets the paint's colour with the current cursorAlpha, sized to the
                    // whole canvas.
                    brush.applyTo(canvasScope.size, paint, cursorAlpha)
                    if (paint.colorFilter != null) {
                        paint.colorFilter = null
                    }
                    if (paint.blendMode != BlendMode.SrcOver) {
                        paint.blendMode = BlendMode.SrcOver
                    }
                    if (frameworkPaint.strokeWidth != strokeWidth) {
                        paint.strokeWidth = strokeWidth
                    }
                    if (frameworkPaint.strokeMiter != 4f) {
                        frameworkPaint.strokeMiter = 4f
                    }
                    if (paint.strokeCap != StrokeCap.Butt) {
                        paint.strokeCap = StrokeCap.Butt
                    }
                    if (paint.strokeJoin != StrokeJoin.Miter) {
                        paint.strokeJoin = StrokeJoin.Miter
                    }
                    if (!frameworkPaint.isFilterBitmap) {
                        paint.filterQuality = FilterQuality.Low
                    }
                    canvas.drawLine(center, bottom, paint)
                }
                return Unit
            }

            2 -> {
                val request = input as LegacyTextInputMethodRequest
                val value = valueState as TextFieldValue
                val node = (offsetState as LegacyPlatformTextInputServiceAdapter).textInputModifierNode
                val imeOptions = sizeState as ImeOptions
                val onEditCommand = scroller as (List<EditCommand>) -> Unit
                val onImeActionPerformed = onChange as (ImeAction) -> Unit
                // Copies the value, the IME options and both callbacks into the request. The three
                // node-derived fields become null when the adapter has no modifier node.
                request.state = value
                request.imeOptions = imeOptions
                request.onEditCommand = onEditCommand
                request.onImeActionPerformed = onImeActionPerformed
                request.legacyTextFieldState = node?.legacyTextFieldState
                request.textFieldSelectionManager = node?.textFieldSelectionManager
                request.viewConfiguration = node?.currentValueOf(LocalViewConfiguration)
                return Unit
            }

            else -> {
                // Adds the popup to the window manager first, then applies the nullable callback,
                // the properties, the string and the layout direction from the remaining slots.
                val popupLayout = valueState as PopupLayout
                popupLayout.windowManager.addView(popupLayout, popupLayout.params)
                popupLayout.updateParameters(
                    offsetState as (() -> Unit)?,
                    sizeState as PopupProperties,
                    onChange as String,
                    scroller as LayoutDirection
                )
                // This is the only kind that returns something other than Unit: a DisposeHandle
                // built around this popup.
                return DisposeHandle(popupLayout, 5)
            }
        }
    }
}
