/*
 * Provides two lists of package info, one for active sessions and one for pending sessions.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

public interface SessionSource2 {
    List<PackageInfo> getActiveSessions();

    List<PackageInfo> getPendingSessions();
}
