/* Stand-in for the game engine's texture manager: holds the textures queued for upload. */
package org.andengine.opengl.c;

import java.util.ArrayList;

public class e {
    private final ArrayList<org.andengine.opengl.c.h.b_2<?>> queued = new ArrayList<>();

    public void load(org.andengine.opengl.c.h.b_2<?> texture) {
        // Duplicates are queued again here; the engine's manager skips a texture it already
        // manages.
        queued.add(texture);
    }

    /** Uploads each queued texture once. */
    public void uploadQueued(org.andengine.opengl.util.b_2 glState) {
        ArrayList<org.andengine.opengl.c.h.b_2<?>> textures = new ArrayList<>(queued);
        queued.clear();
        for (org.andengine.opengl.c.h.b_2<?> texture : textures) {
            texture.upload(glState);
        }
    }
}
