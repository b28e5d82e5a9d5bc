// Stand-in for RxJava's ExceptionHelper under the short name the merged code uses: a makes the
// NullPointerException reported for a null value.
package sb

object a_2 {
    /**
     * Uses message as given; RxJava 3's ExceptionHelper appends a note that null values are
     * generally not allowed.
     */
    @JvmStatic
    fun a(message: String): NullPointerException = NullPointerException(message)
}
