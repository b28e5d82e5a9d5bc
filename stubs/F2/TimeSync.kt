// Stand-in for media3's SntpClient state under the name the merged code (ixrenia/UxFbWrapper) uses:
// whether the device's time was synchronized, guarded by lock.
package F2

object TimeSync {
    @JvmField
    val lock = Any()

    @JvmField
    var isInitialized = false
}
