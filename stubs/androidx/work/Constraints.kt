// Stand-in for WorkManager's Constraints (not served on Maven Central) under its name: what a work item
// needs before it runs (here only the network type, 0 when none is needed), equal when that is.
package androidx.work

/**
 * Holds only the network type, unlike WorkManager's Constraints, which also covers charging,
 * battery, storage and idle requirements.
 */
data class Constraints(val requiredNetworkType: Int = 0)
