/*
 * Has no layout or state of its own; all of its work happens once, in onCreate.
 */
package com.example.livewallpaperbasesettings;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * Where the launcher hands on: opens the system's live wallpaper picker and closes.
 */
public class BaseMainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
    // Finishing at once keeps this activity off the back stack, so leaving the picker does not
    // come back to it.
    finish();
  }

}
