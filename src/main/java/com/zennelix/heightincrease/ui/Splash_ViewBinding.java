/*
 * Binds and releases the three views of Splash for ButterKnife. The constructor looks up each view
 * by id in source and assigns it to the matching Splash field, failing if a view is missing or has
 * the wrong type. unbind sets those fields back to null.
 */
package com.zennelix.heightincrease.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelix.heightincrease.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_app_1, "field 'tvName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg_splah, "field 'imgBg'", ImageView.class);
    target.tvName_2 = Utils.findRequiredViewAsType(source, R.id.name_app_2, "field 'tvName_2'", TextView.class);
  }

  @Override
  public void unbind() {
    Splash target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgBg = null;
    target.tvName_2 = null;
  }
}
