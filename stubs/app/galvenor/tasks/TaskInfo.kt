// Stand-in for a library task's state under the name the merged code uses (app/dispatch/
// DispatchLambda kind 2): its status code.
package app.galvenor.tasks

class TaskInfo(@JvmField val code: Int)
