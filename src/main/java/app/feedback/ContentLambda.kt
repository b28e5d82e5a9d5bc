/*
 * Bundles many small composable bodies and one animation-spec function behind a single
 * two-argument class, selected by an integer id fixed at construction. Most ids call a preview
 * composable with the composer and a freshly computed changed mask. Ids 11 to 13 build real
 * content from the feedback state, text styles and text actions read out of composition locals. Id
 * 9 takes no part in composition and returns a tween spec. The companion keeps shared instances of
 * ids 9, 11, 12 and 13, with styleContent and actionContent as aliases of the id 11 and id 13
 * instances.
 */
package app.feedback

import animation.AnimationSpecs
import components.FeedbackComponents
import composable.ComposableLambdas
import helpers.GroupHelpers
import images.Images
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.Columns
import measure.Layouts
import node.UiNodes
import outline.Outlined
import previews.ButtonPreviews
import previews.DialogPreviews
import previews.FieldPreviews
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updates
import screens.FeedbackScreens
import text.StyledTexts
import ui.Alignments
import ui.ModifierCompanion
import unit.IntSize

class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Picks the invoke branch; values 0 to 14 have their own cases and every other value runs the
     * else branch.
     */
    @JvmField
    val id: Int

    /**
     * Always yields id 7 and ignores arity, passing 2 to the superclass.
     */
    constructor(arity: Int) : super(2) {
        id = 7
        // Touches the shared lambda so its holder is initialized.
        ContentSingletons.contentLambda
    }

    /**
     * Takes the id from the caller but still gives the superclass an arity of 2, whatever arity is
     * passed.
     */
    constructor(arity: Int, id: Int) : super(2) {
        this.id = id
    }

    /**
     * The only constructor that forwards arity to the superclass; the companion builds its shared
     * instances through it with arity 2.
     */
    constructor(arity: Int, id: Int, flag: Boolean) : super(arity) {
        this.id = id
    }

    /**
     * The composable branches need a Composer first and a Number second, while branch 9 takes two
     * IntSize values instead.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val id = this.id
        val unit = Unit
        when (id) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FeedbackScreens.HeaderPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            1 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                DialogPreviews.DialogPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            2 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                androidx.work.B_2.n(composer, Updates.updateChangedFlags(1))
                return unit
            }
            3 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FeedbackScreens.FormPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            4 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                ButtonPreviews.ButtonPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            5 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FieldPreviews.FieldPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            6 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                androidx.work.B_2.q(composer, Updates.updateChangedFlags(1))
                return unit
            }
            7 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                val content = ContentSingletons.contentLambda
                // This branch passes 7 to updateChangedFlags, where the other preview branches
                // pass 1.
                FeedbackComponents.ContentPreview(composer, Updates.updateChangedFlags(7))
                return unit
            }
            8 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FeedbackScreens.FooterPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            9 -> {
                // Both sizes are cast but not consulted, so every pair of sizes gets the same
                // tween(200, 0, null, 6) spec, and a new spec object is built on each call.
                o as IntSize
                o1 as IntSize
                return AnimationSpecs.tween(200, 0, null, 6)
            }
            10 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                FieldPreviews.FieldErrorPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            11 -> {
                val composer = o as Composer
                // The body is skipped only when the second argument masked with 0xb equals 2 and
                // the composer reports skipping. For 2, 2 and 0xb is 2, so the group may be
                // skipped; for 3 the result is 3, so the body always runs.
                if (((o1 as Number).toInt() and 0xb) == 2) {
                    val skippable = composer as ComposerImpl
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return unit
                    }
                }
                // Column holding the optional title and subtitle texts.
                val bottom = 16f
                val base = ModifierCompanion.INSTANCE
                val modifier = androidx.compose.foundation.layout.a_2.j(base, 0f, 0f, 0f, bottom, 7)
                val impl = composer as ComposerImpl
                // Opens the outer replaceable group, then the node group and the reusable node
                // below. The end calls after the texts have to match these starts in reverse
                // nesting order before the branch returns.
                impl.startReplaceableGroup(-483455358)
                val arrangement = Arrangements.top
                val policy = Columns.columnMeasurePolicy(Alignments.start, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val factory = UiNodes.factory
                val materializer = Layouts.modifierMaterializerOf(modifier)
                impl.startReusableNode()
                // A new layout node is created only while the composer is inserting; on
                // recomposition the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updates.set(UiNodes.setMeasurePolicy, impl, policy)
                Updates.set(UiNodes.setLocalMap, impl, localMap)
                val setKeyHash = UiNodes.setKeyHash
                // The key hash is written when the node is new or when the remembered value
                // differs from the current hash, so an unchanged hash causes no write.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    Outlined.applyKeyHash(setKeyHash, keyHash, impl, keyHash)
                }
                GroupHelpers.invokeMaterializer(impl, materializer, impl)
                // The three locals are read inside the node, after the materializer runs, and cast
                // without checks, so a provider holding another type throws here.
                val state = impl.consume(FeedbackLocals.state) as FeedbackState
                val styles = impl.consume(StyleLocals.styles) as TextStyles
                val actions = impl.consume(ActionLocals.actions) as TextActions
                val title = state.value
                // The title group is opened before the null check and ended after it, so the group
                // exists under the same key whether or not a title is present.
                impl.startReplaceableGroup(-1107930923)
                if (title != null) {
                    StyledTexts.StyledText(
                        title,
                        androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.layout.d_2.a, 6f, 0f, 0f, 0f, 14
                        ),
                        styles.titleColor,
                        styles.titleSize,
                        styles.fontFamily,
                        actions.onLinkClick,
                        impl,
                        48
                    )
                }
                impl.end(false)
                val subtitle = state.description
                // The subtitle has no group of its own and is drawn only when description is
                // non-null; when both title and description are null the column gets no children.
                if (subtitle != null) {
                    StyledTexts.StyledText(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.j(base, 6f, bottom, 0f, 0f, 12)
                            .then(androidx.compose.foundation.layout.d_2.a),
                        styles.subtitleColor,
                        styles.subtitleSize,
                        styles.fontFamily,
                        actions.onLinkClick,
                        impl,
                        0
                    )
                }
                GroupHelpers.endGroups(impl, false, true, false, false)
                return unit
            }
            12 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2) {
                    val skippable = composer as ComposerImpl
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return unit
                    }
                }
                val local = FeedbackLocals.state
                val impl = composer as ComposerImpl
                // Only imageData is used from the feedback state, and when it is null this branch
                // emits nothing.
                val image = (impl.consume(local) as FeedbackState).imageData
                if (image != null) {
                    val url = image.url
                    val padded = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 0f, 0f, 0f, 24f, 7)
                    // The same 100f value is given to both d_2.h and d_2.b.
                    val size = 100f
                    Images.RemoteImage(
                        url,
                        "",
                        androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.h(padded, size), size),
                        null,
                        null,
                        image.type.resolve(),
                        null,
                        impl,
                        384,
                        2008
                    )
                }
                return unit
            }
            13 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 0xb) == 2) {
                    val skippable = composer as ComposerImpl
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return unit
                    }
                }
                val local = FeedbackLocals.state
                val impl = composer as ComposerImpl
                val state = impl.consume(local) as FeedbackState
                val styles = impl.consume(StyleLocals.styles) as TextStyles
                val actions = impl.consume(ActionLocals.actions) as TextActions
                // The three locals are read once here and captured by TextContentLambda with id 2.
                // That lambda is then wrapped by composableLambda under a fixed key and handed to
                // FeedbackSurface as its content.
                FeedbackComponents.FeedbackSurface(
                    ComposableLambdas.composableLambda(impl, -1599303641, TextContentLambda(state, styles, actions, 2)),
                    impl
                )
                return unit
            }
            14 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                StyledTexts.StyledTextPreview(composer, Updates.updateChangedFlags(1))
                return unit
            }
            else -> {
                // Runs for any id outside 0 to 14, including negative ones.
                val composer = o as Composer
                (o1 as Number).toInt()
                com.bumptech.glide.c_2.e(composer, Updates.updateChangedFlags(1))
                return unit
            }
        }
    }

    /**
     * The shared instances are built once with the companion. styleContent and actionContent refer
     * to the same objects as lambda11 and lambda13.
     */
    companion object {
        @JvmField
        val lambda9 = ContentLambda(2, 9, false)

        @JvmField
        val lambda11 = ContentLambda(2, 11, false)

        @JvmField
        val lambda12 = ContentLambda(2, 12, false)

        @JvmField
        val lambda13 = ContentLambda(2, 13, false)

        @JvmField
        val styleContent = lambda11

        @JvmField
        val actionContent = lambda13
    }
}
