/*
 * Binds the three views of ListExActivity from a root view into its fields and clears them again
 * on unbind. Each lookup fails with an exception naming the field if the id is missing or the view
 * has another type.
 */
package com.zennelix.heightincrease.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;

public class ListExActivity_ViewBinding implements Unbinder {
    private ListExActivity target;

    public ListExActivity_ViewBinding(ListExActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_ex, "field 'recyclerView'", RecyclerView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.start_id, "field 'tvStart'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adbannerID, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        ListExActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvStart = null;
        target.adView = null;
    }
}
