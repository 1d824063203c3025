/*
 * Shows food rows like FoodAdapter, but also reveals a cancel icon on each row and passes the
 * tapped row's index to RemoveListener. The adapter never edits foods itself. Removing the item
 * and notifying the adapter are left to the listener.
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

public class RemovableFoodAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FoodData.FoodItem> foods;
    private RemoveListener removeListener;

    public RemovableFoodAdapter(Context context, List<FoodData.FoodItem> foods, RemoveListener removeListener) {
        this.context = context;
        this.foods = foods;
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public RemovableFoodHolder createRemovableFoodHolder(ViewGroup parent, int viewType) {
        return new RemovableFoodHolder(LayoutInflater.from(context).inflate(R.layout.item_food_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRemovableFoodHolder((RemovableFoodHolder) holder, position);
    }

    public void bindRemovableFoodHolder(RemovableFoodHolder holder, int position) {
        holder.name.setText(foods.get(position).name);
        // Set to visible on every bind because this layout is shared with FoodAdapter and
        // SelectableFoodAdapter, which never touch the cancel icon.
        holder.cancelButton.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load("file:///android_asset/food/" + foods.get(position).position + ".webp")
                .into(holder.image);
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured at this row's last bind. Once items shift, a row
                // that was not rebound still reports its old index.
                removeListener.onRemove(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRemovableFoodHolder(parent, viewType);
    }

    public class RemovableFoodHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        ImageView cancelButton;

        public RemovableFoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_food);
            name = itemView.findViewById(R.id.txt_name_food);
            cancelButton = itemView.findViewById(R.id.img_cancel);
        }
    }

    /**
     * Receives an index into the adapter's foods list.
     */
    public interface RemoveListener {
        public void onRemove(int position);
    }
}
