// Stand-in for a shrinker-merged helper class (not a Fragment class) under the short name the merged
// code uses: A names a WorkManager work state from its stored number (WorkInfo.State's order), or
// gives "null" for a number that is none.
package androidx.fragment.app

object B0_2 {
    private val workStates = listOf("ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED")

    @JvmStatic
    fun A(state: Int): String = workStates.getOrElse(state) { "null" }
}
