// Stand-in for DataStore's internal data states under the names the merged code
// (ixrenia/UxFbWrapper) uses: the state before any read, one that any new state replaces, one that
// gives way only to a higher rank (its version), and the final one.
package G1

sealed class TrackedState(@JvmField val rank: Int)

object InitialState : TrackedState(-1)

class ReplaceableState(rank: Int) : TrackedState(rank)

class RankedState(rank: Int) : TrackedState(rank)

class FinalState(rank: Int) : TrackedState(rank)
