// Stand-in for kotlinx.coroutines' CancellableContinuation under the name the merged Java code
// uses: the continuation a request resumes with its reply.
package coroutinesupport

import kotlinx.coroutines.CancellableContinuation

class ContinuationHandle(@JvmField val continuation: CancellableContinuation<Any?>)
