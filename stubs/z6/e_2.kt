// Stand-in for Glide's RequestListener under the short name the merged code uses: a the image is
// ready, b it failed to load; each answers whether it handled the target itself.
package z6

import loading.LoadFailure

interface e_2 {
    fun a(resource: Any?): Boolean

    fun b(loadFailure: LoadFailure): Boolean
}
