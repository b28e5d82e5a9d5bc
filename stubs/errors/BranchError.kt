// Stand-in for Kotlin's NoWhenBranchMatchedException under the name the merged Java code uses (a
// `when` met a value it has no branch for); the number is the shrinker's message id.
package errors

class BranchError(val id: Int) : NoWhenBranchMatchedException()
