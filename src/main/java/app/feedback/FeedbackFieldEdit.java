/*
 * Value class for an edit field's mode and placeholder text. It provides equality, hashing and a
 * readable string form.
 */
package app.feedback;

public final class FeedbackFieldEdit {
    public final int mode;

    public final String placeholder;

    public FeedbackFieldEdit(int mode, String placeholder) {
        // The mode is checked by ParamChecks.checkEnumSet before it is stored.
        checks.ParamChecks.checkEnumSet(mode, "mode");
        this.mode = mode;
        this.placeholder = placeholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedbackFieldEdit) {
                FeedbackFieldEdit feedbackFieldEdit = (FeedbackFieldEdit) obj;
                // Calls equals on placeholder, so a null placeholder throws NullPointerException
                // here.
                if (this.mode == feedbackFieldEdit.mode && this.placeholder.equals(feedbackFieldEdit.placeholder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the mode's ordinal, times 31, with the placeholder hash. A null placeholder throws
        // here too.
        return this.placeholder.hashCode() + (enums.EnumOrdinals.ordinalOf(this.mode) * 31);
    }

    @Override
    public final String toString() {
        int i = this.mode;
        // Mode is stored as 1 (Single) or 2 (Multi).
        String str = i != 1 ? i != 2 ? "null" : "Multi" : "Single";
        StringBuilder sb2 = new StringBuilder("FeedbackFieldEdit(mode=");
        sb2.append(str);
        sb2.append(", placeholder=");
        return builders.StringBuilders.appendAndClose(sb2, this.placeholder, ')');
    }
}
