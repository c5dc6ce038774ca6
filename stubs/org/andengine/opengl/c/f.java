/* Stand-in for the game engine's texture options. */
package org.andengine.opengl.c;

public class f {
    /** The options the wallpaper uses: uploads go through the GL state. */
    public static final f g = new f(false);

    /** Whether bitmaps are uploaded with GLUtils.texSubImage2D rather than the GL state. */
    public final boolean e;

    private f(boolean e) {
        this.e = e;
    }
}
