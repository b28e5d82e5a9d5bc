package storage

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import sdk.AppDispatchers

/** The push SDK's preferences. */
internal val sdkPreferences: SharedPreferences
    get() = AppDispatchers.context.getSharedPreferences("galvenor_sdk", Context.MODE_PRIVATE)

/** kind 0 reads the string under key (value the default), kind 1 writes value under key. */
class StringPreferenceTask(private val key: String, private val value: String, private val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> sdkPreferences.getString(key, value)
        else -> sdkPreferences.edit().putString(key, value).apply()
    }
}

/** kind 0 reads the long under key (value the default), kind 1 writes value under key. */
class LongPreferenceTask(private val key: String, private val value: Long, private val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> sdkPreferences.getLong(key, value)
        else -> sdkPreferences.edit().putLong(key, value).apply()
    }
}
