// Stand-in for Compose foundation's lazy-layout item parts under the short names the merged code uses
// (app/ui/handlers/ComposeLambda kinds 2 and 3): v_2 an item's holder (a its key, c its last
// index), B_2 the lazy measure scope over a subcompose scope.
package C

class v_2(@JvmField val a: Any?, @JvmField var c: Int)

class B_2(@JvmField val factory: w_2, @JvmField val scope: x0.l0_2) : x0.P_2
