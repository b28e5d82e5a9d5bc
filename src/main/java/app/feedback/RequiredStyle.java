/*
 * Markup span marking a required range between a start and an end offset. Its equality and hashing
 * depend only on the two offsets.
 */
package app.feedback;

public final class RequiredStyle extends MarkupSpan {
    public final int end;
    public final int start;

    public RequiredStyle(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequiredStyle)) {
            return false;
        }
        RequiredStyle requiredStyle = (RequiredStyle) obj;
        return this.start == requiredStyle.start && this.end == requiredStyle.end;
    }

    @Override
    public final int hashCode() {
        // Equals start times 31 plus end. For example, start 0 and end 3 give 3, and start 1 and
        // end 0 give 31.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return strings.HashHelper.appendAndClose(new StringBuilder("Required(start=").append(this.start).append(", end="), this.end, ')');
    }
}
