/*
 * Stand-in for the game engine's live wallpaper service (the engine itself is not served here).
 * It runs the game's lifecycle from the wallpaper engine's callbacks and drives the frame loop;
 * nothing is drawn.
 */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class BaseLiveWallpaperService extends WallpaperService {
    /** The engine: update handlers, scene, textures and the frame loop. */
    public final b.a.b.GameEngine b_4 = new b.a.b.GameEngine();

    /** Engine options, asked for when the surface is first created. */
    public abstract b.a.b.d.b_2 d();

    /** Loads the resources, then calls back. */
    public abstract void b(b.a.e.a_2.a_3 callback);

    /** Makes the scene, then calls back with it. */
    public abstract void a(b.a.e.a_2.b_2 callback);

    /** Populates the scene, then calls back. */
    public abstract void f(b.a.c.e.c scene, b.a.e.a_2.c callback);

    /** Called on every surface change. */
    public abstract void e(org.andengine.opengl.util.b_2 glState, int width, int height);

    public org.andengine.opengl.c.e g() {
        return b_4.textures;
    }

    public org.andengine.opengl.d.VertexBufferManager h() {
        return b_4.vertexBuffers;
    }

    /** Resumes the frame loop. */
    public void p() {
        b_4.start();
    }

    /** Pauses the frame loop. */
    public void n() {
        b_4.stop();
    }

    /** Touch hook for subclasses. */
    protected void r(MotionEvent event) {
    }

    @Override
    public Engine onCreateEngine() {
        return new GameWallpaperEngine();
    }

    class GameWallpaperEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (b_4.options != null) {
                return;
            }
            b_4.options = d();
            b(() -> a(scene -> {
                b_4.scene = scene;
                f(scene, () -> { });
            }));
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            e(b_4.glState, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                p();
            } else {
                n();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            r(event);
        }
    }
}
