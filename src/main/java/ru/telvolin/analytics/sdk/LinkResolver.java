package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

import android.net.Uri;

/**
 * Resolves a link with either a continuation or a callback.
 */
public interface LinkResolver {
    Object resolveLink(Uri link, Continuation continuation);

    void resolveLink(Uri link, Nb.c_2 callback);
}
