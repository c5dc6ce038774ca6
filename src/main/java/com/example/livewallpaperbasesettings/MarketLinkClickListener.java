/*
 * Does the same two-step store lookup as the dialog listener, but for a clicked view.
 */
package com.example.livewallpaperbasesettings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {

  final LiveWallpaperServiceSettings settings;
  final String packageName;

  MarketLinkClickListener(LiveWallpaperServiceSettings settings,
      String targetPackageName) {
    this.settings = settings;
    // The package id is joined unchanged into both URIs, so it should already be a bare package
    // name.
    this.packageName = targetPackageName;
  }

  /*
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    // The clicked view is not used, so every view sharing this listener opens the listing of the
    // package set at construction.
    try {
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
