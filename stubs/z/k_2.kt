// Stand-in for Compose foundation's interaction source under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 14, app/feedback/ComposableLambda kinds 1 and 3).
package z

class k_2
