/* Stand-in for the game engine's ratio resolution policy: a plain holder. */
package b.a.b.d.i;

/**
 * Holds the ratio only; nothing here measures the view with it, as AndEngine's policy does.
 */
public class c {
    public final float width;
    public final float height;

    public c(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
