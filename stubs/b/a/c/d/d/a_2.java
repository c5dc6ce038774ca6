/* Stand-in for the game engine's modifier listener. */
package b.a.c.d.d;

public interface a_2 {
    /** The modifier starts on the item. */
    void h(b.a.f.l.e modifier, Object item);

    /** The modifier finished on the item. */
    void b(b.a.f.l.e modifier, Object item);
}
