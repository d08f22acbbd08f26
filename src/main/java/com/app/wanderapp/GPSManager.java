/*
 * Wraps the platform LocationManager so a screen can receive GPS fixes through a GPSCallback. The
 * screen sets the callback, calls startListening to register one kept listener with the GPS
 * provider, and calls stopListening to remove it. The callback can be set or swapped at any time,
 * because the listener reads the field on each fix and drops fixes while it is null.
 * showSettingsAlert stands apart: it is a dialog offering to open the device's location settings.
 */
package com.app.wanderapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.app.wegederlangsamzeit.R;

/**
 * Listens to the GPS provider and hands each fix to its GPSCallback.
 */
public class GPSManager {
	/**
	 * Updates are asked for at most about once per 1000 ms, with a minimum distance of 0 m, so
	 * pacing is by time alone.
	 */
	private static final long GPS_MIN_TIME = 1000;
	private static final float GPS_MIN_DISTANCE = 0;

	private final Activity activity;
	private LocationManager locationManager;
	private GPSCallback gpsCallback;

	/**
	 * One listener instance is kept for the object's life, so removeUpdates in stopListening
	 * matches the object given to requestLocationUpdates.
	 */
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (gpsCallback != null) {
				gpsCallback.onGPSUpdate(location);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public GPSManager(Activity activity) {
		this.activity = activity;
	}

	public void setGPSCallback(GPSCallback gpsCallback) {
		this.gpsCallback = gpsCallback;
	}

	/**
	 * The manager is fetched on the first call only and reused after that.
	 */
	public void startListening(Context context) {
		if (locationManager == null) {
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
		}
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				GPS_MIN_TIME, GPS_MIN_DISTANCE, locationListener);
	}

	/**
	 * Does nothing if startListening never ran, because the manager is only fetched there.
	 */
	public void stopListening() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	/** Asks to open the location settings, as the GPS is off. */
	public void showSettingsAlert() {
		// The positive button only opens the system location settings screen; listening is not
		// restarted from here.
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.gps_not_available))
				.setPositiveButton(activity.getString(R.string.gps_enable),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								activity.startActivity(new Intent(
										Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						})
				.setNegativeButton(activity.getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
	}
}
