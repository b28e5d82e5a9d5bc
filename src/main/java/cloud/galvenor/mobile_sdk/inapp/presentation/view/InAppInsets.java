/*
 * An immutable value of four integer insets, with equality over all four sides and a readable
 * string form.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view;

import text.StringHelper;

import hashing.HashUtils;

public final class InAppInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InAppInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return StringHelper.builder("InAppInsets(left=", left, ", top=", top, ", right=").append(right)
                .append(", bottom=").append(bottom).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Left seeds the hash times 31, top and right are folded in through HashUtils.combine with
        // the same 31, and bottom is added last with no multiplier.
        int result = Integer.hashCode(left) * 31;
        result = HashUtils.combine(top, result, 31);
        result = HashUtils.combine(right, result, 31);
        return Integer.hashCode(bottom) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InAppInsets)) return false;
        InAppInsets that = (InAppInsets) other;
        // hashCode reads only these four fields, so two insets equal here also give equal hashes.
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }
}
