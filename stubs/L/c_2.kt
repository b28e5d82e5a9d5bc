// Stand-in for material3's text-field size defaults under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kind 11): b the minimum width, c the minimum height (dp).
package L

object c_2 {
    @JvmField
    val b = 280f

    @JvmField
    val c = 56f
}
