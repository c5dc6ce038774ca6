/* Stand-in for the game engine's empty bitmap source: a transparent bitmap of its size. */
package org.andengine.opengl.c.h.c.c;

import android.graphics.Bitmap;

public class b_2 extends c {
    private final int width;
    private final int height;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap d(Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
