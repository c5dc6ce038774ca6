/* Stand-in for the game engine's move modifier. */
package b.a.c.d;

public class f extends DurationModifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public f(float duration, float fromX, float toX, float fromY, float toY,
            b.a.c.d.d.a_2 listener, b.a.f.l.i.d ease) {
        super(duration, listener, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(b.a.c.b_2 entity, float progress) {
        entity.n(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
    }
}
