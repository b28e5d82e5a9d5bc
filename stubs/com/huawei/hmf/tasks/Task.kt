// Stand-in for Huawei's task API (Huawei's repository can't be had here): the members the
// geocoder calls. Without HMS on this device no task is ever started.
package com.huawei.hmf.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

fun interface OnFailureListener { fun onFailure(e: Exception) }

fun interface OnCanceledListener { fun onCanceled() }

abstract class Task<T> {
    abstract fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T>
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<T>
    abstract fun addOnCanceledListener(listener: OnCanceledListener): Task<T>
}
