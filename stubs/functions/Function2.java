// Stand-in for kotlin's Function2 as the decompiled suspend lambdas name it: a two-argument function
// of Objects, which a Java SuspendLambda (a function of Object itself) can implement.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
