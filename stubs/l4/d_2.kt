// Stand-in for DataStore's update scope under the short name the merged code uses (app/ui/handlers/
// DispatchLambda kind 18: d its channel of pending updates).
package l4

class d_2(@JvmField val d: Any?)
