// Stand-in for the await block the shrinker put under y.V_2: runs block in the given context.
package y

import kotlin.coroutines.CoroutineContext

class V_2(@JvmField val context: CoroutineContext, @JvmField val block: Function2<*, *, *>, @JvmField val completion: Any?)
