/*
 * Wraps a boolean as a NamedValue whose label is its text form, "true" or "false".
 */
package ru.telvolin.analytics.sdk;

public final class BooleanStringValue extends NamedValue<Boolean> {
    public final boolean value;

    public BooleanStringValue(boolean value) {
        this.value = value;
    }

    @Override
    public final String getLabel() {
        return String.valueOf(value);
    }
}
