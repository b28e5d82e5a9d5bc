// Stand-in for a holder of a coroutine job under the name the merged code uses.
package jobs

class JobHolder(@JvmField val job: kotlinx.coroutines.Job)
