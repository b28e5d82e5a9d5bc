// Stand-in for Dagger's runtime (javax.inject.Provider, dagger.internal.Factory, InstanceFactory,
// DoubleCheck) under the names the merged component code uses: a provider gives a value; a
// memoized one asks its delegate once and keeps the value.
package inject

interface Provider {
    fun get(): Any?
}

interface Factory : Provider

/** Gives the one instance it was made with. */
open class InstanceFactory(@JvmField val instance: Any?) : Factory {
    override fun get(): Any? = instance
}

/**
 * Accepts null, whereas Dagger's InstanceFactory.create throws on null; Dagger's createNullable is
 * the one that allows it.
 */
open class ValueProvider private constructor(instance: Any?) : InstanceFactory(instance) {
    companion object {
        @JvmStatic
        fun of(instance: Any?): ValueProvider = ValueProvider(instance)
    }
}

class Memoized private constructor(private var delegate: Provider?) : Provider {
    private var value: Any? = null
    private var done = false

    @Synchronized
    override fun get(): Any? {
        if (!done) {
            value = delegate!!.get()
            done = true
            delegate = null
        }
        return value
    }

    companion object {
        @JvmStatic
        fun wrap(provider: Provider): Provider = provider as? Memoized ?: Memoized(provider)
    }
}
