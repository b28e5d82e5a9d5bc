/*
 * Declares a single start method with no arguments and no result.
 */
package ru.telvolin.analytics.sdk;

public interface Startable {
    void start();
}
