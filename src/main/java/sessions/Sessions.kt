/*
 * Supplies session values through inject.Provider, and each factory answers get() according to the
 * kind it was built with.
 */
package sessions

/**
 * The SDK's session parts: kind 4 (from the storage, preferences, config, JSON and clock) the
 * properties every answer is sent with; kind 5 (the screen's input) what the screen's delegate
 * gives.
 */
class SessionFactory(
    private val a: inject.Provider?, private val b: inject.Provider?, private val c: inject.Provider?,
    private val d: inject.Provider?, private val e: inject.Provider?, private val kind: Int,
) : inject.Provider {
    /**
     * Kind 4 ignores all five providers and reads the properties directly. Any other kind needs c
     * to be set, or the !! throws.
     */
    override fun get(): Any? = when (kind) {
        4 -> ru.ixrenia.pub.sdk.IxreNia.getProperties()
        else -> c!!.get()
    }
}

/** A section's source: kind 2 the API client its uploads go through, kind 3 the tracker. */
class SectionFactory(private val kind: Int, private val a: inject.Provider?, private val b: inject.Provider?) : inject.Provider {
    /**
     * Reads a for every kind, so a must be set.
     */
    override fun get(): Any? = a!!.get()
}
