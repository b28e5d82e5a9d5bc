// Stand-in for Compose's SnapshotStateList under the short name the merged code (FeedbackDialog2's
// items) uses.
package S

typealias c_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
