// Stand-in for the shrinker's helper that packs two ints into a long (the first high), as IntSize does.
package bd

object a_2 {
    @JvmStatic
    fun b(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
