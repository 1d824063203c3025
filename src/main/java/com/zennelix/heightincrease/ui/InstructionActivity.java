/*
 * Shows bundled HTML usage instructions in a WebView, with a menu item that loads a second
 * instruction page in the same view. The up arrow closes the screen.
 */
package com.zennelix.heightincrease.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.zennelix.heightincrease.R;

public class InstructionActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle(getResources().getString(R.string.set_using));
        setContentView(R.layout.activity_instruction);
        // The layout set last is the one shown, so webview_using is looked up in activity_using.
        setContentView(R.layout.activity_using);
        webView = findViewById(R.id.webview_using);
        webView.loadUrl("file:///android_asset/hdsd/hdsdTA_insreaseheight.html");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = InstructionActivity.this.getMenuInflater();
        // Inflating language_using adds the item that onOptionsItemSelected checks against
        // R.id.tienganh.
        inflater.inflate(R.menu.language_using, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // This check runs independently of the home check above and swaps the page in the same
        // WebView.
        if (item.getItemId() == R.id.tienganh) {
            webView.loadUrl("file:///android_asset/hdsd/huongdansudung.html");
        }


        return super.onOptionsItemSelected(item);
    }
}
