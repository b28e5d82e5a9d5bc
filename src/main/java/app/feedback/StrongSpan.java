/*
 * Value type for a bold markup range; equality and hashing use only start and end.
 */
package app.feedback;

public final class StrongSpan extends MarkupSpan {
    public final int start;
    public final int end;

    public StrongSpan(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrongSpan)) {
            return false;
        }
        StrongSpan strongSpan = (StrongSpan) obj;
        return this.start == strongSpan.start && this.end == strongSpan.end;
    }

    @Override
    public final int hashCode() {
        // Gives the same hash as a StrongItalicSpan with equal bounds, e.g. start 1, end 4 gives
        // 35, yet equals still tells them apart.
        return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Strong(start=");
        sb.append(this.start);
        sb.append(", end=");
        // For start 1, end 4 the builder holds "Strong(start=1, end=" when finish receives 4 and
        // ')'.
        return text.StringBuilders.finish(sb, this.end, ')');
    }
}
