/*
 * Builds FoodData from a JSON asset whose path comes from a string resource. readAsset loads the
 * whole file into a string. loadFoods then walks the top-level "list" array and turns each object
 * into a FoodItem. An unreadable asset becomes an IOException, and a malformed entry becomes an
 * org.json JSONException.
 */
package com.zennelix.heightincrease.common.data;

import android.content.Context;

import com.zennelix.heightincrease.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accessing the json file containing description of food.
 */
public class FoodLoader {

    public static FoodData loadFoods(Context context) throws IOException, JSONException {
        String raw = readAsset(context, context.getResources().getString(R.string.path_json_food));
        // readAsset gives null when the asset can't be read; that is reported as declared.
        if (raw == null) throw new IOException("food asset not readable");
        JSONArray array = new JSONObject(raw).getJSONArray("list");
        List<FoodData.FoodItem> foods = new ArrayList<>();
        // All six keys must be present with the right types. getString and getInt throw if a key
        // is missing, so one bad entry fails the whole load. The constructor takes type and
        // typeProtein before link, which differs from the order the keys are read.
        for (int i = 0; i < array.length(); ++i) {
            JSONObject f = array.getJSONObject(i);
            String name = f.getString("name");
            String note = f.getString("note");
            String link = f.getString("link");
            int type = f.getInt("type");
            int typeProtein = f.getInt("type_p");
            String position = f.getString("position");
            foods.add(new FoodData.FoodItem(name, note, type, typeProtein, link, position));
        }
        return new FoodData(foods);
    }

    /**
     * Returns the asset's full text, or null when opening or reading fails.
     */
    public static String readAsset(Context context, String fileName) {
        InputStream is;
        String json = null;
        try {
            is = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }
}
