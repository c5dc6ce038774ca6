/* Stand-in for the game engine's engine options: a plain holder. */
package b.a.b.d;

public class b_2 {
    /**
     * These are public fields here, whereas AndEngine's EngineOptions gives them through getters.
     */
    public final boolean fullscreen;
    public final e orientation;
    public final b.a.b.d.i.c resolution;
    public final b.a.b.b.a_2 camera;
    private final Options options = new Options();

    public b_2(boolean fullscreen, e orientation, b.a.b.d.i.c resolution, b.a.b.b.a_2 camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolution = resolution;
        this.camera = camera;
    }

    public Options c() {
        return options;
    }

    public static class Options {
        public boolean flag;

        public void c(boolean value) {
            flag = value;
        }
    }
}
