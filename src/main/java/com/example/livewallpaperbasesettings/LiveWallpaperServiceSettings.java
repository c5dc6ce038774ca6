/*
 * Builds the screen from a layout plus the preference XML, then wires two routes to the app's
 * store page: a button in the layout, and the RATE preference, which asks first in a dialog.
 */
package com.example.livewallpaperbasesettings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import com.qualatia.lwp27.MainActivity;
import com.qualatia.lwp27.R;

/**
 * The wallpaper's settings screen. It writes the default shared preferences, which the running
 * wallpaper listens to.
 */
@SuppressWarnings("deprecation")
public class LiveWallpaperServiceSettings extends PreferenceActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout has to be set before the findViewById call below, which needs the market_link
    // button from it.
    setContentView(R.layout.settings);
    addPreferencesFromResource(R.xml.settings);
    new MainActivity().settings_activity(this);

    findViewById(R.id.market_link).setOnClickListener(
        new MarketLinkClickListener(this, getPackageName()));
    // findPreference gives null when the XML has no RATE key, and this call would then throw.
    findPreference("RATE").setOnPreferenceClickListener(preference -> {
      new AlertDialog.Builder(this)
          .setMessage(R.string.rate_message)
          .setPositiveButton(R.string.rate_button,
              new DialogMarketLinkListener(this, getPackageName()))
          .show();
      return true;
    });
  }

}
