package app.feedback

import Ed.ImageData
import android.app.Dialog
import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import feedback.shared.sdk.api.network.entities.CampaignInfo
import java.lang.ref.WeakReference
import feedback.shared.sdk.api.network.entities.CampaignType

internal class CampaignAdapter(private val campaignInfo: CampaignInfo) : ScreenConfig {
    /**
     * POPUP maps to 1 and BOTTOM_SHEET to 2. Any other campaign type throws on read.
     */
    override fun getLayoutType(): Int =
        when (campaignInfo.type) {
            CampaignType.POPUP -> 1
            CampaignType.BOTTOM_SHEET -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    override fun getPrivacy(): FeedbackState? =
        campaignInfo.privacy
            ?.let { FeedbackItemAdapter(it, 2) }
    /**
     * Pages are rewrapped on every read; nothing is cached.
     */
    override fun getPages(): List<PageWrapper> =
        campaignInfo.pages.map { PageWrapper(it) }
    /**
     * A missing progress flag counts as not in progress.
     */
    override fun isInProgress(): Boolean =
        campaignInfo.progress
            ?: false

    /** The campaign as served (the form's root provides it to its screens). */
    val dataCampaignInfo: CampaignInfo
        get() = campaignInfo

    /** The campaign's copyright line. */
    val copyright = CopyrightHolder().also { it.copyright = campaignInfo.copyright }

    /** The dialog the form is shown in (FeedbackDialog sets itself). */
    var parentDialog: WeakReference<Dialog> = WeakReference(null)

    /** How the form is displayed: the night-mode bits of its dialog's configuration (UI_MODE_NIGHT_*). */
    val displayMode: Int
        get() = (parentDialog.get()?.context?.resources?.configuration?.uiMode ?: 0) and Configuration.UI_MODE_NIGHT_MASK

    /** Whether the form's dialog is on screen. */
    val attached: MutableState<Boolean> = mutableStateOf(false)

    /** The pictures attached to the answers of the page shown. */
    val attachments = SnapshotStateList<ImageData>()
}
