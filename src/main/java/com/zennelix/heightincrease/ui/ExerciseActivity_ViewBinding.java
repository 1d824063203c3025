/*
 * Wires ExerciseActivity's three day grids, start label and banner ad to their views in a layout,
 * and clears those fields again on unbind. The constructor looks up each id in the source view and
 * assigns it to the matching field.
 */
package com.zennelix.heightincrease.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
    private ExerciseActivity target;

    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change shows up at bind time instead of as a later null.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyc_day_1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyc_day_2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyc_day_3, "field 'recyclerView3'", RecyclerView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.start_id, "field 'tvStart'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adbannerID, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        ExerciseActivity target = this.target;
        // A second unbind call does nothing, because target was cleared by the first.
        if (target == null) {
            return;
        }
        this.target = null;

        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.recyclerView3 = null;
        target.tvStart = null;
        target.adView = null;
    }
}
