// Stand-in for kotlinx.coroutines' StateFlow under the short name the merged code uses (app/ui/
// handlers/ComposeLambda kind 8: what the screenshot take screen observes).
package bc

typealias K_2 = kotlinx.coroutines.flow.StateFlow<Any?>
