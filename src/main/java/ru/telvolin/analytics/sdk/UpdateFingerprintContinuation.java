/*
 * Holds the suspended state of updateFingerprint on AutoDataRepositoryCacheImpl. On resume it
 * stores the result, flags the label and calls updateFingerprint again with itself so work
 * continues from the saved point.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(
        c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl",
        f = "AutoDataRepositoryCacheImpl.kt",
        l = 319,
        m = "updateFingerprint"
)
public final class UpdateFingerprintContinuation extends Fb.c_2 {
    public final AutoDataRepositoryCacheImpl repository;
    public AutoDataRepositoryCacheImpl cacheRepository;
    public Object result;
    public int label;

    public UpdateFingerprintContinuation(AutoDataRepositoryCacheImpl repository, Db.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention, marking this as a resumed
        // call so the same state object is reused.
        this.label |= Integer.MIN_VALUE;

        return AutoDataRepositoryCacheImpl.updateFingerprint(this.repository, this);
    }
}
