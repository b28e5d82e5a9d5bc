// Stand-in for Kotlin's Function0 under the name the library copy compose/bringintoview uses: a
// function of no arguments, as Kotlin's.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
