package ru.telvolin.analytics.sdk;

import Yb.A_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import zb.r_2;

/**
 * Reads the active network's transport and VPN state. Every failure path yields NetworkData with
 * an empty type.
 */
@Fb.e_2(c = "ru.telvolin.analytics.sdk.autodata.repository.AutoDataRepositoryImpl$getNetworkForApi23$2", f = "AutoDataRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class NetworkInfoLoader extends Fb.i implements Nb.e_2 {
    public Object scope;
    public final AutoDataRepositoryImpl owner;

    @Override
    public final Db.d_2 create(Object obj, Db.d_2 continuation) {
        NetworkInfoLoader loader = new NetworkInfoLoader(this.owner, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkInfoLoader) create((A_2) obj, (Db.d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eb.a_2 coroutineSingletons = Eb.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.R(obj);
        final A_2 coroutineScope = (A_2) this.scope;
        final AutoDataRepositoryImpl repository = this.owner;
        Object result;
        try {
            SystemServiceAccess wrapper = repository.systemServices;

            String str = "connectivity";
            Context context = wrapper.context;

            Object obj2 = context.getSystemService(str);

            ConnectivityManager connectivityManager = null;

            if (obj2 instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) obj2;
            }

            // With no connectivity service the result is an empty type and a null VPN flag, the
            // same as the other fallbacks.
            if (connectivityManager != null) {
                // API 23

                Network network = connectivityManager.getActiveNetwork();

                NetworkCapabilities caps =
                        connectivityManager.getNetworkCapabilities(network);

                if (caps != null) {
                    // Read separately from the type, so a VPN over Wi-Fi is reported as WIFI with
                    // vpn true.
                    boolean vpn = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

                    String type;
                    // Checked in this order, so a network with both Wi-Fi and cellular transports
                    // is reported as WIFI.
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        type = "WIFI";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        type = "ETHERNET";
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        type = AutoDataRepositoryImpl.getNetworkType(repository);
                    } else {
                        // Any other transport, such as VPN-only or Bluetooth, is still reported as
                        // CELL.
                        type = "CELL";
                    }

                    result = new zb.h_2(type, vpn);

                } else {
                    // capabilities == null

                    String none = "";

                    // A null VPN flag means unknown and reaches NetworkData as distinct from
                    // false.
                    result = new zb.h_2(none, null);
                }

            } else {
                // manager == null

                String fallback = "";

                result = new zb.h_2(fallback, null);
            }

        } catch (Throwable t) {
            // Any Throwable, such as a SecurityException from the connectivity calls, ends in the
            // empty-type fallback below.
            result = Q3.a_2.s(t);
        }

        {
            String fallbackType = "";

            zb.h_2 pair;

            // A failed result falls back to an empty network type.
            if (result instanceof zb.j_2) {
                pair = new zb.h_2(fallbackType, null);
            } else {
                pair = (zb.h_2) result;
            }

            String type = (String) pair.a;
            Boolean vpn = (Boolean) pair.b;

            return new NetworkData(type, vpn);
        }
    }

    public NetworkInfoLoader(AutoDataRepositoryImpl repository, Db.d_2 continuation) {
        super(2, continuation);
        this.owner = repository;
    }
}
