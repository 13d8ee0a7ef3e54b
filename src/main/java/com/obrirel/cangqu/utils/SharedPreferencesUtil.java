/*
 * Wraps one process-wide SharedPreferences file behind static fields and chained calls. init must
 * run before any getter or begin, and begin must run before any put or remove. Puts collect on the
 * shared editor until commit writes them, and calling init again switches every caller to the new
 * file.
 */
package com.obrirel.cangqu.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtil
{
	private static SharedPreferences mSp;
	private static SharedPreferencesUtil mInstance = null;
	private static SharedPreferences.Editor mEditor = null;

	private SharedPreferencesUtil()
	{
	}

	public static SharedPreferencesUtil getInstance()
	{
		if (mInstance == null)
			mInstance = new SharedPreferencesUtil();
		return mInstance;
	}

	public SharedPreferencesUtil init(Context ctx, String fileName)
	{
		mSp = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return this;
	}

	public SharedPreferencesUtil begin()
	{
		// Each begin replaces the shared editor, so uncommitted puts made through an earlier
		// editor are discarded.
		mEditor = mSp.edit();
		return this;
	}

	public SharedPreferencesUtil putString(String key, String val)
	{
		mEditor.putString(key, val);
		return this;
	}

	public static String getString(String key, String defValue)
	{
		return mSp.getString(key, defValue);
	}

	public SharedPreferencesUtil putInt(String key, int val)
	{
		mEditor.putInt(key, val);
		return this;
	}

	public static int getInt(String key, int defValue)
	{
		return mSp.getInt(key, defValue);
	}

	public SharedPreferencesUtil putLong(String key, long val)
	{
		mEditor.putLong(key, val);
		return this;
	}

	public static long getLong(String key, long defValue)
	{
		return mSp.getLong(key, defValue);
	}

	public SharedPreferencesUtil putFloat(String key, float val)
	{
		mEditor.putFloat(key, val);
		return this;
	}

	public static float getFloat(String key, float defValue)
	{
		return mSp.getFloat(key, defValue);
	}

	public SharedPreferencesUtil putBoolean(String key, boolean val)
	{
		mEditor.putBoolean(key, val);
		return this;
	}

	public static boolean getBoolean(String key, boolean defValue)
	{
		return mSp.getBoolean(key, defValue);
	}

	public SharedPreferencesUtil remove(String key)
	{
		mEditor.remove(key);
		return this;
	}

	/**
	 * Writes synchronously through commit() and does nothing if begin was never called. mEditor is
	 * not cleared afterwards, so later puts made without begin go to the same editor.
	 */
	public void commit()
	{
		if (mEditor != null)
			mEditor.commit();
	}

}
