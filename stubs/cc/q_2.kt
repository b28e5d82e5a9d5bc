// Stand-in for a kotlinx.coroutines flow collector under the short name the merged code uses (emit).
package cc

import kotlinx.coroutines.flow.FlowCollector

interface q_2 : FlowCollector<Any?>
