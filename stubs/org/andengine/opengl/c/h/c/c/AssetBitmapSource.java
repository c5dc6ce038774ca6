/* Stand-in for the game engine's asset bitmap source: decodes an image from the app's assets. */
package org.andengine.opengl.c.h.c.c;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapSource extends c {
    private final AssetManager assets;
    private final String path;

    public AssetBitmapSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** Reads the image's size; 0 x 0 when it cannot be read. */
    public BitmapFactory.Options bounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        return options;
    }

    @Override
    public Bitmap d(Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        return decode(options);
    }

    private Bitmap decode(BitmapFactory.Options options) {
        try (InputStream in = assets.open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
