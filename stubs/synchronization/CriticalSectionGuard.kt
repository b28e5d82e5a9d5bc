// Stand-in for Firebase transport's SynchronizationGuard under the name the merged code uses.
package synchronization

interface CriticalSectionGuard {
    fun runGuarded(task: Runnable)
}
