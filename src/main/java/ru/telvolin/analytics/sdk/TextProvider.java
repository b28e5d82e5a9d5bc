/*
 * Supplies a piece of text on demand through a single getter.
 */
package ru.telvolin.analytics.sdk;

public interface TextProvider {
    String getText();
}
