// Stand-in for the RuStore SDK's task (see ru/rustore/sdk/install/referrer): a finished result.
package ru.rustore.sdk.core.tasks

class Task<T>(val result: Result<T>)
