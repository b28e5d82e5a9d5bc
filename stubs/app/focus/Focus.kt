// Stand-in for Compose UI's FocusState under the names the merged code uses (app/ui/CallbackAdapter
// mode 14): whether the element is focused.
package app.focus

interface FocusStateLike

interface FocusFlag : FocusStateLike {
    fun isFocused(): Boolean
}
