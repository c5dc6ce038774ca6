/* Stand-in for the game engine's scale modifier, running linearly from one value to another. */
package b.a.c.d;

public class g extends DurationModifier {
    private final float from;
    private final float to;

    public g(float duration, float from, float to) {
        super(duration, null, b.a.f.l.i.b_2.b());
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(b.a.c.b_2 entity, float progress) {
        set(entity, from + (to - from) * progress);
    }

    protected void set(b.a.c.b_2 entity, float value) {
        entity.E(value);
    }
}
