/* Stand-in for the game engine's bitmap source: its place in the atlas and its bitmap. */
package org.andengine.opengl.c.h.c.c;

import android.graphics.Bitmap;

public abstract class c {
    private int x;
    private int y;

    public void place(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int a() {
        return x;
    }

    public int c() {
        return y;
    }

    /** Decodes the bitmap; null when it cannot. */
    public abstract Bitmap d(Bitmap.Config config);
}
