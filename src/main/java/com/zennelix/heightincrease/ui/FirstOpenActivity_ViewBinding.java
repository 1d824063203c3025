/*
 * Wires FirstOpenActivity's background view, text and next button to their views in a layout, and
 * clears them on unbind.
 */
package com.zennelix.heightincrease.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelix.heightincrease.R;

public class FirstOpenActivity_ViewBinding implements Unbinder {
    private FirstOpenActivity target;

    public FirstOpenActivity_ViewBinding(FirstOpenActivity target, View source) {
        this.target = target;
        // The background field is a plain View, so the untyped lookup is used; it still throws if
        // the id is missing.
        target.view=Utils.findRequiredView(source,R.id.v_bg_1,"field 'view'");
        target.tvGioithieu=Utils.findRequiredViewAsType(source,R.id.txt_gioithieu,"field 'tvGioithieu'",TextView.class);
        target.imgNext=Utils.findRequiredViewAsType(source,R.id.img_next,"field 'imgNext'",ImageView.class);

    }

    @Override
    public void unbind() {
        FirstOpenActivity target = this.target;
        // Repeated unbind calls are no-ops once target has been cleared.
        if (target == null) {
            return;
        }
        this.target = null;

        target.view = null;
        target.tvGioithieu = null;
        target.imgNext = null;
    }
}
