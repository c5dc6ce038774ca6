/* Stand-in for the game engine's pixel format. */
package org.andengine.opengl.c;

import android.opengl.GLES20;

public enum c {
    /**
     * Only RGBA_8888 is defined here; the engine's pixel format enum has several more.
     */
    RGBA_8888(GLES20.GL_RGBA, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);

    private final int internalFormat;
    private final int format;
    private final int type;

    c(int internalFormat, int format, int type) {
        this.internalFormat = internalFormat;
        this.format = format;
        this.type = type;
    }

    /** The GL internal format. */
    public int b() {
        return internalFormat;
    }

    /** The GL format. */
    public int a() {
        return format;
    }

    /** The GL type. */
    public int c() {
        return type;
    }
}
