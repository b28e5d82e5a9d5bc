// Stand-in for media3's fallback options under the short name the merged code uses: a whether a
// fallback type is available.
package Dd

class m_2(private val available: Set<Int>) {
    fun a(type: Int): Boolean = type in available
}
