/*
 * Shows a tour on a Google map and measures a walk along it. onCreate reads the POI list and the
 * tour object from the intent extras, prepares the map when Google Play Services are available and
 * calls drawRoute. drawRoute draws the tour route as a red polyline and starts a worker thread
 * that adds one POI marker every 500 ms through runOnUiThread. The track button starts and stops a
 * one-second Handler timer and GPS listening through GPSManager; registered as its GPSCallback,
 * this activity gets fixes in onGPSUpdate, which updates speed and accumulated distance. The timer
 * fields, last_location and distance persist across stop and start, and onDestroy removes the
 * timer and the GPS callback.
 */
package com.app.wanderapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.json.JsonParser;
import com.app.json.POIListPackage;
import com.app.json.ToursListPackage;
import com.app.util.Logger;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements View.OnClickListener for the header and track buttons, and GPSCallback so GPSManager
 * can hand fixes to onGPSUpdate.
 */
public class TrackRoutActivity extends FragmentActivity implements
		View.OnClickListener, GPSCallback {
	/**
	 * Built from the tour_object extra in onCreate; drawRoute reads its route string.
	 */
	ToursListPackage tour_pack;
	LocationManager locationManager;
	GoogleMap map;
	Marker current_marker;
	String provider;
	/**
	 * last_location holds the previous GPS fix so onGPSUpdate can add the step between two fixes;
	 * location_current is filled only by showCurrentLocation.
	 */
	Location location_current, last_location;
	TextView txt_speed, txt_timer, txt_distance;
	/**
	 * POIs in tour order, parsed from the response extra; the first and last entries set position
	 * and position_dest in drawRoute.
	 */
	ArrayList<POIListPackage> list_POI;
	Boolean isGPSEnabled = false;
	private GPSManager gpsManager = null;
	/**
	 * currentSpeed is metres per second and kmphSpeed kilometres per hour, both rounded to two
	 * decimals in onGPSUpdate.
	 */
	double currentSpeed;
	double kmphSpeed;
	private double speed = 0.0;
	boolean isMapSatellite = false;
	int i = 0;
	LatLng position = null;
	LatLng position_dest = null;
	private Handler mHandler = new Handler();
	/**
	 * Milliseconds between timer ticks, so the display advances once per second.
	 */
	private final int REFRESH_RATE = 1000;
	private long startTime;
	/**
	 * elapsedTime is refreshed on each tick; when tracking restarts after a stop, startTime is
	 * pushed back by it so the count resumes.
	 */
	private long elapsedTime;
	private long secs, mins, hrs;
	/**
	 * Set on the first stop and never cleared, so every later start resumes rather than restarts.
	 */
	private boolean stopped = false;
	private String hours, minutes, seconds;
	/**
	 * Total walked distance in kilometres, summed from fix-to-fix steps.
	 */
	double distance = 0;
	/**
	 * The single route line on screen; drawRoute and handleGetDirectionsResult remove it before
	 * adding a new one, so redrawing never stacks lines.
	 */
	private Polyline newPolyline;
	private LatLngBounds latlngBounds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.track_route);
		// response carries the POI list JSON and tour_object the tour JSON.
		Bundle b = getIntent().getExtras();
		String response = b.getString("response");
		b.getString("tour_distance");
		String tour_object_str = getIntent().getStringExtra("tour_object");
		try {
			tour_pack = new ToursListPackage(tour_object_str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Registers this activity in the shared comman.stack, which the home button empties
		// through comman.clearStack().
		comman.stack.add(TrackRoutActivity.this);
		list_POI = JsonParser.getPOIList(response);

		this.findViewById(R.id.img_back).setOnClickListener(this);
		this.findViewById(R.id.img_home).setOnClickListener(this);
		this.findViewById(R.id.img_info).setOnClickListener(this);
		this.findViewById(R.id.btn_track).setOnClickListener(this);

		txt_speed = (TextView) this.findViewById(R.id.txt_speed);
		txt_timer = (TextView) this.findViewById(R.id.txt_timer);
		txt_distance = (TextView) this.findViewById(R.id.txt_distance);
		// Shows the starting total, 0.0, followed by the km string, before any fix arrives.
		txt_distance.setText(distance + " " + getResources().getString(R.string.km));
		// Getting status
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());

		// Showing status
		if (status != ConnectionResult.SUCCESS) { // Google Play Services are
													// not available

			int requestCode = 10;
			// Play Services' own dialog for the returned status; the map, gpsManager and the route
			// are set up only in the other branch.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this,
					requestCode);
			dialog.show();
		} else {
			// Google Play Services are available
			// Getting reference to the SupportMapFragment of the layout
			SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.mapview);
			// Getting GoogleMap object from the fragment
			map = fm.getMap();
			// Turns on the my-location layer; map.getMyLocation(), read in showCurrentLocation and
			// handleGetDirectionsResult, reports a fix only while it is enabled.
			map.setMyLocationEnabled(true);
			map.getUiSettings().setZoomControlsEnabled(false);
			map.getUiSettings().setMyLocationButtonEnabled(false);

			this.locationManager = (LocationManager) this
					.getSystemService(Context.LOCATION_SERVICE);
			gpsManager = new GPSManager(this);
			// Needs map, tour_pack and list_POI, so it must come after all three are set above.
			drawRoute();

		}
		ImageView iv_map_change = (ImageView) findViewById(R.id.ivSatellite);
		iv_map_change.setVisibility(View.VISIBLE);
	}

	/**
	 * Flips between normal and satellite tiles; isMapSatellite mirrors the type now shown so the
	 * next click switches back.
	 */
	public void onMapChangeClick(View v) {
		if (isMapSatellite) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			isMapSatellite = false;
		} else {
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			isMapSatellite = true;
		}
	}

	/**
	 * Places a blue ME marker at the user's position and animates the camera there at zoom 12. The
	 * map's own fix is preferred; without one it falls back to the last known location of the
	 * provider getBestProvider picks with an empty Criteria and enabledOnly false, which can name
	 * a disabled provider. If neither yields a location, nothing is drawn.
	 */
	private void showCurrentLocation() {
		location_current = map.getMyLocation();

		if (location_current == null) {

			// Getting LocationManager object from System Service
			// LOCATION_SERVICE
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			// Creating a criteria object to retrieve provider
			Criteria criteria = new Criteria();

			// Getting the name of the best provider
			provider = locationManager.getBestProvider(criteria, false);

			// Getting the last known location from that provider
			location_current = locationManager
					.getLastKnownLocation(provider);

			System.out.println("Provider " + provider + " has been selected.");
			System.out.println("location " + location_current);
		}
		if (location_current != null) {
			double latitude = location_current.getLatitude();

			// Getting longitude of the current location
			double longitude = location_current.getLongitude();

			Log.i("", "Lattitude:" + latitude);
			Log.i("", "Longitude:" + longitude);
			// Creating an instance of MarkerOptions to set position

			MarkerOptions marker = new MarkerOptions().title("ME").position(
					new LatLng(latitude, longitude));
			// A blue default pin for the user's position.
			marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
			current_marker = map.addMarker(marker);
			// Creating a CameraPosition object

			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(new LatLng(latitude, longitude))
					// Sets the center of the map to location user
					.zoom(12) // Sets the zoom
					.build(); // Creates a CameraPosition from the builder
			map.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));

		}
	}

	/**
	 * Packs the two endpoints and the travel mode into a request map and runs
	 * GetDirectionsAsyncTask with it. Coordinates are sent as String.valueOf text, so 47.5 becomes
	 * "47.5". The local map here shadows the GoogleMap field.
	 */
	public void findDirections(double fromPositionDoubleLat,
			double fromPositionDoubleLong, double toPositionDoubleLat,
			double toPositionDoubleLong, String mode) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_current_lat", String.valueOf(fromPositionDoubleLat));
		map.put("user_current_long", String.valueOf(fromPositionDoubleLong));
		map.put("destination_lat", String.valueOf(toPositionDoubleLat));
		map.put("destination_long", String.valueOf(toPositionDoubleLong));
		map.put("directions_mode", mode);

		GetDirectionsAsyncTask asyncTask = new GetDirectionsAsyncTask(this);
		asyncTask.execute(map);
	}

	private void drawRoute() {
		String tour_route = tour_pack.getTour_route();

		// Turning CRLF line breaks into spaces lets one split on a single space separate every
		// point.
		tour_route = tour_route.replace("\r\n", " ");

		// Route points are "lng,lat" pairs separated by spaces
		String[] latlog = tour_route.split(" ");

		PolylineOptions rectLine = new PolylineOptions().width(5)
				.color(Color.RED).geodesic(true);
		LatLng position_poly = null;
		// A token that does not split into two numbers, such as the empty one left by two spaces
		// in a row, throws inside the try and is skipped, so the line joins only the parsed
		// points. For "8.54,47.37 8.55,47.38" it gets (47.37, 8.54) then (47.38, 8.55).
		for (int i = 0; i < latlog.length; i++) {
			try {
				Logger.e("latlog[i] " + latlog[i]);
				String[] value = latlog[i].split(",");
				Logger.e("value[0] " + value[0]);
				Logger.e("value[1] " + value[1]);
				double lat = Double.parseDouble(value[1]);
				double lng = Double.parseDouble(value[0]);

				position_poly = new LatLng(lat, lng);

				rectLine.add(position_poly);
			} catch (Exception e) {
			}
		}
		if (newPolyline != null) {
			newPolyline.remove();
		}
		newPolyline = map.addPolyline(rectLine);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// i is a field, the worker thread's loop counter; its posted runnables read their own copy.
		i = 0;

		// Markers are prepared on this worker thread so Picasso's blocking get() and the 500 ms
		// pauses stay off the main thread; each map.addMarker call is posted back with
		// runOnUiThread, since GoogleMap must be used from the main thread.
		new Thread() {
			public void run() {

				for (i = 0; i < list_POI.size(); i++) {

					double lat = Double.parseDouble(list_POI.get(i)
							.getpoi_latitude());
					double lng = Double.parseDouble(list_POI.get(i)
							.getpoi_longitude());
					// Posted runnables run later on the main thread, so each gets this
					// POI's own index and position.
					final int index = i;
					final LatLng here = new LatLng(lat, lng);

					// Status "0" POIs get the plain location icon with no number; all others get a
					// numbered or downloaded icon below.
					if (list_POI.get(i).getpoi_status().equals("0")) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								MarkerOptions marker = new MarkerOptions()
										.position(here)
										.title(Html.fromHtml(
												list_POI.get(index).getpoi_title())
												.toString());
								marker.icon(BitmapDescriptorFactory
										.fromResource(R.drawable.ic_show_location));
								// Adding Marker To map
								map.addMarker(marker);
							}
						});
						try {
							// Spacing markers 500 ms apart makes them appear one by one; 10 POIs
							// take about 5 seconds.
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					} else {
						// Both branches build the marker the same way and differ only in what they
						// log.
						if (i == 0) {
							try {

								final MarkerOptions marker = new MarkerOptions()
										.position(here)
										.title(Html.fromHtml(
												list_POI.get(i).getpoi_title())
												.toString());

								// An empty icon path means the location icon with the POI's
								// 1-based number drawn on it, so the third POI (index 2) shows
								// "3"; otherwise the icon is downloaded.
								String path = list_POI.get(i).getPoi_icon();
								Logger.errorLog("path " + path);
								if (path.equals("")) {
									TrackRoutActivity.this
											.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Logger.e("(i + 1) " + index);
													marker.icon(BitmapDescriptorFactory
															.fromBitmap(comman
																	.writeTextOnDrawable(
																			TrackRoutActivity.this,
																			R.drawable.ic_show_location,
																			(index + 1)
																					+ "")));
													map.addMarker(marker);

												}
											});

								} else {
									// get() blocks this thread until the image is loaded and
									// scaled to 30 by 30; if it throws IOException, the catch
									// below leaves out this POI's marker, and the pause afterwards
									// still runs.
									final Bitmap b = Picasso
											.with(TrackRoutActivity.this)
											.load(path)
											.placeholder(
													R.drawable.ic_show_location)
											.resize(30, 30).get();
									TrackRoutActivity.this
											.runOnUiThread(new Runnable() {
												@Override
												public void run() {

													marker.icon(BitmapDescriptorFactory
															.fromBitmap(b));
													map.addMarker(marker);

												}
											});
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							Logger.e("(i + 1)** " + i);
							try {

								final MarkerOptions marker = new MarkerOptions()
										.position(here)
										.title(Html.fromHtml(
												list_POI.get(i).getpoi_title())
												.toString());

								String path = list_POI.get(i).getPoi_icon();
								Logger.errorLog("path " + path);
								if (path.equals("")) {
									TrackRoutActivity.this
											.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Logger.e("(i + 1)** " + index);
													marker.icon(BitmapDescriptorFactory
															.fromBitmap(comman
																	.writeTextOnDrawable(
																			TrackRoutActivity.this,
																			R.drawable.ic_show_location,
																			(index + 1)
																					+ "")));
													map.addMarker(marker);

												}
											});

								} else {
									// Same blocking load as for the first POI; a failure leaves
									// out only this marker.
									final Bitmap b = Picasso
											.with(TrackRoutActivity.this)
											.load(path)
											.placeholder(
													R.drawable.ic_show_location)
											.resize(30, 30).get();
									TrackRoutActivity.this
											.runOnUiThread(new Runnable() {
												@Override
												public void run() {

													marker.icon(BitmapDescriptorFactory
															.fromBitmap(b));
													map.addMarker(marker);

												}
											});
								}
							} catch (IOException e) {
								e.printStackTrace();
							}

						}

						// This pause applies to both index cases of the statuses other than "0".
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				}

			};
		}.start();

		// Runs on the main thread right after the worker starts, without waiting for it. position
		// is the first POI and position_dest the last; with one POI they are the same point.
		double lat = Double.parseDouble(list_POI.get(0).getpoi_latitude());
		double lng = Double.parseDouble(list_POI.get(0).getpoi_longitude());
		position = new LatLng(lat, lng);
		double lat1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_latitude());
		double lng1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_longitude());
		position_dest = new LatLng(lat1, lng1);
		// The camera is moved only when no current location has been found yet and a route point
		// parsed. It centers on the last route point that parsed, at zoom 13.
		if (location_current == null && position_poly != null) {
			latlngBounds = this.createLatLngBoundsObject(position,
					position_dest);
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(position_poly, 13));
		}
	}

	/**
	 * Redraws the route as a red line from the user's current map location through every POI in
	 * list order. In place of the first POI's marker it adds a rose "Me" marker at the user's
	 * position, and marks the rest with the location icon. The camera then animates to the bounds
	 * spanning the user's position and the last POI.
	 */
	public void handleGetDirectionsResult(
			ArrayList<LatLng> directionPoints) {

		PolylineOptions rectLine = new PolylineOptions().width(5).color(
				Color.RED);

		Logger.e("directionPoints " + directionPoints.size());
		Logger.e("list_POI " + list_POI.size());
		Location loc = map.getMyLocation();

		rectLine.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
		for (int i = 0; i < list_POI.size(); i++) {
			double lat = Double.parseDouble(list_POI.get(i).getpoi_latitude());
			double lng = Double.parseDouble(list_POI.get(i).getpoi_longitude());
			LatLng position = new LatLng(lat, lng);
			rectLine.add(position);
		}
		if (newPolyline != null) {
			newPolyline.remove();
		}

		newPolyline = map.addPolyline(rectLine);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		LatLng position = null;
		LatLng position_dest = null;
		// position_dest is overwritten on each pass, so after the loop it holds the last POI.
		for (int i = 0; i < list_POI.size(); i++) {
			double lat = Double.parseDouble(list_POI.get(i).getpoi_latitude());
			double lng = Double.parseDouble(list_POI.get(i).getpoi_longitude());

			if (i == 0) {
				loc = map.getMyLocation();
				position = new LatLng(loc.getLatitude(), loc.getLongitude());
			} else {
				position_dest = new LatLng(lat, lng);
			}
			MarkerOptions marker;
			if (i == 0) {
				marker = new MarkerOptions().position(position).title(
						Html.fromHtml("Me").toString());
				marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
			} else {
				marker = new MarkerOptions().position(position_dest).title(
						Html.fromHtml(list_POI.get(i).getpoi_title())
								.toString());
				marker.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_show_location));
			}
			// Adding Marker To map
			map.addMarker(marker);
		}

		latlngBounds = this.createLatLngBoundsObject(position, position_dest);
		// newLatLngBounds with explicit width and height can be used before the map has been laid
		// out; the 150 px padding keeps the two end markers off the screen edge.
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds,
				width, height, 150));
	}

	/**
	 * Returns the smallest bounds holding both points, or null when either is missing; for (47.0,
	 * 8.0) and (47.5, 8.6) that is the box from southwest (47.0, 8.0) to northeast (47.5, 8.6).
	 */
	private LatLngBounds createLatLngBoundsObject(LatLng firstLocation,
			LatLng secondLocation) {
		if (firstLocation != null && secondLocation != null) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			builder.include(firstLocation).include(secondLocation);

			return builder.build();
		}
		return null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_info:
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.img_home:
			// Empties the shared activity stack via comman.clearStack() before closing this one.
			comman.clearStack();
			finish();
			break;
		case R.id.btn_track:
			try {
				Button btn_track = (Button) findViewById(R.id.btn_track);
				// The button label is the on/off state: a label equal to track_start means
				// tracking is off.
				if (btn_track.getText().toString()
						.equals(getResources().getString(R.string.track_start))) {
					// After a stop, startTime is set back by the elapsed time so the clock
					// resumes: stopping at 90 000 ms and restarting shows 00:01:30 again on the
					// next tick.
					if (stopped) {
						startTime = System.currentTimeMillis() - elapsedTime;
					} else {
						startTime = System.currentTimeMillis();
					}
					// Removing before posting keeps a single tick loop even if start runs twice.
					mHandler.removeCallbacks(startTimer);
					mHandler.postDelayed(startTimer, 0);
					btn_track.setText(getResources().getString(
							R.string.track_stop));
					isGPSEnabled = locationManager
							.isProviderEnabled(LocationManager.GPS_PROVIDER);

					// Listening starts only when the GPS provider is on; the timer above runs
					// either way.
					if (isGPSEnabled) {
						gpsManager.startListening(getApplicationContext());
						gpsManager.setGPSCallback(this);
					} else {
						// GPS is not enabled; ask the user to enable it in
						// settings.
						gpsManager.showSettingsAlert();

					}

				} else {
					// Stopping halts the tick loop but keeps elapsedTime, distance and
					// last_location, so a later start continues from them; the first fix after
					// resuming adds the straight-line gap from the last fix before the stop.
					mHandler.removeCallbacks(startTimer);
					stopped = true;
					btn_track.setText(getResources().getString(
							R.string.track_start));
					gpsManager.stopListening();
					gpsManager.setGPSCallback(null);

				}
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Each tick recomputes the elapsed time from the wall clock, shows it and reposts itself 1000
	 * ms later on the main-thread handler until removeCallbacks stops it. Deriving the time from
	 * startTime means late ticks do not make the clock drift.
	 */
	private Runnable startTimer = new Runnable() {
		public void run() {
			elapsedTime = System.currentTimeMillis() - startTime;
			updateTimer(elapsedTime);
			mHandler.postDelayed(this, REFRESH_RATE);
		}
	};

	/**
	 * Formats elapsed milliseconds as hh:mm:ss. For 3 725 000 ms: secs 3725, mins 62, hrs 1; after
	 * the modulo steps secs is 5 and mins 2, giving 01:02:05. Values 1 to 9 get a leading zero and
	 * 0 becomes 00; hours are not wrapped, so 100 hours shows as 100.
	 */
	private void updateTimer(float time) {
		secs = (long) (time / 1000);
		try {

			mins = (long) ((time / 1000) / 60);

			hrs = (long) (((time / 1000) / 60) / 60);

			secs = secs % 60;
			seconds = String.valueOf(secs);
			if (secs == 0) {
				seconds = "00";
			}
			if (secs < 10 && secs > 0) {
				seconds = "0" + seconds;
			}

			mins = mins % 60;
			minutes = String.valueOf(mins);
			if (mins == 0) {
				minutes = "00";
			}
			if (mins < 10 && mins > 0) {
				minutes = "0" + minutes;
			}

			hours = String.valueOf(hrs);
			if (hrs == 0) {
				hours = "00";
			}
			if (hrs < 10 && hrs > 0) {
				hours = "0" + hours;
			}

			txt_timer.setText(hours + ":" + minutes + ":" + seconds);

		} catch (Exception e) {
		}

	}

	@Override
	public void onGPSUpdate(Location location) {

		double latitude = location.getLatitude();

		double longitude = location.getLongitude();

		LatLng latLng = new LatLng(latitude, longitude);
		// Recentres the map on each fix without changing the zoom.
		map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		// distanceTo gives metres, so a 250 m step adds 0.25 km; the first fix only becomes the
		// reference.
		if (last_location != null) {
			float dist = last_location.distanceTo(location);
			distance += dist / 1000;
		}
		last_location = location;
		// Location.getSpeed() is metres per second, 0.0 when the fix has no speed. It is rounded
		// to two decimals before the km/h conversion: 1.389 m/s becomes 1.39, then 5.004, shown as
		// 5.0.
		speed = location.getSpeed();
		currentSpeed = round(speed, 2, BigDecimal.ROUND_HALF_UP);
		kmphSpeed = round(currentSpeed * 3.6, 2, BigDecimal.ROUND_HALF_UP);
		txt_speed.setText(kmphSpeed + " "
				+ getResources().getString(R.string.km_hr));

		// The running total keeps every step; only the shown value is rounded to two decimals.
		txt_distance.setText(round(distance, 2, BigDecimal.ROUND_HALF_UP) + " "
				+ getResources().getString(R.string.km));

	}


	@Override
	protected void onDestroy() {
		// Ends the tick loop; the handler would otherwise keep reposting startTimer after the
		// activity is gone.
		mHandler.removeCallbacks(startTimer);
		// gpsManager is only created when Google Play Services are available
		if (gpsManager != null) {
			gpsManager.stopListening();
			gpsManager.setGPSCallback(null);
			gpsManager = null;
		}
		super.onDestroy();
	}

	/**
	 * BigDecimal(double) takes the exact binary value of the double, so round(5.376, 2,
	 * BigDecimal.ROUND_HALF_UP) gives 5.38. Halfway cases written in decimal
	 * may still round down when the binary value falls just below the half.
	 */
	public static double round(double unrounded, int precision, int roundingMode) {
		BigDecimal bd = new BigDecimal(unrounded);
		// precision is the number of decimal places kept; a negative one rounds to tens, so
		// round(1234.0, -2, BigDecimal.ROUND_HALF_UP) gives 1200.0.
		BigDecimal rounded = bd.setScale(precision, roundingMode);
		return rounded.doubleValue();
	}
}
