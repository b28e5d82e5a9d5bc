// Stand-in for a lazily computed library value under the name the merged code uses.
package elements

fun interface ComputedElement {
    fun compute(): Any?
}
