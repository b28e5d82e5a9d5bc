package ru.telvolin.analytics.sdk;

public interface Resolver {
    Object resolve(TimeProvider timeProvider);
}
