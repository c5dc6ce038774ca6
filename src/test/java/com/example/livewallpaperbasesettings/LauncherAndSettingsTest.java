/*
 * Robolectric tests of the launcher chain and the settings screen. Each test gets a freshly built
 * settings activity. The store tests make exactly one store URI resolvable and turn on activity
 * checking, so starting the other URI throws. The code under test must then fall back, and the
 * test reads which URI was finally started. The dialog route goes through the RATE preference's
 * listener and then the dialog's positive button.
 */
package com.example.livewallpaperbasesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceGroup;
import com.qualatia.lwp27.MainActivity;
import com.qualatia.lwp27.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherAndSettingsTest {
  /**
   * This is the store page tried first; WEB is what the tests expect to be opened when this one
   * cannot be.
   */
  private static final String MARKET = "market://details?id=com.qualatia.lwp27";
  private static final String WEB = "http://play.google.com/store/apps/details?id=com.qualatia.lwp27";

  private Application app;
  private LiveWallpaperServiceSettings settings;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    settings = Robolectric.buildActivity(LiveWallpaperServiceSettings.class).setup().get();
  }

  /**
   * Registers an activity for this one URI only. With checkActivities on, Robolectric throws
   * ActivityNotFoundException for an intent that resolves to nothing, as a device would.
   */
  private void storeTakes(String uri) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "store";
    info.activityInfo.name = "store.Page";
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    shadowOf(app).checkActivities(true);
  }

  private String opened() {
    // Takes the earliest started activity not yet read and returns its data URI.
    return shadowOf(app).getNextStartedActivity().getDataString();
  }

  private void clickDialogLink() {
    settings.findPreference("RATE").getOnPreferenceClickListener()
        .onPreferenceClick(settings.findPreference("RATE"));
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog button posts its click to the main looper, so the listener runs only once the
    // looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void launcherHandsOnToThePickerAndFinishes() {
    MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    // MainActivity has to start BaseMainActivity and finish, both during its own setup.
    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals(BaseMainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launcher.isFinishing());

    // Passing in the started intent builds the next activity as the system would have launched it.
    BaseMainActivity base = Robolectric.buildActivity(BaseMainActivity.class, next).setup().get();
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
        shadowOf(base).getNextStartedActivity().getAction());
    assertTrue(base.isFinishing());
  }

  @Test
  public void backgroundChoiceIsHiddenWhileDoubleTapIsOn() {
    PreferenceGroup theme = (PreferenceGroup) settings.findPreference("Themecategory");
    CheckBoxPreference doubleTap = (CheckBoxPreference) settings.findPreference("DOUBLE_TAP");
    // DOUBLE_TAP starts checked, and the BACKGROUND choice stays out of the theme group until it
    // is unchecked; each click flips this.
    assertTrue(doubleTap.isChecked());
    assertNull(theme.findPreference("BACKGROUND"));

    doubleTap.performClick(settings.getPreferenceScreen());
    assertNotNull(theme.findPreference("BACKGROUND"));
    doubleTap.performClick(settings.getPreferenceScreen());
    assertNull(theme.findPreference("BACKGROUND"));
  }

  @Test
  public void storeButtonOpensTheMarket() {
    storeTakes(MARKET);
    settings.findViewById(R.id.market_link).performClick();
    assertEquals(MARKET, opened());
  }

  @Test
  public void storeButtonFallsBackToTheWebPage() {
    storeTakes(WEB);
    settings.findViewById(R.id.market_link).performClick();
    assertEquals(WEB, opened());
  }

  @Test
  public void storeDialogOpensTheMarket() {
    storeTakes(MARKET);
    clickDialogLink();
    assertEquals(MARKET, opened());
  }

  @Test
  public void storeDialogFallsBackToTheWebPage() {
    storeTakes(WEB);
    clickDialogLink();
    assertEquals(WEB, opened());
  }
}
