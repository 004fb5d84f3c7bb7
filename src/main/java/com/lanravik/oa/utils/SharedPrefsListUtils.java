package com.lanravik.oa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefsListUtils {

    public static final String PREFS_NAME = "LIST";

    /**
     * Items go under the key plus their index: key "p" with three items writes "p0", "p1" and
     * "p2". The count goes under the key plus "Num", and also under "EnvironNum" whatever the key.
     */
    public static void saveStringList(Context context, String key, List<String> items)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();

        //保存列表的长度
        editor.putInt("EnvironNum", items.size());
        editor.putInt(key + "Num", items.size());

        for (int i = 0; i < items.size(); i++)
        {
            editor.putString(key + i, items.get(i));
        }

        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }


    public static List<String> loadStringList(Context context, String key) {

        List<String> list=new ArrayList<String>();
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // When nothing has been saved this gives 0, and the method returns an empty list.
        int size = mPrefs.contains(key + "Num") ? mPrefs.getInt(key + "Num", 0)
                : mPrefs.getInt("EnvironNum", 0);

        for (int i = 0; i < size; i++)
        {
            // A missing entry is added as null.
            list.add(mPrefs.getString(key+i, null));
        }

        return list;
    }
}
