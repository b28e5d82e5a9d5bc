/*
 * Value type for a bold-italic markup range, compared and hashed by its start and end offsets.
 */
package app.feedback;

public final class StrongItalicSpan extends MarkupSpan {
    public final int start;
    public final int end;

    public StrongItalicSpan(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both span classes are final, so this check admits only StrongItalicSpan; a StrongSpan
        // with the same bounds is never equal.
        if (!(obj instanceof StrongItalicSpan)) {
            return false;
        }
        StrongItalicSpan strongItalicSpan = (StrongItalicSpan) obj;
        return this.start == strongItalicSpan.start && this.end == strongItalicSpan.end;
    }

    @Override
    public final int hashCode() {
        // start times 31 plus end: start 2, end 5 gives 67.
        return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StrongItalic(start=");
        sb.append(this.start);
        sb.append(", end=");
        return text.StringBuilders.finish(sb, this.end, ')');
    }
}
