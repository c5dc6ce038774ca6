/* Stand-in for one of the game engine's ease functions: progress that speeds up. */
package b.a.f.l.i;

public class c implements d {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    @Override
    public float a(float elapsed, float duration) {
        float progress = elapsed / duration;
        return progress * progress;
    }
}
