/*
 * Dispatches one two-argument invoke to one of twenty-one branches chosen by selector. Values 0 to
 * 19 each have their own case, and every other value falls to the last. Each branch casts p1r, p2r
 * and the two captured values to the types it needs, so a selector paired with the wrong captures
 * or arguments fails with ClassCastException at the first cast. The secondary constructors only
 * fix the selector, or reorder and drop arguments, before delegating to the primary one. Branch 1
 * builds a selector-0 instance at run time, and several branches keep values across runs in
 * composer slots read with L and written with i0.
 */
package app.ui.handlers

import O.E0_2
import O.P0_2
import O.p0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.L0_2
import app.feedback.CampaignAdapter
import dialogs.DialogContent
import feedbackscreens.SecondaryStateScreen
import feedbackui.CampaignInfoHolder
import feedbackui.ContentComposeLambda
import feedbackui.CopyrightHolder
import feedbackui.DialogState
import app.feedback.FeedbackFieldEdit
import app.feedback.ImageViewer
import feedbackui.LocalAttached
import feedbackui.LocalAttachments
import feedbackui.LocalCampaignInfo
import feedbackui.LocalCopyright
import feedbackui.LocalDisplayMode
import feedbackui.LocalInProgress
import feedbackui.LocalLayoutType
import feedbackui.LocalPages
import feedbackui.LocalParentDialog
import feedbackui.LocalPrivacy
import app.feedback.ScreenshotTakeCallbacks
import feedbackui.ScreenshotTakeScreen
import feedbackui.SecondaryState
import app.feedback.Theme
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import s8.B0_2

/** Two-argument lambda; [selector] picks which captured block runs. */
class ComposeLambda(
    @JvmField val selector: Int,
    @JvmField val capturedOne: Any?,
    @JvmField val capturedTwo: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The Int argument is discarded. The selector is always 5, with state first and items second,
     * in the order branch 5 reads them.
     */
    constructor(ignored: Int, state: SecondaryState, items: SnapshotStateList<*>) : this(5, state as Any?, items)

    /**
     * Swaps the order so that content becomes capturedOne, which branch 0 casts to W.g_2.
     */
    constructor(captured: Any?, content: W.g_2, selector: Int) : this(selector, content, captured)

    /**
     * flags is dropped; only the selector and the two captures are kept.
     */
    constructor(capturedOne: Any?, capturedTwo: Any?, flags: Int, selector: Int) :
        this(selector, capturedOne, capturedTwo)

    /**
     * Fixes selector 17, with state as capturedOne and paddingValues as capturedTwo, the order
     * branch 17 casts them in.
     */
    constructor(state: x.a_2, paddingValues: g0_2) : this(17, state, paddingValues)

    /**
     * Fixes selector 16 and puts content first and state second, matching branch 16's casts; flags
     * is dropped.
     */
    constructor(state: x.a_2, content: W.g_2, flags: Int) : this(16, content, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1r: Any?, p2r: Any?): Any? = when (selector) {
        0 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            // The body runs unless the low two bits of changed equal 2 and composer.A() returns
            // true; in that case only R() is called. For changed = 6, 6 and 3 is 2, so A()
            // decides. For changed = 1 the body always runs.
            if ((changed and 3) != 2 || !(composer as O.s_2).A()) {
                val content = capturedOne as W.g_2
                val childState = capturedTwo as androidx.compose.foundation.layout.c_2
                content.invoke(childState, composer, 0)
            } else (composer as O.s_2).R()
            Unit
        }

        1 -> {
            // Works with branch 0. It wraps the captured W.g_2 and a new c_2 built from scope and
            // constraints in a selector-0 instance, so the content is invoked with that c_2. It
            // then hands the list returned by scope.H to the captured policy's f, with the same
            // constraints.
            val scope = p1r as x0.l0_2
            val constraints = (p2r as V0.a_2).a
            val child = androidx.compose.foundation.layout.c_2(scope, constraints)

            val outer = capturedOne as W.g_2
            val outer0 = ComposeLambda(0, outer, child)

            val content = W.g_2(-1945019079, true, outer0)
            val measurables = scope.H(content, Unit)

            val measurePolicy = capturedTwo as x0.N_2
            measurePolicy.f(scope, measurables, constraints)
        }

        2 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            val factory = capturedOne as C.w_2
            val holder = capturedTwo as C.v_2
            val key = holder.a
            if ((changed and 3) != 2 || !(composer as O.s_2).A()) {
                val itemProvider = factory.b.invoke() as B.i
                // holder.c holds a cached index, which is looked up again by key when it is out of
                // range or no longer maps to key. Example: holder.c = 5 with c() = 3 triggers
                // d.b(key), and a result of -1 leaves holder.c unchanged.
                var index = holder.c
                if (index >= itemProvider.c() || itemProvider.d(index) != key) {
                    index = itemProvider.d.b(key)
                    if (index != -1) {
                        holder.c = index
                    }
                }
                val composerImpl = composer as O.s_2
                // Each outcome opens its own group key with X and closes it with p(false). The -1
                // path emits nothing between them.
                if (index != -1) {
                    composerImpl.X(-660479623)
                    B0_2.j(itemProvider, factory.a, index, key, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-660272047)
                    composerImpl.p(false)
                }
                val holderChanged = composerImpl.h(holder)
                // The value in the slot read by L() is reused unless h(holder) returns true or the
                // slot still holds O.l_2.a. In either of those cases a new B.y_2 is built and
                // stored with i0.
                var effect = composerImpl.L()
                if (holderChanged || effect === O.l_2.a) {
                    effect = B.y_2(holder, 1)
                    composerImpl.i0(effect)
                }
                // key and the effect go to O.z_2.c on every run of the body, whether or not an
                // item was found.
                O.z_2.c(key, effect as (Any?) -> Any?, composerImpl)
            } else (composer as O.s_2).R()
            Unit
        }

        3 -> {
            val scope = p1r as x0.l0_2
            val constraints = (p2r as V0.a_2).a
            // Wraps the scope with the captured C.w_2 and reboxes the raw Long in V0.a_2 before
            // calling the captured function. A result that is not an x0.O_2 fails at the cast.
            val scope2 = C.B_2(capturedOne as C.w_2, scope)
            (capturedTwo as (Any?, Any?) -> Any?).invoke(scope2, V0.a_2(constraints)) as x0.O_2
        }

        4 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            val holder = capturedTwo as C.P_2
            if ((changed and 3) != 2 || !(composer as O.s_2).A()) {
                val composerImpl = composer as O.s_2
                composerImpl.X(1967008021)
                val inputs = arrayOf<Any?>()
                // init is built once, as Aa.c_2(8), and stored in the slot; later runs reuse the
                // stored value.
                var init = composerImpl.L()
                if (init === O.l_2.a) {
                    init = Aa.c_2(8)
                    composerImpl.i0(init)
                }
                // inputs is empty, so Arrays.copyOf with length 0 passes another empty array.
                val stateHolder = X.l_2.b(
                    Arrays.copyOf(inputs, 0),
                    X.f_2.e,
                    init as () -> Any?,
                    composerImpl,
                    3456,
                    0
                ) as X.f_2
                stateHolder.c = composerImpl.j(X.i.a) as X.g_2
                // The group opened by X closes before holder.b is written and the captured content
                // runs with holder, so that content sees the new state holder.
                composerImpl.p(false)
                (holder.b as P0_2<Any?>).value = stateHolder
                (capturedOne as W.g_2).invoke(holder, composer, 0)
            } else (composer as O.s_2).R()
            Unit
        }

        5 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            // changed is only unboxed: a non-Number p2r still throws, but the value is never used
            // and O.z_2.v(1) is passed instead. Branches 8, 9, 10, 15 and 16 follow the same shape
            // with other fixed arguments to O.z_2.v.
            val scope = capturedOne as SecondaryState
            val items = capturedTwo as SnapshotStateList<*>
            SecondaryStateScreen(scope, items, composer, O.z_2.v(1))
            Unit
        }

        6 -> {
            val currentState: Theme = capturedTwo as Theme
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            // Uses the mask 0xB instead of 3. changed = 10 gives 10 and 11 = 10, so the body runs
            // without consulting A(). changed = 6 gives 2, so A() decides.
            if ((changed and 0xB) != 2 || !(composer as O.s_2).A()) {
                val currentState2: FeedbackFieldEdit = capturedOne as FeedbackFieldEdit
                r0.c_2.g(
                    currentState2.mode,
                    androidx.compose.foundation.layout.d_2.a,
                    currentState.colors(),
                    currentState.shapes(),
                    U0.k_2(5),
                    composer,
                    48,
                    0
                )
            } else (composer as O.s_2).R()
            Unit
        }

        7 -> {
            val currentState = capturedTwo as CampaignAdapter
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            if ((changed and 0xB) != 2 || !(composer as O.s_2).A()) {
                // Ten values from the adapter are provided together around the content built from
                // capturedOne. If parentDialog.get() returns null, !! throws NullPointerException
                // before any content runs.
                val nodes = arrayOf<p0_2>(
                    LocalCampaignInfo.a(CampaignInfoHolder(currentState.dataCampaignInfo)),
                    LocalLayoutType.a(currentState.layoutType),
                    LocalDisplayMode.a(currentState.displayMode),
                    LocalCopyright.a(CopyrightHolder(currentState.copyright.copyright)),
                    LocalPrivacy.a(currentState.privacy),
                    LocalInProgress.a(currentState.isInProgress),
                    LocalParentDialog.a(currentState.parentDialog.get()!!),
                    LocalPages.a(currentState.pages),
                    LocalAttached.a(currentState.attached),
                    LocalAttachments.a(currentState.attachments)
                )
                val content = W.h_2.b(composer, 2059000491, C.Q_2(capturedOne as W.g_2))
                O.z_2.b(nodes, content, composer, 56)
            } else (composer as O.s_2).R()
            Unit
        }

        8 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            val currentState: ScreenshotTakeCallbacks = capturedOne as ScreenshotTakeCallbacks
            ScreenshotTakeScreen(currentState, capturedTwo as bc.K_2, composer, O.z_2.v(71))
            Unit
        }

        9 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            val childState = capturedOne as String
            val onClose = capturedTwo as () -> Unit
            ImageViewer(childState, onClose, composer, O.z_2.v(1))
            Unit
        }

        10 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            val scope = capturedOne as O.e0_2
            val showDialog = capturedTwo as DialogState
            DialogContent(scope, showDialog, composer, O.z_2.v(7))
            Unit
        }

        11 -> {
            val com = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            if ((changed and 3) != 2 || !(com as O.s_2).A()) {
                val then = androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.d_2.a(a0.m_2.a, L.c_2.b, L.c_2.c),
                    capturedTwo as Q_2
                )
                val arrangement = h_2.d
                val horizontalAlignment = a0.c_2.k
                val childState = capturedOne as W.g_2
                val measurePolicy = V_2.a(arrangement, horizontalAlignment, com, 54)
                val compositeKeyHash = O.z_2.m(com)
                val composerImpl = com as O.s_2
                val localMap = composerImpl.l()
                val then2 = a0.a_2.c(com, then)
                val factory = z0.i.b
                // A node is emitted here. b0 opens it, then k(factory) is called when S is true
                // and l0() otherwise. The measure policy, locals, key hash and modifier are set
                // through O.z_2.t, the child content runs, and p(true) closes it. Branch 13
                // repeats this sequence.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                O.z_2.t(z0.i.e, com, measurePolicy)
                O.z_2.t(z0.i.d, com, localMap)
                val setCompositeKeyHash = z0.i.f
                // The key hash is written only when S is true or the slot read by L() differs from
                // compositeKeyHash.
                if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                    u.c_2.j(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                O.z_2.t(z0.i.c, com, then2)
                childState.invoke(Z_2.a, com, 6)
                composerImpl.p(true)
            } else (com as O.s_2).R()
            Unit
        }

        12 -> {
            val horizontal = (p1r as Number).toFloat()
            val vertical = (p2r as Number).toFloat()
            val state = (capturedOne as M.r_2).a
            // Both state fields get their h calls, but only the horizontal value is kept in the
            // FloatRef. For arguments (3, -2) the ref becomes 3.0.
            state.i.h(horizontal)
            state.j.h(vertical)
            (capturedTwo as Ref.FloatRef).element = horizontal
            Unit
        }

        13 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            val popup = capturedOne as Y0.n_2
            val composerImpl = composer as O.s_2
            // Unlike branch 0, this branch passes O the low bit of changed and whether the low two
            // bits differ from 2. A false result leads to R().
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                var semantics = composerImpl.L()
                // semantics is created once per slot, while onPositioned is rebuilt whenever
                // h(popup) returns true.
                if (semantics === O.l_2.a) {
                    semantics = Y0.c_2.h
                    composerImpl.i0(semantics)
                }
                val then = G0.k_2.a(a0.m_2.a, false, semantics as (Any?) -> Any?)
                val popupChanged = composerImpl.h(popup)
                var onPositioned = composerImpl.L()
                if (popupChanged || onPositioned === O.l_2.a) {
                    onPositioned = Y0.e_2(popup, 1)
                    composerImpl.i0(onPositioned)
                }
                var then2 = androidx.compose.ui.layout.a_2.e(then, onPositioned as (Any?) -> Any?)
                // When canCalculatePosition is false the modifier is wrapped by a_2.c with alpha
                // 0. When it is true, alpha equals 1 and then2 is left unchanged.
                val alpha = if (popup.canCalculatePosition) 1.0f else 0.0f
                if (alpha != 1.0f) {
                    then2 = androidx.compose.ui.graphics.a_2.c(then2, alpha, 0.0f, null, 520187)
                }
                // content is read from the O.e0_2 value on each run, so the current value at that
                // moment is what gets invoked.
                val content = (capturedTwo as O.e0_2).value as (Any?, Any?) -> Any?
                var policy = composerImpl.L()
                if (policy === O.l_2.a) {
                    policy = Y0.g_2.a
                    composerImpl.i0(policy)
                }
                val measurePolicy = policy as x0.N_2
                // The key hash here is composerImpl.T.hashCode(), not O.z_2.m as in branch 11.
                val compoundKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val then3 = a0.a_2.c(composerImpl, then2)
                val factory = z0.i.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.l0()
                }
                O.z_2.t(z0.i.e, composerImpl, measurePolicy)
                O.z_2.t(z0.i.d, composerImpl, localMap)
                val setCompositeKeyHash = z0.i.f
                if (composerImpl.S || composerImpl.L() != compoundKeyHash) {
                    u.c_2.j(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
                }
                O.z_2.t(z0.i.c, composerImpl, then3)
                content(composerImpl, 0)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            Unit
        }

        14 -> {
            val id = (p1r as Number).toInt()
            val node = p2r as G0.n_2
            val wrapperManager = capturedTwo as AndroidContentCaptureManager
            // Only when b.b(node.g) on the captured L0_2 returns false are k and then h.b(Unit)
            // called on the manager, in that order.
            if (!(capturedOne as L0_2).b.b(node.g)) {
                wrapperManager.k(id, node)
                wrapperManager.h.b(Unit)
            }
            Unit
        }

        15 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            val scope = capturedOne as x.g_2
            scope.a(capturedTwo as x.a_2, composer, O.z_2.v(1))
            Unit
        }

        16 -> {
            val composer = p1r as O.m_2
            (p2r as Number).toInt()
            val currentState = capturedTwo as x.a_2
            val content = capturedOne as W.g_2
            x.n_2.a(currentState, content, composer, O.z_2.v(385))
            Unit
        }

        17 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            if ((changed and 3) != 2 || !(composer as O.s_2).A()) {
                val child = capturedOne as x.a_2
                val paddingValues = capturedTwo as g0_2
                val content = W.h_2.e(1156688164, ContentComposeLambda(4, paddingValues, child), composer)
                x.n_2.a(child, content, composer, 384)
            } else (composer as O.s_2).R()
            Unit
        }

        18 -> {
            val composer = p1r as O.m_2
            val changed = (p2r as Number).toInt()
            val composerImpl = composer as O.s_2
            if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                // active is read from the captured holder's f value on every run; a non-Boolean
                // value fails the cast.
                val active = ((capturedOne as x0.C_2).f as P0_2<Any?>).value as Boolean
                val childState = capturedTwo as (Any?, Any?) -> Any?
                composerImpl.a0(active)
                val activeChanged = composerImpl.g(active)
                if (active) {
                    childState(composerImpl, 0)
                } else {
                    // When inactive, a nonzero l triggers O.t_2.c with this message before any
                    // other step.
                    if (composerImpl.l != 0) {
                        O.t_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    // When S is false, an unchanged active calls Q(). A changed one records
                    // through M and O.t_2.a over the reader's g..h range, then calls G.t().
                    if (!composerImpl.S) {
                        if (!activeChanged) {
                            composerImpl.Q()
                        } else {
                            val reader: E0_2 = composerImpl.G
                            val groupStart = reader.g
                            val groupEnd = reader.h
                            val changeList = composerImpl.M
                            changeList.d(false)
                            changeList.b.e.M(P.i.c)
                            O.t_2.a(groupStart, groupEnd, composerImpl.s_3)
                            composerImpl.G.t()
                        }
                    }
                }
                // y and z are cleared together, with z set to -1, once G.i reaches z.
                if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                    composerImpl.z = -1
                    composerImpl.y = false
                }
                composerImpl.p(false)
            } else {
                composerImpl.R()
            }
            Unit
        }

        19 -> {
            val change = p1r as t0.r_2
            val offset = (p2r as g0.b_2).a
            l4.c_2.j(capturedOne as u0.c_2, change)
            // u may be null, in which case no y.s_2 is sent. l4.c_2.j has already run with change
            // either way.
            val channel = (capturedTwo as y.L_2).u
            channel?.b(y.s_2(offset))
            Unit
        }

        else -> {
            // Reached by selector 20 and by any value outside 0..19, including negatives.
            val canvas = p1r as h0.o_2
            val graphicsLayer = p2r as k0.b_2
            val coordinator = capturedOne as NodeCoordinator
            val layoutNode = coordinator.o

            // When K() is false, no canvas or layer is stored and H is set to true. When it is
            // true, E and D take the canvas and layer, the snapshot observer runs with
            // capturedTwo, and H is reset to false afterwards.
            if (layoutNode.K()) {
                coordinator.E = canvas
                coordinator.D = graphicsLayer
                val snapshotObserver = z0.G_2.a(layoutNode).snapshotObserver
                snapshotObserver.a(coordinator, z0.e_2.h, capturedTwo as z0.Z_2)
                coordinator.H = false
            } else {
                coordinator.H = true
            }
            Unit
        }
    }
}
