/*
 * Continuation for AutoDataRepositoryCacheImpl.updateUserAgent. It carries the resumed result, a
 * flags word and repository references across a suspension.
 */
package ru.telvolin.analytics.sdk;

@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryCacheImpl", f = "AutoDataRepositoryCacheImpl.kt", l = 329, m = "updateUserAgent")
public final class UpdateUserAgentContinuation extends Fb.c_2 {
    // Repository kept across the suspension point.
    public AutoDataRepositoryCacheImpl savedRepository;
    public Object result;
    public final AutoDataRepositoryCacheImpl sourceRepository;
    public int flags;

    public UpdateUserAgentContinuation(AutoDataRepositoryCacheImpl cacheImpl, Db.d_2 continuation) {
        super(continuation);
        this.sourceRepository = cacheImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // Sets the top bit of flags, then re-enters the static updateUserAgent with the
        // constructor's repository and this continuation, so that call resumes instead of starting
        // over.
        return AutoDataRepositoryCacheImpl.updateUserAgent(this.sourceRepository, this);
    }
}
