// Stand-in for a kotlinx.coroutines flow collector under the short name the merged code uses (emit).
package F

import kotlinx.coroutines.flow.FlowCollector

interface s_2 : FlowCollector<Any?>
