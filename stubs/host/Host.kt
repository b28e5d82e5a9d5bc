// Stand-in for the Fragment host's back-callback wiring under the names the merged code uses.
package host

class Lifecycle {
    val observers = ArrayList<Any>()

    fun a(observer: Any) {
        observers += observer
    }
}

open class HostActivity {
    @JvmField
    val lifecycle = Lifecycle()
}

class BackCallbackRegistry

class HostObserver(@JvmField val kind: Int, @JvmField val registry: BackCallbackRegistry, @JvmField val owner: HostActivity)
