/*
 * CallbackAdapter is a single Function1 whose behaviour is fixed by the mode given at
 * construction. Each branch casts target and p1 to the types that mode expects, so a mismatched
 * mode and target pair fails with ClassCastException. Branches cover drag scrolling, drawing
 * callbacks, writing feedback answers, dialog content setup, link opening, focus, layout and
 * matrix tracking, and cleanup on error. Most branches return Unit. Mode 0 and mode 24 return a
 * consumed float, mode 27 returns true, and any mode outside 0 to 28 falls through to building a
 * FileResult.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.colors.ErrorMapper
import app.compose.ComposableLambda
import app.coroutines.CoroutineScopeHolder
import app.draw.DrawCallback
import app.feedback.ActivityProvider
import app.feedback.BodyComposable
import app.feedback.CampaignPresenter
import app.feedback.ComposeFooterContent
import app.feedback.ComposeHostContent
import app.feedback.CoreDialogsCallbacks
import app.feedback.DialogContentLambda
import app.feedback.DialogSetupAction
import app.feedback.DialogSetupLambda
import app.feedback.FeedbackBottomSheetDialog
import app.feedback.FeedbackField
import app.feedback.FeedbackFieldOption
import app.feedback.FeedbackTextBuilder
import app.feedback.FieldKind
import app.feedback.FieldState
import app.feedback.FooterComposable
import app.feedback.FullScreenCallback
import app.feedback.FullScreenDialog
import app.feedback.LayoutTracker
import app.feedback.OptionContent
import app.feedback.OptionsContent
import app.feedback.RotateSimpleHolder
import app.feedback.RotateSimpleKt
import app.feedback.ToolbarTheme
import app.focus.FocusFlag
import app.focus.FocusStateLike
import app.layout.LayoutCoordinatesLike
import app.layout.ownerOf
import app.links.ActivityHolder
import app.overlay.OverlayStyle
import app.palette.colorTone
import app.render.DisposableResult
import app.render.RenderAdapter
import app.render.RenderController
import app.render.SupplierFn
import app.selection.ClockHolder
import app.selection.ModifierKeys
import app.selection.RequestKey
import app.semantics.GestureHolder
import app.semantics.GestureUtil
import app.semantics.ScopeConfig
import app.semantics.ScopeLike
import app.store.ErrorState
import app.store.FileResult
import app.store.ProgressHolder
import app.text.ScopeKind
import app.text.ScrollTracker
import java.io.File
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class CallbackAdapter(
    val target: Any?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // p1 is a scroll delta and is negated into a drag amount, and the result at the end is
            // negated back, so the caller gets the consumed amount in its own sign.
            val scrollDelta = (p1 as Number).toFloat()
            with(target as ScrollDragState) {
                var dragToUse = -scrollDelta
                // A drag toward an edge that cannot scroll is dropped whole, so the branch returns
                // zero and pendingScrollDelta is untouched.
                if ((dragToUse < 0 && !canScrollBackward) || (dragToUse > 0 && !canScrollForward)) {
                    dragToUse = 0f
                } else {
                    // On entry at most half a pixel may be pending; a larger leftover throws
                    // IllegalStateException.
                    check(pendingScrollDelta.absoluteValue <= 0.5f) {
                        "entered drag with non-zero pending scroll: $pendingScrollDelta"
                    }
                    pendingScrollDelta += dragToUse
                    // Sub-pixel drags only accumulate. With 0.2 pending and scrollDelta -0.2,
                    // pending becomes 0.4, nothing moves, and -0.2 is returned as if fully
                    // consumed while it stays pending.
                    if (pendingScrollDelta.absoluteValue > 0.5f) {
                        val oldScrollPosition = positionState.value
                        val preScrollDelta = pendingScrollDelta
                        // The accumulated delta is rounded to whole pixels, for example 1.4 gives
                        // 1, and the fraction stays for later drags.
                        val roundedDelta = preScrollDelta.roundToInt()
                        val controller = animationCancellationController
                        // The current position is shifted first without a remeasure, with the
                        // direction flag being the inverse of reverseScrolling. The animation
                        // controller is tried only if that succeeds, and both must succeed for the
                        // fast path.
                        val consumedByPosition =
                            oldScrollPosition.tryScrollWithoutRemeasure(roundedDelta, !reverseScrolling)
                        val consumed =
                            if (consumedByPosition && controller != null)
                                controller
                                    .tryScrollWithoutRemeasure(roundedDelta, true)
                            else
                                consumedByPosition
                        if (consumed) {
                            // The fast path reapplies the old measure result and writes
                            // scrollOffsetState so readers of it see the change. Prefetch is told
                            // how far pendingScrollDelta shrank during the attempt.
                            applyMeasureResult(oldScrollPosition, reverseScrolling, true)
                            scrollOffsetState.value = Unit
                            notifyPrefetch(
                                preScrollDelta - pendingScrollDelta,
                                oldScrollPosition
                            )
                        } else {
                            // When the shift cannot be done in place, a full remeasure is forced
                            // if remeasurement is set. Prefetch then gets the same shrink amount
                            // against layoutInfo instead of the old position.
                            remeasurement?.forceRemeasure()
                            notifyPrefetch(
                                preScrollDelta - pendingScrollDelta,
                                layoutInfo
                            )
                        }
                    }
                    // Any remainder that could not be applied is given back
                    if (!(pendingScrollDelta.absoluteValue <= 0.5f)) {
                        // If a remainder is still pending, only the consumed part is reported. For
                        // example, dragToUse 3 with 1 left pending returns -2.
                        dragToUse -= pendingScrollDelta
                        pendingScrollDelta = 0f
                    }
                }
                -(dragToUse)
            }
        }
        // p1 is ignored. The result wraps the render adapter with code 0, while mode 2 wraps a
        // render controller with code 2.
        1 -> DisposableResult(target as RenderAdapter, 0)
        2 -> DisposableResult(target as RenderController, 2)
        3 -> {
            val url = p1 as String
            try {
                // The link opens only while the provider has an activity. A null activity is a
                // silent no-op, and any Exception from startActivity is swallowed, so the branch
                // returns Unit either way.
                val activity = ((target as ActivityHolder).provider as ActivityProvider).activity()
                if (activity != null) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                }
            } catch (e: Exception) {
                // ignored: the link cannot be opened
            }
            Unit
        }
        4 -> {
            val cacheScope = p1 as CacheDrawScope
            // The drawing rectangle spans the whole cached size from the origin. The DrawResult
            // from onDrawBehind is what this branch returns.
            val rect = Rect(Offset.Zero, cacheScope.size)
            cacheScope.onDrawBehind(DrawCallback(10, rect, target as OverlayStyle))
        }
        5 -> {
            val value = (p1 as Number).toInt()
            with(target as FieldState) {
                // The answer is single-choice: the selection is replaced by the chosen index as
                // text, so 3 becomes "3". The error is hidden before onValueChanged runs, so
                // listeners see the cleared state. Modes 7 and 10 do the same for their own
                // holders.
                answer.selected.clear()
                answer.selected.add(value.toString())
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        6 -> {
            val field = p1 as FeedbackField
            with(target as CampaignPresenter) {
                // Only HOUR fields open a picker; every other kind is reported straight to
                // onFieldChanged with null.
                when (field.definition.kind) {
                    FieldKind.HOUR -> openPicker(
                        field
                    )
                    else -> onFieldChanged(field, null)
                }
            }
            Unit
        }
        7 -> {
            val value = (p1 as Number).toInt()
            with(target as BodyComposable) {
                answer.selected.clear()
                answer.selected.add(value.toString())
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        8 -> {
            // Left and right pointing triangles, each shifted 1dp away from the center
            with(p1 as DrawScope) {
                val leftArrow = Path()
                val theme = target as ToolbarTheme
                val leftRect = Rect(Offset.Zero, size).translate(-(1.dp.toPx()), 0f)
                // Each triangle has its tip at the middle of an outer edge and its base on the
                // vertical centre line, so each covers half the width before the 1dp shift.
                val leftTip = leftRect.centerLeft
                leftArrow.moveTo(leftTip.x, leftTip.y)
                val leftBottom = leftRect.bottomCenter
                leftArrow.lineTo(leftBottom.x, leftBottom.y)
                val leftTop = leftRect.topCenter
                leftArrow.lineTo(leftTop.x, leftTop.y)
                leftArrow.close()
                drawPath(
                    path = leftArrow,
                    color = ErrorMapper.toColor(theme.arrowColor()),
                )
                val rightArrow = Path()
                // The right triangle mirrors the left one, with its tip at the middle of the right
                // edge. Both use the colour that ErrorMapper derives from the theme's arrowColor.
                val rightRect = Rect(Offset.Zero, size).translate(1.dp.toPx(), 0f)
                val rightTip = rightRect.centerRight
                rightArrow.moveTo(rightTip.x, rightTip.y)
                val rightBottom = rightRect.bottomCenter
                rightArrow.lineTo(rightBottom.x, rightBottom.y)
                val rightTop = rightRect.topCenter
                rightArrow.lineTo(rightTop.x, rightTop.y)
                rightArrow.close()
                drawPath(
                    path = rightArrow,
                    color = ErrorMapper.toColor(theme.arrowColor()),
                )
            }
            Unit
        }
        9 -> {
            with(p1 as DrawScope) {
                // The inset is half of spacing_2 minus size_1, in pixels. The line runs through
                // the vertical centre from the inset to the width minus the inset.
                val inset = Offset(
                    (RotateSimpleKt.spacing_2 / 2 - RotateSimpleKt.size_1).toPx(), 0f
                )
                val start = Offset(
                    0f,
                    center.y
                ) + inset
                val end = Offset(
                    size.width,
                    center.y
                ) - inset
                drawLine(
                    color = Color(
                        android.graphics.Color.parseColor(
                            colorTone(77, target as RotateSimpleHolder).hex
                        )
                    ),
                    start = start,
                    end = end,
                    strokeWidth = RotateSimpleKt.size_2.toPx(),
                )
            }
            Unit
        }
        10 -> {
            val value = (p1 as Number).toInt()
            with(target as ComposeHostContent) {
                answer.selected.clear()
                answer.selected.add(value.toString())
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        11 -> {
            val checked = p1 as Boolean
            with(target as ComposeFooterContent) {
                // Here the error is hidden before clearing. Only a checked box is stored, as
                // "true", and an unchecked box leaves the selection empty.
                showError(false)
                answer.selected.clear()
                if (checked) {
                    answer.selected.add(checked.toString())
                }
                callbacks().onValueChanged(this)
            }
            Unit
        }
        12 -> {
            val coordinates = p1 as LayoutCoordinatesLike
            with(target as LayoutTracker) {
                // The window position of the node's origin is stored together with its size as one
                // pair in bounds, replacing the previous pair.
                val position = coordinates.toWindowOffset(Offset.Zero)
                val size = coordinates.size
                bounds.set(
                    Pair(
                        position,
                        size
                    )
                )
            }
            Unit
        }
        13 -> {
            val options = p1 as List<FeedbackFieldOption>
            with(target as OptionsContent) {
                // Labels and ids are replaced together in the same order, so index i in selected
                // matches index i in selectedIds. An empty list clears both.
                with(receiver = answer) {
                    selected.clear()
                    selectedIds.clear()
                    selected.addAll(options.map { feedbackOption -> feedbackOption.label })
                    selectedIds.addAll(options.map { feedbackOption -> feedbackOption.id })
                }
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        14 -> {
            val state = p1 as FocusStateLike
            with(state as FocusFlag) {
                // p1 must also be a FocusFlag. Only a focused state fires onFocused, and losing
                // focus does nothing.
                if (isFocused()) (target as CoreDialogsCallbacks).onFocused.invoke()
            }
            Unit
        }
        15 -> {
            val label = p1 as String
            with(target as FooterComposable) {
                answer.selected.clear()
                // An empty label clears the answer instead of storing an empty string.
                if (label.length > 0) {
                    answer.selected.add(label)
                }
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        16 -> {
            val option = p1 as FeedbackFieldOption
            with(target as OptionContent) {
                with(receiver = answer) {
                    selected.clear()
                    selectedIds.clear()
                    // An option with an empty label clears both lists and its id is not stored
                    // either.
                    option.label.takeIf {
                        it.length > 0
                    }?.let { label ->
                        selected.add(label)
                        selectedIds.add(option.id)
                    }
                }
                showError(false)
                callbacks().onValueChanged(this)
            }
            Unit
        }
        17 -> {
            val keyboardVisible = p1 as Boolean
            // Only a hidden keyboard clears the selection and extraValues; a shown keyboard
            // changes nothing.
            if (!keyboardVisible) {
                with(target as FeedbackField) {
                    answer.selected.clear()
                    answer.extraValues.clear()
                }
            }
            Unit
        }
        18 -> {
            with(target as FullScreenDialog) {
                val state = host
                val drawOverSystemBars = p1 as Boolean
                // When true, only the decor view's vertical offset is reset to 0. When false, the
                // content view is built from host with a composable wrapper, a callback is set on
                // host, and the window settings are applied last. Mode 19 does the same for the
                // bottom sheet.
                if (drawOverSystemBars) {
                    window?.decorView?.y = 0f
                } else {
                    val callback = DialogContentLambda(this, 2, 0.toByte())
                    setContentView(state.createView(ComposableLambda(-109459186, true, callback)))
                    state.setCallback(
                        FullScreenCallback(this, 2)
                    )
                    FullScreenDialog.applyWindowSettings(this)
                }
            }
            Unit
        }
        19 -> {
            with(target as FeedbackBottomSheetDialog) {
                val state = host
                val horizontalPadding = p1 as Boolean
                if (horizontalPadding) {
                    window?.decorView?.y = 0f
                } else {
                    val block = DialogSetupLambda(this, 1)
                    setContentView(state.createView(ComposableLambda(1589971684, true, block)))
                    state.setCallback(
                        DialogSetupAction(this, 3)
                    )
                    FeedbackBottomSheetDialog.applyWindowSettings(this)
                }
            }
            Unit
        }
        20 -> {
            val offset = (p1 as Number).toInt()
            with(target as FeedbackTextBuilder) {
                for (span in spans) {
                    // Both ends are inclusive, so an offset equal to a span's end matches.
                    // Overlapping spans each fire, and a null onSpanClick fires nothing.
                    if (span.start <= offset && span.end >= offset) {
                        onSpanClick?.invoke(span.value)
                    }
                }
            }
            Unit
        }
        21 -> {
            val index = (p1 as Number).toInt()
            (target as List<*>).get(
                index
            )
            null
        }
        22 -> {
            val event = p1 as ScopeLike
            val key = ModifierKeys.cursor
            // The cursor semantics key is set to a RequestKey built from the holder's current
            // cursor position.
            val position = (target as ClockHolder).cursorPosition()
            val value = RequestKey(ScopeKind.Cursor, position, 2, true)
            (event as ScopeConfig).set(key, value)
            Unit
        }
        23 -> {
            val values = (p1 as Matrix).values
            with(target as LayoutCoordinatesLike) {
                // The matrix's value array is passed to the owner's transformFrom only while the
                // coordinates are attached; otherwise the matrix is left as given.
                if (isAttached()) {
                    ownerOf(this).transformFrom(this, values)
                }
            }
            Unit
        }
        24 -> {
            val delta = (p1 as Number).toFloat()
            (target as ScrollTracker).run {
                // The delta is clamped to the range 0 to max. With value 90, max 100 and delta 20,
                // only 10 is consumed and the value becomes 100. With value 5 and delta -8, -5 is
                // consumed and the value becomes 0.
                val newValue = value() + delta
                val consumed =
                    if (newValue > maxState.floatValue) maxState.floatValue - value()
                    else if (newValue < 0f) -value()
                    else delta
                valueState.floatValue = value() + consumed
                consumed
            }
        }
        25 -> {
            // A null error means normal completion; only a non-null error cancels the signal.
            val error = p1 as Throwable?
            if (error != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        26 -> {
            GestureUtil.bind(p1 as ScopeLike, (target as GestureHolder).value)
            Unit
        }
        27 -> {
            (p1 as MutableList<Float>).add((target as SupplierFn).invoke() as Float)
            true
        }
        28 -> {
            val error = p1 as Throwable?
            val progressHolder = target as ProgressHolder
            val connection = progressHolder.connection
            // A non-null error is published as an ErrorState. The connection is checked first, so
            // its value is read only once it has been initialized.
            error?.let {
                progressHolder.state.update(ErrorState(it))
            }
            if (connection.isInitialized()) connection.value.close()
            Unit
        }
        else -> FileResult(
            (target as CoroutineScopeHolder).context,
            p1 as File
        )
    }
}
