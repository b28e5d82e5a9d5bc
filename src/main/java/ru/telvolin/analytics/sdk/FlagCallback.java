/*
 * Declares a suspending callback taking one boolean and completing with Unit.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;


public interface FlagCallback {
    Object invoke(boolean flag, Continuation<? super kotlin.Unit> continuation);
}
