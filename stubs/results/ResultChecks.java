// Stand-in for kotlin's ResultKt.throwOnFailure under the made-up name the decompiled code uses.
package results;

public final class ResultChecks {
    private ResultChecks() {}

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
