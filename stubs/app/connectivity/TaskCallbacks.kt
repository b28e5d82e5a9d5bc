// Stand-in for a library's connectivity check, status events and pending task callback under the
// names the merged code uses (app/dispatch/DispatchLambda kind 2): whether the device is online, a
// sink of status events (kind, status), and the callback the service locator holds until a task
// ends.
package app.connectivity

fun interface ConnectivityChecker {
    fun isConnected(): Boolean
}
