/*
 * Defines the per-activity rule for when campaigns may appear and the interface an activity
 * implements to choose it.
 */
package ru.ixrenia.pub.sdk

/** When an activity may show campaigns: once it has started, once it is resumed, or never (SKIP). */
enum class UxFbLifecycleRule { ON_START, ON_RESUME, SKIP }

/** An activity's choice of rule, applied with applyToActivity. */
interface UxFbLifecycleActivity {
    fun lifecycleRule(): UxFbLifecycleRule
}
