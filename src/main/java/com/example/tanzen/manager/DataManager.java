/*
 * Keeps the sound setting and per-level completion flags in this activity's private preferences.
 */
package com.example.tanzen.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tanzen.MainActivity;

public class DataManager {
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	public DataManager(MainActivity mainActivity) {
		gamePreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// One editor is kept and reused; each setter commits at once, which writes synchronously.
		prefEditor = gamePreferences.edit();
	}

	public boolean getSoundValue() {
		// Sound counts as on until it has been set.
		return gamePreferences.getBoolean("soundOn", true);
	}
	public void setSoundValue(boolean value) {
		prefEditor.putBoolean("soundOn", value).commit();
	}
	
	
	
	/**
	 * Each level has its own key, "level" followed by levelval, and reads as not complete until set.
	 */
	public boolean getlevelCompleteValue(String levelval) {
		return gamePreferences.getBoolean("level" + levelval, false);
	}
	public void setlevelCompleteValue(String levelval,boolean value) {
		prefEditor.putBoolean("level" + levelval, value).commit();
	}

	
}
