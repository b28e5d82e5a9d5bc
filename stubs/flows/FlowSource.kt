// Stand-in for kotlinx.coroutines' combine internals under the names the merged code uses.
package flows

class FlowSource(@JvmField val flow: kotlinx.coroutines.flow.Flow<*>)
