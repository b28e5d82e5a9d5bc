// Stand-in for WorkManager's Configuration under the short name the merged code uses.
package androidx.work

class a_2
