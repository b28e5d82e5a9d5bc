// Stand-in for Dagger's DoubleCheck under the short name the campaign component code uses (b
// memoizes a provider; see inject/).
package ua

object a_2 {
    @JvmStatic
    fun b(provider: d_2): d_2 = inject.Memoized.wrap(provider)
}
