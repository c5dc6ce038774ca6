/* Stand-in for the game engine's GL state. */
package org.andengine.opengl.util;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

public class b_2 {
    /** Uploads the bitmap as a sub-image at x, y. */
    public void m(int target, int level, int x, int y, Bitmap bitmap,
            org.andengine.opengl.c.c pixelFormat) {
        GLUtils.texSubImage2D(target, level, x, y, bitmap, pixelFormat.a(), pixelFormat.c());
    }
}
