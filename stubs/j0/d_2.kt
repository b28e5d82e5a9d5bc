// Stand-in for Compose graphics' draw scope canvas under the short name the merged code uses
// (app/ui/handlers/DispatchLambda kind 26).
package j0

class d_2
