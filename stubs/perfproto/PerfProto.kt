// Stand-in for Firebase Performance's metric protos under the names the merged code uses.
package perfproto

enum class ProcessState { FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }

class MetricMessage(@JvmField val name: String)

class MetricMessageBuilder(private val name: String) : com.google.protobuf.B_2 {
    override fun build_2(): Any = MetricMessage(name)
}
