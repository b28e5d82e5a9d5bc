/*
 * Maps four string keys to raw resource ids; each call to getResources builds and returns a new
 * mutable HashMap.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import ru.sytenor.plus.R;

public final class CertificateResources {
    public static HashMap<String, Integer> getResources() {
        return MapsKt.hashMapOf(new Pair("winCA", R.raw.winca), new Pair("mtsRoot", R.raw.class2root), new Pair("gosu", R.raw.gosu), new Pair("tls", R.raw.tls_external));
    }
}
