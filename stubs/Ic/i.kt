// Stand-in for a flow collector scope under the short name the merged code uses (app/ui/handlers/
// DispatchLambda kind 20: what a chunk is emitted in).
package Ic

class i
