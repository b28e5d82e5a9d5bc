// Stand-in for Compose runtime's ComposableLambdaImpl under the made-up name the merged feedback code
// uses (an alias of androidx/compose/runtime/internal/ComposableLambda.kt).
package composition

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambdaImpl
