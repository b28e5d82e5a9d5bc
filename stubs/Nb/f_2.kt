// Stand-in for Kotlin's suspend function of two arguments (a Function3 whose last argument is the
// continuation) under the short name the merged code uses.
package Nb

interface f_2 : Function3<Any?, Any?, Any?, Any?>
