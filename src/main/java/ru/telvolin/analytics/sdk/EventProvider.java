/*
 * Supplies a list of MediaCodecInfo objects through a single getEvents call.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public interface EventProvider {
    List<MediaCodecInfo> getEvents();
}
