/*
 * Abstract base whose subclasses each supply a string label.
 */
package ru.telvolin.analytics.sdk;

public abstract class NamedValue<T> {

    public abstract String getLabel();
}
