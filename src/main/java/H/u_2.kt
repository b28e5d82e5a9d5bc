/*
 * get handles only kind 4 and builds a fresh CampaignPagesResult on every call from the campaign
 * id, the current Date, an empty page list and a HashMap copy of the SDK's properties, so later
 * changes to either map do not reach the other; any other kind throws IllegalArgumentException.
 */
package H

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import java.util.Date
import ru.ixrenia.pub.sdk.IxreNia

/**
 * Makes the campaign session's parts from its module and campaign (kind 4: the results that its
 * pages gather, stamped with the time the campaign was shown and the SDK's properties).
 */
class u_2(@JvmField val kind: Int, @JvmField val module: U8.b_2, @JvmField val info: ua.c_2) : ua.d_2 {
    override fun get(): Any = when (kind) {
        4 -> CampaignPagesResult((info.get() as CampaignInfo).id, Date(), ArrayList(), HashMap(IxreNia.getProperties()))
        else -> throw IllegalArgumentException("kind $kind")
    }

    /** The IME kind (MultiCollector kind 2): the view text is typed into, and its input method manager. */
    @JvmField
    var b: Any? = null

    /**
     * Throws ClassCastException while b holds no View.
     */
    fun t(): android.view.inputmethod.InputMethodManager =
        (b as android.view.View).context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!
}
