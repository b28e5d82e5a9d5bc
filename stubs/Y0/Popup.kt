// Stand-in for Compose UI's popup internals under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 28): n_2 the popup layout (its position provider, m()
// positions it), q_2 a position provider, b_2 the effect result that releases it.
package Y0

interface q_2

class n_2 {
    var provider: q_2? = null
        private set
    var positioned = 0

    fun setPositionProvider(provider: q_2) {
        this.provider = provider
    }

    fun m() {
        positioned++
    }
}

class b_2
