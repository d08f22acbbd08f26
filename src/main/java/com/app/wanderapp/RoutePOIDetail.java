/*
 * Fills a detail screen entirely from the starting intent's extras, with nothing fetched here. The
 * header is one of two fixed strings, chosen by the isRouteDetail flag. title and desc are
 * rendered as HTML, and img_url is loaded with the app icon as placeholder.
 */
package com.app.wanderapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.util.comman;
import com.app.wegederlangsamzeit.R;

/**
 * Shows one POI, or the tour itself when isRouteDetail is set: its title, picture and HTML
 * description.
 */
public class RoutePOIDetail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.route_poi_description);
		Intent intent = getIntent();
		// Defaults to false, so a caller that leaves out the flag gets the POI list header.
		boolean isRouteDetail = intent.getBooleanExtra("isRouteDetail", false);

		((TextView) findViewById(R.id.txt_title_poi)).setText(getString(isRouteDetail
				? R.string.poi_rout_desc : R.string.poi_list_header));
		((TextView) findViewById(R.id.txt_title)).setText(Html.fromHtml(intent
				.getStringExtra("title")));
		((TextView) findViewById(R.id.txt_description)).setText(Html
				.fromHtml(intent.getStringExtra("desc")));
		// loadPicture turns a null or empty img_url into a null load request.
		comman.loadPicture((ImageView) findViewById(R.id.img),
				intent.getStringExtra("img_url"), this, true);
	}
}
