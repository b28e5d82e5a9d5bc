/*
 * Packs several unrelated callbacks into one Function1, choosing the body by kind and casting the
 * four untyped constructor slots to whatever that body needs. Kind 1 snaps a feedback rating by
 * half a point and reports it, kind 2 spreads ruler items evenly across a measured width, and kind
 * 5 advances per-axis animation values from a frame time. The other kinds rebuild a measurable or
 * compare animated values and request further work. Each branch relies on the slots holding
 * exactly the types it casts to; any other value fails with ClassCastException when invoked.
 */
package app.render

import app.feedback.FeedbackRulerItem
import app.feedback.FeedbackState
import app.feedback.RotateSimple
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        when (kind) {
            0 -> {
                val owner = first as C.H_2
                owner.c = A2.d_2(second as C.w_2, third as x0.k0_2, fourth as C.W_2, 3)
                return C.u_2(owner, 1)
            }

            1 -> {
                val rating = fourth as MutableState<Float>
                val rulerItem = p as FeedbackRulerItem
                val target = rulerItem.text

                val interacted = first as MutableState<Boolean>
                // Marked before the rating changes, so the interaction is recorded even when the
                // ordinal matches neither case.
                interacted.value = true

                val state = second as FeedbackState
                val rawCurrent = state.type
                val onRatingChangeFinished = third as (Float) -> Unit

                // the direction's position decides whether the rating rounds up or down
                when (rawCurrent.ordinal) {
                    // With a ruler item text of "3", this ordinal sets the rating to 3.5, while
                    // ordinal 10 gives 2.5; the text must parse as an integer or toInt throws.
                    8 -> {
                        rating.value = target.toInt() + 0.5f
                    }
                    10 -> {
                        rating.value = target.toInt() - 0.5f
                    }
                    else -> Unit
                }

                // Runs for every ordinal, so other directions still report the rating as it
                // already stood.
                onRatingChangeFinished(rating.value)
                return Unit
            }

            2 -> {
                val sizePair = p as x0.x_2
                val sizeState = first as MutableState<V0.l_2>

                // Returning early when the packed size is unchanged keeps the item list from being
                // rebuilt on every pass with the same size.
                if (V0.l_2.a(sizeState.value.a, sizePair.e())) return Unit

                val newSize = sizePair.e()
                sizeState.value = V0.l_2(newSize)

                val scope = second as V0.c_2
                val spacing = third as E2.j_2
                val itemsProvider = fourth as Function0<SnapshotStateList<FeedbackRulerItem>>

                val paddingPx = scope.f0(RotateSimple.spacingLarge)
                // The width is taken from the upper 32 bits of the packed size value.
                val width = (sizePair.e() shr 32).toInt()

                val availableWidth = width - paddingPx
                val count = spacing.b
                // Example: width 1000, padding 40 and 5 items give an available width of 960, a
                // step of 240 and a start offset of (40 - 240) / 2 = -100. Item 0 then spans -100
                // to 140 with its midpoint at 20, and item 4 spans 860 to 1100.
                val step = availableWidth / (count - 1)

                val startOffset = (paddingPx - step) / 2f

                for (i in 0 until count) {
                    val start = i * step + startOffset
                    val end = start + step
                    val half = step / 2f

                    // Each item keeps its existing text, so the provider's list must already hold
                    // at least count items.
                    val items = itemsProvider()
                    val text = itemsProvider()[i].text
                    items.set(
                        i,
                        FeedbackRulerItem(
                            start,
                            half + start,
                            end,
                            text
                        )
                    )
                }

                return Unit
            }

            3 -> {
                val item = first as F.c0_2

                // When item.b() holds, the measurable is rebuilt: e is called on constraints.a
                // with the policy, density, a new A.N_2 and the old modifier. The result is
                // wrapped in a new O0.C_2 and stored in constraints.b, the ref and item.e. A fresh
                // F.v_2 is returned either way.
                if (item.b()) {
                    val constraints = second as O0.w_2
                    val measurePolicy = third as O0.v_2
                    val layoutId = item.d
                    val density = fourth as O0.k_2
                    val previousPolicy = item.t
                    val previousModifier = item.u

                    val previousMeasurable = Ref.ObjectRef<O0.C_2>()

                    val flexibleMeasurable = A.N_2(layoutId, previousPolicy, previousMeasurable, 8)
                    val inputService = constraints.a
                    inputService.e(measurePolicy, density, flexibleMeasurable, previousModifier)

                    val updatedMeasurable = O0.C_2(constraints, inputService)

                    constraints.b.set(updatedMeasurable)
                    previousMeasurable.element = updatedMeasurable

                    item.e = updatedMeasurable
                }

                return F.v_2()
            }

            4 -> {
                val scope = p as v.j_2
                val axisState = third as ((Any?) -> Unit)?
                val anim = first as v.c_2

                v.d_2.o(scope, anim.c)

                val baseValue = scope.e as O.P0_2<Any?>
                // The target is derived from the scope's current value; it is written to both
                // anim.c.b and second.b only when it differs.
                val targetValue = v.c_2.a(anim, baseValue.value)

                if (targetValue != baseValue.value) {
                    (anim.c.b as O.P0_2<Any?>).value = targetValue
                    ((second as v.l_2).b as O.P0_2<Any?>).value = targetValue

                    // The callback runs in both branches, but only a changed value also calls
                    // scope.a() and raises the caller's BooleanRef flag.
                    axisState?.invoke(anim)

                    scope.a()

                    val result = fourth as Ref.BooleanRef
                    result.element = true
                } else {
                    axisState?.invoke(anim)
                }

                return Unit
            }

            5 -> {
                val deltaTime = (p as Number).toLong()
                val result = fourth as Yb.A_2
                val durationScale = third as Ref.FloatRef
                val state: v.G_2 = second as v.G_2
                val velocityStateNullable: MutableState<O.Z0_2<Long>?> = first as MutableState<O.Z0_2<Long>?>

                val velocity = velocityStateNullable.value?.value
                // A time already held in the first state wins over this frame's time; only the
                // frame time is used as a new start.
                val resolvedDeltaTime = velocity ?: deltaTime

                val group = state.c
                val axes = state.a

                // Long.MIN_VALUE marks "no start yet". The start is reset when it is unset or the
                // duration scale from the coroutine context has changed, and every axis is flagged
                // so it captures a new offset. The loop is guarded by c > 0 because do-while
                // always runs once.
                if (group == Long.MIN_VALUE || durationScale.element != v.d_2.j(result.coroutineContext)) {
                    state.c = deltaTime

                    if (axes.c > 0) {
                        val arr = axes.a
                        var i = 0
                        do {
                            val axisAnimations = arr[i] as v.D_2
                            axisAnimations.f = true
                            i++
                        } while (i < axes.c)
                    }

                    durationScale.element = v.d_2.j(result.coroutineContext)
                }

                val useDimensionless = durationScale.element == 0f

                // A scale of zero skips timing entirely: each axis jumps straight to d.c and stays
                // flagged for a restart.
                if (useDimensionless) {
                    if (axes.c > 0) {
                        val arr = axes.a
                        var i = 0
                        do {
                            val axisAnimations = arr[i] as v.D_2
                            (axisAnimations.c as O.P0_2<Any?>).value = axisAnimations.d.c
                            axisAnimations.f = true
                            i++
                        } while (i < axes.c)
                    }
                } else {
                    // Elapsed time is divided by the scale, e.g. 16,000,000 ns since the start at
                    // scale 2 counts as 8,000,000 ns of playtime.
                    val playtimeNanos = ((resolvedDeltaTime - state.c) / durationScale.element).toLong()
                    var finished = true

                    if (axes.c > 0) {
                        val arr = axes.a
                        var i = 0
                        do {
                            val axis = arr[i] as v.D_2

                            if (!axis.e) {
                                val shouldForceOneFrame = axis.h.b as O.P0_2<Any?>
                                shouldForceOneFrame.value = false

                                // An axis's first frame after a reset stores the current playtime
                                // as its offset, so its own playtime starts at zero.
                                if (axis.f) {
                                    axis.f = false
                                    axis.g = playtimeNanos
                                }

                                val playtimeFrame = playtimeNanos - axis.g
                                (axis.c as O.P0_2<Any?>).value = axis.d.f(playtimeFrame)
                                axis.e = axis.d.c(playtimeFrame)
                            }

                            if (!axis.e) {
                                finished = false
                            }

                            i++
                        } while (i < axes.c)
                    }

                    (state.d as O.P0_2<Any?>).value = !finished
                }

                return Unit
            }

            else -> {
                val scope = p as v.j_2

                val positionAnimValue =
                    ((scope.e as O.P0_2<Any?>).value as Number).toFloat()

                val deltaAxis = first as Ref.FloatRef
                // Example: a previous value of 10 and a current value of 25 give a delta of 15; if
                // second.a returns 14, the gap of 1 exceeds 0.5 and scope.a() is called.
                val currentOffsetDelta =
                    positionAnimValue - deltaAxis.element

                val desiredDelta =
                    (second as y.x0_2).a(currentOffsetDelta)

                // Storing the current value lets the next call measure only the change since this
                // one.
                deltaAxis.element =
                    ((scope.e as O.P0_2<Any?>).value as Number).toFloat()
                (third as Ref.FloatRef).element =
                    (scope.a.b.invoke(scope.f) as Number).toFloat()

                if (abs(currentOffsetDelta - desiredDelta) > 0.5f) {
                    scope.a()
                }

                return Unit
            }
        }
    }
}
