package bindings

/** Hands out what the feedback module provides (kind 5: the coroutine scope). */
class ModuleFactory(@JvmField val module: modules.FeedbackModule, @JvmField val kind: Int) : inject.Provider {
    override fun get(): Any = module.provide(kind)
}
