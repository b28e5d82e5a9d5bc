// Stand-in for kotlin's function types under the short names the merged code uses: a_2 Function0,
// c_2 Function1, e_2 Function2.
package Nb

typealias a_2 = Function0<Any?>
typealias c_2 = Function1<Any?, Any?>
typealias e_2 = Function2<Any?, Any?, Any?>
