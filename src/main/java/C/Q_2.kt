package C

import com.bumptech.glide.d_2

/** kind 5: recomposes the centered card (d_2.g) with the same arguments. */
class Q_2(private val content: W.g_2, private val changed: Int, private val kind: Int) : (O.m_2, Int) -> Unit {
    override fun invoke(composer: O.m_2, ignored: Int) = d_2.g(content, composer, changed or 1)
}
