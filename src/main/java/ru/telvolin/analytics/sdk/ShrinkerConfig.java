/*
 * Holds five integer lengths, for event names, long and short event values, e-commerce values and
 * stack traces, as an immutable value with field-by-field equality. The no-argument and single-int
 * constructors both give 500, 500, 100, 100 and 5000 in that field order; only the five-argument
 * constructor sets custom values.
 */
package ru.telvolin.analytics.sdk;

public final class ShrinkerConfig {
    public final int eventNameLength;
    public final int eventValueLongLength;
    public final int eventValueShortLength;
    public final int ecommerceValueLength;
    public final int stacktraceLength;

    public ShrinkerConfig() {
        // Delegates to the single-int constructor, so the result has the default lengths.
        this(0);
    }

    public final int getStacktraceLength() {
        return this.stacktraceLength;
    }

    @Override
    public final int hashCode() {
        // Folds in all five fields, the same ones equals compares, so equal configs always hash
        // alike.
        int iHashCode = Integer.hashCode(this.eventNameLength) * 31;
        int iC = HashCodeUtil.combine(this.eventValueLongLength, iHashCode, 31);
        int iC2 = HashCodeUtil.combine(this.eventValueShortLength, iC, 31);
        return Integer.hashCode(this.stacktraceLength) + HashCodeUtil.combine(this.ecommerceValueLength, iC2, 31);
    }

    @Override
    public final String toString() {
        // The text is labelled ShrinkerCfg rather than with the class name.
        return "ShrinkerCfg(eventNameLength=" + this.eventNameLength + ", eventValueLongLength=" + this.eventValueLongLength + ", eventValueShortLength=" + this.eventValueShortLength + ", ecommerceValueLength=" + this.ecommerceValueLength + ", stacktraceLength=" + this.stacktraceLength + ")";
    }

    public ShrinkerConfig(int i, int i2, int i3, int i4, int i5) {
        this.eventNameLength = i;
        this.eventValueLongLength = i2;
        this.eventValueShortLength = i3;
        this.ecommerceValueLength = i4;
        this.stacktraceLength = i5;
    }

    // Uses the default limits; the argument is ignored.
    public ShrinkerConfig(int i) {
        this(500, 500, 100, 100, 5000);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShrinkerConfig)) {
            return false;
        }
        ShrinkerConfig shrinkerConfig = (ShrinkerConfig) other;
        // Two configs are equal exactly when all five lengths match, whatever the instances.
        return this.eventNameLength == shrinkerConfig.eventNameLength && this.eventValueLongLength == shrinkerConfig.eventValueLongLength && this.eventValueShortLength == shrinkerConfig.eventValueShortLength && this.ecommerceValueLength == shrinkerConfig.ecommerceValueLength && this.stacktraceLength == shrinkerConfig.stacktraceLength;
    }
}
