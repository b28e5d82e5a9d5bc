// The Robolectric host answers getActivityInfo(ComponentName, ComponentInfoFlags), the overload apps
// call from API 33 on (com.bumptech.glide.d_2.G reads the sign-in activity's meta-data through it),
// with what its int overload gives for the same flags: Robolectric 4.18.1 implements only that one.
package host

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The shadowed class is named by string because ApplicationPackageManager is not public SDK. As a
 * subclass of Robolectric's shadow, it keeps every other method's behaviour.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ComponentInfoFlagsShadow : ShadowApplicationPackageManager() {
    /**
     * Robolectric applies this only at API 33 and above. The flags' Long value is narrowed to Int,
     * which keeps its low 32 bits.
     */
    @Implementation(minSdk = 33)
    fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}
