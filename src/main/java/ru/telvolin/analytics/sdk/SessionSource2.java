package ru.telvolin.analytics.sdk;

import java.util.List;

public interface SessionSource2 {
    List<NamedItem> getActiveSessions();

    List<NamedItem> getPendingSessions();
}
