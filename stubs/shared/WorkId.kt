// Stand-in for WorkManager's WorkGenerationalId under the name the merged code uses.
package shared

class WorkId(@JvmField val workSpecId: String)
