/*
 * Wraps an application package name in a data class compared by value.
 */
package ru.telvolin.analytics.sdk

internal data class PackageInfo(val packageName: String)
