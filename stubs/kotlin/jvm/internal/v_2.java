// Stand-in for kotlin's Ref.IntRef under the short name the merged code uses: a the value.
package kotlin.jvm.internal;

public final class v_2 {
    public int a;
}
