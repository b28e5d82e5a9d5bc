// Stand-in for Compose runtime's effect types under the short names the merged code uses (L_2: what
// a DisposableEffect block runs on; D_2: the holder of a composition's coroutine scope, a). The
// renderer stand-in keeps no lasting composition, so effects (O.z_2.c DisposableEffect, f
// LaunchedEffect) don't run; z_2.l gives the composition's scope.
package O

import kotlinx.coroutines.CoroutineScope

class L_2

class D_2(@JvmField val a: CoroutineScope)
