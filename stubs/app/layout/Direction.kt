// Stand-in for Compose UI's LayoutDirection under the name the merged code uses (app/dispatch/
// DispatchLambda kind 4).
package app.layout

enum class Direction { Ltr, Rtl }
