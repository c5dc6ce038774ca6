/* Stand-in for the game engine's alpha modifier: fades an entity from one alpha to another. */
package b.a.c.d;

public class AlphaModifier extends g {
    public AlphaModifier(float duration, float from, float to) {
        super(duration, from, to);
    }

    @Override
    protected void set(b.a.c.b_2 entity, float value) {
        entity.setAlpha(value);
    }
}
