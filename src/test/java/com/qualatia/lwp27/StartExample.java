/*
 * Runs the whole path once and prints state instead of asserting anything. It starts the launcher
 * activity from the package's launch intent, then creates, sizes and shows the wallpaper service.
 * After 3 s of frames it prints the background, both shooting stars and all twelve clouds.
 */
package com.qualatia.lwp27;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the host, and this does the rest of the host's part. Not part of the
 * test run; the README gives its command. -Dsize=WxH picks the screen (720x1280 by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // "1080x1920" gives a width of 1080 and a height of 1920; a value with no x fails on
        // size[1], and non-digits fail in parseInt.
        String[] size = System.getProperty("size", "720x1280").split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        // xhdpi is 2 px per dp, so the pixel sizes are halved: 720x1280 becomes w360dp-h640dp, and
        // an odd width rounds down.
        RuntimeEnvironment.setQualifiers("w" + width / 2 + "dp-h" + height / 2 + "dp-xhdpi");

        // This is the intent a launcher icon would send, so the activity starts as it would from
        // the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualatia.lwp27");
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Launcher icon started: "
                + shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        // 3 s of looper time gives about 187 frames, at one frame per 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.printf("Screen %dx%d, after 3 s of frames:%n", width, height);
        System.out.println("Background: " + (service.redLayer.isVisible() ? "red"
                : service.greenLayer.isVisible() ? "green" : "blue"));
        // Prints one line per shooting star and per cloud, with positions rounded to whole units.
        for (int i = 0; i < 2; i++) {
            System.out.printf("Shooting star %d at %.0f, %.0f, turned %.0f degrees%n", i,
                    service.shootingStars[i].p(), service.shootingStars[i].t(),
                    service.shootingStars[i].getRotation());
        }
        b.a.c.g.a_2[][] groups = { service.cloudGroup1, service.cloudGroup2,
                service.cloudGroup3, service.cloudGroup4 };
        for (int g = 0; g < 4; g++) {
            for (int i = 0; i < 3; i++) {
                System.out.printf("Cloud %d.%d at %.0f, %.0f, scale %.1f, alpha %.1f%n", g + 1, i,
                        groups[g][i].p(), groups[g][i].t(), groups[g][i].getScaleX(),
                        groups[g][i].getAlpha());
            }
        }
    }
}
