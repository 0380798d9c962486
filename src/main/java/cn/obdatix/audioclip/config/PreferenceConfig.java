/*
 * Stores app settings in Android SharedPreferences through two separate sets of static methods.
 * The first set (the dictionary getters and setters, getKeyValue, setKeyValue, setKeyValueNull)
 * works on mPreference, which init must set before any of them runs, and writes with a synchronous
 * commit. The second set takes a Context on every call, always opens the default file and writes
 * through SharedPreferencesCompat. The value's type chooses the typed put or get in both sets. If
 * init is given a different name, the two sets read and write different files.
 */
package cn.obdatix.audioclip.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceConfig
{
	/**
	 * File name used by init(Context) and by every Context-taking method below.
	 */
	private static String default_SHARED_NAME ="project_shared";

	/**
	 * Set only by init; the getKeyValue family uses it without a null check.
	 */
	private static SharedPreferences mPreference;

	private static String dictionaryValueOld = "dictionary_value_old";

	private static String dictionaryValue = "dictionary_value";

	private PreferenceConfig()
	{
	}

	public static void init(Context context)
	{
		init(context, default_SHARED_NAME);
	}

	public static void init(Context context, String name)
	{
		// Mode 0 is MODE_PRIVATE; the application context is used so that this static does not
		// hold an Activity.
		mPreference = context.getApplicationContext().getSharedPreferences(name, 0);
	}


    public static int getDictionaryValueOld() {
        // A key never written reads as 0, because getKeyValue uses 0 as the int default.
        return getKeyValue(dictionaryValueOld, Integer.class);
    }

    public static void setDictionaryValueOld(int dictionaryValueinterface) {
        setKeyValue(dictionaryValueOld, dictionaryValueinterface);
    }

    public static int getDictionaryValue() {
        return  getKeyValue(dictionaryValue, Integer.class);
    }

    public static void setDictionaryValue(int dictionaryValueinterface) {
        setKeyValue(dictionaryValue, dictionaryValueinterface);
    }


    public static <T> T getKeyValue(String key, Class<T> clazz){
        // isAssignableFrom(String.class) is also true for supertypes, so Object.class or
        // CharSequence.class land here and read a string.
        if(clazz.isAssignableFrom(String.class)){
            return (T)mPreference.getString(key, null);
        }else if (clazz.isAssignableFrom(Integer.class) || clazz.isAssignableFrom(int.class)){
            return (T)Integer.valueOf(mPreference.getInt(key, 0));
        }else if (clazz.isAssignableFrom(Float.class) || clazz.isAssignableFrom(float.class)){
            return (T)Float.valueOf(mPreference.getFloat(key, 0));
        }else if (clazz.isAssignableFrom(Long.class) || clazz.isAssignableFrom(long.class)){
            return (T)Long.valueOf(mPreference.getLong(key, 0));
        }else if (clazz.isAssignableFrom(Boolean.class) || clazz.isAssignableFrom(boolean.class)){
            // Missing booleans read as true, unlike the 0 of the numeric branches and the false
            // that setKeyValueNull writes.
            return (T)Boolean.valueOf(mPreference.getBoolean(key, true));
        }else{
            Log.e("PreferenceConfig-->", key +"is not Basic attributes");
            return null;
        }

    }

    public static <T> void setKeyValue(String key, T value){
		// Null values are skipped rather than stored; setKeyValueNull is the way to reset a key.
		if (value == null)
			return;
        SharedPreferences.Editor editor = mPreference.edit();
        // The runtime class picks the put method: setKeyValue(k, 5) boxes 5 to Integer and reaches
        // putInt.
        Class clazz = value.getClass();
        if(clazz.isAssignableFrom(String.class)){
        	editor.putString(key, (String) value) ;
        }else if (clazz.isAssignableFrom(Integer.class) || clazz.isAssignableFrom(int.class)){
			editor.putInt(key, (Integer) value) ;
        }else if (clazz.isAssignableFrom(Float.class) || clazz.isAssignableFrom(float.class)){
			editor.putFloat(key, (Float) value) ;
        }else if (clazz.isAssignableFrom(Long.class) || clazz.isAssignableFrom(long.class)){
			editor.putLong(key, (Long) value) ;
        }else if (clazz.isAssignableFrom(Boolean.class) || clazz.isAssignableFrom(boolean.class)){
			editor.putBoolean(key, (Boolean) value) ;
        }else{
            Log.e("PreferenceConfig-->", "PreferenceConfig-->" + key +"is not Basic attributes");
        }
        // commit writes synchronously on the calling thread, unlike the apply path used by put,
        // remove and clear.
        editor.commit();
    }

	/**
	 * Resets the key to its type's zero value (0 or false) instead of removing it; the String
	 * branch writes null.
	 */
	public static <T> void setKeyValueNull(String key,  Class clazz){
		SharedPreferences.Editor editor = mPreference.edit();
		if(clazz.isAssignableFrom(String.class)){
			editor.putString(key, null) ;
		}else if (clazz.isAssignableFrom(Integer.class) || clazz.isAssignableFrom(int.class)){
			editor.putInt(key, 0) ;
		}else if (clazz.isAssignableFrom(Float.class) || clazz.isAssignableFrom(float.class)){
			editor.putFloat(key, 0) ;
		}else if (clazz.isAssignableFrom(Long.class) || clazz.isAssignableFrom(long.class)){
			editor.putLong(key, 0) ;
		}else if (clazz.isAssignableFrom(Boolean.class) || clazz.isAssignableFrom(boolean.class)){
			editor.putBoolean(key,false) ;
		}else{
			Log.e("PreferenceConfig-->", "PreferenceConfig-->" + key +"is not Basic attributes");
		}
		editor.commit();
	}



	/**
	 * 保存在手机里面的数据
	 * @param context
	 * @param key
	 * @param object
	 */
	public static void put(Context context, String key, Object object)
	{

		// Always the default file, whatever name init was given.
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		// Types other than these five are stored as toString(), so get cannot return them as the
		// same object; a null object reaches toString and throws.
		if (object instanceof String)
		{
			editor.putString(key, (String) object);
		} else if (object instanceof Integer)
		{
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean)
		{
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float)
		{
			editor.putFloat(key, (Float) object);
		}else if (object instanceof Long){
			editor.putLong(key, (Long) object);
		}else
		{
			editor.putString(key, object.toString());
		}

		// Asynchronous apply when it was found, otherwise commit.
		SharedPreferencesCompat.apply(editor);
	}

	public static Object get(Context context, String key, Object defaultObject)
	{
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);

		// The default's type selects the getter, so get(ctx, k, 0) returns an Integer and get(ctx,
		// k, "") returns a String; any other default, null included, returns null without reading.
		if (defaultObject instanceof String)
		{
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer)
		{
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean)
		{
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float)
		{
			return sp.getFloat(key, (Float) defaultObject);
		}else if (defaultObject instanceof Long)
		{
			return sp.getLong(key, (Long) defaultObject);
		}

		return null;
	}

	/**
	 * 移除指定的key对应的值
	 *
	 * @param context
	 * @param key
	 */
	public static void remove(Context context, String key)
	{
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 清除所有存储的配置
	 *
	 * @param context
	 */
	public static void clear(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		SharedPreferencesCompat.apply(editor);
	}

	/**
	 * 查看是否包含指定的key
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean contains(Context context, String key)
	{
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	/**
	 * 返回所有的键值对
	 *
	 * @param context
	 * @return
	 */
	public static Map<String, ?> getAll(Context context)
	{
		SharedPreferences sp = context.getSharedPreferences(default_SHARED_NAME, Context.MODE_PRIVATE);
		return sp.getAll();
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 */
	private static class SharedPreferencesCompat
	{
		/**
		 * Looked up once, when this nested class is first loaded; null if Editor has no public
		 * apply.
		 */
		private static final Method sApplyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 *
		 * @return
		 */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		private static Method findApplyMethod()
		{
			try
			{
				Class clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e)
			{
			}

			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 *
		 * @param editor
		 */
		public static void apply(SharedPreferences.Editor editor)
		{
			try
			{
				// A missing method or a failed reflective call falls through to commit; the
				// exceptions are swallowed so that the write is still attempted.
				if (sApplyMethod != null)
				{
					sApplyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e)
			{
			} catch (IllegalAccessException e)
			{
			} catch (InvocationTargetException e)
			{
			}
			editor.commit();
		}
	}
}
