// Stand-in for a crypto engine factory the shrinker put under this name: b gets an instance of
// an algorithm, from a provider or the default lookup.
package com.bumptech.glide.manager

import java.security.Provider

interface n_2 {
    fun b(algorithm: String?, provider: Provider?): Any
}
