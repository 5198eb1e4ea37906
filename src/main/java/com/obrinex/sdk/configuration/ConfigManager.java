/*
 * Stores and reads typed settings in one private SharedPreferences file, reached through a lazily
 * created singleton. initSettings must run before any read or write. Until then get returns null,
 * because every typed getter throws and is caught, while set throws a NullPointerException at
 * edit(). Common parameters are keyed by a SettingItemNames constant's name and user parameters by
 * a raw string, and both end in the same get and set. Writes keep the value's Java type, and reads
 * find the stored type by trial.
 */
package com.obrinex.sdk.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
	private static SharedPreferences sharedPreferences = null;

	private static ConfigManager instance = null;
	
	Map<SettingItemNames, Object> settingsCache = new HashMap<SettingItemNames, Object>();
	
	private ConfigManager (){
		
	}
	
	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static ConfigManager getInstance() {
		if(instance == null) {
			synchronized(ConfigManager.class) {
			    if (instance == null) {
			    	instance = new ConfigManager();
			    }
			}    
			
		}
		return instance;
	}
	
	public static void initSettings(Context context){
		// The preferences file is named after the SharedPreference_Name constant, and MODE_PRIVATE
		// limits it to this app.
		sharedPreferences = context.getSharedPreferences(SettingItemNames.SharedPreference_Name.toString(), Context.MODE_PRIVATE);
	}
	
	public Object getCommonParam(SettingItemNames settingItem){
		return get(settingItem.toString());
	}
	
	public Object getUserParam(String key){
		return get(key);
	}

	// Tries each stored type in turn; a type mismatch throws and falls through to the next one
	public Object get(String key) {
		Object value;
		try {
			// A key that is absent makes getInt return its default, so a missing setting reads as
			// Integer 0 rather than null. A stored String such as "abc" makes the int, long and
			// float getters throw before getString returns it.
			value = sharedPreferences.getInt(key.toString(), 0);
		} catch (Exception e) {
			try {
				value = sharedPreferences.getLong(key.toString(), 0L);
			} catch (Exception e1) {
				try {
					value = sharedPreferences.getFloat(key.toString(), 0.0F);
				} catch (Exception e2) {
					try {
						value = sharedPreferences.getString(key.toString(), "");
					} catch (Exception e3) {
						try {
							value = sharedPreferences.getBoolean(key.toString(), false);
						} catch (Exception e4) {
							// Reached only when all five typed getters throw.
							value = null;
						}
					}
				}
			}
		}
		return value;
	}
	
	public void setCommonParam(SettingItemNames settingItem, Object value){
		set(settingItem.toString(), value);
	}
	
	public void setUserParam(String key, Object value){
		set(key, value);
	}
	
	public void set(String key, Object value){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		
		putTypedValue(key, value, editor);
		// commit writes synchronously and its success flag is ignored.
		editor.commit();
	}
	
	private void putTypedValue(String key, Object value, SharedPreferences.Editor editor){
		// A value of any other type, including null or a Double, matches no branch, so commit runs
		// with nothing staged and the key keeps its old value.
		if(value instanceof Integer){
			editor.putInt(key.toString(), (Integer) value);
		}else if(value instanceof Float){
			editor.putFloat(key.toString(), (Float) value);
		}else if(value instanceof Long){
			editor.putLong(key.toString(), (Long) value);
		}else if(value instanceof String){
			editor.putString(key.toString(), (String) value);
		}else if(value instanceof Boolean){
			editor.putBoolean(key.toString(), (Boolean) value);		
		}
	}

	/**
	 * Only null is replaced by the default; an empty string passes through, so getValue("", "x")
	 * gives "".
	 */
	public static String getValue(String value, String defaultValue){
		String retValue = defaultValue;

		if(value != null){
			retValue = value;
		}

		return retValue;
	}
	
}
