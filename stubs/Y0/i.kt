// Stand-in for IntentCompat's API 33+ calls under the short name the merged code uses: c a typed
// parcelable extra, d the typed error extra of the Yandex auth result.
package Y0

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object i {
    @JvmStatic
    fun c(intent: Intent, name: String?, clazz: Class<*>): Any? =
        @Suppress("UNCHECKED_CAST") intent.getParcelableExtra(name, clazz as Class<Parcelable>)

    @JvmStatic
    fun d(intent: Intent): Serializable? =
        intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR", qa.a_2::class.java)
}
