// Stand-in for material3's outlined-field label size holder under the short name the merged code
// uses (app/ui/handlers/DispatchLambda kind 25): get() the label's size (g0.e_2).
package M

fun interface G_2 {
    fun get(): Any?
}
