/*
 * Provides, on each get(), a function that reads the wall clock in milliseconds.
 */
package time

/** The SDK's clock (kind 4: the wall clock, in milliseconds). */
class ClockFactory(@JvmField val module: modules.FeedbackModule, @JvmField val kind: Int) : inject.Provider {
    override fun get(): Any = { System.currentTimeMillis() }
}
