// Stand-in for the RuStore SDK's task-to-coroutine helper (see ru/rustore/sdk/install/referrer).
package ru.rustore.sdk.core.util

import ru.rustore.sdk.core.tasks.Task

suspend fun <T> Task<T>.toSuspendResult(): Result<T> = result
