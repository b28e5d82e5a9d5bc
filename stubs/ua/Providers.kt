// Stand-in for Dagger's provider types under the names the merged code (ixrenia/UxFbWrapper) uses:
// InstanceFactory a provider (get), LazyProviders.of a provider that asks once and keeps the value.
package ua

interface InstanceFactory {
    fun get(): Any
}

object LazyProviders {
    @JvmStatic
    fun of(provider: Ed.FeedbackDialogProvider): InstanceFactory = object : InstanceFactory {
        private val value by lazy { provider.get() }

        override fun get() = value
    }
}
