/*
 * Shows a read-only list of FoodItem rows, each with a name and an image from bundled assets, and
 * sets no click handling. It uses the item_food_new layout, which RemovableFoodAdapter and
 * SelectableFoodAdapter also use.
 */
package com.zennelix.heightincrease.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.data.FoodData;

import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so rows follow the caller's list once the adapter is notified.
     */
    private List<FoodData.FoodItem> foods;

    public FoodAdapter(Context context, List<FoodData.FoodItem> foods) {
        this.context = context;
        this.foods = foods;
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public FoodHolder createFoodHolder(ViewGroup parent, int viewType) {
        return new FoodHolder(LayoutInflater.from(context).inflate(R.layout.item_food_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFoodHolder((FoodHolder) holder, position);
    }

    public void bindFoodHolder(FoodHolder holder, int position) {
        holder.name.setText(foods.get(position).name);
        Glide.with(context)
                .load("file:///android_asset/food/" + foods.get(position).position + ".webp")
                .into(holder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFoodHolder(parent, viewType);
    }

    public class FoodHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public FoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_food);
            name = itemView.findViewById(R.id.txt_name_food);
        }
    }
}
