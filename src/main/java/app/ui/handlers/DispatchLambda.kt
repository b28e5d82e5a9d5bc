/*
 * Runs one of many small callbacks from a single class: the integer chosen at construction picks a
 * branch of invoke, which casts the incoming argument and the two captured values to that branch's
 * types. The branches cover view-insets registration, gesture and scale updates, annotated text
 * building, draw and key handling, context menu entries, file-watch and channel cleanup, and regex
 * replacement. Captured values are only read, except in the branches that write through mutable
 * holders or lists. Branch 27 builds a kind-26 instance of this same class, so the two cooperate
 * when an outline is drawn.
 */
package app.ui.handlers

import A.Q_2
import A.f0_2
import A.h0_2

import Ed.L1_2
import Ed.L2_2
import Ed.e4_2
import Ed.l1
import Ed.m4_2
import Ed.t4_2

import F.L0_2

import L.T0_2
import L.x0_2

import O.P0_2

import android.content.ClipDescription
import android.view.KeyEvent
import android.view.View

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.r0_2

import java.io.File
import java.util.concurrent.CancellationException

/**
 * Shared single-argument lambda: [kind] selects the body, [first] and [second] hold its captured values.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.internal.m_2(1), Nb.c_2 {

    /**
     * Builds a kind-15 callback: range becomes first and linkState becomes second, and layoutOwner
     * is not stored.
     */
    constructor(layoutOwner: L0_2, range: J0.f_2, linkState: F.d0_2) : this(15, range, linkState)

    /**
     * Builds a kind-7 callback with builder as first and styles as second, so invoke finds the
     * text builder in first and the style source in second.
     */
    constructor(builder: J0.e_2, styles: m4_2, origin: e4_2) : this(7, builder, styles)

    /**
     * Each branch casts p1 and the captured values to fixed types, so a wrong pairing of kind and
     * captures fails with a ClassCastException at call time. Any kind outside 0..28, negative ones
     * included, falls through to the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        val p0 = p1
        val value = second
        val value2 = first

        return when (this.kind) {
            0 -> {
                val it = p0 as O.L_2
                val decorView = value2 as h0_2
                val v = value as View
                val wrapper = decorView.v
                
                // The counter on decorView makes the listener set-up run only on the first call;
                // later calls just increment it. For example three calls install the wrapper once
                // and leave u at 3.
                if (decorView.u == 0) {
                    x1.J_2.c(v, wrapper)
                    if (v.isAttachedToWindow) {
                        // The inset request is sent at once only when the view is already
                        // attached; a detached view gets it through the attach listener added
                        // next.
                        v.requestApplyInsets()
                    }
                    v.addOnAttachStateChangeListener(wrapper)
                    x1.S_2.o(v, wrapper)
                }
                decorView.u++
                
                f0_2(0, decorView, v)
            }
            1 -> {
                val it = p0 as O.L_2
                val copyOf = value2 as C.P_2
                // The captured value is removed from the c collection before f0_2 receives it, so
                // the returned result is built after the removal.
                copyOf.c.remove(value)
                f0_2(1, copyOf, value)
            }
            2 -> {
                val xOffset = p0 as Number
                val x = xOffset.toFloat()
                val gestureState = value2 as O.e0_2
                val offset = value as O.e0_2
                // The flag is set before the offset, so a reader that sees the new offset also
                // sees the flag set.
                gestureState.value = java.lang.Boolean.TRUE
                offset.value = x
                Unit
            }
            3 -> {
                val scaleUpdate = value as Nb.c_2
                val scaleFactor = p0 as Number
                val sf = scaleFactor.toFloat()
                val vmState = value2 as t4_2
                
                // Only ordinals 10 and 8 forward a value, and other states drop the scale. Ordinal
                // 10 rounds half up: 2.6 becomes 3.1 and then 3, while 2.3 becomes 2.8 and then 2.
                when (vmState.e().ordinal) {
                    10 -> {
                        val neg = (sf + 0.5f).toInt()
                        scaleUpdate.invoke(neg)
                    }
                    8 -> {
                        // Truncating gives 2 for both 2.6 and 2.3, and 0 for
                        // 0.4.
                        val pos = sf.toInt()
                        scaleUpdate.invoke(pos)
                    }
                    else -> Unit
                }
                Unit
            }
            4 -> {
                val viewModel = p0 as Number
                val vmPosition = viewModel.toInt()
                val scope = value2 as J0.h_2
                val request = value as Nb.c_2
                
                // Queries the range from vmPosition to vmPosition under the "url_tag" key; the
                // callback fires only when Ab.o_2.p0 yields a non-null entry, and then receives
                // that entry's a field.
                val navPlayer = Ab.o_2.p0(scope.b(vmPosition, vmPosition, "url_tag")) as J0.f_2?
                if (navPlayer != null) {
                    request.invoke(navPlayer.a)
                }
                Unit
            }
            5 -> {
                val it = p0 as g0.b_2
                val packedValue = it.a

                val editorState = value2 as List<*>
                val layoutState = value as C.z_2
                
                val iterator = editorState.iterator()
                while (iterator.hasNext()) {
                    val line = iterator.next() as l1
                    // The offset is unpacked from the same packed value on every pass, so each
                    // line is tested against one position.
                    val lineStart = g0.b_2.d(packedValue)
                    
                    // The start bound is exclusive and the end bound inclusive: a line with a=5
                    // and c=10 matches positions 6 through 10 but not 5. Every matching line is
                    // passed on, so overlapping lines can each fire.
                    if (lineStart > line.a && lineStart <= line.c) {
                        layoutState.invoke(line)
                    }
                }
                Unit
            }
            6 -> {
                val state = p0
                val activeItems = value2 as SnapshotStateList<Any?>
                // A Unit argument means no new rows; the branch then returns the c field of
                // Y.p_2.e over the current list. Any other argument must be a List, which is
                // appended and then forwarded as is.
                if (state is Unit) {
                    Y.p_2.e(activeItems).c
                } else {
                    val sinkChannel = value as Ed.G_2
                    activeItems.addAll(p0 as List<Any?>)
                    sinkChannel.invoke(p0)
                    Unit
                }
            }
            7 -> {
                val state = value as m4_2
                val entry = value2 as J0.e_2
                val res = entry.a
                val stateOrder = p0 as Ed.n_2
                val formattedEntry: J0.F_2
                val start: Int
                val end: Int
                
                // The seven plain cases each turn their node into a style through state.b and span
                // the node's a..b range; the shared entry.a call after the when applies it. Node
                // types not listed return Unit and add nothing.
                when (stateOrder) {
                    is Ed.h_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.e_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.f_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.j_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.k_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.l_2 -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.i -> {
                        val win = state.b(stateOrder)
                        formattedEntry = win
                        start = stateOrder.a
                        end = stateOrder.b
                    }
                    is Ed.m_2 -> {
                        // Paragraph style wraps the span style of the appended text
                        val type = v.i.d(stateOrder.d)
                        // Only codes 0, 1 and 2 are accepted, mapped to specs 3, 1 and 2; any
                        // other code throws.
                        val spec = when (type) {
                            0 -> 3
                            1 -> 1
                            2 -> 2
                            else -> throw B7.t_2(15)
                        }
                        
                        val container = J0.w_2(spec, Int.MIN_VALUE, V0.o_2.c, null, null, null, 0, Int.MIN_VALUE, null)
                        val activeStack = entry.c
                        val stylesList = entry.b
                        
                        // Both pushed styles start at the current text length, so they cover only
                        // the text appended inside the try blocks.
                        val wrapperIndex = res.length
                        val containerLp = J0.d_2(container, wrapperIndex, 0, 12)
                        stylesList.add(containerLp)
                        activeStack.add(containerLp)
                        val containerIdx = stylesList.size - 1
                        
                        try {
                            val contentWin = state.b(stateOrder)
                            val contentIndex = res.length
                            val contentLp = J0.d_2(contentWin, contentIndex, 0, 12)
                            stylesList.add(contentLp)
                            activeStack.add(contentLp)
                            val contentIdx = stylesList.size - 1
                            
                            try {
                                res.append(stateOrder.a)
                            } finally {
                                // The inner style is closed before the outer one, and the finally
                                // blocks close both even if appending throws, so the builder's
                                // stack stays balanced.
                                entry.c(contentIdx)
                            }
                        } finally {
                            entry.c(containerIdx)
                        }
                        // The early return skips the shared entry.a call, because this case has
                        // already recorded its styles.
                        return Unit
                    }
                    else -> return Unit
                }
                
                entry.a(formattedEntry, start, end)
                Unit
            }
            8 -> {
                val index = p0 as Number
                val clickedIndex = index.toInt()
                val stateColor = value2 as O.e0_2
                val data = value as L2_2
                // The index is stored before the dismiss callback runs, so whatever observes the
                // dismissal can read the new selection.
                stateColor.value = clickedIndex
                val dismiss = data.c as Nb.a_2
                dismiss.invoke()
                Unit
            }
            9 -> {
                val state = p0
                val activeRows = value2 as SnapshotStateList<Any?>
                if (state is Unit) {
                    // Behaves like branch 6: Unit yields the c field of Y.p_2.e over the list, and
                    // any other value is appended and passed to the row callback.
                    Y.p_2.e(activeRows).c
                } else {
                    val rowCallback = value as Nb.c_2
                    activeRows.addAll(p0 as List<Any?>)
                    rowCallback.invoke(p0)
                    Unit
                }
            }
            10 -> {
                val rawDrawScope = p0 as z0.F_2
                val decAdv = value2 as g0.c_2
                val dispatcher = value as e2.o_2
                val canvas = rawDrawScope.a.b.p()
                // canvas.s and canvas.h bracket the content drawn by rawDrawScope.a, so the
                // content is drawn between those two calls.
                canvas.s(decAdv, dispatcher)
                rawDrawScope.a()
                canvas.h()
                Unit
            }
            11 -> {
                val wrapper = p0 as r0.b_2
                val rawEvent = wrapper.a as KeyEvent
                val uiResponse = value2 as F.c0_2
                
                // Returns true only when the mode is Selection, the key code is 4 and r0.c_2.C
                // gives 1; in that case g(null) is called. Every other event returns false.
                if (uiResponse.a() == F.T_2.Selection && 
                    rawEvent.keyCode == 4 && 
                    r0.c_2.C(rawEvent) == 1) {
                    val wrapperState = value as J.J_2
                    wrapperState.g(null)
                    true
                } else {
                    false
                }
            }
            12 -> {
                val builder = p0 as x0.Z_2
                // The helper may return null, in which case nothing is added. Each cell's offset
                // is computed lazily from its filler, and 0L is used when the filler is null.
                val focusTarget = F.Z_2.m(value2 as List<*>, (value as F.e0_2).b as Nb.a_2)
                if (focusTarget != null) {
                    for (item in focusTarget) {
                        val cell = item as zb.h_2
                        val grid = cell.a as x0.a0_2
                        val filler = cell.b as Nb.a_2?
                        x0.Z_2.h(builder, grid, if (filler != null) (filler.invoke() as V0.j_2).a else 0L)
                    }
                }
                Unit
            }
            13 -> {
                val wrapper = p0 as r0.b_2
                val event = wrapper.a as KeyEvent
                val device = value2 as f0.i
                
                // A null device makes canHandle false, as does a virtual device or a source equal
                // to 257.
                val canHandle = event.device?.let { dev ->
                    dev.supportsSource(513) &&
                    !dev.isVirtual &&
                    r0.c_2.C(event) == 2 &&
                    event.source != 257
                } ?: false
                
                if (canHandle) {
                    // Key checks run in order and the first match wins. Only the last check
                    // returns true; an event that matches none of the five returns false.
                    if (F.Z_2.l(19, event)) {
                        (device as f0.j_2).f(5)
                    } else if (F.Z_2.l(20, event)) {
                        (device as f0.j_2).f(6)
                    } else if (F.Z_2.l(21, event)) {
                        (device as f0.j_2).f(3)
                    } else if (F.Z_2.l(22, event)) {
                        (device as f0.j_2).f(4)
                    } else if (F.Z_2.l(23, event)) {
                        val stateRef = value as F.c0_2
                        val keyboard = stateRef.c
                        // The keyboard reference may be null; the branch still reports true.
                        if (keyboard != null) {
                            (keyboard as r0_2).b()
                        }
                        true
                    } else false
                } else false
            }
            14 -> {
                p0 as O.L_2
                val toggleState = value2 as O.e0_2
                val item = value as z.k_2
                // Delegates to f0_2 with selector 2, the toggle holder and the item.
                f0_2(2, toggleState, item)
            }
            15 -> {
                val action = p0 as F.m0_2
                val wrapper = value as F.d0_2
                val dispatcher = value2 as J0.f_2
                val scopeOwner = dispatcher.a as J0.o_2

                // Starts from style a and adds b, c and d only when bits 1, 2 and 4 of
                // wrapper.a.g() are set, merging left to right with c() and skipping nulls. For
                // example g()=5 gives a merged with d.
                val styles = scopeOwner.a()
                var left: J0.F_2? = styles?.a
                val right = if ((wrapper.a.g() and 1) != 0) scopeOwner.a()?.b else null
                var top: J0.F_2? = if (left != null) left.c(right) else right

                val bottom = if ((wrapper.a.g() and 2) != 0) scopeOwner.a()?.c else null
                var horz: J0.F_2? = if (top != null) top.c(bottom) else bottom

                var vert: J0.F_2? = if ((wrapper.a.g() and 4) != 0) scopeOwner.a()?.d else null

                val finalHorz = if (horz != null) horz.c(vert) else vert

                // When every selected style is null, nothing is applied.
                if (finalHorz != null) {
                  val offsetX = dispatcher.b
                  val offsetY = dispatcher.c

                   val aa = action.a
                   aa.a(finalHorz, offsetX, offsetY)
                }
                Unit
            }
            16 -> {
                val target = p0 as x0.Z_2
                // Cells with fixed V0.j_2 offsets are added first, then the cells from the second
                // list; either list may be null and is then skipped.
                val source = value2 as List<*>?
                var inc = 0
                if (source != null) {
                    val len = source.size
                    inc = 0
                    while (inc < len) {
                        val cell = source[inc] as zb.h_2
                        val grid = cell.a as x0.a0_2
                        val base = (cell.b as V0.j_2).a
                        x0.Z_2.h(target, grid, base)
                        inc++
                    }
                }
                val localOffset = value as List<*>?
                if (localOffset != null) {
                    val total = localOffset.size
                    inc = 0
                    while (inc < total) {
                        val entry = localOffset[inc] as zb.h_2
                        val grid = entry.a as x0.a0_2
                        val zero = entry.b as Nb.a_2?
                        x0.Z_2.h(target, grid, if (zero != null) (zero.invoke() as V0.j_2).a else 0L)
                        inc++
                    }
                }
                Unit
            }
            17 -> {
                val watchEvent = p0 as String?
                val watchFileName = (value2 as File).name
                // Events naming another file, and null events, are ignored.
                if (watchEvent == watchFileName) {
                    val watchPath = value as ac.r_2
                    val flowEvent = Unit
                    val flowValue = watchPath.d.b(flowEvent)
                    // Work is launched only when watchPath.d.b returns an ac.k_2; any other result
                    // leaves things as they are.
                    if (flowValue is ac.k_2) {
                        val withStateVal = ac.n_2(watchPath, null)
                        Yb.C_2.C(Db.j_2.a, withStateVal)
                        Unit
                    } else {
                        Unit
                    }
                }
                Unit
            }
            18 -> {
                val error = p0 as Throwable?
                val store = value2 as B.y_2
                // The store is told about the error first, then the channel is closed with it, and
                // only after that are queued requests drained.
                store.invoke(error)
                
                val storeScope = value as l4.d_2
                val channel = storeScope.d as ac.e_2
                channel.k(error, false)
                
                // Fail every pending update until the channel is drained
                do {
                    val currentStateVal = ac.l_2.a(channel.h())
                    if (currentStateVal != null) {
                        val output = (currentStateVal as G1.c0_2).b
                        // A null error is replaced by a CancellationException, so every pending
                        // request still completes with a failure.
                        val errScope = error ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        output.U(Yb.u_2(errScope, false))
                    }
                } while (currentStateVal != null)
                Unit
            }
            19 -> {
                val match = p0 as Wb.g_2
                val matchDestination = value2 as kotlin.jvm.internal.v_2
                // The value -1 marks that no match has been seen, so only the first match sets the
                // start. Every match moves the end holder past its own end: ends at 5 and then 12
                // leave 6 and then 13.
                if (matchDestination.a == -1) {
                    val realMatch = match as Wb.h_2
                    matchDestination.a = realMatch.b().a
                }
                val realValueMatch = match as Wb.h_2
                (value as kotlin.jvm.internal.v_2).a = realValueMatch.b().b + 1
                ""
            }
            20 -> {
                p0 as Ic.i
                val viewModel = value2 as D2.p_2
                val chunk = value as Hc.e_2
                val safeChunk = chunk.e
                // The chunk's e field goes to viewModel.i(), and its c field is kept in
                // viewModel.b for later calls.
                viewModel.i().U(safeChunk)
                viewModel.b = chunk.c
                Unit
            }
            21 -> {
                val screenState = p0 as t0.r_2
                val stateVal = value2 as I7.K_2
                val position = screenState.c
                val callback = value as A2.m0_2
                val state_val = stateVal.b as J.J_2
                var handled = false
                val windowsPos = state_val.j()
                // The callback runs only when j() is true, the text is non-empty and d is non-null
                // with a non-null d(). Only then is screenState.a() called.
                if (windowsPos && state_val.l().a.b.length != 0) {
                    val wrapperPos = state_val.d
                    if (wrapperPos != null && wrapperPos.d() != null) {
                        stateVal.Q(state_val.l(), position, false, callback)
                        handled = true
                    }
                }
                if (handled) {
                    screenState.a()
                }
                Unit
            }
            22 -> {
                val builder = p0 as x.g_2
                val wrapperPos = value2 as J.J_2
                val overlayState = wrapperPos.j as P0_2
                val collapsed = J0.N_2.b(wrapperPos.l().b)
                
                // Item 1 needs a non-collapsed selection and the overlay flag set; item 2 needs
                // only a non-collapsed selection.
                x.g_2.b(builder, L1_2(1, 2), !collapsed && overlayState.value as Boolean, J.N_2(value as x.l_2, wrapperPos, 0))
                x.g_2.b(builder, L1_2(2, 2), !collapsed, J.N_2(value as x.l_2, wrapperPos, 1))
                
                val allowPaste = if (overlayState.value as Boolean) {
                    val flag = wrapperPos.f
                    if (flag != null) {
                        val primaryClipDescription: ClipDescription? =
                            (flag as androidx.compose.ui.platform.i).a.primaryClipDescription
                        primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else false
                } else false

                x.g_2.b(builder, L1_2(3, 2), allowPaste, J.N_2(value as x.l_2, wrapperPos, 2))
                // Item 4 is enabled whenever J0.N_2.c of the selection differs from the text
                // length.
                val partialSelection = J0.N_2.c(wrapperPos.l().b) != wrapperPos.l().a.b.length
                x.g_2.b(builder, L1_2(4, 2), partialSelection, J.N_2(value as x.l_2, wrapperPos, 3))
                Unit
            }
            23 -> {
                val drawScope = p0 as h0.z_2
                val progress = (value2 as x0_2).b.e()
                
                val dF = drawScope as h0.M_2
                val dLocalW = g0.e_2.b(dF.n)
                // A NaN value or a zero width skips the transform, which also keeps the division
                // below from producing infinity. With progress 50 and width 200 the factor is
                // (50+200)/200 = 1.25.
                if (!java.lang.Float.isNaN(progress) && !java.lang.Float.isNaN(dLocalW) && dLocalW != 0.0f) {
                    val p = (value as v.c_2).d()
                    val dSc = p as Number
                    val s = dSc.toFloat()
                    
                    dF.e(L.Y_2.d(drawScope, s))
                    dF.f(L.Y_2.e(drawScope, s))
                    dF.k(h0.L_2.h(0.5f, (progress + dLocalW) / dLocalW))
                }
                Unit
            }
            24 -> {
                val modifier = p0 as G0.x_2
                G0.s_2.s.a(modifier, 1.0f)
                
                val field = value2 as String
                G0.u_2.b(modifier, field)
                
                val lambda = value as Nb.a_2
                val imagebuilder = C4.q_2(4, lambda)
                
                val inputType: G0.w_2 = G0.i.b
                
                val pair = G0.a_2(null, imagebuilder)
                (modifier as G0.j_2).h(inputType, pair)
                Unit
            }
            25 -> {
                val path = p0 as z0.F_2
                val backgroundNode = value2 as M.G_2
                val cutoutSize = backgroundNode.get() as g0.e_2
                // A zero or negative cut-out width draws the content with no rectangle.
                val width = g0.e_2.d(cutoutSize.a)
                if (width > 0.0f) {
                    val outlinePadding = path.f0(L.k0_2.a)
                    val intrinsicSize = path.a
                    val startPadding = path.f0((value as Q_2).a(path.layoutDirection)) - outlinePadding
                    // Worked example: outline padding 4, width 40 and start padding 8 give 4*2 +
                    // 40 + 8 = 56.
                    val absoluteWidth = outlinePadding * 2.0f + (width + startPadding)
                    
                    // Mirror the cut-out for right-to-left layouts
                    val direction = path.layoutDirection
                    val left = when (direction) {
                        // In right-to-left layouts both edges are measured back from the full
                        // width: with width 300, left is 300-56 = 244 and right is 300-8 = 292.
                        // Left-to-right gives left 8 and right 56, and a negative start padding is
                        // clamped to 0.
                        V0.m_2.Rtl -> g0.e_2.d(intrinsicSize.g()) - absoluteWidth
                        else -> if (startPadding < 0.0f) 0.0f else startPadding
                    }
                    
                    val mirror = path.layoutDirection
                    val right = when (mirror) {
                        V0.m_2.Rtl -> g0.e_2.d(intrinsicSize.g()) - (if (startPadding < 0.0f) 0.0f else startPadding)
                        else -> absoluteWidth
                    }
                    
                    val areaHeight = g0.e_2.b(cutoutSize.a)
                    // The rectangle is centred on y=0 and spans the cut-out's full height.
                    val topBound = -areaHeight / 2.0f
                    val bottomBound = areaHeight / 2.0f
                    
                    val canvas = intrinsicSize.b
                    // The saved count is restored in finally, so the canvas state is reset even if
                    // drawing throws.
                    val savedCount = canvas.w()
                    canvas.p().k()
                    try {
                        val target = canvas.b as com.bumptech.glide.g_2
                        val destRect = target.b as V7.i
                        val paint = destRect.p()
                        paint.f(left, topBound, right, bottomBound, 0)
                        path.a()
                    } finally {
                        u.c_2.l(canvas, savedCount)
                    }
                } else {
                    path.a()
                }
                Unit
            }
            26 -> {
                val canvas = p0 as j0.d_2
                val outline = value2 as h0.I_2
                val layer = value as T0_2
                // Draws the captured outline onto the canvas, using the value read from the layer
                // at this point.
                h0.L_2.l(canvas, outline, layer.a())
                Unit
            }
            27 -> {
                val scope = p0 as e0.c_2
                val creator = value2 as h0.P_2
                // The outline is built from the current size, layout direction and scope, and then
                // wrapped in a kind-26 instance of this class so it is drawn with the captured
                // layer.
                val invoke = creator.a(scope.a.g(), scope.a.layoutDirection, scope)
                val maxSize = value as T0_2
                
                val mapper = DispatchLambda(26, invoke, maxSize)
                val listLambda = H.C_2(
                    mapper,
                    15
                )
                
                scope.a(listLambda)
            }
            28 -> {
                p0 as O.L_2
                val positioner = value2 as Y0.n_2
                // The provider is set before m() runs, so m() sees the new provider.
                positioner.setPositionProvider(value as Y0.q_2)
                positioner.m()
                Y0.b_2()
            }
            else -> {
                p0 as Boolean?
                val funcValue = value2 as Va.b_2
                // The Boolean argument is not read; the captured text is sent only while
                // funcValue.a() is false.
                if (!funcValue.a()) {
                    val text = value as String
                    funcValue.onNext(text)
                }
                Unit
            }
        } // closes when
    } // closes invoke override
}
