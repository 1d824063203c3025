/*
 * Full-screen introduction with three pages, stepped through by the next button. pageIndex counts
 * the page shown, from 1 to 3. The first two taps swap the text and background colour and fade
 * them in. On the last page the button shows a check icon, and the next tap opens MainActivity and
 * closes this screen.
 */
package com.zennelix.heightincrease.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennelix.heightincrease.MainActivity;
import com.zennelix.heightincrease.R;

public class FirstOpenActivity extends AppCompatActivity {
    @BindView(R.id.txt_gioithieu)
    TextView tvGioithieu;
    @BindView(R.id.v_bg_1)
    View view;
    @BindView(R.id.img_next)
    ImageView imgNext;

    /**
     * Page shown: 1 and 2 advance on tap, and any later value leaves for MainActivity.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_open);
        ButterKnife.bind(this);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_open_1));
        tvGioithieu.setVisibility(View.VISIBLE);
        tvGioithieu.setText(getResources().getString(R.string.gt_1));
        // Alpha is set to 0 first so the 1500 ms animation fades the first page's text in from
        // invisible.
        tvGioithieu.setAlpha(0);
        tvGioithieu.animate()
                .alpha(1f)
                .setDuration(1500)
                .setListener(null);
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageIndex == 1) {
                    pageIndex++;
                    // The fade-out is followed at once by a new fade-in on the same views, which
                    // ViewPropertyAnimator lets replace the running animation of the same
                    // property. The text and colour therefore change immediately, then fade in
                    // over 1500 ms.
                    tvGioithieu.animate().alpha(0).setDuration(500).setListener(null);
                    view.animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(null);
                    tvGioithieu.setText(getResources().getString(R.string.gt_2));
                    view.setBackgroundColor(ContextCompat.getColor(FirstOpenActivity.this, R.color.color_open_2));
                    tvGioithieu.setAlpha(0);
                    tvGioithieu.animate().alpha(1f).setDuration(1500).setListener(null);
                    view.animate().alpha(1f).setDuration(1500).setListener(null);
                } else {
                    if (pageIndex == 2) {
                        pageIndex++;
                        tvGioithieu.animate().alpha(0).setDuration(500).setListener(null);
                        view.animate()
                                .alpha(0)
                                .setDuration(500)
                                .setListener(null);
                        tvGioithieu.setText(getResources().getString(R.string.gt_3));
                        view.setBackgroundColor(ContextCompat.getColor(FirstOpenActivity.this, R.color.color_open_3));
                        tvGioithieu.setAlpha(0);
                        tvGioithieu.animate().alpha(1f).setDuration(1500).setListener(null);
                        view.animate().alpha(1f).setDuration(1500).setListener(null);
                        // The check icon marks the last page; the next tap takes the else branch
                        // below.
                        imgNext.setImageResource(R.drawable.ic_checked);
                    } else {
                        // finish() after starting MainActivity means Back does not return to the
                        // introduction.
                        imgNext.setVisibility(View.INVISIBLE);
                        startActivity(new Intent(FirstOpenActivity.this, MainActivity.class));
                        finish();
                    }

                }
            }
        });

    }

}
