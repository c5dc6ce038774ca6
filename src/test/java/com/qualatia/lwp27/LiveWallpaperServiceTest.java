/*
 * Drives LiveWallpaperService as a wallpaper host would, on a 360x640 dp xhdpi screen (720x1280
 * px) with one fake accelerometer. It then advances the main looper clock so that the engine loop
 * runs frames. Each test starts from the saved preferences and checks what the scene shows. It
 * then feeds preference changes, taps, sensor readings, configuration changes and visibility
 * changes through the service's own entry points. Layout values are checked in camera units, which
 * are 450x800 on a portrait screen.
 */
package com.qualatia.lwp27;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveWallpaperServiceTest {
    private static final float DELTA = 0.01f;

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private LiveWallpaperService service;
    private WallpaperService.Engine engine;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // These are the same default preferences the settings screen writes, so writing them here
        // is how the tests set the wallpaper's options.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** As the host runs it: surface created, sized, made visible. */
    private void start(int width, int height) {
        service = Robolectric.setupService(LiveWallpaperService.class);
        engine = service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
    }

    private void run(long millis) {
        // Advances the looper clock and runs whatever falls due, so the frames posted every 16 ms
        // run: 100 ms gives six frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap() {
        // An up event at the origin; two in a row count as a double tap, as the double-tap test
        // shows.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private String background() {
        // Exactly one of the three background layers must be visible, or the test fails here.
        assertEquals(1, (service.redLayer.isVisible() ? 1 : 0)
                + (service.greenLayer.isVisible() ? 1 : 0) + (service.blueLayer.isVisible() ? 1 : 0));
        return service.redLayer.isVisible() ? "red" : service.greenLayer.isVisible() ? "green" : "blue";
    }

    @Test
    public void engineOptionsGiveEightHundredUnitsOnTheLongSide() {
        // For 720x1280 px, the long side maps to 800 units and the short side to 800 * 720 / 1280
        // = 450.
        start(720, 1280);
        b.a.b.d.b_2 options = service.b_4.options;
        assertEquals(b.a.b.d.e.PORTRAIT_FIXED, options.orientation);
        assertEquals(450, options.camera.width, DELTA);
        assertEquals(800, options.camera.height, DELTA);

        RuntimeEnvironment.setQualifiers("+land");
        start(1280, 720);
        options = service.b_4.options;
        assertEquals(b.a.b.d.e.LANDSCAPE_FIXED, options.orientation);
        assertEquals(800, options.camera.width, DELTA);
        assertEquals(450, options.camera.height, DELTA);
    }

    @Test
    public void resourcesBecomeRegionsOfTheirImagesSizesAndUploadOnTheFirstFrame() {
        start(720, 1280);
        // These are the values the sprite takes as its width and height, so they match the image
        // sizes in pixels.
        assertEquals(800, service.greenRegion.g(), DELTA);
        assertEquals(800, service.blueRegion.a(), DELTA);
        assertEquals(1300, service.layer3Region.a(), DELTA);
        assertEquals(21, service.starRegion.g(), DELTA);
        assertEquals(23, service.starRegion.a(), DELTA);
        assertEquals(100, service.shootingStarRegion.g(), DELTA);
        assertEquals(276, service.cloud2Region.a(), DELTA);
        run(20);

        org.andengine.opengl.c.h.c.a_2 atlas = new org.andengine.opengl.c.h.c.a_2(service.g(),
                4, 4, org.andengine.opengl.c.f.g);
        org.andengine.opengl.c.h.c.b_2.a(atlas, service, "missing.png", 0, 0);
        atlas.l();
        // A texture whose file is missing fails when the next frame uploads textures, and the
        // exception comes out of the looper run.
        assertThrows(b.a.f.j.c.class, () -> run(20));
    }

    @Test
    public void sceneHasLayersCloudsPulsingStarsAndTurnedShootingStars() {
        start(720, 1280);
        assertEquals(-45, service.shootingStars[0].getRotation(), DELTA);
        assertEquals(-45, service.shootingStars[1].getRotation(), DELTA);
        // The service itself is the sensor listener, and it is registered once the engine is
        // visible.
        assertTrue(shadowOf(sensorManager).hasListener(service));
        for (b.a.c.g.a_2[] group : new b.a.c.g.a_2[][] { service.cloudGroup1,
                service.cloudGroup2, service.cloudGroup3, service.cloudGroup4 }) {
            for (b.a.c.g.a_2 cloud : group) {
                assertEquals(400, cloud.width, DELTA);
            }
        }
        b.a.c.g.a_2 star = service.stars[39];
        // A late sampling window shows that the pulse keeps looping rather than ending after its
        // first runs.
        run(30_000);
        float min = Float.MAX_VALUE;
        float max = 0;
        for (int i = 0; i < 20; i++) {
            run(100);
            min = Math.min(min, star.getScaleX());
            max = Math.max(max, star.getScaleX());
        }
        assertTrue(min >= 0.8f - DELTA && max <= 1.8f + DELTA);
        assertTrue("stars still pulse after 30 s", max - min > DELTA);
    }

    @Test
    public void populateLaysOutMovesAndRespawnsThenAppliesSavedPreferences() {
        // This is saved before start, so it is read at start-up; "1" selects blue.
        prefs.edit().putString("BACKGROUND", "1").commit();
        start(720, 1280);
        assertEquals("blue", background());
        // The layer is centred: the 800-wide green layer on the 450-wide camera sits at (450 -
        // 800) / 2 = -175.
        assertEquals(-175, service.greenLayer.p(), DELTA);
        assertEquals(0, service.greenLayer.t(), DELTA);
        assertEquals(-425, service.layer2Sprite.p(), DELTA);

        b.a.c.g.a_2 shootingStar = service.shootingStars[0];
        b.a.c.g.a_2 cloud = service.cloudGroup1[0];
        run(2_500);
        // The tolerances allow for the 16 ms grid on which frames fall.
        assertEquals(800, cloud.t(), 20);
        assertEquals(3, cloud.getScaleX(), 0.1f);
        assertEquals(1, cloud.getAlpha(), DELTA);
        float x = shootingStar.p();
        float y = shootingStar.t();
        // One frame later, the direction of the star's step, taken from atan2, must equal its
        // rotation, so the star faces the way it moves.
        run(16);
        float turned = (float) Math.toDegrees(Math.atan2(shootingStar.t() - y, shootingStar.p() - x));
        assertEquals(turned, shootingStar.getRotation(), DELTA);

        // The first moves have ended (clouds after 5 s, shooting stars after at most 7 s); the
        // spawners gave the next ones.
        run(5_000);
        // A y below 800 and an alpha of at most 0.7 show that a new move, with a new fade, has
        // begun.
        assertTrue(cloud.t() < 800);
        assertTrue(cloud.getAlpha() < 0.7f + DELTA);
        x = shootingStar.p();
        run(100);
        assertNotEquals(x, shootingStar.p(), DELTA);
    }

    @Test
    public void savedPreferenceChangesShowAndHideWhatTheyName() {
        start(720, 1280);
        // commit() on the main thread calls the preference listeners before it returns, so the
        // change shows without idling the looper.
        prefs.edit().putString("BACKGROUND", "0").commit();
        assertEquals("red", background());
        prefs.edit().putString("BACKGROUND", "1").commit();
        assertEquals("blue", background());
        prefs.edit().putString("BACKGROUND", "2").commit();
        assertEquals("green", background());

        prefs.edit().putBoolean("STAR", false).putBoolean("CLOUD", false)
                .putBoolean("SHOOTING_STAR", false).putBoolean("PARALLAX", false).commit();
        assertFalse(service.stars[7].isVisible());
        assertFalse(service.cloudGroup3[2].isVisible());
        assertFalse(service.shootingStars[1].isVisible());
        assertFalse(shadowOf(sensorManager).hasListener(service));

        prefs.edit().putBoolean("STAR", true).putBoolean("CLOUD", true)
                .putBoolean("SHOOTING_STAR", true).putBoolean("PARALLAX", true).commit();
        assertTrue(service.stars[7].isVisible());
        assertTrue(service.cloudGroup3[2].isVisible());
        assertTrue(service.shootingStars[1].isVisible());
        assertTrue(shadowOf(sensorManager).hasListener(service));
    }

    @Test
    public void doubleTapCyclesTheBackgroundWhileItIsOn() {
        prefs.edit().putString("BACKGROUND", "0").commit();
        start(720, 1280);
        // Taps come in pairs: the first leaves red, the second steps to green. The cycle runs red,
        // green, blue and back to red, an order unlike the preference values, which give red,
        // blue, green.
        tap();
        assertEquals("red", background());
        tap();
        assertEquals("green", background());
        tap();
        tap();
        assertEquals("blue", background());
        tap();
        tap();
        assertEquals("red", background());

        // With DOUBLE_TAP off, a pair of taps leaves the background as it was.
        prefs.edit().putBoolean("DOUBLE_TAP", false).commit();
        tap();
        tap();
        assertEquals("red", background());
    }

    @Test
    public void tiltMovesTheLayersAlongTheAxesOfEachDisplayRotation() {
        start(720, 1280);
        // Each reading of (5, 3) moves the filtered values a fifth of the way towards it; the
        // offsets are the reading less the filtered values, mapped by the display rotation.
        float[][] offsets = { { 4, -2.4f }, { -1.92f, -3.2f }, { -2.56f, 1.536f }, { 1.2288f, 2.048f } };
        // The filtered values carry over from one pass to the next. Pass 0: filtered (0, 0)
        // becomes (1, 0.6), the offset is (4, 2.4), shown as (4, -2.4). Pass 1: filtered becomes
        // (1.8, 1.08), the offset is (3.2, 1.92), shown as (-1.92, -3.2). Each offset is four
        // fifths of the last. The rotations map (x, y) to (x, -y), (-y, -x), (-x, y) and (y, x).
        for (int rotation = 0; rotation < 4; rotation++) {
            shadowOf(((WindowManager) service.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()).setRotation(rotation);
            // Each rotation is followed by a surface change, as on a device that has been turned.
            engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 720, 1280);
            float x2 = service.layer2Sprite.p();
            float y2 = service.layer2Sprite.t();
            float x3 = service.layer3Sprite.p();
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] { 5, 3, 0 }).build());
            // Layer 2 moves by twice the offset on both axes and layer 3 by three times it on x;
            // on the first pass layer 2 moves by 8 and -4.8.
            assertEquals(x2 + offsets[rotation][0] * 2, service.layer2Sprite.p(), DELTA);
            assertEquals(y2 + offsets[rotation][1] * 2, service.layer2Sprite.t(), DELTA);
            assertEquals(x3 + offsets[rotation][0] * 3, service.layer3Sprite.p(), DELTA);
        }
    }

    @Test
    public void orientationChangeRescalesAndLaysOutAgain() {
        start(720, 1280);
        // Portrait starts with the camera's resize flag set, and landscape clears it.
        assertTrue(service.b_4.options.camera.q());
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(config);
        assertFalse(service.b_4.options.camera.q());
        // The scene scales x by 450 / 800 = 0.5625 and y by 800 / 450 = 1.778.
        assertEquals(0.5625f, service.scene.getScaleX(), DELTA);
        assertEquals(1.778f, service.scene.getScaleY(), DELTA);
        // The layout swaps axes: the green layer is now centred on y at -175 and sits at 0 on x.
        assertEquals(0, service.greenLayer.p(), DELTA);
        assertEquals(-175, service.greenLayer.t(), DELTA);

        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        service.onConfigurationChanged(config);
        assertEquals(1, service.scene.getScaleX(), DELTA);
        assertEquals(-175, service.greenLayer.p(), DELTA);
        assertEquals(0, service.greenLayer.t(), DELTA);
    }

    @Test
    public void hiddenStopsFramesAndSensorUntilVisibleAgain() {
        start(720, 1280);
        run(100);
        // While hidden, the sensor is released and frames stop, so after 1 s the cloud has not
        // moved at all (tolerance 0).
        engine.onVisibilityChanged(false);
        assertFalse(shadowOf(sensorManager).hasListener(service));
        float y = service.cloudGroup1[1].t();
        run(1_000);
        assertEquals(y, service.cloudGroup1[1].t(), 0);

        // Becoming visible again registers the sensor again, and frames resume within 100 ms.
        engine.onVisibilityChanged(true);
        assertTrue(shadowOf(sensorManager).hasListener(service));
        run(100);
        assertNotEquals(y, service.cloudGroup1[1].t(), DELTA);
    }
}
