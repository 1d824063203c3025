/*
 * Shows a list of DietEntry records as day/month/year labels and reports taps to a
 * DateClickListener. onCreateViewHolder inflates item_diet into a DateHolder. onBindViewHolder
 * casts the holder and hands it to bindDateHolder, which decodes the entry's integer date through
 * a Calendar, writes the text and sets a click listener. The list is kept by reference, not
 * copied, so the caller's later changes show once the adapter is notified.
 */
package com.zennelix.heightincrease.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.helper.model.DietEntry;

import java.util.Calendar;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DietEntry> dates;
    private DateClickListener listener;

    public DateAdapter(Context context, List<DietEntry> dates, DateClickListener listener) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public DateHolder createDateHolder(ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(context).inflate(R.layout.item_diet, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDateHolder((DateHolder) holder, position);
    }

    public void bindDateHolder(DateHolder holder, int position) {
        // date is encoded as year * 1000 + day of year
        Calendar calendar = Calendar.getInstance();
        // Day of year is set before the year, and both are set before any read, so the Calendar
        // resolves the date from the two together. For example, 2023045 gives 2023045 % 1000 = 45
        // and 2023045 / 1000 = 2023, which is 14 February 2023.
        calendar.set(Calendar.DAY_OF_YEAR, dates.get(position).date%1000 );
        calendar.set(Calendar.YEAR, dates.get(position).date/1000 );
        // Calendar months are zero-based, hence the +1. Parts are not zero-padded, so the entry
        // above shows as 14/2/2023.
        String text = calendar.get(Calendar.DAY_OF_MONTH)+"/" + (calendar.get(Calendar.MONTH)+1)+"/" + (calendar.get(Calendar.YEAR));
        holder.dateText.setText(text);
        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // and entry from its latest bind, not from whatever it showed before.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDateClick(position, dates.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDateHolder(parent, viewType);
    }

    /**
     * root is the whole row and takes the click, while dateText only shows the label.
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        View root;
        TextView dateText;
        public DateHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            dateText = itemView.findViewById(R.id.txt_date);
        }
    }

    /**
     * Receives the adapter position together with the entry at that position in the list.
     */
    public interface DateClickListener{
        public void onDateClick(int position,DietEntry dietEntry);
    }

}
