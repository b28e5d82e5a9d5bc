// Stand-in for an activity launch's result (ActivityResult) under the name the merged TaskDispatcher
// (kind 3) uses.
package results

import android.content.Intent

class LaunchResult(val resultCode: Int, val data: Intent?)
