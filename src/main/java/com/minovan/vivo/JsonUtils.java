/*
 * Reads the asset sdk_list.json as UTF-8 text and turns it into a list of SdkItem records with
 * Gson, for the privacy screens to show.
 */
package com.minovan.vivo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class JsonUtils {
    // 读取JSON文件
    public static List<SdkItem> loadSdkList(Context context) {
        Log.d("error",context.getAssets().toString());
        String json = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("sdk_list.json"), "UTF-8"));

            String line;
            StringBuilder strBuilder=new StringBuilder();
            // Lines are joined without separators; this is harmless for JSON, since whitespace
            // between tokens is optional.
            while ((line = reader.readLine()) != null) {
                strBuilder.append(line);
            }
            reader.close();
            json = strBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure gives the caller null, not an empty list, so callers must check for
            // null.
            return null;
        }
        
        //用Gson直接转回一个对象
        Gson gson=new Gson();
        // Gson matches JSON keys to SdkItem field names; empty text yields null here as well.
        return gson.fromJson(json,new TypeToken<List<SdkItem>>(){}.getType());
    }
}
