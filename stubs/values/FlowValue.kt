// Stand-in for kotlinx.coroutines' combine internals under the names the merged code uses: the
// latest value of one combined flow.
package values

class FlowValue(@JvmField val value: Any?)
