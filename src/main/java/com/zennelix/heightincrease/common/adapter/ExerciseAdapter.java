/*
 * Lists the exercise steps of a routine. Each row reads as a prefix string, repeatCount, a "times"
 * string and a label, with an image from bundled assets. days holds 1-based exercise numbers. Each
 * number serves as a label index after subtracting one, and as the asset folder and file name.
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

public class ExerciseAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * 1-based exercise numbers in display order. Its length sets the row count.
     */
    int[] days;
    int repeatCount;
    public String[] labels;

    public ExerciseAdapter(Context context, int[] days, int repeatCount, String[] labels) {
        this.context = context;
        this.days = days;
        this.repeatCount = repeatCount;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return days.length;
    }

    public ExerciseHolder createExerciseHolder(ViewGroup parent, int viewType) {
        return new ExerciseHolder(LayoutInflater.from(context).inflate(R.layout.item_list_ex_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExerciseHolder((ExerciseHolder) holder, position);
    }

    public void bindExerciseHolder(ExerciseHolder holder, int position) {
        // The label is labels[days[position] - 1], so every value must be in 1..labels.length. A
        // day of 3 picks labels[2], and a 0 throws ArrayIndexOutOfBoundsException.
        String text = context.getResources().getString(R.string.x_)+" "+repeatCount+" "+context.getResources().getString(R.string.x_times)+" "+
                labels[days[position]-1];
        holder.text.setText(text);
        Glide.with(context)
                .load("file:///android_asset/imgdata/" + days[position] + "/p" + days[position] + "1.png")
                .into(holder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExerciseHolder(parent, viewType);
    }

    public class ExerciseHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView image;
        View root;

        public ExerciseHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_step_training);
            text = itemView.findViewById(R.id.txt_count_repeat);
            root = itemView;
        }
    }
}
