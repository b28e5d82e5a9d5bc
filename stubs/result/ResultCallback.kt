// Stand-in for androidx.activity's ActivityResultCallback under the name and member the merged code
// (UriCallbackAdapter) uses: onResult gets the result an activity gave back.
package result

import androidx.activity.result.ActivityResultCallback

interface ResultCallback<O> : ActivityResultCallback<O> {
    fun onResult(o: O)

    override fun onActivityResult(result: O) = onResult(result)
}
