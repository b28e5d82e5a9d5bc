/*
 * Holds the suspended state of updateFingerprintTest on AutoDataRepositoryCacheImpl. On resume it
 * keeps the result, flags the label and passes itself back to updateFingerprintTest so execution
 * continues where it stopped.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(
        c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl",
        f = "AutoDataRepositoryCacheImpl.kt",
        l = 309,
        m = "updateFingerprintTest"
)
public final class UpdateFingerprintTestContinuation extends Fb.c_2 {
    public final AutoDataRepositoryCacheImpl repository;
    public AutoDataRepositoryCacheImpl cacheRepository;
    public Object result;
    public int label;

    public UpdateFingerprintTestContinuation(AutoDataRepositoryCacheImpl repository, Db.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is the Kotlin coroutine marker telling the callee this object is a resumed
        // continuation to reuse, not a new caller's.
        this.label |= Integer.MIN_VALUE;

        return AutoDataRepositoryCacheImpl.updateFingerprintTest(this.repository, this);
    }
}
