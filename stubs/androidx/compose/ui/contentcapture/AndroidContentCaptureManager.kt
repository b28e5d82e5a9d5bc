// Stand-in for Compose's AndroidContentCaptureManager (Compose is not served here): the
// translation updates waiting to be sent, by view id.
package androidx.compose.ui.contentcapture

class AndroidContentCaptureManager {
    val pending = HashMap<Long, Any?>()
}
