// Stand-in for kotlin's Function2 as the decompiled suspend lambdas name it: a two-argument function
// of Objects.
package functions;

public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
