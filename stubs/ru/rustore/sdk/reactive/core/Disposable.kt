// Stand-in for the RuStore SDK's reactive Disposable (the SDK is not served on Maven Central) under its
// name, as the library copy ru/rustore/sdk/reactive/observable uses it: a subscription that can be ended.
package ru.rustore.sdk.reactive.core

interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
