/*
 * Connects the views of MainActivity's layout to fields on the activity and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view and writes it straight into the matching field of the activity, so those
 * fields must be reachable from this package. unbind() reverses this by nulling the same fields
 * and dropping the stored activity. The only state here is the target reference: it is set in the
 * constructor and cleared on the first unbind, so the fields are usable only between those two
 * calls, and unbind may run just once.
 */
package com.zennelix.heightincrease;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; it becomes null once unbind() has run, and
   * unbind() checks this to reject a second call.
   */
  private MainActivity target;

  /**
   * Each lookup searches source for the id and casts the view to the given class; if the view is
   * absent or of another type the lookup throws, and the quoted text such as "field 'tvEx1'" names
   * the field in that error. Because assignments run in order, one bad view stops the binding with
   * the earlier fields already set.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Ids and fields pair by their suffix number, txt_ex_1 to tvEx1 through txt_nu_7 to tvNu7, so
    // renumbering a view in the layout means changing its id here as well.
    target.tvEx1 = Utils.findRequiredViewAsType(source, R.id.txt_ex_1, "field 'tvEx1'", TextView.class);
    target.tvEx2 = Utils.findRequiredViewAsType(source, R.id.txt_ex_2, "field 'tvEx2'", TextView.class);
    target.tvEx3 = Utils.findRequiredViewAsType(source, R.id.txt_ex_3, "field 'tvEx3'", TextView.class);
    target.tvEx4 = Utils.findRequiredViewAsType(source, R.id.txt_ex_4, "field 'tvEx4'", TextView.class);
    target.tvEx5 = Utils.findRequiredViewAsType(source, R.id.txt_ex_5, "field 'tvEx5'", TextView.class);
    target.tvEx6 = Utils.findRequiredViewAsType(source, R.id.txt_ex_6, "field 'tvEx6'", TextView.class);
    target.tvEx7 = Utils.findRequiredViewAsType(source, R.id.txt_ex_7, "field 'tvEx7'", TextView.class);
    target.tvNu1 = Utils.findRequiredViewAsType(source, R.id.txt_nu_1, "field 'tvNu1'", TextView.class);
    target.tvNu2 = Utils.findRequiredViewAsType(source, R.id.txt_nu_2, "field 'tvNu2'", TextView.class);
    target.tvNu3 = Utils.findRequiredViewAsType(source, R.id.txt_nu_3, "field 'tvNu3'", TextView.class);
    target.tvNu4 = Utils.findRequiredViewAsType(source, R.id.txt_nu_4, "field 'tvNu4'", TextView.class);
    target.tvNu5 = Utils.findRequiredViewAsType(source, R.id.txt_nu_5, "field 'tvNu5'", TextView.class);
    target.tvNu6 = Utils.findRequiredViewAsType(source, R.id.txt_nu_6, "field 'tvNu6'", TextView.class);
    target.tvNu7 = Utils.findRequiredViewAsType(source, R.id.txt_nu_7, "field 'tvNu7'", TextView.class);
    // Containers and backgrounds are cast to RelativeLayout or ImageView, so the layout must
    // declare these ids with those classes or subclasses, or binding fails when the activity is
    // created.
    target.layoutExAbove = Utils.findRequiredViewAsType(source, R.id.layout_ex_above_19, "field 'layoutExAbove'", RelativeLayout.class);
    target.layoutExBelow = Utils.findRequiredViewAsType(source, R.id.layout_ex_below_19, "field 'layoutExBelow'", RelativeLayout.class);
    target.layoutNu = Utils.findRequiredViewAsType(source, R.id.layout_nu, "field 'layoutNu'", RelativeLayout.class);
    target.imgBgAbove19 = Utils.findRequiredViewAsType(source, R.id.img_bg_above19, "field 'imgBgAbove19'", ImageView.class);
    target.imgBgBelow19 = Utils.findRequiredViewAsType(source, R.id.img_bg_beblow19, "field 'imgBgBelow19'", ImageView.class);
    target.imgBgNu = Utils.findRequiredViewAsType(source, R.id.img_bg_nu, "field 'imgBgNu'", ImageView.class);
    target.tvTitleMyAd = Utils.findRequiredViewAsType(source, R.id.txt_title_myad, "field 'tvTitleMyAd'", TextView.class);
    target.tvNoteMyad = Utils.findRequiredViewAsType(source, R.id.txt_note_myad, "field 'tvNoteMyad'", TextView.class);
    target.cvMyad = Utils.findRequiredViewAsType(source, R.id.cv_myad, "field 'cvMyad'", CardView.class);
    target.imgCloseMyAd = Utils.findRequiredViewAsType(source, R.id.img_close_myad, "field 'imgCloseMyAd'", ImageView.class);
    target.layoutTitleMayAd = Utils.findRequiredViewAsType(source, R.id.layout_title_myad, "field 'layoutTitleMayAd'", RelativeLayout.class);
    target.imgMyad = Utils.findRequiredViewAsType(source, R.id.img_bg_myad, "field 'imgMyad'", ImageView.class);
    // The drawer uses the support-library DrawerLayout, and the settings rows bound after it are
    // typed as RelativeLayout containers.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drwable_lay_out_main, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutUsing = Utils.findRequiredViewAsType(source, R.id.layout_set_using, "field 'layoutUsing'", RelativeLayout.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_set_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    target.layoutFanpage = Utils.findRequiredViewAsType(source, R.id.layout_set_fanpage, "field 'layoutFanpage'", RelativeLayout.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layout_set_rate_us, "field 'layoutRate'", RelativeLayout.class);
    target.layoutYearOld = Utils.findRequiredViewAsType(source, R.id.layout_set_old, "field 'layoutYearOld'", RelativeLayout.class);
    target.layoutShareApp = Utils.findRequiredViewAsType(source, R.id.layout_set_share_app, "field 'layoutShareApp'", RelativeLayout.class);
    target.layoutPolicy = Utils.findRequiredViewAsType(source, R.id.layout_set_policy, "field 'layoutPolicy'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.txt_value_version, "field 'tvVersion'", TextView.class);
    target.imgDownOld = Utils.findRequiredViewAsType(source, R.id.img_down_old, "field 'imgDownOld'", ImageView.class);
    target.tvValueOld = Utils.findRequiredViewAsType(source, R.id.txt_value_set_old, "field 'tvValueOld'", TextView.class);
    target.layoutAlarm = Utils.findRequiredViewAsType(source, R.id.layout_set_alarm, "field 'layoutAlarm'", RelativeLayout.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.txt_value_set_alarm, "field 'tvAlarm'", TextView.class);
    target.layoutReset = Utils.findRequiredViewAsType(source, R.id.layout_reset, "field 'layoutReset'", RelativeLayout.class);
    // layoutMyad is the only container bound as LinearLayout; changing its element in the layout
    // means changing the class here too.
    target.layoutMyad = Utils.findRequiredViewAsType(source, R.id.layout_myad, "field 'layoutMyad'", LinearLayout.class);
    target.layoutCheckUpdate = Utils.findRequiredViewAsType(source, R.id.layout_set_version, "field 'layoutCheckUpdate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared at once while the nulling below still has the
    // activity to write into.
    MainActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbind; code in
    // MainActivity that reads these fields afterwards will get null.
    target.tvEx1 = null;
    target.tvEx2 = null;
    target.tvEx3 = null;
    target.tvEx4 = null;
    target.tvEx5 = null;
    target.tvEx6 = null;
    target.tvEx7 = null;
    target.tvNu1 = null;
    target.tvNu2 = null;
    target.tvNu3 = null;
    target.tvNu4 = null;
    target.tvNu5 = null;
    target.tvNu6 = null;
    target.tvNu7 = null;
    target.layoutExAbove = null;
    target.layoutExBelow = null;
    target.layoutNu = null;
    target.imgBgAbove19 = null;
    target.imgBgBelow19 = null;
    target.imgBgNu = null;
    target.tvTitleMyAd = null;
    target.tvNoteMyad = null;
    target.cvMyad = null;
    target.imgCloseMyAd = null;
    target.layoutTitleMayAd = null;
    target.imgMyad = null;
    target.drawerLayout = null;
    target.layoutUsing = null;
    target.layoutFeedback = null;
    target.layoutFanpage = null;
    target.layoutRate = null;
    target.layoutYearOld = null;
    target.layoutShareApp = null;
    target.layoutPolicy = null;
    target.tvVersion = null;
    target.imgDownOld = null;
    target.tvValueOld = null;
    target.layoutAlarm = null;
    target.tvAlarm = null;
    target.layoutReset = null;
    target.layoutMyad = null;
    target.layoutCheckUpdate = null;
  }
}
