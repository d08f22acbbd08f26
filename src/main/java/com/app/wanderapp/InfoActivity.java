package com.app.wanderapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.app.wegederlangsamzeit.R;

/**
 * Shows what the app is about: its picture and text.
 */
public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info);
	}
}
