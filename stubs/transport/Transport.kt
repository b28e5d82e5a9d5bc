// Stand-in for Firebase transport's event types under the names the merged code uses: the target
// (which backend) and the event itself.
package transport

class TransportTarget(@JvmField val backendName: String)

class TransportEvent(@JvmField val name: String, @JvmField val payload: ByteArray)
