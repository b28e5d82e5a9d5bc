/*
 * A suspend lambda that reports the active network's transport label and VPN state as NetworkData,
 * without suspending. It gets ConnectivityManager from the repository's context and reads the
 * active network's capabilities. It picks a label and hands cellular networks to
 * AutoDataRepositoryImpl.getNetworkType. A missing manager or missing capabilities gives an empty
 * type with a null VPN flag. Any Throwable during the lookup is caught and mapped to that same
 * pair, so lookup errors do not escape.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryImpl$getNetworkForApi23$2", f = "AutoDataRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class NetworkInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AutoDataRepositoryImpl owner;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is stored on the new instance, where invokeSuspend reads it back.
        NetworkInfoLoader loader = new NetworkInfoLoader(this.owner, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkInfoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final AutoDataRepositoryImpl repository = this.owner;
        Object result;
        try {
            DeviceServices wrapper = repository.systemServices;

            String str = "connectivity";
            Context context = wrapper.getContext();

            Object obj2 = context.getSystemService(str);

            ConnectivityManager connectivityManager = null;

            // instanceof also rejects null, so a missing service leaves the manager null.
            if (obj2 instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) obj2;
            }

            if (connectivityManager != null) {
                // API 23

                Network network = connectivityManager.getActiveNetwork();

                // With no active network, getActiveNetwork returns null and the capabilities come
                // back null, which the else branch handles.
                NetworkCapabilities caps =
                        connectivityManager.getNetworkCapabilities(network);

                if (caps != null) {
                    // A VPN network can report TRANSPORT_VPN alongside another transport, so this
                    // flag is independent of the type label chosen below.
                    boolean vpn = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

                    String type;
                    // The checks run in priority order, so a network with both Wi-Fi and cellular
                    // transports is labelled WIFI. A network matching none of the three, such as a
                    // VPN-only one, is labelled CELL.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        type = "WIFI";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        type = "ETHERNET";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        type = AutoDataRepositoryImpl.getNetworkType(repository);
                    } else {
                        type = "CELL";
                    }

                    // Here vpn autoboxes to a non-null Boolean, unlike the fallback branches.
                    result = new Pair(type, vpn);

                } else {
                    // capabilities == null

                    String none = "";

                    result = new Pair(none, null);
                }

            } else {
                // manager == null

                String fallback = "";

                result = new Pair(fallback, null);
            }

        } catch (Throwable t) {
            // Any Throwable, including one from getNetworkType, becomes a Result.Failure value
            // instead of propagating.
            result = ResultKt.createFailure(t);
        }

        {
            String fallbackType = "";

            Pair pair;

            // A failed result falls back to an empty network type.
            if (result instanceof Result.Failure) {
                // The VPN flag is null here too, so a failure produces the same NetworkData as a
                // missing manager.
                pair = new Pair(fallbackType, null);
            } else {
                pair = (Pair) result;
            }

            String type = (String) pair.getFirst();
            Boolean vpn = (Boolean) pair.getSecond();

            // Example: an active Wi-Fi network behind a VPN yields NetworkData("WIFI", true), and
            // no connectivity service yields NetworkData("", null).
            return new NetworkData(type, vpn);
        }
    }

    public NetworkInfoLoader(AutoDataRepositoryImpl repository, Continuation continuation) {
        super(2, continuation);
        this.owner = repository;
    }
}
