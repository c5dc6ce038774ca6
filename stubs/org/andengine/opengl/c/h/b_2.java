/* Stand-in for the game engine's texture atlas base: its size, sources and upload queueing. */
package org.andengine.opengl.c.h;

import java.util.ArrayList;

public abstract class b_2<T extends org.andengine.opengl.c.h.c.c.c> implements a_2<T> {
    private final org.andengine.opengl.c.e textureManager;
    private final a_2.a_3<T> listener;
    protected final int g;
    protected final int h;
    protected final ArrayList<T> i = new ArrayList<>();
    protected final org.andengine.opengl.c.c b_4;
    protected final org.andengine.opengl.c.f c_2;

    public b_2(org.andengine.opengl.c.e textureManager, int width, int height,
            org.andengine.opengl.c.c pixelFormat, org.andengine.opengl.c.f options,
            a_2.a_3<T> listener) {
        this.textureManager = textureManager;
        this.g = width;
        this.h = height;
        this.b_4 = pixelFormat;
        this.c_2 = options;
        this.listener = listener;
    }

    public a_2.a_3<T> o() {
        return listener;
    }

    /** Adds a source at x, y. */
    public void n(T source, int x, int y) {
        // There is no bounds check here; the engine's atlas throws IllegalArgumentException for a
        // source placed outside it.
        source.place(x, y);
        i.add(source);
    }

    /** Queues the atlas for upload on the next frame. */
    public void l() {
        textureManager.load(this);
    }

    public void upload(org.andengine.opengl.util.b_2 glState) {
        m(glState);
    }

    protected abstract void m(org.andengine.opengl.util.b_2 glState);
}
