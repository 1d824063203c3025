/*
 * Connects the twelve NutritionNews view fields to views in a layout and later clears them. The
 * constructor looks up each ID in source and casts it to the field's type. ButterKnife's lookup
 * throws if a view is missing or of the wrong type. unbind nulls every field and drops the target
 * reference.
 */
package com.zennelix.heightincrease.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelix.heightincrease.R;

/**
 * ButterKnife.bind(activity) finds this class by its name and calls the constructor with the
 * activity and its window's decor view.
 */
public class NutritionNews_ViewBinding implements Unbinder {
  private NutritionNews target;

  public NutritionNews_ViewBinding(NutritionNews target, View source) {
    this.target = target;

    target.recyclerViewVitamin = Utils.findRequiredViewAsType(source, R.id.recycler_nutri_vitamin_new, "field 'recyclerViewVitamin'", RecyclerView.class);
    target.recyclerViewProtein = Utils.findRequiredViewAsType(source, R.id.recycler_nutri_protein_new, "field 'recyclerViewProtein'", RecyclerView.class);
    target.recyclerViewCanxi = Utils.findRequiredViewAsType(source, R.id.recycler_nutri_canxi_new, "field 'recyclerViewCanxi'", RecyclerView.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recycler_nutri_more_new, "field 'recyclerViewMore'", RecyclerView.class);
    target.recyclerViewChoosed = Utils.findRequiredViewAsType(source, R.id.recycler_food_choosed, "field 'recyclerViewChoosed'", RecyclerView.class);
    target.recyclerViewNutriSugest = Utils.findRequiredViewAsType(source, R.id.recycler_nutri_sugest, "field 'recyclerViewNutriSugest'", RecyclerView.class);
    target.tvConFirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'tvConFirm'", TextView.class);
    target.imgNoteMenu = Utils.findRequiredViewAsType(source, R.id.img_note_food, "field 'imgNoteMenu'", ImageView.class);
    target.layoutDontSelect = Utils.findRequiredViewAsType(source, R.id.layout_dont_select, "field 'layoutDontSelect'", RelativeLayout.class);
    target.relativeLayoutSelected = Utils.findRequiredViewAsType(source, R.id.layout_selected, "field 'relativeLayoutSelected'", RelativeLayout.class);
    target.recyclerViewDietTodaySelect = Utils.findRequiredViewAsType(source, R.id.recycler_diet_today_selected, "field 'recyclerViewDietTodaySelect'", RecyclerView.class);
    target.tvReDiet = Utils.findRequiredViewAsType(source, R.id.txt_yes, "field 'tvReDiet'", TextView.class);
  }

  @Override
  public void unbind() {
    NutritionNews target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so views from the old layout are not kept in the
    // activity.
    target.recyclerViewVitamin = null;
    target.recyclerViewProtein = null;
    target.recyclerViewCanxi = null;
    target.recyclerViewMore = null;
    target.recyclerViewChoosed = null;
    target.recyclerViewNutriSugest = null;
    target.tvConFirm = null;
    target.imgNoteMenu = null;
    target.layoutDontSelect = null;
    target.relativeLayoutSelected = null;
    target.recyclerViewDietTodaySelect = null;
    target.tvReDiet = null;
  }
}
