package ru.telvolin.analytics.sdk;

import java.util.List;

public interface DeviceInfo4 {
    String getModel();

    List<zb.h_2> getTags();

    boolean isEnabled();
}
