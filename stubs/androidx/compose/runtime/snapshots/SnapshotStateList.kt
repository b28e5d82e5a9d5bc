// Stand-in for Compose runtime's SnapshotStateList (see ../Composer.kt): a plain list, since nothing
// recomposes on a change here.
package androidx.compose.runtime.snapshots

class SnapshotStateList<T> : MutableList<T> by ArrayList()
