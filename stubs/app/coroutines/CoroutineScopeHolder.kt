// Stand-in for a library holder of a coroutine context under the name the merged code uses
// (app/ui/CallbackAdapter else: a finished download's context).
package app.coroutines

import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(@JvmField val context: CoroutineContext)
