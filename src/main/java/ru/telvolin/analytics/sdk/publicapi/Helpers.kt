/*
 * Builds identifier strings: a random number followed by the current Unix seconds, the Android ID
 * from secure settings (null if the lookup throws), and an id and timestamp joined by an
 * underscore.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import kotlin.math.pow
import kotlin.math.truncate

internal object Helpers {

  private const val M_CLIENT_NUMBER_POWER = 10
  private const val MILLS_IN_SECOND = 1000

  @JvmStatic
  fun createMClientId(): String {

    // Yields a whole number from 0 up to, but not including, 10^10 before it is converted to Long.
    val number = truncate(
      10.0.pow(M_CLIENT_NUMBER_POWER.toDouble()) * Math.random()
    ).toLong()

    // No separator is added, so a random part of 42 and 1000 seconds give "421000"; the length of
    // the random part varies.
    return "${number}${System.currentTimeMillis() / MILLS_IN_SECOND}"
  }

  @SuppressLint("HardwareIds")
  @JvmStatic
  fun getDeviceId(context: Context): String? = runCatching {
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }.getOrNull()

  @JvmStatic
  fun getIdWithTimestamp(
    id: String,
    timeStamp: Long
  ): String = "${id}_${timeStamp}"
}
