// Stand-in for a library scoring interface under the name the merged code uses: higher sorts first.
package scoring

fun interface Scorer {
    fun score(item: Any?): Int
}
