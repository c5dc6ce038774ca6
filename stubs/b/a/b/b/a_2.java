/* Stand-in for the game engine's camera: a plain holder of its area and its resize flag. */
package b.a.b.b;

public class a_2 {
    /**
     * These are final here, whereas AndEngine's Camera can be moved and resized after it is built.
     */
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    private boolean resizeOnSurfaceChange;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Sets whether the camera resizes on surface change. */
    public void w(boolean resize) {
        resizeOnSurfaceChange = resize;
    }

    /** Whether the camera resizes on surface change. */
    public boolean q() {
        return resizeOnSurfaceChange;
    }
}
