package app.feedback
import android.content.Context
import ru.ixrenia.pub.sdk.UxFbAttributes
class CampaignManager(val context: Context, val appId: String) {
    fun start(event: String, attributes: UxFbAttributes): String? = null
    fun stop() {}
}
