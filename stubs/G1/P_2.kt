// Stand-in for DataStore's single-process store under the short names the merged code
// (app/feedback/MultiCollector kind 1) uses: h its in-memory cache (h the cached state), e reads the
// data into the cache; a0_2 the final state (FinalState).
package G1

class P_2(@JvmField val h: Cache, private val read: () -> TrackedState) {
    class Cache(@JvmField var state: TrackedState = InitialState) {
        fun h(): TrackedState = state
    }

    companion object {
        @JvmStatic
        fun e(store: P_2, requireLock: Boolean) {
            store.h.state = store.read()
        }
    }
}

typealias a0_2 = FinalState
