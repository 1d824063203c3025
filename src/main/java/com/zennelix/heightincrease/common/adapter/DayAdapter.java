/*
 * Draws one 28-day page of a day grid, one cell per label, and styles each cell by comparing its
 * absolute day to today. The absolute day is week * 28 + position. Days before today show the
 * R.string.v text in the finished style, today keeps its label in the current style, and later
 * days show their label plainly. A tap reports the absolute day, not the cell index, to
 * DayClickListener.
 */
package com.zennelix.heightincrease.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennelix.heightincrease.R;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter {
    /**
     * Absolute day index that the computed day of each cell is compared against.
     */
    int today;
    List<String> labels;
    Context context;
    public DayClickListener listener;
    /**
     * Page index, so this page's first cell is day week * 28.
     */
    int week;

    public DayAdapter(int today, List<String> labels, Context context, DayClickListener listener, int week) {
        this.today = today;
        this.labels = labels;
        this.context = context;
        this.listener = listener;
        this.week = week;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public DayHolder createDayHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDayHolder((DayHolder) holder, position);
    }

    public void bindDayHolder(DayHolder holder, int position) {
        // Text, colour and background are reset first because holders are recycled. Without this,
        // a plain cell could keep the finished look of a cell it showed earlier.
        holder.dayText.setText(null);
        holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.black_58));
        holder.dayText.setBackgroundResource(R.drawable.bg_day);
        // each page holds 28 days
        if (week * 28 + position < today) {
            // Past days show the string resource in place of their label, so labels are only
            // visible for today and later days.
            holder.dayText.setText(context.getResources().getString(R.string.v));
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.dayText.setBackgroundResource(R.drawable.bg_day_finish);
        } else if (week * 28 + position == today) {
            holder.dayText.setText(labels.get(position));
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.color_finish));
            holder.dayText.setBackgroundResource(R.drawable.bg_day_current);
        } else {
            holder.dayText.setText(labels.get(position));
        }
        holder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same absolute index is used for styling, so week 2 and position 0 report day
                // 56.
                listener.onDayClick(position + week * 28);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayHolder(parent, viewType);
    }

    public class DayHolder extends RecyclerView.ViewHolder {
        TextView dayText;

        public DayHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.txt_day);
        }
    }

    public interface DayClickListener {
        public void onDayClick(int day);
    }
}
