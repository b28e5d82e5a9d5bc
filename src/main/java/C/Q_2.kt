/*
 * Invoking calls d_2.g with the held content and the composer; kind 5 passes the stored changed
 * flags with bit 1 set, any other kind passes the flags it was invoked with.
 */
package C

import com.bumptech.glide.d_2

/**
 * The centered card (d_2.g) around [content]: kind 5 recomposes it with the same arguments; made
 * from the content alone (the campaign form's root, app/ui/handlers/ComposeLambda kind 7), it runs
 * with its caller's flags.
 */
class Q_2(private val content: W.g_2, private val changed: Int, private val kind: Int) : (O.m_2, Int) -> Unit {
    constructor(content: W.g_2) : this(content, 0, 0)

    override fun invoke(composer: O.m_2, flags: Int) = d_2.g(content, composer, if (kind == 5) changed or 1 else flags)
}
