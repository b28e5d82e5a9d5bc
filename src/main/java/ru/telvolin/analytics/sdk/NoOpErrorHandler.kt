/*
 * Error callback that ignores the throwable, used as sendRequest's default onFailure.
 */
package ru.telvolin.analytics.sdk

val NoOpErrorHandler: (Throwable) -> Unit = { _: Throwable -> }
