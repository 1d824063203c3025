/*
 * An activity that only runs AppCompatActivity's creation and sets no content view.
 */
package com.zennelix.heightincrease.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UsingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
