// Stand-in for Compose runtime's ComposableLambda under the short name the merged utility code
// uses: the content a composable is given, called with the composer (and a scope).
package W

open class g_2(
    private val content: (Any?, O.m_2, Int) -> Unit,
) {
    fun invoke(composer: O.m_2, changed: Int) = content(null, composer, changed)

    fun invoke(scope: Any?, composer: O.m_2, changed: Int) = content(scope, composer, changed)
}
