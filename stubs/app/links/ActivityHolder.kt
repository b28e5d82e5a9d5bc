// Stand-in for a library holder of an activity provider under the name the merged code uses
// (app/ui/CallbackAdapter mode 3 opens a link from its current activity).
package app.links

class ActivityHolder(@JvmField val provider: Any?)
