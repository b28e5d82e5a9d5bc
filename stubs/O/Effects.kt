// Stand-in for Compose runtime's effect helpers under the short names the merged code
// (app/feedback/ComposableLambda) uses: D_2 the holder of a composition's coroutine scope (a). The
// renderer stand-in keeps no lasting composition, so effects (O.z_2.c DisposableEffect, f
// LaunchedEffect) don't run; z_2.l gives the composition's scope.
package O

import kotlinx.coroutines.CoroutineScope

class D_2(@JvmField val a: CoroutineScope)
