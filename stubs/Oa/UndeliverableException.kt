// Stand-in for RxJava's UndeliverableException under the package the merged code uses: an error
// that reached no consumer.
package Oa

class UndeliverableException(message: String, cause: Throwable) : IllegalStateException(message, cause)
