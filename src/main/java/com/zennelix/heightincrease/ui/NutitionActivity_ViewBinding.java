/*
 * Binds all 28 views of NutitionActivity from an inflated root into its fields and clears them on
 * unbind. The constructor looks up each id and checks its type. It fails with an exception naming
 * the field when a view is absent or of another class, so a missing view surfaces at bind time
 * rather than as a later null. unbind nulls every field the constructor set and refuses a second
 * call.
 */
package com.zennelix.heightincrease.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennelix.heightincrease.R;

public class NutitionActivity_ViewBinding implements Unbinder {
    private NutitionActivity target;

    /**
     * source is the root view that is searched; target is kept so unbind can reach the same fields
     * later.
     */
    public NutitionActivity_ViewBinding(NutitionActivity target, View source) {
        this.target = target;

        // Nine checkboxes, bound to the fields that isProteinSelected, isVitaminSelected and
        // isMineralSelected read.
        target.cbOameal = Utils.findRequiredViewAsType(source, R.id.cb_oatmeal, "field 'cbOameal'", CheckBox.class);
        target.cbSoy = Utils.findRequiredViewAsType(source, R.id.cb_daunanh, "field 'cbSoy'", CheckBox.class);
        target.cbSua = Utils.findRequiredViewAsType(source, R.id.cb_sua, "field 'cbSua'", CheckBox.class);
        target.cbProteinKhac = Utils.findRequiredViewAsType(source, R.id.cb_proteinkhac, "field 'cbProteinKhac'", CheckBox.class);
        target.cbVitaminD = Utils.findRequiredViewAsType(source, R.id.cb_vitamin_d, "field 'cbVitaminD'", CheckBox.class);
        target.cbVitaminC = Utils.findRequiredViewAsType(source, R.id.cb_vitamin_c, "field 'cbVitaminC'", CheckBox.class);
        target.cbVitamina = Utils.findRequiredViewAsType(source, R.id.cb_vitamin_a, "field 'cbVitamina'", CheckBox.class);
        target.cbCanxi = Utils.findRequiredViewAsType(source, R.id.cb_canxi, "field 'cbCanxi'", CheckBox.class);
        target.cbZn = Utils.findRequiredViewAsType(source, R.id.cb_zn, "field 'cbZn'", CheckBox.class);
        // Nine row layouts, whose ids drive the switch in the activity's onClick.
        target.layoutBotyenmach = Utils.findRequiredViewAsType(source, R.id.layout_botyenmach, "field 'layoutBotyenmach'", RelativeLayout.class);
        target.layoutDaunanh = Utils.findRequiredViewAsType(source, R.id.layout_daunanh, "field 'layoutDaunanh'", RelativeLayout.class);
        target.layoutSua = Utils.findRequiredViewAsType(source, R.id.layout_sua, "field 'layoutSua'", RelativeLayout.class);
        target.layoutProteinkhac = Utils.findRequiredViewAsType(source, R.id.layout_proteinkhac, "field 'layoutProteinkhac'", RelativeLayout.class);
        target.layoutVitaminD = Utils.findRequiredViewAsType(source, R.id.layout_vitamin_d, "field 'layoutVitaminD'", RelativeLayout.class);
        target.layoutVitaminA = Utils.findRequiredViewAsType(source, R.id.layout_vitamin_a, "field 'layoutVitaminA'", RelativeLayout.class);
        target.layoutVitaminC = Utils.findRequiredViewAsType(source, R.id.layout_vitamin_c, "field 'layoutVitaminC'", RelativeLayout.class);
        target.layoutCanxi = Utils.findRequiredViewAsType(source, R.id.layout_canxi, "field 'layoutCanxi'", RelativeLayout.class);
        target.layoutZn = Utils.findRequiredViewAsType(source, R.id.layout_zn, "field 'layoutZn'", RelativeLayout.class);
        // Nine image views, which initImages fills from assets.
        target.imgBotyenmach = Utils.findRequiredViewAsType(source, R.id.img_bg_botyenmach, "field 'imgBotyenmach'", ImageView.class);
        target.imgDaunanh = Utils.findRequiredViewAsType(source, R.id.img_bg_daunanh, "field 'imgDaunanh'", ImageView.class);
        target.imgSua = Utils.findRequiredViewAsType(source, R.id.img_bg_sua, "field 'imgSua'", ImageView.class);
        target.imgProteinkhac = Utils.findRequiredViewAsType(source, R.id.img_bg_proteinkhac, "field 'imgProteinkhac'", ImageView.class);
        target.imgVitaminD = Utils.findRequiredViewAsType(source, R.id.img_bg_vitamin_d, "field 'imgVitaminD'", ImageView.class);
        target.imgVitaminA = Utils.findRequiredViewAsType(source, R.id.img_bg_vitamin_a, "field 'imgVitaminA'", ImageView.class);
        target.imgVitaminC = Utils.findRequiredViewAsType(source, R.id.img_bg_vitamin_c, "field 'imgVitaminC'", ImageView.class);
        target.imgCanxi = Utils.findRequiredViewAsType(source, R.id.img_bg_canxi, "field 'imgCanxi'", ImageView.class);
        target.imgZn = Utils.findRequiredViewAsType(source, R.id.img_bg_zn, "field 'imgZn'", ImageView.class);
        // The confirm label whose click handler is set in setupListeners.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        NutitionActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor, 28 in all, is reset to null in the same order,
        // so the activity drops its view references.
        target.cbOameal = null;
        target.cbSoy = null;
        target.cbSua = null;
        target.cbProteinKhac = null;
        target.cbVitaminD = null;
        target.cbVitaminC = null;
        target.cbVitamina = null;
        target.cbCanxi = null;
        target.cbZn = null;
        target.layoutBotyenmach = null;
        target.layoutDaunanh = null;
        target.layoutSua = null;
        target.layoutProteinkhac = null;
        target.layoutVitaminD = null;
        target.layoutVitaminA = null;
        target.layoutVitaminC = null;
        target.layoutCanxi = null;
        target.layoutZn = null;
        target.imgBotyenmach = null;
        target.imgDaunanh = null;
        target.imgSua = null;
        target.imgProteinkhac = null;
        target.imgVitaminD = null;
        target.imgVitaminA = null;
        target.imgVitaminC = null;
        target.imgCanxi = null;
        target.imgZn = null;
        target.tvConfirm = null;
    }
}
