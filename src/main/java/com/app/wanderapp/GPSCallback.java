package com.app.wanderapp;

import android.location.Location;

/**
 * Receives each GPS fix that GPSManager hears while it listens.
 */
public interface GPSCallback {
	/**
	 * Called on every fix while the manager listens, at most about once a second.
	 */
	void onGPSUpdate(Location location);
}
