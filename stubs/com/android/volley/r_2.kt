// Stand-in for a static flag the shrinker put under com.android.volley: whether the push SDK's
// launch was its first initialization.
package com.android.volley

object r_2 {
    @JvmField
    var b: Boolean? = null
}
