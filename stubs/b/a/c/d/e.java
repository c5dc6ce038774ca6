/* Stand-in for the game engine's loop modifier: repeats its modifier for ever. */
package b.a.c.d;

public class e implements b.a.f.l.e {
    private final b.a.f.l.e modifier;

    /**
     * Endless only here, whereas AndEngine's LoopModifier can also take a loop count.
     */
    public e(b.a.f.l.e modifier) {
        this.modifier = modifier;
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        float used = 0;
        while (used < seconds) {
            used += modifier.onUpdate(seconds - used, item);
            if (modifier.isFinished()) {
                modifier.reset();
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        modifier.reset();
    }
}
