/*
 * Supplies a UI holder by delegating to the tracker provider.
 */
package holders

/** A UI holder's source (kind 3): the tracker. */
class HolderFactory(private val kind: Int, private val tracker: inject.Provider?, private val edge: inject.Provider?) : inject.Provider {
    /**
     * tracker must be set, or !! throws NullPointerException.
     */
    override fun get(): Any? = tracker!!.get()
}
