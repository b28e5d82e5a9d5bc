// Stand-in for RxJava's exception types under the short names the merged code uses:
// c_2 OnErrorNotImplementedException, b_2 MissingBackpressureException.
package hb

class c_2(cause: Throwable) : RuntimeException(cause)

class b_2(message: String) : RuntimeException(message)
