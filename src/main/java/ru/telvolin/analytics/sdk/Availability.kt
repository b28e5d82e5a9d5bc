package ru.telvolin.analytics.sdk

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * @return Is Google Mobile Services (GMS) available on device
 */
internal fun Context.isGmsAvailable() =
    runCatching {
        // Any failure, such as the library being absent at runtime, counts as unavailable.
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }.getOrDefault(false)

/**
 * @return Is Huawei Mobile Services (HMS) available on device
 */
internal fun Context.isHmsAvailable() =
    runCatching {
        // As with GMS, any exception counts as not available.
        HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
