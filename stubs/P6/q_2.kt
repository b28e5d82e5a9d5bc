// Stand-in for a library executor wrapper the shrinker named P6.q_2 (executor, kind).
package P6

import java.util.concurrent.Executor

class q_2(private val executor: Executor, private val kind: Int) : Executor by executor
