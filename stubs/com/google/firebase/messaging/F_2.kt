// Stand-in for Firebase Messaging's pending intent bookkeeping under the short name
// app/tasks2/TaskRunnable kind 24 uses: a the intent, b the task finished when it is handled.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class F_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Any?>)
