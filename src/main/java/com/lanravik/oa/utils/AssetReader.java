/*
 * Reads a whole file from the app's assets into one String; on an IOException the trace is printed
 * and the text read so far is returned, so a missing file gives an empty string.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAsset(Context context, String fileName) {
        BufferedReader bf = null;
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            AssetManager assets = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assets.open(fileName)));

            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks and none are added back, so "a\nb" comes back as
                // "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

}
