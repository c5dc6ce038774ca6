/* Stand-in for the game engine's texture atlas type. */
package org.andengine.opengl.c.h;

public interface a_2<T> {
    /** Hears how each source of an atlas loads. */
    interface a_3<T> {
        void a(a_2<T> atlas, T source);

        void d(a_2<T> atlas, T source, b.a.f.j.c exception);
    }
}
