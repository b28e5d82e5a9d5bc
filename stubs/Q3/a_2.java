// Stand-in for kotlin's Result helpers under the short name the merged code uses: R throws the
// failure a result holds (kotlin's own, or a zb.j_2), s makes a failure (zb.j_2) of an exception.
package Q3;

import zb.j_2;

public final class a_2 {
    private a_2() {}

    public static void R(Object result) {
        if (result instanceof j_2) result = kotlin.ResultKt.createFailure(((j_2) result).exception);
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A field control of the feedback SDK (its composable under this name): it calls onValue with what the user gives; the renderer stand-in draws nothing. */
    public static void c(kotlin.jvm.functions.Function1<?, ?> onValue, androidx.compose.runtime.Composer composer, int changed) {}

    /** A button of the feedback SDK (its composable under this name): a tap calls onClick; draws nothing here. */
    public static void f(String text, a0.p_2 modifier, kotlin.jvm.functions.Function0<?> onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {}

    /**
     * Gives a zb.j_2, not the Result failure kotlin's createFailure makes; R converts it back
     * before throwing.
     */
    public static Object s(Throwable exception) {
        return new j_2(exception);
    }
}
