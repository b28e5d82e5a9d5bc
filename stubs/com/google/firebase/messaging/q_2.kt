// Stand-in for a Firebase messaging task (see FirebaseMessagingService.kt) under the short name
// the merged code uses: a gives its result.
package com.google.firebase.messaging

fun interface q_2 {
    fun a(): Any?
}
