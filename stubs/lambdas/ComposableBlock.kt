// Stand-in for Compose runtime's ComposableLambdaImpl under the made-up names the merged feedback code
// uses (aliases of androidx/compose/runtime/internal/ComposableLambda.kt).
package lambdas

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambdaImpl
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaImpl
