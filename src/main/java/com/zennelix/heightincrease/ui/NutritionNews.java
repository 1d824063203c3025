/*
 * Lets the user build today's food list from category rows (calcium, protein, vitamin, extras and
 * a random suggestion row), checks that the choice covers the required categories, and stores it
 * as one database entry keyed by the day. setupLists loads every food once and slices it by list
 * position, so the rows, the suggestions, the milk and yogurt offers and the saved codes all
 * depend on that fixed ordering. Tapping a food goes through onSelect to showFoodDialog, which can
 * add it to chosenFoods. The confirm button runs countCategories, may offer a missing milk or
 * yogurt item, then calls saveDiet and shows the done dialog. If today already has an entry, the
 * picker is hidden and the saved foods are shown, with a button that deletes the entry and
 * restarts the screen.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.adapter.RemovableFoodAdapter;
import com.zennelix.heightincrease.common.adapter.SelectableFoodAdapter;
import com.zennelix.heightincrease.common.data.FoodData;
import com.zennelix.heightincrease.common.data.FoodLoader;
import com.zennelix.heightincrease.event.ReloadAdEvent;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.service.AdService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

/**
 * Serves as the callback for both adapter kinds: RemoveListener drops a row from the chosen list,
 * SelectListener opens the food detail dialog.
 */
public class NutritionNews extends android.support.v7.app.AppCompatActivity implements RemovableFoodAdapter.RemoveListener, SelectableFoodAdapter.SelectListener{
    /**
     * These are filled by ButterKnife.bind in onCreate; they are null before that call and after
     * unbind.
     */
    @BindView(R.id.recycler_nutri_vitamin_new) RecyclerView recyclerViewVitamin;
    @BindView(R.id.recycler_nutri_protein_new)RecyclerView recyclerViewProtein;
    @BindView(R.id.recycler_nutri_canxi_new)RecyclerView recyclerViewCanxi;
    @BindView(R.id.recycler_nutri_more_new)RecyclerView recyclerViewMore;
    @BindView(R.id.recycler_food_choosed)RecyclerView recyclerViewChoosed;
    @BindView(R.id.recycler_nutri_sugest)RecyclerView recyclerViewNutriSugest;
    @BindView(R.id.txt_confirm) TextView tvConFirm;
    @BindView(R.id.img_note_food) ImageView imgNoteMenu;
    @BindView(R.id.layout_dont_select)RelativeLayout layoutDontSelect;
    @BindView(R.id.layout_selected)RelativeLayout relativeLayoutSelected;
    @BindView(R.id.recycler_diet_today_selected)RecyclerView recyclerViewDietTodaySelect;
    @BindView(R.id.txt_yes)TextView tvReDiet;

    /**
     * setupLists overwrites the three indexes with random picks; 0, 14 and 28 are where the
     * calcium, protein and vitamin slices of the loaded list start. todayKey is derived from year
     * and dayOfYear there as well.
     */
    int canxiIndex = 0,proteinIndex =14,vitaminIndex =28,dayOfYear, year,todayKey;

    RemovableFoodAdapter chosenAdapter;
    /**
     * allFoods is the whole loaded list and the category lists hold slices of it. chosenFoods is
     * the same list object given to chosenAdapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<FoodData.FoodItem> chosenFoods, suggestedFoods, allFoods, canxiFoods, proteinFoods, vitaminFoods,extraFoods;
    //list info food
    SelectableFoodAdapter canxiAdapter, vitaminAdapter, proteinAdapter, moreAdapter,suggestAdapter;
    /**
     * One builder is reused on every confirm tap; each branch sets the message and both buttons
     * again before create, which replaces the listeners left by an earlier branch.
     */
    AlertDialog.Builder alertBuilder;
    //dialog info food info
    Dialog foodDialog;
    CardView cancelCard, yesCard;
    TextView noteText, nameText;
    ImageView foodImage;
    Calendar calendar;
    SharedPreferences prefs;
    DbHelper dbHelper;
    FirebaseAnalytics analytics;
    /**
     * Built once in setupDoneDialog and shown by showDoneDialog; dismissing it finishes the
     * activity.
     */
    Dialog doneDialog;


    /**
     * Taken from the done dialog's layout, not the activity's, so it stays null until
     * setupDoneDialog runs.
     */
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getResources().getString(R.string.nutrition));
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_nutrition_news);
        // Has to follow setContentView, because the binding looks the view IDs up in the inflated
        // layout.
        ButterKnife.bind(this);

        analytics=FirebaseAnalytics.getInstance(this);
        Bundle b1 =new Bundle();
        b1.putString("nutrition","nutrition");
        analytics.logEvent("screen_view_nutrition",b1);
        // setupDoneDialog must come first: it assigns bannerAd, which loadBannerAd dereferences
        // straight away.
        setupDoneDialog();
        loadBannerAd(bannerAd);
        setupLists();
        setupListeners();



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds show_my_diet, handled below by opening ListDietActivity.
        getMenuInflater().inflate(R.menu.nutrition_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Going up shows the interstitial if one is ready, otherwise posts a ReloadAdEvent, and
        // always closes the screen.
        if (item.getItemId() == android.R.id.home) {
            if (AdService.interstitialAd!= null && AdService.interstitialAd.isLoaded()){
                AdService.interstitialAd.show();
            }else{
                org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadAdEvent());
            }
            finish();
        }
        if (item.getItemId()== R.id.show_my_diet){
           startActivity(new Intent(this,ListDietActivity.class));
        }
        // Both branches still fall through to the superclass handler, whose result is returned.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Loads the image from the app assets using a file named after food.position. When chosen is
     * true the add and cancel cards stay visible; the add card appends the food only if no chosen
     * food has the same name.
     */
    private void showFoodDialog(FoodData.FoodItem food, boolean chosen) {
        foodDialog = new Dialog(this);
        foodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        foodDialog.setContentView(R.layout.dialog_food);
        foodImage = foodDialog.findViewById(R.id.img_food_choose);
        noteText = foodDialog.findViewById(R.id.txt_note_choose);
        nameText = foodDialog.findViewById(R.id.txt_name_food);
        yesCard = foodDialog.findViewById(R.id.cardview_yes);
        cancelCard = foodDialog.findViewById(R.id.cardview_cancel);
        noteText.setText(food.note);
        Glide.with(foodDialog.getContext()).load("file:///android_asset/food/" + food.position+".webp").into(foodImage);
        nameText.setText(food.name);

        //read-only view: hide the add/cancel buttons
        if (!chosen){
            yesCard.setVisibility(View.GONE);
            cancelCard.setVisibility(View.GONE);
        }

        yesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duplicates are detected by name, so adding a food already in the list only
                // closes the dialog.
                if (isFoodAbsent(food.name,chosenFoods)) {
                    chosenFoods.add(food);
                    chosenAdapter.notifyDataSetChanged();
                }
            foodDialog.dismiss();
            }
        });
        cancelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog.dismiss();
            }
        });


        foodDialog.show();
    }

    private void setupListeners() {
        tvConFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (calcium, then protein, then vitamin), and only the first
                // missing one is reported by a toast, with nothing saved. Example: chosen
                // categories 1 and 3 give [1,3,0,0,0], so the vitamin toast appears.
                if(countCategories()[0]==0){
                    Toast.makeText(NutritionNews.this,getResources().getString(R.string._mineral),Toast.LENGTH_LONG).show();
                }else if(countCategories()[1]==0){
                    Toast.makeText(NutritionNews.this,getResources().getString(R.string._protein),Toast.LENGTH_LONG).show();
                }else if(countCategories()[2]==0){
                    Toast.makeText(NutritionNews.this,getResources().getString(R.string._vitamin),Toast.LENGTH_LONG).show();
                }else if(countCategories()[3]==0&&countCategories()[4]==0) {
                    alertBuilder.setMessage(getResources().getString(R.string.lack_milk_yogurt));
                    alertBuilder.setPositiveButton(getResources().getText(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            chosenFoods.add(allFoods.get(allFoods.size()-1));
                            chosenFoods.add(allFoods.get(allFoods.size()-2));
                            chosenAdapter.notifyDataSetChanged();
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.setNegativeButton(getResources().getString(R.string.no_thank), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }else if(countCategories()[3]==0&&countCategories()[4]!=0){
                    alertBuilder.setMessage(getResources().getString(R.string.lack_milk));
                    alertBuilder.setPositiveButton(getResources().getText(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            chosenFoods.add(allFoods.get(allFoods.size()-2));
                            chosenAdapter.notifyDataSetChanged();
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.setNegativeButton(getResources().getString(R.string.no_thank), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }else if(countCategories()[3]!=0&&countCategories()[4]==0){
                    alertBuilder.setMessage(getResources().getString(R.string.lack_yogurt));
                    alertBuilder.setPositiveButton(getResources().getText(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            chosenFoods.add(allFoods.get(allFoods.size()-1));
                            chosenAdapter.notifyDataSetChanged();
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.setNegativeButton(getResources().getString(R.string.no_thank), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            saveDiet();
                            showDoneDialog();
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }else {
                    saveDiet();
                    showDoneDialog();
                }
            }
        });

        imgNoteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local builder with only a message: it explains the screen and has no buttons
                // of its own.
                AlertDialog.Builder builder=new AlertDialog.Builder(NutritionNews.this);
                builder.setMessage(getResources().getString(R.string.introduce_nutrition));

                builder.create().show();
            }
        });
        tvReDiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when today's entry exists; a tap with no entry does nothing.
                // Restarting runs setupLists again, which now finds no entry and shows the picker.
                if (dbHelper.getEntityDao().findNuEntityByDay(todayKey) != null) {
                    dbHelper.getEntityDao().deleteNuEntityByDay(todayKey);

                    //reload activity
                    Intent intent = new Intent(NutritionNews.this, NutritionNews.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Builds the done dialog once, fills its background, text and medal image, and exposes its
     * banner view through bannerAd.
     */
    private void setupDoneDialog() {
        doneDialog= new Dialog(this);
        doneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        doneDialog.setContentView(R.layout.dialog_done_ex);
        TextView contentText=doneDialog.findViewById(R.id.txt_content);
        ImageView cupImage=doneDialog.findViewById(R.id.img_cup_week);
        ImageView bgImage=doneDialog.findViewById(R.id.img_bg);
        bannerAd=doneDialog.findViewById(R.id.adbannerID);
        TextView shareText= doneDialog.findViewById(R.id.txt_share);
        Glide.with(doneDialog.getContext()).load("file:///android_asset/bg/bg_done.jpg").into(bgImage);
        contentText.setText(getResources().getString(R.string.greate_nu));
        Glide.with(doneDialog.getContext()).load("file:///android_asset/picture/medal_nu.png").into(cupImage);
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends fixed plain text through a system chooser titled with set_share_app.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://link.example/share");
                startActivity(Intent.createChooser(i, getResources().getString(R.string.set_share_app)));
            }
        });
        // Any dismissal of the done dialog ends the screen, after the interstitial or the
        // ReloadAdEvent.
        doneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (AdService.interstitialAd != null && AdService.interstitialAd.isLoaded()) {
                    AdService.interstitialAd.show();
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadAdEvent());
                }
                finish();
            }
        });
    }

    /**
     * Shows the single dialog built in setupDoneDialog.
     */
    private void showDoneDialog() {
        doneDialog.show();
    }

    private void setupLists() {
        prefs = getSharedPreferences("keyapp", MODE_PRIVATE);
        calendar = Calendar.getInstance();
        // The day comes from the device calendar when the screen is created; if the screen stays
        // open past midnight, it keeps the earlier key.
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        year = calendar.get(Calendar.YEAR);
        // The key is per day. Day 45 of year Y gives Y*1000 + 45; the day (1–366) fits in the
        // last three digits.
        todayKey=year*1000+dayOfYear;

        dbHelper=DbHelper.getInstance(this);


        // The ranges are calcium 0–12, protein 14–26 and vitamin 28–38 (nextInt(n) returns 0 to
        // n-1), so the vitamin pick needs at least 39 loaded foods.
        canxiIndex = new Random().nextInt(13);
        proteinIndex = new Random().nextInt(13) + 14;
        vitaminIndex = new Random().nextInt(11) + 28;
        allFoods = new ArrayList<>();
        chosenFoods = new ArrayList<>();
        suggestedFoods = new ArrayList<>();
        canxiFoods = new ArrayList<>();
        proteinFoods = new ArrayList<>();
        extraFoods=new ArrayList<>();
        vitaminFoods = new ArrayList<>();

        alertBuilder= new AlertDialog.Builder(this);

        // If loading throws, the error is printed and the lists keep whatever was added before the
        // failure; the adapters below are still built over them.
        try {
            allFoods.addAll(FoodLoader.loadFoods(this).foods);
            suggestedFoods.add(allFoods.get(canxiIndex));
            suggestedFoods.add(allFoods.get(proteinIndex));
            suggestedFoods.add(allFoods.get(vitaminIndex));
            suggestedFoods.add(allFoods.get(allFoods.size()-2));
            suggestedFoods.add(allFoods.get(allFoods.size()-1));

            //split foods into the category lists by position
            for (int i = 0; i < allFoods.size(); i++) {
                if (i < 14) {
                    canxiFoods.add(allFoods.get(i));
                } else if (i < 28 && i > 13) {
                    proteinFoods.add(allFoods.get(i));
                } else if (i < 40 && i>27) {
                    vitaminFoods.add(allFoods.get(i));
                } else if (i== allFoods.size()-1||i==allFoods.size()-2){
                    extraFoods.add(allFoods.get(i));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These row adapters pass true, unlike today's saved list below, which passes false.
        canxiAdapter = new SelectableFoodAdapter(this, canxiFoods, NutritionNews.this,true);
        recyclerViewCanxi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCanxi.setAdapter(canxiAdapter);

        proteinAdapter= new SelectableFoodAdapter(this, proteinFoods, NutritionNews.this,true);
        recyclerViewProtein.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewProtein.setAdapter(proteinAdapter);

        vitaminAdapter=new SelectableFoodAdapter(this, vitaminFoods, NutritionNews.this,true);
        recyclerViewVitamin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewVitamin.setAdapter(vitaminAdapter);

        moreAdapter= new SelectableFoodAdapter(this, extraFoods, NutritionNews.this,true);
        recyclerViewMore.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewMore.setAdapter(moreAdapter);

        suggestAdapter = new SelectableFoodAdapter(this,suggestedFoods,NutritionNews.this,true);
        recyclerViewNutriSugest.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewNutriSugest.setAdapter(suggestAdapter);

        // chosenAdapter shares the chosenFoods list and reports removals to onRemove.
        chosenAdapter = new RemovableFoodAdapter(this, chosenFoods, this);
        recyclerViewChoosed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewChoosed.setAdapter(chosenAdapter);
        // With an entry for today, the picker block is hidden and the saved foods are shown in a
        // two-column grid; without one, the saved block is hidden.
        if (dbHelper.getEntityDao().findNuEntityByDay(todayKey)!=null){
            layoutDontSelect.setVisibility(View.GONE);
            List<FoodData.FoodItem> foodsNu=new ArrayList<>();
            if (dbHelper.getEntityDao().findNuEntityByDay(todayKey).foodIds!=null) {
                // Each parsed value is used directly as an index into allFoods, so stored codes
                // must be positions in the loaded list.
                for (int i = 0; i < CommonUtils.parseIntArray(dbHelper.getEntityDao().findNuEntityByDay(todayKey).foodIds).length; i++) {
                    foodsNu.add(allFoods.get(CommonUtils.parseIntArray(dbHelper.getEntityDao().findNuEntityByDay(todayKey).foodIds)[i]));
                }
            }else {
                // An entry with no codes is deleted and the screen is started again, in place of
                // this one, so the picker appears.
                dbHelper.getEntityDao().deleteNuEntityByDay(todayKey);
                Intent intent = new Intent(this, NutritionNews.class);
                startActivity(intent);
                finish();
            }
            // The restart branch above also reaches this point, setting an empty grid on the
            // instance that is finishing.
            SelectableFoodAdapter foodAdapterNu=new SelectableFoodAdapter(this,foodsNu,this,false);
            recyclerViewDietTodaySelect.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false));
            recyclerViewDietTodaySelect.setAdapter(foodAdapterNu);
        }else{
            relativeLayoutSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Compares names exactly, stopping at the first match; an empty list gives true.
     */
    public Boolean isFoodAbsent(String name, List<FoodData.FoodItem> listFoodChosen) {
        for (int i = 0; i < listFoodChosen.size(); i++) {
            if (name.equals(listFoodChosen.get(i).name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRemove(int position) {
        // position is the row index reported by chosenAdapter, which shows this same list;
        // removing and then notifying keeps the rows in step.
        if (chosenFoods.get(position) != null) {
            chosenFoods.remove(position);
            chosenAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts loading a default request into the given view, then attaches a listener whose
     * callbacks add nothing beyond the base class.
     */
    public void loadBannerAd(AdView ad) {
        ad.loadAd(new AdRequest.Builder().build());
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    // a food was tapped in one of the lists
    @Override
    public void onSelect(FoodData.FoodItem foodItem, boolean chosen) {
        showFoodDialog(foodItem,chosen);
    }


    /**
     * Called only from the confirm flow after the calcium, protein and vitamin checks pass, so
     * chosenFoods is never empty here. At most one entry per day is written; later attempts only
     * show the select_nu toast.
     */
    public void saveDiet() {
        if (dbHelper.getEntityDao().findNuEntityByDay(todayKey) == null){
            String id="";
            for (int i = 0; i < chosenFoods.size(); i++) {
                // Codes are joined with no separator: codes "03" and "12" give "0312".
                id+= chosenFoods.get(i).position;
            }
            //save to db
            dbHelper.getEntityDao().insertNuEntities(new DietEntry(todayKey,id));
        } else {
            Toast.makeText(this, getResources().getString(R.string.select_nu), Toast.LENGTH_LONG).show() ;
        }
    }

    // each flag becomes its category code once any chosen food has that category
    public int[] countCategories(){
        // Example: chosen categories 1, 4 and 5 give [1,0,4,5,0]. Callers test only zero versus
        // non-zero, and category 2 is not counted.
        int canxi=0, protein=0, vitamin=0,milk=0,yogurt=0;

        for (int i = 0; i < chosenFoods.size(); i++) {
            // The first condition keeps a flag set once it has been set by an earlier food.
            if (canxi!=0||chosenFoods.get(i).category==1) canxi=1;
            if (protein!=0||chosenFoods.get(i).category==3) protein=3;
            if (vitamin!=0||chosenFoods.get(i).category==4) vitamin=4;
            if (milk!=0||chosenFoods.get(i).category==5) milk=5;
            if (yogurt!=0||chosenFoods.get(i).category==6) yogurt=6;

        }

        return new int[]{canxi,protein,vitamin,milk,yogurt};
    }

    @Override
    public void onBackPressed() {
        // Same as the up button: interstitial if ready, else the ReloadAdEvent, then the normal
        // back handling.
        if (AdService.interstitialAd!= null && AdService.interstitialAd.isLoaded()){
            AdService.interstitialAd.show();
        }else{
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadAdEvent());
        }

        // The superclass handling finishes the activity.
        super.onBackPressed();
    }
}
