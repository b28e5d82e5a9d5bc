// Stand-in for kotlin's Lambda base under the short name the merged code uses (app/ui/handlers):
// a lambda of the given arity.
package kotlin.jvm.internal;

public abstract class m_2 extends Lambda<Object> {
    public m_2(int arity) {
        super(arity);
    }
}
