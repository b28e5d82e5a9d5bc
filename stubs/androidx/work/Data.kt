// Stand-in for WorkManager's Data (not served on Maven Central) under its name: a work item's
// key/value data, equal when the values are.
package androidx.work

data class Data(val values: Map<String, Any?>)
