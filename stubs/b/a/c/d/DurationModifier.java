/*
 * Stand-in for the game engine's modifier that runs for a fixed time: it tells its listener when
 * it starts and when it finishes, and applies its eased progress to the item at every step.
 */
package b.a.c.d;

public abstract class DurationModifier implements b.a.f.l.e {
    private final float duration;
    private final b.a.c.d.d.a_2 listener;
    private final b.a.f.l.i.d ease;
    private float elapsed;
    private boolean started;

    protected DurationModifier(float duration, b.a.c.d.d.a_2 listener, b.a.f.l.i.d ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        if (isFinished()) {
            return 0;
        }
        if (!started) {
            started = true;
            if (listener != null) {
                listener.h(this, item);
            }
        }
        float step = Math.min(seconds, duration - elapsed);
        n(step, item);
        if (isFinished() && listener != null) {
            listener.b(this, item);
        }
        return step;
    }

    /** One frame's step. */
    protected void n(float secondsElapsed, Object item) {
        elapsed = Math.min(duration, elapsed + secondsElapsed);
        apply((b.a.c.b_2) item, ease.a(elapsed, duration));
    }

    /** Sets the item from the progress, 0 at the start and 1 at the end. */
    protected abstract void apply(b.a.c.b_2 entity, float progress);

    @Override
    public boolean isFinished() {
        return elapsed >= duration;
    }

    @Override
    public void reset() {
        elapsed = 0;
        started = false;
    }
}
