/*
 * Two-argument coroutine body whose only work is to return the id from the source's
 * mtsaFingerPrinter. Each invoke builds a fresh copy bound to the given continuation and runs it
 * at once.
 */
package ru.telvolin.analytics.sdk;

import Yb.A_2;

import zb.r_2;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.fingerprint.FingerprintDataSourceImpl$getFingerprint$2", f = "FingerprintDataSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class GetFingerprintCoroutine extends Fb.i implements Nb.e_2 {
    public final FingerprintRepositoryImpl source;

    public GetFingerprintCoroutine(FingerprintRepositoryImpl source, Db.d_2 continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Eb.a_2 suspended = Eb.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.R(object);
        // getId is a plain call, so its value becomes the body's result.
        return this.source.mtsaFingerPrinter.getId();
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to A_2 for create, which does not use it; the new copy's
        // invokeSuspend is started with r_2.a.
        return ((GetFingerprintCoroutine) create((A_2) object, (Db.d_2) object2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Db.d_2 create(Object object, Db.d_2 continuation) {
        return new GetFingerprintCoroutine(this.source, continuation);
    }
}
