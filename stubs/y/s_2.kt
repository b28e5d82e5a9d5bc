// Stand-in for Compose foundation's drag-started event under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kind 19): where the drag started (a packed offset).
package y

class s_2(@JvmField val a: Long)
