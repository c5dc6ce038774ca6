/* Stand-in for one of the game engine's ease functions: even progress. */
package b.a.f.l.i;

public class b_2 implements d {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 b() {
        return INSTANCE;
    }

    @Override
    public float a(float elapsed, float duration) {
        return elapsed / duration;
    }
}
