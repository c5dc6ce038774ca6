/*
 * Opens the store listing for a fixed package when a dialog button is pressed. It tries the market
 * URI scheme first and falls back to the web store page when no activity can handle that scheme.
 * The settings instance starts both intents.
 */
package com.example.livewallpaperbasesettings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialogMarketLinkListener implements DialogInterface.OnClickListener {

  final LiveWallpaperServiceSettings settings;
  final String packageName;

  DialogMarketLinkListener(LiveWallpaperServiceSettings settings,
      String targetPackageName) {
    this.settings = settings;
    this.packageName = targetPackageName;
  }

  /*
   * @see
   * android.content.DialogInterface.OnClickListener#onClick(android.content
   * .DialogInterface, int)
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The which argument is ignored, so every button wired to this listener opens the same
    // listing.
    try {
      // startActivity throws ActivityNotFoundException when nothing resolves the intent, and only
      // that exception leads to the web fallback.
      settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri
          .parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException anfe) {
      // No market app installed; fall back to the web store page
      settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri
          .parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
              .append(packageName).toString())));
    }
  }

}
