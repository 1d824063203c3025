/*
 * Wires ListDietActivity's diet list RecyclerView to its view in a layout, and clears it on
 * unbind.
 */
package com.zennelix.heightincrease.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelix.heightincrease.R;

public class ListDietActivity_ViewBinding implements Unbinder {
  private ListDietActivity target;

  public ListDietActivity_ViewBinding(ListDietActivity target, View source) {
    this.target = target;

    // Throws at bind time if recycler_diet is missing or is not a RecyclerView.
    target.recyclerViewDiet = Utils.findRequiredViewAsType(source, R.id.recycler_diet, "field 'recyclerViewDiet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListDietActivity target = this.target;
    // Repeated unbind calls return early once target is null.
    if (target == null) {
      return;
    }
    this.target = null;

    target.recyclerViewDiet = null;
  }

}
