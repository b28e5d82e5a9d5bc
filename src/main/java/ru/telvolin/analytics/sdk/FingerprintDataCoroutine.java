/*
 * A two-parameter suspend lambda bound to one FingerprintRepositoryImpl. Its body reads
 * repository.mtsaFingerPrinter.getState() and returns that value. create makes a fresh instance
 * for the same repository, and invoke creates one and runs its body.
 */
package ru.telvolin.analytics.sdk;

import Yb.A_2;

import zb.r_2;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.fingerprint.FingerprintDataSourceImpl$getFingerprintData$2", f = "FingerprintDataSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class FingerprintDataCoroutine extends Fb.i implements Nb.e_2 {
    public final FingerprintRepositoryImpl repository;

    public FingerprintDataCoroutine(FingerprintRepositoryImpl fingerprintRepositoryImpl, Db.d_2 continuation) {
        super(2, continuation);
        this.repository = fingerprintRepositoryImpl;
    }

    @Override
    public final Db.d_2 create(Object obj, Db.d_2 continuation) {
        return new FingerprintDataCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FingerprintDataCoroutine) create((A_2) obj, (Db.d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eb.a_2 coroutineSingletons = Eb.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.R(obj);
        // This is the body's only work, a direct read with no suspension point, so the coroutine
        // finishes on its first run.
        return this.repository.mtsaFingerPrinter.getState();
    }
}
