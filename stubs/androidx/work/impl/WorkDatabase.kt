// Stand-in for WorkManager's WorkDatabase (work-runtime is not in this build) under its name.
package androidx.work.impl

open class WorkDatabase
