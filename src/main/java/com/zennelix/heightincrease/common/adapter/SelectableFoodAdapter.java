/*
 * Shows food rows in which tapping the image passes the FoodItem and this adapter's fixed selected
 * flag to SelectListener. The flag is set once per instance, not per row, so two instances built
 * with true and false can share one listener and still be told apart. Name and image are filled
 * the same way as in FoodAdapter.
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

public class SelectableFoodAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FoodData.FoodItem> foods;
    private SelectListener selectListener;
    /**
     * Kept boxed, and unboxed when passed to onSelect's boolean parameter, so a null flag makes a
     * tap throw NullPointerException.
     */
    private Boolean selected;

    public SelectableFoodAdapter(Context context, List<FoodData.FoodItem> foods, SelectListener selectListener, Boolean selected) {
        this.context = context;
        this.foods = foods;
        this.selectListener = selectListener;
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public SelectableFoodHolder createSelectableFoodHolder(ViewGroup parent, int viewType) {
        return new SelectableFoodHolder(LayoutInflater.from(context).inflate(R.layout.item_food_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectableFoodHolder((SelectableFoodHolder) holder, position);
    }

    public void bindSelectableFoodHolder(SelectableFoodHolder holder, int position) {
        holder.name.setText(foods.get(position).name);
        Glide.with(context)
                .load("file:///android_asset/food/" + foods.get(position).position + ".webp")
                .into(holder.image);
        // Only the image takes clicks. The name text does not react.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the tap happens, using the position captured at bind.
                selectListener.onSelect(foods.get(position), selected);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectableFoodHolder(parent, viewType);
    }

    public class SelectableFoodHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public SelectableFoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_food);
            name = itemView.findViewById(R.id.txt_name_food);
        }
    }

    /**
     * One listener may serve several instances, telling them apart by the flag.
     */
    public interface SelectListener {
        /**
         * chosen always receives the adapter's selected flag, never a value tied to the row.
         */
        public void onSelect(FoodData.FoodItem foodItem, boolean chosen);
    }
}
