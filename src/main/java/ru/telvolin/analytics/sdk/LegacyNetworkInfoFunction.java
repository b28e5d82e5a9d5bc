/*
 * Describes the active network through ConnectivityManager.getActiveNetworkInfo as a coroutine
 * body, returning NetworkData with a connection label and a VPN flag. create builds a fresh
 * instance holding the scope in L$0, invoke runs invokeSuspend on it, and invokeSuspend finishes
 * without suspending. Any Throwable during the lookup gives an empty label and a null flag.
 */
package ru.telvolin.analytics.sdk;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryImpl$getNetworkForLessApi23$2", f = "AutoDataRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LegacyNetworkInfoFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final AutoDataRepositoryImpl repository;

    public LegacyNetworkInfoFunction(AutoDataRepositoryImpl repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LegacyNetworkInfoFunction legacyNetworkInfoFunction = new LegacyNetworkInfoFunction(this.repository, continuation);
        // Stores the scope argument for invokeSuspend to read.
        legacyNetworkInfoFunction.L$0 = obj;
        return legacyNetworkInfoFunction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per invocation keeps L$0 from being shared between runs.
        return ((LegacyNetworkInfoFunction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        AutoDataRepositoryImpl autoDataRepositoryImpl = this.repository;
        try {
            Object systemService = autoDataRepositoryImpl.systemServices.getContext().getSystemService("connectivity");
            // A missing or unexpected service yields a null manager, then null network info,
            // instead of an exception.
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            // Type 17 is a VPN connection.
            boolean z = activeNetworkInfo != null && activeNetworkInfo.getType() == 17;
            Integer networkType = activeNetworkInfo != null ? Integer.valueOf(activeNetworkInfo.getType()) : null;
            // Types 1, 9 and 0 are Android's Wi-Fi, Ethernet and mobile constants; only mobile
            // consults NetworkGenerations with the subtype, and every other type, a VPN included,
            // leaves the label null.
            String generation = (networkType != null && networkType.intValue() == 1) ? "WIFI" : (networkType != null && networkType.intValue() == 9) ? "ETHERNET" : (networkType != null && networkType.intValue() == 0) ? NetworkGenerations.getNetworkGeneration(new Integer(activeNetworkInfo.getSubtype())) : null;
            // No active network therefore gives (CELL, false), as does a mobile subtype that
            // NetworkGenerations maps to null.
            if (generation == null) {
                generation = "CELL";
            }
            obj = new Pair(generation, Boolean.valueOf(z));
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        // The fallback's null flag differs from the false flag of a successful lookup.
        Pair fallback = new Pair("", null);
        if (obj instanceof Result.Failure) {
            obj = fallback;
        }
        Pair networkPair = (Pair) obj;
        return new NetworkData((String) networkPair.getFirst(), (Boolean) networkPair.getSecond());
    }

}
