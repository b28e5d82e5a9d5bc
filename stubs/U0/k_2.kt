// Stand-in for Compose foundation's KeyboardOptions under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kind 6): the IME action a text field asks for.
package U0

class k_2(@JvmField val imeAction: Int)
