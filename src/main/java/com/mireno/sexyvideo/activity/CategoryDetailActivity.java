package com.mireno.sexyvideo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Opened by a tap on a grid cell, with the cell's id as the extra "cid", which it shows.
 */
public class CategoryDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView cid = new TextView(this);
        cid.setText(getIntent().getStringExtra("cid"));
        setContentView(cid);
    }
}
