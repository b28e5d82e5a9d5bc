// Stand-in for Dagger's InstanceFactory under the short name the campaign component code uses
// (a makes one for a value; see inject/).
package ua

class c_2 private constructor(instance: Any?) : inject.InstanceFactory(instance) {
    companion object {
        @JvmStatic
        fun a(instance: Any?): c_2 = c_2(instance)
    }
}
