/*
 * Reacts to the outcome of loading one in-app image into its container view. On success it marks
 * that container as loaded in the holder's shared pendingViews map. Once no entry is still false,
 * it reports the in-app as shown and makes every tracked container visible. On failure it logs the
 * URL and resets the holder's image loader. Both callbacks return false on the normal path and log
 * any error thrown inside their body.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import android.view.View;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper;

import logging.Logger;

import loading.LoadFailure;

import extensions.FlowExtensions;

import java.util.LinkedHashMap;

public final class InAppImageLoadListener implements z6.e_2 {
    public final InAppViewHolder holder;
    public final String url;
    public final InAppContainerView container;

    public InAppImageLoadListener(InAppViewHolder holder, String url, InAppContainerView container) {
        this.holder = holder;
        this.url = url;
        this.container = container;
    }

    @Override
    public final boolean a(Object resource) {
        InAppViewHolder holder = this.holder;
        InAppTypeWrapper wrapper = holder.wrapper;
        InAppContainerView container = this.container;
        Object result;
        try {
            // prepare runs inside the try, so anything it throws goes to the same logging path as
            // the map update.
            holder.prepare();
            LinkedHashMap<InAppContainerView, Boolean> pendingViews = holder.pendingViews;
            // Any entry still false blocks the reveal. For example, with two images the first
            // success leaves one false entry and nothing happens, while the second success makes
            // all entries true.
            pendingViews.put(container, Boolean.TRUE);
            // show the in-app once every image has finished loading
            if (!pendingViews.values().contains(Boolean.FALSE)) {
                FlowExtensions.logInfo(holder, "In-app shown");
                wrapper.getInAppActionCallbacks().getListener().onShown();
                // Keys come back in insertion order because the map is a LinkedHashMap.
                for (InAppContainerView view : pendingViews.keySet()) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            result = Boolean.FALSE;
        } catch (Throwable e) {
            result = Q3.a_2.s(e);
        }
        // A non-null Throwable here means the try block failed; it is logged with the in-app id
        // and the result is forced to false.
        Throwable failure = zb.k_2.a(result);
        if (failure != null) {
            Logger.logError(holder.logTag(), wrapper.getInAppType().getInAppId(),
                    "Unknown error in onResourceReady callback", failure);
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }

    @Override
    public final boolean b(LoadFailure loadFailure) {
        InAppViewHolder holder = this.holder;
        InAppTypeWrapper wrapper = holder.wrapper;
        String url = this.url;
        Object result;
        try {
            Logger.logError(holder.logTag(), wrapper.getInAppType().getInAppId(),
                    "Failed to load in-app image with url = " + url, loadFailure);
            holder.imageLoader.reset();
            result = Boolean.FALSE;
        } catch (Throwable e) {
            result = Q3.a_2.s(e);
        }
        Throwable failure = zb.k_2.a(result);
        if (failure != null) {
            Logger.logError(holder.logTag(), wrapper.getInAppType().getInAppId(),
                    "Unknown error after loading image from cache succeeded", failure);
            result = Boolean.FALSE;
        }
        return (Boolean) result;
    }
}
