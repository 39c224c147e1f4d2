/*
 * Stores and reads simple values in one private SharedPreferences file, "qhb_data", which init
 * must open before put or get is called. put picks the typed setter from the value's runtime type
 * and saves through EditorCompat. EditorCompat calls apply by reflection when it exists and falls
 * back to commit otherwise. get picks the typed getter from the default's type, so the default
 * must match how the value was stored.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 轻量级key-value存储
 */
public class PrefsUtils {
    private static SharedPreferences prefs;

    /**
     * 初始化偏好工具类
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("qhb_data", Context.MODE_PRIVATE);
    }

    /**
     * 存入数据，非基本类型按 toString() 存为字符串
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = prefs.edit();
        // Types are tested in order. Any other type is stored as text, so a Double 1.5 becomes the
        // string "1.5", and a null object throws on toString.
        if(object instanceof String){
            editor.putString(key,(String) object);
        }else
        if(object instanceof Integer){
            editor.putInt(key,(Integer)object);
        }else
        if(object instanceof Boolean){
            editor.putBoolean(key,(Boolean)object);
        }else
        if(object instanceof Float){
            editor.putFloat(key,(Float)object);
        }else
        if(object instanceof Long){
            editor.putLong(key,(Long)object);
        }else{
            editor.putString(key,object.toString());
        }
        EditorCompat.applyEditor(editor);
    }

    /**
     * 获取缓存，默认值类型不受支持时返回空
     * @param key 键
     * @param defaultObject 默认存储值
     * @return 值
     */
    public static Object get(String key,Object defaultObject){
        // Reading a value stored as a Long with an Integer default makes SharedPreferences throw
        // ClassCastException. A default of any other type, such as a Double, gets null even when
        // the key exists.
        if(defaultObject instanceof String){
            return prefs.getString(key,(String)defaultObject);
        }else
        if(defaultObject instanceof Integer){
            return prefs.getInt(key,(Integer)defaultObject);
        }else
        if(defaultObject instanceof Boolean){
            return prefs.getBoolean(key,(Boolean)defaultObject);
        }else
        if(defaultObject instanceof Float){
            return prefs.getFloat(key,(Float)defaultObject);
        }else
        if(defaultObject instanceof Long){
            return prefs.getLong(key,(Long)defaultObject);
        }else{
            return null;
        }
    }

    private static class EditorCompat {

        /**
         * Resolved once, when EditorCompat is first used. It is null if Editor has no apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        /**
         * 优先通过反射调用 apply，失败时退回 commit
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, whereas
                    // commit below writes synchronously.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException unused) {
            }
            // Reached when apply is missing or the reflective call failed, so the edit is still
            // written.
            editor.commit();
        }
    }
}
