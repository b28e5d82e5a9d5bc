/*
 * Stores lifecycleRule() in ActivityProvider.lifecycleRules under the argument's qualified class
 * name, or under its hash code when the class has no name. Later calls for the same class replace
 * the rule.
 */
package ru.ixrenia.pub.sdk

import c.m_2
import app.feedback.ActivityProvider

fun UxFbLifecycleActivity.applyToActivity(activity: m_2) {
    val key = activity::class.qualifiedName ?: activity.hashCode().toString()
    ActivityProvider.lifecycleRules[key] = lifecycleRule()
}
