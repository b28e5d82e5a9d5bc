/*
 * Supplies a single string value on demand.
 */
package ru.telvolin.analytics.sdk;

public interface ValueProvider {
    String getValue();
}
