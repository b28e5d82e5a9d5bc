/*
 * Declares the composition locals through which the campaign form's root passes its shared values
 * down to the screens, without threading them through parameters.
 */
package feedbackui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.feedback.CopyrightContent
import feedback.shared.sdk.api.network.entities.CampaignInfo

/*
 * What the campaign form's root (app/ui/handlers/ComposeLambda kind 7) provides to the screens it
 * shows: the campaign, its layout type and display mode, its copyright and privacy block, whether
 * it shows its progress, the dialog it is shown in, its pages, and whether the dialog is on screen
 * and the pictures attached to the answers.
 */
val LocalCampaignInfo: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
/**
 * Every local is typed Any?, so a reader casts the value to what the root provides. Each local is
 * static, so providing a new value recomposes the whole provided subtree, not only its readers.
 * The lambda's value is used when nothing is provided above.
 */
val LocalLayoutType: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { 1 }
val LocalDisplayMode: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { 0 }
val LocalCopyright: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { CopyrightHolder(null) }
val LocalPrivacy: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
/**
 * Defaults to false, so a screen outside a provider shows no progress.
 */
val LocalInProgress: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { false }
val LocalParentDialog: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
/**
 * Pages and attachments default to empty lists, so readers can iterate them without a null check.
 */
val LocalPages: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { emptyList<Any?>() }
val LocalAttached: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
val LocalAttachments: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { emptyList<Any?>() }

/** The campaign the form shows. */
class CampaignInfoHolder(@JvmField val campaignInfo: CampaignInfo?)

/** The form's copyright line (its picture, link and whether it shows). */
typealias CopyrightHolder = CopyrightContent
