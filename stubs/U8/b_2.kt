// Stand-in for Firebase transport's scheduler clock under the short name the merged code uses
// (made from a kind); the feedback SDK's campaign session uses one as its UI module (ui.UiModule).
package U8

class b_2(@JvmField val kind: Int) : ui.UiModule()
