/*
 * Runs an animated live wallpaper on the AndEngine live-wallpaper base service. d reads the
 * display to size a camera and choose a portrait or landscape engine, b loads ten textures from
 * the gfx folder into regions, a builds the scene objects and star animations from those regions,
 * and f lays the objects out and passes them to the scene. The code needs b before a, since a
 * reads the regions, and a before f and applyVisibility, which use the objects. Preference changes
 * and double taps choose which of the three colour layers gets true from H, and accelerometer
 * readings feed offsets into the n calls of the two foreground layers. layoutPending stays set
 * until positionSprites first runs and gates the later sensor and camera steps.
 */
package com.qualatia.lwp27;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import b.a.c.d.h;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public class LiveWallpaperService extends BaseLiveWallpaperService implements
        SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
    /**
     * Data members.
     */
    b.a.c.g.a_2 greenLayer = null;
    /**
     * The three colour layers; every branch of applyVisibility and of the double-tap cycle in r
     * passes true to H on one of them and false to the other two.
     */
    b.a.c.g.a_2 blueLayer = null;
    b.a.c.g.a_2 redLayer = null;
    b.a.c.g.a_2 layer2Sprite = null;
    b.a.c.g.a_2 layer3Sprite = null;
   
    /**
     * 40 stars filled in a, each with its own random scale loop; spawnObjects passes them to
     * layer2Sprite.u rather than to the scene.
     */
    b.a.c.g.a_2[] stars = new b.a.c.g.a_2[40];
    /**
     * Four groups of three cloud objects, each group using the three cloud regions in its own
     * order; spawnObjects gives each group its own duration and listener class.
     */
    b.a.c.g.a_2[] cloudGroup1 = new b.a.c.g.a_2[3];
    b.a.c.g.a_2[] cloudGroup2 = new b.a.c.g.a_2[3];
    b.a.c.g.a_2[] cloudGroup3 = new b.a.c.g.a_2[3];
    b.a.c.g.a_2[] cloudGroup4 = new b.a.c.g.a_2[3];
    /**
     * Only two shooting stars exist; a fills them on its first two loop passes.
     */
    b.a.c.g.a_2[] shootingStars = new b.a.c.g.a_2[2];

    /**
     * Listeners built in spawnObjects and handed to each object's modifier, indexed like the
     * objects they belong to.
     */
    b.a.c.d.d.a_2[] shootingStarListeners = new b.a.c.d.d.a_2[4];
    b.a.c.d.d.a_2[] cloudListeners1 = new b.a.c.d.d.a_2[3];
    b.a.c.d.d.a_2[] cloudListeners2 = new b.a.c.d.d.a_2[3];
    b.a.c.d.d.a_2[] cloudListeners3 = new b.a.c.d.d.a_2[3];
    b.a.c.d.d.a_2[] cloudListeners4 = new b.a.c.d.d.a_2[3];

    b.a.c.e.c scene = null;

    /**
     * Regions are set in b and read in a, so b has to run first.
     */
    org.andengine.opengl.c.j.a_2 cloud1Region;
    org.andengine.opengl.c.j.a_2 cloud2Region;
    org.andengine.opengl.c.j.a_2 cloud3Region;
    org.andengine.opengl.c.j.a_2 blueRegion;
    org.andengine.opengl.c.j.a_2 greenRegion;
    org.andengine.opengl.c.j.a_2 redRegion;
    org.andengine.opengl.c.j.a_2 layer2Region;
    org.andengine.opengl.c.j.a_2 layer3Region;
    org.andengine.opengl.c.j.a_2 starRegion;
    org.andengine.opengl.c.j.a_2 shootingStarRegion;

    /**
     * Each texture gets the same size in its constructor and in its p call in b, which then loads
     * one file into it and calls l on it.
     */
    org.andengine.opengl.c.h.c.a_2 cloud1Texture;
    org.andengine.opengl.c.h.c.a_2 cloud2Texture;
    org.andengine.opengl.c.h.c.a_2 cloud3Texture;
    org.andengine.opengl.c.h.c.a_2 blueTexture;
    org.andengine.opengl.c.h.c.a_2 greenTexture;
    org.andengine.opengl.c.h.c.a_2 redTexture;
    org.andengine.opengl.c.h.c.a_2 layer2Texture;
    org.andengine.opengl.c.h.c.a_2 layer3Texture;
    org.andengine.opengl.c.h.c.a_2 starTexture;
    org.andengine.opengl.c.h.c.a_2 shootingStarTexture;

    float screenWidth;
    float screenHeight;

    /**
     * Stays true until positionSprites first runs; n, p and onConfigurationChanged skip their
     * sensor or camera work while it is set.
     */
    boolean layoutPending = true;
    /**
     * Exactly one of these three is true at all times: one goes with redLayer, two with
     * greenLayer, three with blueLayer.
     */
    boolean tapStateOne = true;
    boolean tapStateTwo = false;
    boolean tapStateThree = false;

    /**
     * Display rotation read in e, used by rotateAxes as a row index from 0 to 3.
     */
    int rotation;
    /**
     * Time in milliseconds of the last counted ACTION_UP; reset to 0 after a double tap so the
     * next tap starts a fresh pair.
     */
    long lastTapTime = 0;
    /**
     * Largest gap in milliseconds between two ACTION_UP events that r treats as a double tap.
     */
    long doubleTapInterval = 300;

    /**
     * Per-axis tilt offset left after the smoothing in onSensorChanged; rotateAxes replaces this
     * array with a new one on each reading.
     */
    float[] tiltOffset = new float[3];

    private b.a.b.b.a_2 camera;
    /**
     * Defaults only; d overwrites both. In both of its branches cameraWidth ends up as 800, the
     * long side, and cameraHeight as the short side scaled to match.
     */
    private static float cameraWidth = 800;
    private static float cameraHeight = 480;
    /**
     * 1 when d saw a display wider than tall, 0 otherwise; f and onConfigurationChanged branch on
     * it.
     */
    private static int orientationMode = 0;

    private SensorManager sensorManager;
    /**
     * Running low-pass values of the accelerometer X and Y readings; they start at 0, so the first
     * reading yields an offset of 0.8 times the raw value.
     */
    private float smoothedX;
    private float smoothedY;

    WindowManager windowManager;
    SharedPreferences prefs;

    /**
     * Static switches that loadPreferences overwrites and applyVisibility acts on.
     */
    public static String backgroundMode = "0";
    public static boolean doubleTapEnabled = true;
    public static boolean parallaxEnabled = true;
    public static boolean starsEnabled = true;
    public static boolean shootingStarsEnabled = true;
    public static boolean cloudsEnabled = true;
    
    /**
     * Register as accelerometer listener
     */
    private void registerAccelerometer() {
        // Called from a, from p and from applyVisibility whenever parallax is on.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    };

    @Override
    public void a(b.a.e.a_2.b_2 callback) {
        // drawType is shared by the two groups built below.
        org.andengine.opengl.d.a_2 drawType = org.andengine.opengl.d.a_2.STATIC; 
        // The manager is kept for n, p, applyVisibility and onDestroy.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        registerAccelerometer();

        b_4.i(new b.a.c.h.b_2() {

            @Override
            public void s(float value) {
            }
        });

        // The scene exists before any object is built; onConfigurationChanged checks scene for
        // null before laying anything out.
        scene = new b.a.c.e.c();

        // Stars and shooting stars get these groups as their last argument in place of h().
        b.a.c.g.b.c starGroup = new b.a.c.g.b.c(h(), 20, drawType,
                true, b.a.c.g.a_2.M);
        b.a.c.g.b.c shootingStarGroup = new b.a.c.g.b.c(h(), 20,
                drawType, true, b.a.c.g.a_2.M);
        
        // Every object starts with 0, 0 as its first two arguments; positionSprites and
        // spawnObjects later pass real coordinates to n.
        greenLayer = new b.a.c.g.a_2(0, 0, greenRegion, h());
        redLayer = new b.a.c.g.a_2(0, 0, redRegion, h());
        blueLayer = new b.a.c.g.a_2(0, 0, blueRegion, h());
        layer2Sprite = new b.a.c.g.a_2(0, 0, layer2Region, h());
        layer3Sprite = new b.a.c.g.a_2(0, 0, layer3Region, h());

        // Each group uses all three cloud regions once, in a different order per group.
        cloudGroup1[0] = new b.a.c.g.a_2(0, 0, cloud1Region, h());
        cloudGroup1[1] = new b.a.c.g.a_2(0, 0, cloud2Region, h());
        cloudGroup1[2] = new b.a.c.g.a_2(0, 0, cloud3Region, h());

        cloudGroup2[0] = new b.a.c.g.a_2(0, 0, cloud2Region, h());
        cloudGroup2[1] = new b.a.c.g.a_2(0, 0, cloud1Region, h());
        cloudGroup2[2] = new b.a.c.g.a_2(0, 0, cloud3Region, h());

        cloudGroup3[0] = new b.a.c.g.a_2(0, 0, cloud3Region, h());
        cloudGroup3[1] = new b.a.c.g.a_2(0, 0, cloud2Region, h());
        cloudGroup3[2] = new b.a.c.g.a_2(0, 0, cloud1Region, h());

        cloudGroup4[0] = new b.a.c.g.a_2(0, 0, cloud2Region, h());
        cloudGroup4[1] = new b.a.c.g.a_2(0, 0, cloud3Region, h());
        cloudGroup4[2] = new b.a.c.g.a_2(0, 0, cloud1Region, h());

        for (int i = 0; i < 40; i++) {
            stars[i] = new b.a.c.g.a_2(0, 0, starRegion, starGroup);
            // peakScale falls in [0.8, 1.8). Each scale step lasts [0.5, 1.5) seconds.
            float peakScale = (float) Math.random() + 0.8f;
            float baseScale = 0.8f;
            // shrink runs from peakScale down to baseScale; with peakScale 1.5 and a random draw
            // of 0.2 it lasts 0.7 seconds before grow takes over.
            b.a.c.d.g shrink = new b.a.c.d.g((float) Math.random() * 1.0f
                    + 0.5f, peakScale, baseScale);
            // grow scales back from baseScale to peakScale.
            b.a.c.d.g grow = new b.a.c.d.g((float) Math.random() * 1.0f
                    + 0.5f, baseScale, peakScale);
            // The two steps are wrapped in h, then in e, and passed to D on the star.
            stars[i].D(new b.a.c.d.e(new h(shrink, grow)));

            // Only the first two passes build shooting stars, matching the two-slot array; each is
            // given -45 through g.
            if (i < 2) {
                shootingStars[i] = new b.a.c.g.a_2(0, 0, shootingStarRegion,
                        shootingStarGroup);
                shootingStars[i].g(-45);
            }
        }

        // Hands the scene to the callback; the objects reach scene.u only later, in spawnObjects.
        callback.a(this.scene);
    }

    @Override
    public void b(b.a.e.a_2.a_3 callback) {
        // Passes the gfx/ prefix before any region is loaded; the file names below carry no
        // folder.
        org.andengine.opengl.c.h.c.b_2.b("gfx/");
        
        // Sizes: 800 square for the colour layers, 1300 square for the two foreground layers, and
        // smaller sizes for the star, shooting star and clouds.
        greenTexture = new org.andengine.opengl.c.h.c.a_2(g(), 800, 800,
                org.andengine.opengl.c.f.g);
        redTexture = new org.andengine.opengl.c.h.c.a_2(g(), 800, 800,
                org.andengine.opengl.c.f.g);
        blueTexture = new org.andengine.opengl.c.h.c.a_2(g(), 800, 800,
                org.andengine.opengl.c.f.g);
        layer2Texture = new org.andengine.opengl.c.h.c.a_2(g(), 1300, 1300,
                org.andengine.opengl.c.f.g);
        layer3Texture = new org.andengine.opengl.c.h.c.a_2(g(), 1300, 1300,
                org.andengine.opengl.c.f.g);
        starTexture = new org.andengine.opengl.c.h.c.a_2(g(), 21, 23,
                org.andengine.opengl.c.f.g);
        shootingStarTexture = new org.andengine.opengl.c.h.c.a_2(g(), 100,
                22, org.andengine.opengl.c.f.g);
        cloud1Texture = new org.andengine.opengl.c.h.c.a_2(g(), 400, 224,
                org.andengine.opengl.c.f.g);
        cloud2Texture = new org.andengine.opengl.c.h.c.a_2(g(), 400, 276,
                org.andengine.opengl.c.f.g);
        cloud3Texture = new org.andengine.opengl.c.h.c.a_2(g(), 400, 280,
                org.andengine.opengl.c.f.g);

        greenTexture.p(0, 0, 800, 800);
        redTexture.p(0, 0, 800, 800);
        blueTexture.p(0, 0, 800, 800);
        layer2Texture.p(0, 0, 1300, 1300);
        layer3Texture.p(0, 0, 1300, 1300);
        starTexture.p(0, 0, 21, 23);
        shootingStarTexture.p(0, 0, 100, 22);
        cloud1Texture.p(0, 0, 400, 224);
        cloud2Texture.p(0, 0, 400, 276);
        cloud3Texture.p(0, 0, 400, 280);

        // Each file is placed at 0, 0 of its own texture, one file per texture.
        greenRegion = org.andengine.opengl.c.h.c.b_2.a(this.greenTexture,
                this, "Green.jpg", 0, 0);
        redRegion = org.andengine.opengl.c.h.c.b_2.a(this.redTexture,
                this, "Red.jpg", 0, 0);
        blueRegion = org.andengine.opengl.c.h.c.b_2.a(
                this.blueTexture, this, "Blue.jpg", 0, 0);
        layer2Region = org.andengine.opengl.c.h.c.b_2.a(
                this.layer2Texture, this, "Layer2.png", 0, 0);
        layer3Region = org.andengine.opengl.c.h.c.b_2.a(
                this.layer3Texture, this, "Layer3.png", 0, 0);
        starRegion = org.andengine.opengl.c.h.c.b_2.a(this.starTexture,
                this, "star.png", 0, 0);
        shootingStarRegion = org.andengine.opengl.c.h.c.b_2.a(
                this.shootingStarTexture, this, "shootingstar.png", 0, 0);
        cloud1Region = org.andengine.opengl.c.h.c.b_2.a(
                this.cloud1Texture, this, "cloud1.png", 0, 0);
        cloud2Region = org.andengine.opengl.c.h.c.b_2.a(
                this.cloud2Texture, this, "cloud2.png", 0, 0);
        cloud3Region = org.andengine.opengl.c.h.c.b_2.a(
                this.cloud3Texture, this, "cloud3.png", 0, 0);
        
        // l is called on each texture only after its region has been created from it.
        greenTexture.l();
        redTexture.l();
        blueTexture.l();
        layer2Texture.l();
        layer3Texture.l();
        starTexture.l();
        shootingStarTexture.l();
        cloud1Texture.l();
        cloud2Texture.l();
        cloud3Texture.l();
        
        // Signals completion only after all ten textures have been given to l.
        callback.a();
    }

    @Override
    public b.a.b.d.b_2 d() {
        // Populate screen metrics dataset
        // for current orientation
        DisplayMetrics metrics = new DisplayMetrics();
        // windowManager is kept for e, which reads the rotation from it.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Get shared preferences and listen for updates
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered here, before any object exists; onSharedPreferenceChanged calls
        // applyVisibility, which works on those objects.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // A 1920 by 1080 display takes this branch: cameraWidth is 800 and cameraHeight 800 / 1920
        // * 1080 = 450, giving an 800 by 450 camera.
        if (screenWidth > screenHeight) {
            // Widescreen mode
            
            cameraWidth = 800 / screenWidth * screenWidth;
            cameraHeight = 800 / screenWidth * screenHeight;
            orientationMode = 1;

            camera = new b.a.b.b.a_2(0, 0, cameraWidth, cameraHeight);
            camera.w(true);

            b.a.b.d.b_2 engine = new b.a.b.d.b_2(true,
                    b.a.b.d.e.LANDSCAPE_FIXED,
                    new b.a.b.d.i.c(cameraWidth, cameraHeight), camera);
            engine.c().c(true);
            return engine;
        } else {
            // Normal screen mode

            cameraWidth = 800 / screenHeight * screenHeight;
            // A 1080 by 1920 display gives cameraWidth 800 and cameraHeight 450; the camera below
            // gets them swapped, 450 wide and 800 tall, so cameraWidth holds the long side in both
            // branches.
            cameraHeight = 800 / screenHeight * screenWidth;
            orientationMode = 0;

            camera = new b.a.b.b.a_2(0, 0, cameraHeight, cameraWidth);
            camera.w(true);

            b.a.b.d.b_2 engine = new b.a.b.d.b_2(true,
                    b.a.b.d.e.PORTRAIT_FIXED, new b.a.b.d.i.c(
                            cameraHeight, cameraWidth), camera);
            engine.c().c(true);
            return engine;
        }
    }

    /**
     * e receives a width and height but only refreshes rotation, which rotateAxes indexes with.
     */
    @Override
    public void e(org.andengine.opengl.util.b_2 glState, int width, int height) {
        // Get new rotation value
        rotation = windowManager.getDefaultDisplay().getOrientation();
    }

    @Override
    public void f(b.a.c.e.c pScene, b.a.e.a_2.c callback) {
        // orientationMode is 0 or 1 after d, so exactly one branch runs; layout comes before
        // spawnObjects in both.
        if (orientationMode == 1)
        {
            layoutLandscape();
            spawnObjects();
        }
        if (orientationMode == 0)
        {
            layoutPortrait();
            spawnObjects();
        }
        // The callback fires only after the objects are laid out and passed to the scene.
        callback.a();
    }

    @Override
    public void n() {
        // Unregistering is skipped until positionSprites has run once.
        if (!layoutPending) {
            sensorManager.unregisterListener(this);
        }
        super.n();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After layout, a true result from q() on the camera makes it pass false to w; d created
        // the camera with w(true).
        if (!layoutPending && camera.q()) {
            camera.w(false);
        }

        // reposition sprites depending upon orientation
        if (orientationMode == 0 && (scene != null)) {
            switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Back in the orientation the engine was built for, E gets 1 and the objects are
                // laid out over 450 by 800.
                scene.E(1);
                layoutPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Portrait-built engine turned to landscape: with 800 and 450, F gets 450 / 800 =
                // 0.5625 and G gets 800 / 450, about 1.78, then the objects are laid out over 800
                // by 450.
                scene.F(cameraHeight / cameraWidth);
                scene.G(cameraWidth / cameraHeight);
                layoutLandscape();
            }
        }
        if (orientationMode == 1 && (scene != null)) {
            switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Landscape-built engine turned to portrait: the same two ratios go to G and F the
                // other way round, then the layout uses 450 by 800.
                scene.G(cameraHeight / cameraWidth);
                scene.F(cameraWidth / cameraHeight);
                layoutPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                scene.E(1);
                layoutLandscape();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both are set up only once the engine has asked for its options and made its scene.
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    public void onLayoutComplete() {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Low-pass filter keeping 0.8 of the old value: from 0 with a reading of 5, smoothedX
            // becomes 1.0 and the offset 5 - 1.0 = 4.0, so tiltOffset keeps only the quick change.
            smoothedX = smoothedX * 0.8f + (1 - 0.8f) * event.values[0];
            smoothedY = smoothedY * 0.8f + (1 - 0.8f) * event.values[1];
            tiltOffset[0] = event.values[0] - smoothedX;
            tiltOffset[1] = event.values[1] - smoothedY;

            // compensate for device orientation
            tiltOffset = rotateAxes(tiltOffset);

            // The listener is registered at the start of a, so readings can arrive before the
            // layers are built; this check skips those.
            if (layer2Sprite != null && layer3Sprite != null) {
                // layer3Sprite gets three times the offset against two times for layer2Sprite, so
                // its values change 1.5 times as much per reading; each change adds onto the
                // current values read through p and t.
                layer2Sprite.n(layer2Sprite.p() + tiltOffset[0] * 2,
                        layer2Sprite.t() + tiltOffset[1] * 2);
                layer3Sprite.n(layer3Sprite.p() + tiltOffset[0] * 3,
                        layer3Sprite.t() + tiltOffset[1] * 3);
            }
        }
    }

    // Rotate axes to adjust for device orientation.
    private float[] rotateAxes(float[] values) {
        // Each row is {X sign, Y sign, source index for X, source index for Y}; rotation 0 gives X
        // = values[0] and Y = -values[1], rotation 1 gives X = -values[1] and Y = -values[0].
        int[][] mappings = {
                { 1, -1, 0, 1 },
                { -1, -1, 1, 0 },
                { -1, 1, 0, 1 },
                { 1, 1, 1, 0 } };
        // rotation must be 0 to 3, the range Display.getOrientation reports.
        int[] mapping = mappings[rotation];
        // Z passes through unchanged, and a new array is returned rather than values.
        return new float[] {
                values[mapping[2]] * mapping[0],
                values[mapping[3]] * mapping[1],
                values[2] };
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
        // Update preferences
        loadPreferences();
        // Runs for any key, reloading all six settings and reapplying every one.
        applyVisibility();
    }

    @Override
    public void p() {
        // Re-registers only after layout has run and only when parallax is on, mirroring the check
        // in n.
        if (!layoutPending && parallaxEnabled) {
            registerAccelerometer();
        }
        super.p();
    }

    @Override
    protected void r(MotionEvent event) {
        switch (event.getAction()) {
        // Only ACTION_UP counts; time is the gap from the previous counted tap.
        case MotionEvent.ACTION_UP:
            // On the first tap lastTapTime is 0, so time is the full clock value and cannot fall
            // within the interval.
            long time = System.currentTimeMillis() - lastTapTime;
            lastTapTime = System.currentTimeMillis();

            // Tap is within double tap interval
            if (time <= doubleTapInterval) {
                if (doubleTapEnabled) {
                    // Cycle: one (red) to two (green) to three (blue) and back to one.
                    if (tapStateOne) {
                        redLayer.H(false);
                        greenLayer.H(true);
                        blueLayer.H(false);
                        tapStateTwo = true;
                        tapStateOne = false;
                        tapStateThree = false;
                    } else if (tapStateTwo) {
                        redLayer.H(false);
                        greenLayer.H(false);
                        blueLayer.H(true);
                        tapStateTwo = false;
                        tapStateOne = false;
                        tapStateThree = true;
                    } else if (tapStateThree) {
                        redLayer.H(true);
                        greenLayer.H(false);
                        blueLayer.H(false);
                        tapStateTwo = false;
                        tapStateOne = true;
                        tapStateThree = false;
                    }
                }

                // Reset even when doubleTapEnabled is false, so taps still pair off two at a time.
                lastTapTime = 0;
            }
            break;
        }
    }

    /**
     * Needs the objects from a and the sensorManager; called from spawnObjects and on every
     * preference change.
     */
    public void applyVisibility() {
        // background
        if (backgroundMode.equals("0")) {
            redLayer.H(true);
            greenLayer.H(false);
            blueLayer.H(false);
            tapStateTwo = false;
            tapStateOne = true;
            tapStateThree = false;
        } else if (backgroundMode.equals("1")) {
            redLayer.H(false);
            greenLayer.H(false);
            blueLayer.H(true);
            tapStateTwo = false;
            tapStateOne = false;
            tapStateThree = true;
        } else if (backgroundMode.equals("2")) {
            redLayer.H(false);
            greenLayer.H(true);
            blueLayer.H(false);
            tapStateTwo = true;
            tapStateOne = false;
            tapStateThree = false;
        }

        // parallax
        if (!parallaxEnabled) {
            sensorManager.unregisterListener(this);
        }
        if (parallaxEnabled) {
            registerAccelerometer();
        }

        // stars
        if (!starsEnabled) {
            for (int i = 0; i < 40; i++) {
                stars[i].H(false);
            }
        }
        if (starsEnabled) {
            for (int i = 0; i < 40; i++) {
                stars[i].H(true);
            }
        }

        // clouds
        if (!cloudsEnabled) {
            for (int i = 0; i < 3; i++) {
                cloudGroup1[i].H(false);
                cloudGroup2[i].H(false);
                cloudGroup3[i].H(false);
                cloudGroup4[i].H(false);
            }
        }
        if (cloudsEnabled) {
            for (int i = 0; i < 3; i++) {
                cloudGroup1[i].H(true);
                cloudGroup2[i].H(true);
                cloudGroup3[i].H(true);
                cloudGroup4[i].H(true);
            }
        }

        // shooting star
        if (!shootingStarsEnabled) {
            for (int i = 0; i < 2; i++) {
                shootingStars[i].H(false);
            }
        }
        if (shootingStarsEnabled) {
            for (int i = 0; i < 2; i++) {
                shootingStars[i].H(true);
            }
        }
    };

    /**
     * Needs prefs from d. The background default is the string NULL, which matches none of the
     * modes in applyVisibility.
     */
    public void loadPreferences() {
        doubleTapEnabled = prefs.getBoolean("DOUBLE_TAP", true);
        backgroundMode = prefs.getString("BACKGROUND", "NULL");
        parallaxEnabled = prefs.getBoolean("PARALLAX", true);
        starsEnabled = prefs.getBoolean("STAR", true);
        cloudsEnabled = prefs.getBoolean("CLOUD", true);
        shootingStarsEnabled = prefs.getBoolean("SHOOTING_STAR", true);
    };
    
    /**
     * Passes the three colour layers to scene.u first, then the shooting stars, clouds and the two
     * foreground layers, and ends by loading and applying preferences.
     */
    public void spawnObjects() {
        scene.u(blueLayer);
        scene.u(greenLayer);
        scene.u(redLayer);

        // Every position and range below comes from cameraWidth, the long side (800).
        float startX = cameraWidth;
        for (int i = 0; i < 2; i++) {
            // With startX 800: x falls in [0, 800), y is -160, and E gets a value in [0.2, 1.2).
            shootingStars[i].n((float) Math.random() * startX, (-startX / 5));
            shootingStarListeners[i] = new ParticleEmitter(
                    this, cameraWidth, cameraWidth, i);
            shootingStars[i].E(0.2f + (float) Math.random());
            // With startX 800, duration falls in [3, 7), xto in [800, 1200) and the path starts at x =
            // -400.
            float duration = (float) Math.random() * 4 + 3;
            float xto = startX / 2 * (float) Math.random() + startX;
            // yfrom falls in [-400, 0) and yto in [400, 800).
            float yfrom = (float) Math.random() * (startX / 2)
                    + (-startX / 2);
            float yto = (float) Math.random() * (startX / 2)
                    + startX / 2;
            // Each shooting star gets a SpinningSprite carrying its duration, path ends, listener
            // and the value of b.a.f.l.i.c.b().
            shootingStars[i].D(
                    new SpinningSprite(
                            this,
                            duration, (-startX / 2), xto, yfrom, yto,
                            shootingStarListeners[i],
                            b.a.f.l.i.c.b()));

            scene.u(shootingStars[i]);
        }

        for (int i = 0; i < 3; i++) {
            // Initialize modifiers
            cloudGroup1[i].n(startX + startX / 4,
                    (float) Math.random() * (startX / 3));
            // Each cloud starts at x 1000 with y in [0, 266.7) when startX is 800; each listener
            // gets the cloud index and startX.
            cloudListeners1[i] = new FourthLayerSpawner(this, cameraWidth, i,
                    startX);
            float cvtFrom = a.a.a.a.a_2.a(cloudGroup1[i],
                    2f, (float) Math.random() * startX);
            float cvtTo = a.a.a.a.a_2.a(cloudGroup1[i], 2f,
                    (float) Math.random() * startX);
            // yTo is 1200 and yFrom 400 for startX 800; all four groups reuse these two values.
            float yTo = startX + (startX / 2);
            float yFrom = startX - (startX / 2);
            // Durations differ by group: 5 here, then 6, 7 and 8 for the next three groups.
            cloudGroup1[i].D(
                    new b.a.c.d.f(
                            5f,
                            cvtFrom, cvtTo, yFrom, yTo,
                            cloudListeners1[i],
                            b.a.f.l.i.b_2.b()));
            a.a.a.a.a_2.f(5f, 1f, 5f,
                    cloudGroup1[i]);
            // This group passes 1 as the third argument to e; the other three groups pass 0.
            a.a.a.a.a_2.e(1f, 0f, 1f,
                    cloudGroup1[i]);
            this.scene
                    .u(cloudGroup1[i]);

            // Initialize modifiers
            cloudGroup2[i].n(startX + startX / 4,
                    (float) Math.random() * (startX / 3));
            cloudListeners2[i] = new ThirdLayerSpawner(this, cameraWidth, i,
                    startX);
            cvtFrom = a.a.a.a.a_2.a(cloudGroup2[i], 2f,
                    (float) Math.random() * startX);
            cvtTo = a.a.a.a.a_2.a(cloudGroup2[i],
                    2f, (float) Math.random() * startX);
            cloudGroup2[i].D(
                    new b.a.c.d.f(
                            6f,
                            cvtFrom, cvtTo, yFrom, yTo,
                            cloudListeners2[i],
                            b.a.f.l.i.b_2.b()));
            a.a.a.a.a_2.f(5f, 1f, 5f,
                    cloudGroup2[i]);
            a.a.a.a.a_2.e(1f, 0f, 0f,
                    cloudGroup2[i]);
            this.scene
                    .u(cloudGroup2[i]);

            // Initialize modifiers
            cloudGroup3[i].n(startX + startX / 4,
                    (float) Math.random() * (startX / 3));
            cloudListeners3[i] = new SecondLayerSpawner(this, cameraWidth, i,
                    startX);
            cvtFrom = a.a.a.a.a_2.a(cloudGroup3[i], 2f,
                    (float) Math.random() * startX);
            cvtTo = a.a.a.a.a_2.a(cloudGroup3[i],
                    2f, (float) Math.random() * startX);
            cloudGroup3[i].D(
                    new b.a.c.d.f(
                            7f,
                            cvtFrom, cvtTo, yFrom, yTo,
                            cloudListeners3[i],
                            b.a.f.l.i.b_2.b()));
            a.a.a.a.a_2.f(5f, 1f, 5f,
                    cloudGroup3[i]);
            a.a.a.a.a_2.e(1f, 0f, 0f,
                    cloudGroup3[i]);
            this.scene
                    .u(cloudGroup3[i]);

            // initialize modifiers
            cloudGroup4[i].n(startX + startX / 4,
                    (startX / 3) * (float) Math.random());
            cloudListeners4[i] = new TopLayerSpawner(this, cameraWidth, i,
                    startX);
            cvtFrom = a.a.a.a.a_2.a(cloudGroup4[i], 2f,
                    (float) Math.random() * startX);
            cvtTo = a.a.a.a.a_2.a(cloudGroup4[i],
                    2f, (float) Math.random() * startX);
            cloudGroup4[i].D(
                    new b.a.c.d.f(
                            8f,
                            cvtFrom, cvtTo, yFrom, yTo,
                            cloudListeners4[i],
                            b.a.f.l.i.b_2.b()));
            a.a.a.a.a_2.f(5f, 1f, 5f,
                    cloudGroup4[i]);
            a.a.a.a.a_2.e(1f, 0f, 0f,
                    cloudGroup4[i]);
            this.scene
                    .u(cloudGroup4[i]);
        }

        scene.u(layer2Sprite);
        scene.u(layer3Sprite);

        // Stars go to layer2Sprite through u rather than to the scene.
        for (int i = 0; i < 40; i++) {
            layer2Sprite.u(stars[i]);
        }

        // Preferences come last because applyVisibility works on every object built above.
        loadPreferences();
        applyVisibility();
    }
    
    public void layoutLandscape() {
        // Lays out over the long side by the short side, 800 by 450 in the earlier example;
        // layoutPortrait swaps the two.
        positionSprites(cameraWidth, cameraHeight);
        onLayoutComplete();
    }

    public void layoutPortrait() {
        positionSprites(cameraHeight, cameraWidth);
        onLayoutComplete();
    }

    public void positionSprites(float screenWidth, float screenHeight) {
        // The five large objects are handled together or not at all, each centred as half the area
        // minus half of its region's g() and a(); with an 800 by 450 area and 800 from both, the
        // result is (0, -175).
        if (greenLayer != null && blueLayer != null && redLayer != null
                && layer2Sprite != null && layer3Sprite != null) {
            greenLayer.n(screenWidth / 2
                    - greenRegion.g() / 2, screenHeight / 2
                    - greenRegion.a() / 2);
            redLayer.n(screenWidth / 2
                    - redRegion.g() / 2, screenHeight / 2
                    - redRegion.a() / 2);
            blueLayer.n(screenWidth / 2
                    - blueRegion.g() / 2, screenHeight / 2
                    - blueRegion.a() / 2);
            layer2Sprite.n(screenWidth / 2
                    - layer2Region.g() / 2, screenHeight / 2
                    - layer2Region.a() / 2);
            layer3Sprite.n(screenWidth / 2
                    - layer3Region.g() / 2, screenHeight / 2
                    - layer3Region.a() / 2);
        }
        // Stars are scattered over the size that was passed in.
        for (int i = 0; i < 40; i++) {
            // The null check lets this run before a has filled the stars.
            if (stars[i] != null)
                stars[i].n(
                        screenWidth * (float) Math.random(),
                        screenHeight * (float) Math.random());
        }
        // Cleared whether or not the objects existed, which enables the checks in n, p and
        // onConfigurationChanged.
        layoutPending = false;
    }
}
