// Stand-in for a Compose UI platform holder the shrinker named C0_2 (app/feedback/MultiCollector
// kind 6): a is the float state it sets (h).
package androidx.compose.ui.platform

class C0_2(@JvmField val a: FloatState) {
    class FloatState(@JvmField var value: Float = 0f) {
        fun h(newValue: Float) {
            value = newValue
        }
    }
}
