// Stand-in for a precondition of library code under the name the merged code uses.
package checks

fun interface Check {
    fun passes(): Boolean
}
