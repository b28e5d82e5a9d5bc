// Stand-in for Compose runtime's snapshot-list internals under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kinds 6 and 9): e reads a list's current record (c its size).
package Y

object p_2 {
    class Record(@JvmField val c: Int)

    @JvmStatic
    fun e(list: List<*>): Record = Record(list.size)
}
