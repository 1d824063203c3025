package com.zennelix.heightincrease.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.zennelix.heightincrease.R;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.tvName = a_2.a(source, R.id.name_app_1, "field 'tvName'", TextView.class);
    target.imgBg = a_2.a(source, R.id.bg_splah, "field 'imgBg'", ImageView.class);
    target.tvName_2 = a_2.a(source, R.id.name_app_2, "field 'tvName_2'", TextView.class);
  }

}
