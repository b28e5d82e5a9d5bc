// Stand-in for the AndroidX activity type the shrinker named c.m_2 (the host's activity a lifecycle
// rule is applied to): any activity.
package c

typealias m_2 = android.app.Activity
