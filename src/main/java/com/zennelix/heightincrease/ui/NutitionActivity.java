/*
 * Daily nutrition checklist: nine rows, each with an image, a checkbox and a tappable layout,
 * grouped as four proteins, three vitamins and two minerals. onCreate starts loading an
 * interstitial ad, then initImages clears the boxes and loads the images, and setupListeners wires
 * the rows and the confirm button. Confirm is accepted once per day of year stored in the "keyapp"
 * preferences, and only when each group has at least one box ticked. It then writes a DietEntry
 * keyed by date, records the day and shows a done dialog. Dismissing that dialog, the home button
 * and the ad's open or close callbacks all end in finish.
 */
package com.zennelix.heightincrease.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.helper.model.DietEntry;

import java.util.Calendar;

/**
 * The activity itself is the click listener for all nine checkboxes and all nine row layouts;
 * onClick tells them apart by view id.
 */
public class NutitionActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener{
 @BindView(R.id.layout_botyenmach)RelativeLayout layoutBotyenmach;
    @BindView(R.id.layout_daunanh)RelativeLayout layoutDaunanh;
    @BindView(R.id.layout_sua)RelativeLayout layoutSua;
    @BindView(R.id.layout_proteinkhac)RelativeLayout layoutProteinkhac;
    @BindView(R.id.layout_vitamin_d)RelativeLayout layoutVitaminD;
    @BindView(R.id.layout_vitamin_a)RelativeLayout layoutVitaminA;
    @BindView(R.id.layout_vitamin_c)RelativeLayout layoutVitaminC;
    @BindView(R.id.layout_canxi)RelativeLayout layoutCanxi;
    @BindView(R.id.layout_zn)RelativeLayout layoutZn;
     @BindView(R.id.img_bg_botyenmach)ImageView imgBotyenmach;
    @BindView(R.id.img_bg_daunanh)ImageView imgDaunanh;
    @BindView(R.id.img_bg_sua)ImageView imgSua;
    @BindView(R.id.img_bg_proteinkhac)ImageView imgProteinkhac;
    @BindView(R.id.img_bg_vitamin_d)ImageView imgVitaminD;
    @BindView(R.id.img_bg_vitamin_a)ImageView imgVitaminA;
    @BindView(R.id.img_bg_vitamin_c)ImageView imgVitaminC;
    @BindView(R.id.img_bg_canxi)ImageView imgCanxi;
    @BindView(R.id.img_bg_zn)ImageView imgZn;
    @BindView(R.id.cb_oatmeal)CheckBox cbOameal;
    @BindView(R.id.cb_daunanh)CheckBox cbSoy;
    @BindView(R.id.cb_sua)CheckBox cbSua;
    @BindView(R.id.cb_proteinkhac)CheckBox cbProteinKhac;
    @BindView(R.id.cb_vitamin_d)CheckBox cbVitaminD;
    @BindView(R.id.cb_vitamin_c)CheckBox cbVitaminC;
    @BindView(R.id.cb_vitamin_a)CheckBox cbVitamina;
    @BindView(R.id.cb_canxi)CheckBox cbCanxi;
    @BindView(R.id.cb_zn)CheckBox cbZn;
    /**
     * Obtained through DbHelper.getInstance in initImages and used only by the confirm handler.
     */
    DbHelper dbHelper;
    @BindView(R.id.txt_confirm)TextView tvConfirm;
    /**
     * Created and asked to load in onCreate; it is checked again when the done dialog is dismissed
     * and when home is pressed.
     */
    InterstitialAd interstitialAd;
    Dialog doneDialog;
    /**
     * The private "keyapp" preferences, holding under "check_nu_day" the day of year of the last
     * accepted confirm.
     */
    SharedPreferences prefs;

    /**
     * Must run after ButterKnife.bind because it touches bound views. It also sets dbHelper and
     * prefs, which the confirm handler needs. Every box starts unticked, so each visit begins with
     * an empty checklist, and Glide loads the images from the app assets.
     */
    private void initImages(){
        dbHelper=DbHelper.getInstance(this);
        prefs = getSharedPreferences("keyapp", MODE_PRIVATE);
        cbZn.setChecked(false);
        cbCanxi.setChecked(false);
        cbVitaminD.setChecked(false);
        cbOameal.setChecked(false);
        cbSoy.setChecked(false);
        cbSua.setChecked(false);
        cbProteinKhac.setChecked(false);
        cbVitaminC.setChecked(false);
        cbVitamina.setChecked(false);
        Glide.with(this).load("file:///android_asset/picture/botyenmach.jpg").into(imgBotyenmach);
        Glide.with(this).load("file:///android_asset/picture/soy.jpg").into(imgDaunanh);
        Glide.with(this).load("file:///android_asset/picture/milk.jpg").into(imgSua);
        Glide.with(this).load("file:///android_asset/picture/proteinkhac.jpg").into(imgProteinkhac);
        Glide.with(this).load("file:///android_asset/picture/suachua.jpg").into(imgVitaminD);
        Glide.with(this).load("file:///android_asset/picture/vitamina.jpg").into(imgVitaminA);
        Glide.with(this).load("file:///android_asset/picture/vitaminc.jpg").into(imgVitaminC);
        Glide.with(this).load("file:///android_asset/picture/canxi.jpg").into(imgCanxi);
        Glide.with(this).load("file:///android_asset/picture/zn.jpg").into(imgZn);
    }
    /**
     * Checkbox clicks also reach onClick, but their ids match no case there, so only the
     * checkbox's own toggle applies.
     */
    private void setupListeners() {
        cbZn.setOnClickListener(this);
        cbCanxi.setOnClickListener(this);
        cbVitaminD.setOnClickListener(this);
        cbOameal.setOnClickListener(this);
        cbSoy.setOnClickListener(this);
        cbSua.setOnClickListener(this);
        cbProteinKhac.setOnClickListener(this);
        cbVitaminC.setOnClickListener(this);
        cbVitamina.setOnClickListener(this);
        layoutBotyenmach.setOnClickListener(this);
        layoutDaunanh.setOnClickListener(this);
        layoutSua.setOnClickListener(this);
        layoutProteinkhac.setOnClickListener(this);
        layoutVitaminD.setOnClickListener(this);
        layoutVitaminA.setOnClickListener(this);
        layoutVitaminC.setOnClickListener(this);
        layoutCanxi.setOnClickListener(this);
        layoutZn.setOnClickListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored day of year is compared with today's. If they are equal, today's
                // entry was already saved and the select_nu message is shown instead.
                if (prefs.getInt("check_nu_day", 0) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                    // All three groups need a tick. For example, milk plus vitamin C with no
                    // mineral fails here.
                    if (isProteinSelected() && isMineralSelected() && isVitaminSelected()) {
                        Calendar calendar = Calendar.getInstance();
                        int date = calendar.get(Calendar.DAY_OF_YEAR);

                        // day key encoded as year * 1000 + day of year
                        date +=calendar.get(Calendar.YEAR) * 1000;
                        // Example: day 45 of year Y gives the key Y*1000 + 45; the second
                        // DietEntry argument is null.
                        dbHelper.getEntityDao().insertNuEntities(new DietEntry(date, null));
                        // Recorded after the insert, so a second tap on the same day takes the
                        // outer else branch.
                        prefs.edit().putInt("check_nu_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply();
                        showDoneDialog();

                    } else {
                        // Only the first missing group is reported, checked in the order protein,
                        // vitamin, mineral; with nothing ticked, the protein message appears.
                        if (!isProteinSelected()) {
                            Toast.makeText(NutitionActivity.this, getResources().getString(R.string._protein), Toast.LENGTH_LONG).show();
                        } else if (!isVitaminSelected()) {
                            Toast.makeText(NutitionActivity.this, getResources().getString(R.string._vitamin), Toast.LENGTH_LONG).show();
                        } else if (!isMineralSelected()) {
                            Toast.makeText(NutitionActivity.this, getResources().getString(R.string._mineral), Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(NutitionActivity.this, getResources().getString(R.string.select_nu), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * True when any of the four protein boxes, cbProteinKhac, cbOameal, cbSoy or cbSua, is ticked.
     */
    private Boolean isProteinSelected() {
        return cbProteinKhac.isChecked() || cbOameal.isChecked() ||
               cbSoy.isChecked() || cbSua.isChecked();
    }
    /**
     * True when any of the three vitamin boxes, A, C or D, is ticked.
     */
    private Boolean isVitaminSelected() {
        return cbVitamina.isChecked() || cbVitaminC.isChecked()
               || cbVitaminD.isChecked();
    }
    /**
     * True when either mineral box, cbCanxi or cbZn, is ticked.
     */
    private Boolean isMineralSelected() {
        return cbCanxi.isChecked() || cbZn.isChecked();
    }

    /**
     * Builds a title-less dialog from dialog_done_ex and fills in the background image, the
     * greate_nu text and a medal image. The dismiss listener is attached after show but still
     * fires on any later dismissal.
     */
    private void showDoneDialog() {
        doneDialog = new Dialog(NutitionActivity.this);
        doneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        doneDialog.setContentView(R.layout.dialog_done_ex);
        TextView txtContent = doneDialog.findViewById(R.id.txt_content);
        ImageView cupImage = doneDialog.findViewById(R.id.img_cup_week);
        ImageView bgImage = doneDialog.findViewById(R.id.img_bg);
        Glide.with(doneDialog.getContext())
                .load("file:///android_asset/bg/bg_done.jpg")
                .into(bgImage);
        txtContent.setText(getResources().getString(R.string.greate_nu));
        Glide.with(doneDialog.getContext()).
                load("file:///android_asset/picture/medal_nu.png")
                .into(cupImage);
        doneDialog.show();
        doneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the ad shows, finish is left to the ad listener's onAdOpened and
                // onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row layout flips its matching checkbox, so a tap anywhere on the row acts like a
        // tap on the box. For example, layout_botyenmach toggles cbOameal and layout_daunanh
        // toggles cbSoy.
        switch (v.getId()) {
            case R.id.layout_botyenmach:
                if (cbOameal.isChecked()) {
                    cbOameal.setChecked(false);
                } else {
                    cbOameal.setChecked(true);
                }
                break;
            case R.id.layout_daunanh:
                if (cbSoy.isChecked()) {
                    cbSoy.setChecked(false);
                } else {
                    cbSoy.setChecked(true);
                }
                break;
            case R.id.layout_sua:
                if (cbSua.isChecked()) {
                    cbSua.setChecked(false);
                } else {
                    cbSua.setChecked(true);
                }
                break;
            case R.id.layout_proteinkhac:
                if (cbProteinKhac.isChecked()) {
                    cbProteinKhac.setChecked(false);
                } else {
                    cbProteinKhac.setChecked(true);
                }
                break;
            case R.id.layout_vitamin_d:
                if (cbVitaminD.isChecked()) {
                    cbVitaminD.setChecked(false);
                } else {
                    cbVitaminD.setChecked(true);
                }
                break;
            case R.id.layout_vitamin_a:
                if (cbVitamina.isChecked()) {
                    cbVitamina.setChecked(false);
                } else {
                    cbVitamina.setChecked(true);
                }
                break;
            case R.id.layout_vitamin_c:
                if (cbVitaminC.isChecked()) {
                    cbVitaminC.setChecked(false);
                } else {
                    cbVitaminC.setChecked(true);
                }
                break;
            case R.id.layout_zn:
                if (cbZn.isChecked()) {
                    cbZn.setChecked(false);
                } else {
                    cbZn.setChecked(true);
                }
                break;
            case R.id.layout_canxi:
                if (cbCanxi.isChecked()) {
                    cbCanxi.setChecked(false);
                } else {
                    cbCanxi.setChecked(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getResources().getString(R.string.nutrition));
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_nutition);
        ButterKnife.bind(this);
        // The ad loads while the checklist is in use; if the load fails, isLoaded stays false and
        // every caller falls back to finish.
        interstitialAd = new InterstitialAd(NutitionActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_ID_INTERSTITIAL_NU));
        AdRequest requestAd = new AdRequest.Builder().build();
        interstitialAd.loadAd(requestAd);
        // Both onAdOpened and onAdClosed call finish, so the activity ends as soon as the ad
        // opens. The failure, leave-application and loaded callbacks do nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
                finish();
            }
        });
        initImages();
        setupListeners();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                // Home follows the same path as the dialog's dismissal: show a loaded ad,
                // otherwise finish; super is still consulted afterwards.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);

    }
}
