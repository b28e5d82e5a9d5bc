// Stand-in for the shrinker's helper that packs two ints into a long (the first high), as IntSize does.
package bd

object a_2 {
    /** A message text of the feedback SDK (its composable under this name); draws nothing here. */
    @JvmStatic
    fun g(text: String, composer: androidx.compose.runtime.Composer, changed: Int) {}

    @JvmStatic
    fun b(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
