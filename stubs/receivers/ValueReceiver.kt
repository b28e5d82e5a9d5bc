// Stand-in for a library value consumer under the name the merged code uses.
package receivers

fun interface ValueReceiver {
    fun accept(value: Any?)
}
