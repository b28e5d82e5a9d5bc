// Stand-in for Compose foundation's text drag observer under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 21): b its selection manager, Q selects at a position.
package I7

class K_2(@JvmField val b: Any?) {
    var selectedAt = -1L

    fun Q(value: J.FieldValue, position: Long, isStartHandle: Boolean, adjustment: A2.m0_2) {
        selectedAt = position
    }
}
