// Stand-in for Google Play services' task (see com/google/android/gms/appset): a finished result
// handed to the listeners.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

class Task<T>(private val result: Result<T>) {
    fun addOnSuccessListener(listener: OnSuccessListener<T>) = apply { result.onSuccess { listener.onSuccess(it) } }

    fun addOnFailureListener(listener: OnFailureListener) = apply {
        result.onFailure { listener.onFailure(it as? Exception ?: Exception(it)) }
    }
}
