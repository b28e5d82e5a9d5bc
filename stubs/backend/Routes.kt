// Stand-in server (see BackendServer.kt): installs the route of each SDK's backend.
package backend

object Routes {
    fun installAll() {
        CollectorBackend.install()
        PushBackend.install()
        FeedbackBackend.install()
        LinkBackend.install()
    }
}
