// Stand-in for a library controller the shrinker put under j9 (app/feedback/MultiCollector's last
// kind): H_2 a new configuration (a.a its value), e0_2 the controller (h the configuration, j
// whether it waits for the first one, c starts, a applies a value for a reason), Y_2 the reasons.
package j9

enum class Y_2 { GENERAL }

class H_2(@JvmField val a: Value) {
    class Value(@JvmField val a: Any?)
}

class e0_2 {
    @JvmField
    var h: H_2? = null

    @JvmField
    var j = true

    @JvmField
    var started = false

    @JvmField
    var applied: Any? = null

    fun c() {
        started = true
    }

    companion object {
        @JvmStatic
        fun a(controller: e0_2, value: Any?, reason: Y_2) {
            controller.applied = value
        }
    }
}
