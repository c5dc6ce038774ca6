/* Stand-in for the game engine's sequence modifier: runs its modifiers one after another. */
package b.a.c.d;

public class h implements b.a.f.l.e {
    private final b.a.f.l.e[] modifiers;
    private int current;

    public h(b.a.f.l.e... modifiers) {
        // An empty list is finished at once here, whereas AndEngine's SequenceModifier rejects it.
        this.modifiers = modifiers;
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        float used = 0;
        while (used < seconds && !isFinished()) {
            used += modifiers[current].onUpdate(seconds - used, item);
            if (modifiers[current].isFinished()) {
                current++;
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return current == modifiers.length;
    }

    @Override
    public void reset() {
        current = 0;
        for (b.a.f.l.e modifier : modifiers) {
            modifier.reset();
        }
    }
}
