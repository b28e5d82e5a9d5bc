/*
 * Reads an Android system property through reflection on the hidden SystemProperties.get method,
 * returning null on any error.
 */
package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint

object SystemProperties {
    @SuppressLint("PrivateApi")
    fun getSystemProperty(property: String): String? {
        return try {
            val getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java)
            // A null receiver works because get is static.
            getMethod?.invoke(null, property) as? String

        } catch (e: Throwable) {
            Result.failure<String>(e)
            null
        }
    }
}
