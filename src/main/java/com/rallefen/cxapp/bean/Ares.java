/*
 * Reads a text file from the app's assets into one string and, in getList, passes it to
 * GsonUtils.toObj with the caller's class as the target type.
 */
package com.rallefen.cxapp.bean;

import android.content.Context;
import android.content.res.AssetManager;

import com.rallefen.cxapp.utils.GsonUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 从Assets文件夹读取文件(JSON数据)
 */
public class Ares {
    public static <T> T getList(Context context, String fileName, Class<T> clazz) {
        String json = getJson(context, fileName);
        return GsonUtils.toObj(json, clazz);
    }


    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获得assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //使用IO流读取json文件内容
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips each line terminator, so the lines are joined with no separator. The
            // JSON still parses, because whitespace between tokens carries no meaning.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return fileName;
        }
        return stringBuilder.toString();
    }


}
