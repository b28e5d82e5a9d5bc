// Stand-in for a Compose node that can be told to refresh, under the name the merged code uses.
package ui

fun interface RefreshableNode {
    fun refresh()
}
