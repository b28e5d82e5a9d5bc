package ru.telvolin.analytics.sdk;

import android.net.Uri;

/**
 * Resolves a link with either a continuation or a callback.
 */
public interface LinkResolver {
    Object resolveLink(Uri link, Db.d_2 continuation);

    void resolveLink(Uri link, Nb.c_2 callback);
}
