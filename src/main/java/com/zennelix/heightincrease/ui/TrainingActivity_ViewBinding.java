/*
 * Connects the training screen's views to fields of a TrainingActivity and later disconnects them.
 * The constructor looks up each view in the given source by its resource id and stores it in the
 * matching field of the activity. unbind sets all of those fields back to null. It works only
 * once: the stored target is the single state, and clearing it marks the binding as spent.
 */
package com.zennelix.heightincrease.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class TrainingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private TrainingActivity target;

  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    // Butter Knife's helper throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the given class, so a layout change fails here at
    // bind time.
    target.imageViewTraining = Utils.findRequiredViewAsType(source, R.id.img_training, "field 'imageViewTraining'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.done_step, "field 'imgDone'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.next_id, "field 'imgNext'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_id, "field 'imgBack'", ImageView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.txt_repeat_id, "field 'tvRepeat'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.txt_coutstep, "field 'tvStep'", TextView.class);
    // The field layoutCountdown receives the view with id layout_ad; the field names and the ids
    // do not always match.
    target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutCountdown'", RelativeLayout.class);
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.circleProgress_id, "field 'waveLoadingView'", WaveLoadingView.class);
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'tvIgnore'", TextView.class);
    target.addSecond = Utils.findRequiredViewAsType(source, R.id.add_second_id, "field 'addSecond'", TextView.class);
    target.imgStepTrainingNext = Utils.findRequiredViewAsType(source, R.id.img_step_training, "field 'imgStepTrainingNext'", ImageView.class);
    target.tvCourRepeatNext = Utils.findRequiredViewAsType(source, R.id.txt_count_repeat, "field 'tvCourRepeatNext'", TextView.class);
    target.imgRing = Utils.findRequiredViewAsType(source, R.id.img_ring_id, "field 'imgRing'", ImageView.class);
    target.imgOpenYt = Utils.findRequiredViewAsType(source, R.id.img_open_yt, "field 'imgOpenYt'", ImageView.class);
    target.adViewAdmob = Utils.findRequiredViewAsType(source, R.id.adbannerID, "field 'adViewAdmob'", AdView.class);
    target.relativeLayoutTrainingMain = Utils.findRequiredViewAsType(source, R.id.layout_trainingmain, "field 'relativeLayoutTrainingMain'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.bg_ready, "field 'imgBg'", ImageView.class);
    target.tvStart30s = Utils.findRequiredViewAsType(source, R.id.txt_start_30s, "field 'tvStart30s'", TextView.class);
    target.waveLoadingView30s = Utils.findRequiredViewAsType(source, R.id.wave_30s, "field 'waveLoadingView30s'", WaveLoadingView.class);
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a later unbind always hits the check above.
    this.target = null;

    // Dropping every view reference keeps the activity from holding views after the binding is
    // released.
    target.imageViewTraining = null;
    target.imgDone = null;
    target.imgNext = null;
    target.imgBack = null;
    target.tvRepeat = null;
    target.tvStep = null;
    target.layoutCountdown = null;
    target.waveLoadingView = null;
    target.tvIgnore = null;
    target.addSecond = null;
    target.imgStepTrainingNext = null;
    target.tvCourRepeatNext = null;
    target.imgRing = null;
    target.imgOpenYt = null;
    target.adViewAdmob = null;
    target.relativeLayoutTrainingMain = null;
    target.imgBg = null;
    target.tvStart30s = null;
    target.waveLoadingView30s = null;
  }
}
