// Stand-in for Compose runtime's ComposableLambdaImpl under the made-up name app/ui/CallbackAdapter
// uses (an alias of androidx/compose/runtime/internal/ComposableLambda.kt).
package app.compose

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaImpl
