/*
 * Loads one routine entry from a JSON raw resource. path is passed to openRawResource as a
 * resource id. The text is read line by line, "list" is indexed by index, and the entry's "repeat"
 * and "array_day" become a Routine. A missing key, wrong type or out-of-range index throws
 * JSONException.
 */
package com.zennelix.heightincrease.common.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads routine from json file.
 */
public class RoutineLoader {

    public static ExerciseData.Routine loadRoutine(Context context, int path, int index)
            throws IOException, JSONException {
        String str = readRawResource(context, path);
        JSONObject root = new JSONObject(str);
        JSONArray array = root.getJSONArray("list");
        // index is zero-based. A value outside the array makes getJSONObject throw JSONException.
        JSONObject o = array.getJSONObject(index);
        int repeat = o.getInt("repeat");
        JSONArray days = o.getJSONArray("array_day");
        // Copies the JSON array into a plain int array of the same length. Any non-integer element
        // throws during the copy.
        int[] a = new int[days.length()];
        for (int i = 0; i < days.length(); ++i) {
            a[i] = days.getInt(i);
        }
        return new ExerciseData.Routine(repeat, a);
    }

    private static String readRawResource(Context context, int resId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resId);
        // With no charset given, the reader uses the platform default, which is UTF-8 on Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line;

        while ((line = reader.readLine()) != null) {
            // readLine strips line breaks, so they are added back. The trailing newline does no
            // harm to JSON parsing.
            builder.append(line).append("\n");
        }
        // Closing the reader closes the resource stream too.
        reader.close();
        return builder.toString();
    }
}
