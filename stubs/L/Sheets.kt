// Stand-in for material3 internals under the short names the merged code uses (app/ui/handlers/
// DispatchLambda kinds 23, 25-27): x0_2 a sheet's state (b its offset animatable: e() the value),
// k0_2.a the outlined field's label padding, T0_2 the outline's paint supplier (a()).
package L

import androidx.compose.ui.unit.dp

fun interface Offset {
    fun e(): Float
}

class x0_2(@JvmField val b: Offset)

object k0_2 {
    val a = 4.dp
}

fun interface T0_2 {
    fun a(): Any?
}
