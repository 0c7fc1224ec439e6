package com.example.tanzen.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tanzen.MainActivity;

public class DataManager {
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	/**
	 * Preferences private to this activity; the single editor is reused for every write.
	 */
	public DataManager(MainActivity mainActivity) {
		gamePreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();
	}

	public boolean getSoundValue() {
		return gamePreferences.getBoolean("soundOn", true);
	}
	public void setSoundValue(boolean value) {
		// commit writes synchronously before it returns.
		prefEditor.putBoolean("soundOn", value).commit();
	}
	
	
	
	/**
	 * levelval is not read. All levels share the single key "level", which defaults to true.
	 */
	public boolean getlevelCompleteValue(String levelval) {
		return gamePreferences.getBoolean("level", true);
	}
	public void setlevelCompleteValue(String levelval,boolean value) {
		prefEditor.putBoolean("level", value).commit();
	}

	
}
