/*
 * Stand-in for the game engine's engine object: a frame loop on the main looper that, about every
 * 16 ms while running, uploads queued textures, runs the update handlers and updates the scene.
 */
package b.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public class GameEngine implements Runnable {
    public b.a.b.d.b_2 options;
    public b.a.c.e.c scene;
    public final org.andengine.opengl.util.b_2 glState = new org.andengine.opengl.util.b_2();
    public final org.andengine.opengl.c.e textures = new org.andengine.opengl.c.e();
    public final org.andengine.opengl.d.VertexBufferManager vertexBuffers =
            new org.andengine.opengl.d.VertexBufferManager();

    private final ArrayList<b.a.c.h.b_2> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long lastFrame;

    /** Registers an update handler, called every frame. */
    public void i(b.a.c.h.b_2 updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void start() {
        if (!running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            // Frames come from a main-looper Handler every 16 ms, so Robolectric's looper clock
            // drives them; AndEngine's Engine is driven by its render thread instead.
            handler.postDelayed(this, 16);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrame) / 1000f;
        lastFrame = now;
        textures.uploadQueued(glState);
        for (b.a.c.h.b_2 updateHandler : updateHandlers) {
            updateHandler.s(seconds);
        }
        if (scene != null) {
            scene.onUpdate(seconds);
        }
        handler.postDelayed(this, 16);
    }
}
