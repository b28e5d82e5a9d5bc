// Stand-in for Compose UI node types under the short names the merged feedback code uses: x_2 a node
// factory, h_2 a node setter (the values of z0.i; no node is made here).
package z0

typealias x_2 = () -> Any?

typealias h_2 = (Any?, Any?) -> Unit
