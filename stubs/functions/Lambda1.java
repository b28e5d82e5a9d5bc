// Stand-in for kotlin's Function1 as the decompiled code names it: a one-argument function of Objects.
package functions;

public interface Lambda1 extends kotlin.jvm.functions.Function1<Object, Object> {}
