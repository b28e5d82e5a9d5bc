/*
 * Forwards get() to the delegate; a null delegate makes every get() throw.
 */
package viewmodel

/** The screen's view model: what the screen's delegate gives. */
class ViewModelFactory(private val module: bindings.ModuleFactory, private val delegate: inject.Provider?) : inject.Provider {
    override fun get(): Any? = delegate!!.get()
}
