// Stand-in for a list consumer of the sign-in SDK's captcha under the name the merged code uses.
package listing

fun interface ListReceiver {
    fun receive(list: List<*>)
}
