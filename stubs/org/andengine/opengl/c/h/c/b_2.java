/* Stand-in for the game engine's texture region factory for bitmap atlases. */
package org.andengine.opengl.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.c.h.c.c.AssetBitmapSource;

public class b_2 {
    private static String basePath = "";

    /** Sets the asset base path. */
    public static void b(String path) {
        basePath = path;
    }

    /** Adds the asset image to the atlas at x, y and gives its region. */
    public static org.andengine.opengl.c.j.a_2 a(a_2 atlas, Context context, String name, int x, int y) {
        AssetBitmapSource source = new AssetBitmapSource(context.getAssets(), basePath + name);
        BitmapFactory.Options bounds = source.bounds();
        atlas.n(source, x, y);
        // This region holds only the size; the engine's region also keeps the atlas and the x, y
        // place.
        return new org.andengine.opengl.c.j.a_2(bounds.outWidth, bounds.outHeight);
    }
}
