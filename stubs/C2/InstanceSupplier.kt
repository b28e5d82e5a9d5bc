// Stand-in for a library supplier interface under the name the merged code (ixrenia/UxFbWrapper)
// uses: get gives the instance.
package C2

interface InstanceSupplier {
    fun get(): Any
}
