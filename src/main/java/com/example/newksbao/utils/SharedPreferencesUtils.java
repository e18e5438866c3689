package com.example.newksbao.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class SharedPreferencesUtils {
	// The object stored as JSON under key in the default SharedPreferences; null when none is
	public static <T> T getObject(Context context, String key, Class<T> type) {
		// A stored string that is not valid JSON for type makes Gson throw JsonSyntaxException.
		return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(key, null), type);
	}
}
