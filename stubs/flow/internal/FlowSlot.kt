// Stand-in for kotlinx.coroutines' internal AbstractSharedFlowSlot under the name the library copy
// flow/internal uses: one collector's slot in a shared flow.
package flow.internal

open class FlowSlot
