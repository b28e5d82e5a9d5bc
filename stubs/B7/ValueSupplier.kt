// Stand-in for a library supplier interface under the name the merged code (ixrenia/UxFbWrapper)
// uses: value gives the supplied value.
package B7

interface ValueSupplier {
    fun value(): Any?
}
