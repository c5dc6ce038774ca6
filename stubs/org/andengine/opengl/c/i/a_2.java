/* Stand-in for the game engine's bitmap texture format. */
package org.andengine.opengl.c.i;

import android.graphics.Bitmap;

/**
 * Only RGBA_8888 here; AndEngine's format also offers RGB_565, RGBA_4444 and A_8.
 */
public enum a_2 {
    RGBA_8888(org.andengine.opengl.c.c.RGBA_8888, Bitmap.Config.ARGB_8888);

    private final org.andengine.opengl.c.c pixelFormat;
    private final Bitmap.Config config;

    a_2(org.andengine.opengl.c.c pixelFormat, Bitmap.Config config) {
        this.pixelFormat = pixelFormat;
        this.config = config;
    }

    public org.andengine.opengl.c.c b() {
        return pixelFormat;
    }

    public Bitmap.Config a() {
        return config;
    }
}
