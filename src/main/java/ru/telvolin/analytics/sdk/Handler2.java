package ru.telvolin.analytics.sdk;

public interface Handler2 {
    Object handle(EventHandleRequest eventHandleRequest);
}
