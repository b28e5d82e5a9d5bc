// Stand-in for kotlinx.coroutines' internal ChildCancelledException under the name the library copy
// flow/internal uses: a latest-value transform cancels the previous value's work with it.
package flow.internal

import java.util.concurrent.CancellationException

class AbortSignal : CancellationException("Child of the scoped flow was cancelled")
