// Stand-in for the flow collector kotlinx.coroutines' operators hand values on to, under the name
// the merged code (app/feedback/MultiCollector kind 0) uses.
package app.feedback

typealias ForwardingCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
