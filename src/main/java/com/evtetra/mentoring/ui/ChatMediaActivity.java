/*
 * A screen that only shows the activity_chat_media layout and adds nothing beyond the base
 * activity.
 */
package com.evtetra.mentoring.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evtetra.mentoring.R;

public class ChatMediaActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_media);
    }
}
