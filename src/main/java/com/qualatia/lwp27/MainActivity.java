/*
 * Launches a settings activity found by class name at run time and closes itself; separately,
 * settings_activity lets another preference screen tie the background list's visibility to the
 * double-tap checkbox. The two preferences it finds are kept in fields so that the change listener
 * can read them later.
 */
package com.qualatia.lwp27;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

@SuppressWarnings("deprecation")
public class MainActivity extends PreferenceActivity {
	CheckBoxPreference doubleTapPref;
	ListPreference backgroundPref;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
         // If the class cannot be found, the trace is printed and finish is skipped, so this
         // activity stays open.
         try {
       	  Intent intent = new Intent(getApplicationContext(),Class.forName("com.example.livewallpaperbasesettings.BaseMainActivity"));
       	  startActivity(intent);
       	  finish();
         } catch (ClassNotFoundException e) {
       	  e.printStackTrace();
         }
	} 

	// The background choice is hidden while double tap is enabled.
	public void settings_activity(final PreferenceActivity activity){ 
    	// Both casts assume these keys exist in the calling screen with these preference types; a
    	// missing key leaves a null field, and the isChecked call below then throws.
    	doubleTapPref = (CheckBoxPreference) activity.getPreferenceScreen().findPreference("DOUBLE_TAP");
    	backgroundPref = (ListPreference) activity.getPreferenceScreen().findPreference("BACKGROUND");
    	if (doubleTapPref.isChecked()) {
    	      final PreferenceGroup targetPreferenceGroup = (PreferenceGroup) activity.findPreference("Themecategory");
    	      targetPreferenceGroup.removePreference(backgroundPref);
    	    } else {
    	      final PreferenceGroup targetPreferenceGroup = (PreferenceGroup) activity.findPreference("Themecategory");
    	      targetPreferenceGroup.addPreference(backgroundPref);
    	    }
    	
    	doubleTapPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
    	    public boolean onPreferenceChange(Preference preference, Object newValue) {
	    	    // Android calls this listener before the new value is saved, so isChecked still
	    	    // gives the old state. Unchecked here means the box is being turned on, which is
	    	    // why these branches are the reverse of the ones above.
	    	    if (!doubleTapPref.isChecked()) {
	    	      final PreferenceGroup targetPreferenceGroup = (PreferenceGroup) activity.findPreference("Themecategory");
	    	      targetPreferenceGroup.removePreference(backgroundPref);
	    	    } else {
	    	      final PreferenceGroup targetPreferenceGroup = (PreferenceGroup) activity.findPreference("Themecategory");
	    	      targetPreferenceGroup.addPreference(backgroundPref);
	    	    }
    	        // Returning true lets the new value be stored.
    	        return true;
    	    }
    	});
    }

}
