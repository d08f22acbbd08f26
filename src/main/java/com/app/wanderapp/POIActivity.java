/*
 * Shows one tour's points of interest as a scrollable list under a map, with the tour's route line
 * and a marker for each point. onCreate parses the tour passed in the launching Intent and wires
 * the click handlers. When Google Play services are available, it also centres the map on the user
 * and requests the point list from the server. The reply reaches handlePOIList through
 * onTaskComplete; handlePOIList fills the two point lists shared with the adapter and then calls
 * drawRoute, which adds markers from a background thread and hands each map change to the UI
 * thread. Taps go through onClick, which switches between the list view and a larger map via
 * zoomIn and zoomOut and opens the detail, tracking, sharing and info screens.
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
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.json.JsonParser;
import com.app.json.POIListPackage;
import com.app.json.ToursListPackage;
import com.app.network.AsyncTaskCompleteListener;
import com.app.network.GetDataFromServer;
import com.app.util.Constant;
import com.app.util.Logger;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.flurry.android.FlurryAgent;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as its own server callback and click listener, so onTaskComplete and onClick are the entry
 * points for network replies and for the button taps registered in onCreate.
 */
public class POIActivity extends FragmentActivity implements
		AsyncTaskCompleteListener<String>, View.OnClickListener {
	/**
	 * Stays null when Google Play services are unavailable, because it is only assigned in that
	 * branch of onCreate; every map method below needs it set.
	 */
	GoogleMap map;
	double lat_current, lon_current;
	int lat, lon;
	/**
	 * list_POI holds every point from the server in server order and feeds the markers and the
	 * info window lookup. list_POI_list holds only the points whose icon status is not "1" and
	 * backs the list view, so row positions index list_POI_list, not list_POI.
	 */
	ArrayList<POIListPackage> list_POI, list_POI_list;
	private ListView list;
	TourListAdapter adapter;
	ToursListPackage tour_pack;
	String tour_object_str;
	/**
	 * Replaced in onCreate by the "tour_id" extra and appended to the point list request URL in
	 * loadTourList.
	 */
	String tour_id = "1";
	/**
	 * Service number given to GetDataFromServer and handed back to onTaskComplete, which uses it
	 * to choose handlePOIList.
	 */
	private final int LIST_POI = 1;
	/**
	 * Both are created on the first successful showCurrentLocation call and only moved on later
	 * calls, so at most one current location marker exists.
	 */
	MarkerOptions marker_current_location;
	Marker current_location_marker;
	/**
	 * true while the list is hidden and the map enlarged (set by zoomIn), false after zoomOut;
	 * onClick reads it to decide which of the two a zoom tap runs.
	 */
	boolean isHide;
	int height; // height of the bottom bar, used as padding below the last list item
	private LatLngBounds latlngBounds;
	/**
	 * Kept so that a redraw removes the previous route line before adding the new one.
	 */
	private Polyline newPolyline;
	/**
	 * Tracks the current map type so onMapChangeClick can toggle between normal and satellite.
	 */
	boolean isMapSatellite = false;
	LocationManager locationManager;
	private String provider;

	@Override
	protected void onStart() {

		// The session opened here is closed in onStop, so the two Flurry calls come in pairs
		// across the visible lifetime of the screen.
		super.onStart();
		// Start the Flurry session

		FlurryAgent.onStartSession(this, Constant.FLURRY_ID);

	}

	@Override
	protected void onStop() {
		super.onStop();

		// End the Flurry session

		FlurryAgent.onEndSession(this);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_poi);
		list = (ListView) findViewById(R.id.list);
		list_POI = new ArrayList<POIListPackage>();
		list_POI_list = new ArrayList<POIListPackage>();
		// Registers this screen on comman.stack; the home button later calls comman.clearStack
		// before finishing.
		comman.stack.add(this);
		tour_id = getIntent().getStringExtra("tour_id");
		tour_object_str = getIntent().getStringExtra("tour_object");
		try {
			// tour_object must be valid JSON. If parsing fails, the exception is only printed,
			// tour_pack stays null and the title line below throws.
			tour_pack = new ToursListPackage(tour_object_str);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		((TextView) findViewById(R.id.txt_title)).setText(Html.fromHtml(tour_pack.gettour_title()));
		((TextView) findViewById(R.id.txt_title_poi)).setText(getString(R.string.poi_list_header));
		findViewById(R.id.img_track).setOnClickListener(this);
		findViewById(R.id.img_current_location).setOnClickListener(this);
		findViewById(R.id.img_zoom).setOnClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.img_home).setOnClickListener(this);
		findViewById(R.id.img_up_arrow).setOnClickListener(this);
		findViewById(R.id.txt_route_description).setOnClickListener(this);
		findViewById(R.id.poi_list).setOnClickListener(this);
		findViewById(R.id.txt_social_share).setOnClickListener(this);
		findViewById(R.id.img_info).setOnClickListener(this);
		findViewById(R.id.rl_inner_bottom).setOnClickListener(this);
		findViewById(R.id.txt_accomodate).setOnClickListener(this);
		// Getting Google Play availability status
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());

		// Showing status
		if (status != ConnectionResult.SUCCESS) { // Google Play Services are
													// not available

			int requestCode = 10;
			// Request code 10 is not checked anywhere in this class. In this branch map stays
			// null, the point list is never requested and the satellite toggle keeps the
			// visibility set by the layout.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,
					this, requestCode);
			dialog.show();

		} else { // Google Play Services are available

			// Getting reference to the SupportMapFragment of activity_poi.xml
			SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.mapview);

			// Getting GoogleMap object from the fragment
			map = fm.getMap();
			// Enabling MyLocation Layer of Google Map
			map.setMyLocationEnabled(true);
			// The img_zoom and img_current_location buttons handled in onClick take the place of
			// the map's built-in controls.
			map.getUiSettings().setZoomControlsEnabled(false);

			map.getUiSettings().setMyLocationButtonEnabled(false);
			// Runs before the server request, so the map centres on the user while the list loads;
			// drawRoute later moves the camera to the route.
			showCurrentLocation();
			loadTourList();
			ImageView ivSatellite = (ImageView)findViewById(R.id.ivSatellite);
			ivSatellite.setVisibility(View.VISIBLE);
		}

		// Sent whether or not Play services are available, with empty parameter arrays.
		comman.sendFlurry(
				POIActivity.this, "POIListView",
				new String[] {},
				new String[] {});
	}
	/**
	 * Needs map to be set; the satellite toggle view is only made visible in onCreate when it is.
	 */
	public void onMapChangeClick(View view){
		
		if(isMapSatellite){
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			isMapSatellite = false;
		}else{
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			isMapSatellite = true;
		}
	}
	/**
	 * Tries the map's own location layer first and falls back to the last fix the LocationManager
	 * holds for its best provider. getBestProvider is called with enabledOnly false, so a disabled
	 * provider can be picked and its stale fix used. When neither source yields a location, the
	 * method changes nothing.
	 */
	private void showCurrentLocation() {
		Location location = map.getMyLocation();
		if (location == null) {
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			// Criteria class helps location manager to choose appropriate LocationProvider
			Criteria criteria = new Criteria();
			/*
			 * getBestProvider() method returns LocationProvider based on the
			 * criteria passed as parameter.
			 * 
			 * There are two possible parameter values Criteria.ACCURACY_FINE Or
			 * Criteria.ACCURACY_COARSE
			 * 
			 * If set to true, getBestProvider() method returns a provider that
			 * is currently enabled
			 */
			provider = locationManager.getBestProvider(criteria, false);
			// May return null if no known location exists
			location = locationManager.getLastKnownLocation(provider);
			// Printing provider details
			System.out.println("Provider " + provider + " has been selected.");
			System.out.println("location " + location);

		}
		// Checking if any location exists
		if (location != null) {
			// Getting latitude from the location object

			double latitude = location.getLatitude();
			// Getting longitude from the location object
			double longitude = location.getLongitude();
			// Printing user coordinates of current location
			Log.i("", "Lattitude:" + latitude);
			Log.i("", "Longitude:" + longitude);
			// Creating a latlng object
			LatLng latLng = new LatLng(latitude, longitude);
			// Constructing a MarkerOption for the current location
			if (marker_current_location == null) {
				marker_current_location = new MarkerOptions().title("ME")
						.position(latLng);
				marker_current_location.icon(BitmapDescriptorFactory
						.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
				current_location_marker = map.addMarker(marker_current_location);
			} else {
				marker_current_location.position(latLng);
				current_location_marker.setPosition(latLng);
			}
			// Zoom 10 gives a wider view than the zoom 13 that drawRoute uses once the route is
			// known.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(latLng) // Sets the center of the map to location user
					.zoom(10) // Sets the zoom
					.build(); // Creates a CameraPosition from the builder

			// Moving the position of Camera to new position
			map.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));

		}
	}

	/**
	 * Draws the route from the tour's tour_route text, starts the background marker loop, stores
	 * the first and last points and installs the info window handler. Needs list_POI to hold at
	 * least one point, since it reads entries 0 and size-1.
	 */
	private void drawRoute() {
		String tour_route = tour_pack.getTour_route();

		// Treats CRLF breaks as separators. For example, "9.5,54.6\r\n9.6,54.7" becomes "9.5,54.6
		// 9.6,54.7" and splits into two tokens.
		tour_route = tour_route.replace("\r\n", " ");
		String[] latlog = tour_route.split(" ");
		PolylineOptions rectLine = new PolylineOptions().width(5).color(
				Color.RED).geodesic(true);
		LatLng position_poly = null;
		for (int i = 0; i < latlog.length; i++) {
			try {
				Logger.e("latlog[i] " + latlog[i]);
				String[] value = latlog[i].split(",");
				Logger.e("value[0] " + value[0]);
				Logger.e("value[1] " + value[1]);
				// Each token is "longitude,latitude", so "9.5,54.6" becomes LatLng(54.6, 9.5).
				double lat = Double.parseDouble(value[1]);
				double lng = Double.parseDouble(value[0]);
				position_poly = new LatLng(lat, lng);
				rectLine.add(position_poly);
			} catch (Exception e) {

			}

		}

		// Only one route line exists at a time.
		if (newPolyline != null) {
			newPolyline.remove();
		}
		this.newPolyline = map.addPolyline(rectLine);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Display the marker at each step
		// in the itinerary
		i = 0;
		// Runs on its own thread because Picasso's get() blocks while downloading; every marker is
		// added inside runOnUiThread, since the map may only be changed on the main thread.
		// Markers appear about half a second apart, so eight points take around four seconds.
		new Thread() {
			@Override
			public void run() {
				// The counter is the field i, not a local, because the anonymous thread cannot
				// change a local of drawRoute.
				for (i = 0; i < list_POI.size(); i++) {
					double lat = Double.parseDouble(list_POI.get(i)
							.getpoi_latitude());
					double lng = Double.parseDouble(list_POI.get(i)
							.getpoi_longitude());
					// Posted runnables run later on the main thread, so each gets this
					// POI's own index and position.
					final int index = i;
					final LatLng here = new LatLng(lat, lng);

					// Status "0" points get the plain location pin, with no number and no
					// downloaded icon.
					if (list_POI.get(i).getpoi_status().equals("0")) {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								final MarkerOptions marker = new MarkerOptions()
										.position(here)
										.title(Html.fromHtml(
												list_POI.get(index).getpoi_title())
												.toString());
								marker.icon(BitmapDescriptorFactory
										.fromResource(R.drawable.ic_show_location));
								map.addMarker(marker);
							}
						});
						try {
							Thread.sleep(500);

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {

						// Both branches take the same steps; only the log text differs.
						if (i == 0) {
							try {
								final MarkerOptions marker = new MarkerOptions()
										.position(here)
										.title(Html.fromHtml(
												list_POI.get(i).getpoi_title())
												.toString());
								String path = list_POI.get(i).getPoi_icon();

								Logger.errorLog("path " + path);

								// An empty icon path gives a numbered pin labelled index + 1, so
								// the point at index 0 shows "1" and the one at index 4 shows "5".
								if (path.equals("")) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Logger.e("(i + 1) " + index);
											marker.icon(BitmapDescriptorFactory
													.fromBitmap(comman.writeTextOnDrawable(
															POIActivity.this,
															R.drawable.ic_show_location,
															(index + 1) + "")));
											map.addMarker(marker);
										}
									});

								} else {
									// Downloads and scales the icon to 30x30 px on this background
									// thread. An IOException skips this point's marker, but the
									// half-second pause below still follows.
									final Bitmap b = Picasso
											.with(POIActivity.this).load(path)
											.placeholder(R.drawable.ic_show_location)
											.resize(30, 30).get();

									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											marker.icon(BitmapDescriptorFactory
													.fromBitmap(b));
											map.addMarker(marker);
										}
									});

								}
							} catch (IOException e2) {
								e2.printStackTrace();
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
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Logger.e("(i + 1)** " + index);
											marker.icon(BitmapDescriptorFactory
													.fromBitmap(comman.writeTextOnDrawable(
															POIActivity.this,
															R.drawable.ic_show_location,
															(index + 1) + "")));
											map.addMarker(marker);
										}
									});

								} else {
									final Bitmap b = Picasso
											.with(POIActivity.this).load(path)
											.placeholder(R.drawable.ic_show_location)
											.resize(30, 30).get();

									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											marker.icon(BitmapDescriptorFactory
													.fromBitmap(b));
											map.addMarker(marker);
										}
									});

								}
							} catch (IOException e2) {
								e2.printStackTrace();
							}

						}
						// The pause applies whether or not the marker was added.
						try {
							Thread.sleep(500);

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}.start();

		// Runs right after the thread starts, without waiting for it; with a single point,
		// position and position_dest are equal.
		double lat = Double.parseDouble(list_POI.get(0).getpoi_latitude());
		double lng = Double.parseDouble(list_POI.get(0).getpoi_longitude());
		position = new LatLng(lat, lng);

		double lat1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_latitude());
		double lng1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_longitude());
		position_dest = new LatLng(lat1, lng1);

		// Maps a tapped marker back to its point by comparing the marker title with the
		// HTML-stripped point title. With duplicate titles the first match opens; a marker with no
		// match, such as the "ME" marker, does nothing.
		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker marker) {
				for (int i = 0; i < list_POI.size(); i++) {
					POIListPackage pack = list_POI.get(i);
					if (marker.getTitle().equals(
							Html.fromHtml(pack.getpoi_title()).toString())) {
						Intent intent = new Intent(POIActivity.this,
								RoutePOIDetail.class);
						intent.putExtra("title", pack.getpoi_title());
						intent.putExtra("img_url", pack.getpoi_image());
						intent.putExtra("desc", pack.getpoi_description());
						intent.putExtra("isRouteDetail", false);
						startActivity(intent);
						return;
					}
				}
			}
		});

		// The bounds are stored here, but the camera move below uses the last route point instead.
		latlngBounds = createLatLngBoundsObject(position, position_dest);
		// If no route token parsed, position_poly stays null and the camera remains where
		// showCurrentLocation put it.
		if (position_poly != null) {
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(position_poly, 13));
		}

	}

	/**
	 * Draws a straight line through the points in list order; directionPoints is only logged. It
	 * then adds one marker per point with an icon fetched synchronously through Picasso and fits
	 * the camera to the first and last points with 150 px padding inside the screen size.
	 */
	public void handleGetDirectionsResult(
			ArrayList<LatLng> directionPoints) {
		PolylineOptions rectLine = new PolylineOptions().width(5).color(
				Color.RED);
		Logger.e("directionPoints " + directionPoints.size());
		Logger.e("list_POI " + list_POI.size());
		for (int i = 0; i < list_POI.size(); i++) {
			double lat = Double.parseDouble(list_POI.get(i).getpoi_latitude());
			double lng = Double.parseDouble(list_POI.get(i).getpoi_longitude());
			LatLng position = new LatLng(lat, lng);
			rectLine.add(position);
		}

		if (newPolyline != null) {
			newPolyline.remove();
		}
		this.newPolyline = map.addPolyline(rectLine);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// These locals hide the fields of the same names. After the loop, position is the first
		// point and position_dest the last.
		LatLng position = null, position_dest = null;
		for (int i = 0; i < list_POI.size(); i++) {
			double lat = Double.parseDouble(list_POI.get(i).getpoi_latitude());
			double lng = Double.parseDouble(list_POI.get(i).getpoi_longitude());
			if (i == 0) {
				position = new LatLng(lat, lng);
			} else {
				position_dest = new LatLng(lat, lng);
			}

			MarkerOptions marker;
			if (i == 0) {
				marker = new MarkerOptions()
						.position(position)
						.title(Html.fromHtml(list_POI.get(i).getpoi_title())
								.toString());
				String path = list_POI.get(i).getPoi_icon();

				Logger.errorLog("path " + path);
				try {
					// Any exception here, including an empty or bad path, leaves the default
					// marker icon in place.
					Bitmap b = Picasso.with(this).load(path).get();
					marker.icon(BitmapDescriptorFactory.fromBitmap(b));
				} catch (Exception e2) {
					e2.printStackTrace();
				}

			} else {
				marker = new MarkerOptions()
						.position(position_dest)
						.title(Html.fromHtml(list_POI.get(i).getpoi_title())
								.toString());
				String path = list_POI.get(i).getPoi_icon();

				Logger.errorLog("path " + path);
				try {
					marker.icon(BitmapDescriptorFactory.fromBitmap(Picasso
							.with(this).load(path).get()));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			map.addMarker(marker);
		}
		latlngBounds = createLatLngBoundsObject(position, position_dest);
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds,
				width, height, 150));

	}

	/**
	 * Packs the coordinates and mode as strings under fixed keys for GetDirectionsAsyncTask, which
	 * receives this activity. The local named map hides the GoogleMap field inside this method.
	 */
	public void findDirections(double fromPositionDoubleLat,
			double fromPositionDoubleLong, double toPositionDoubleLat,
			double toPositionDoubleLong, String mode) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_current_lat",
				String.valueOf(fromPositionDoubleLat));
		map.put("user_current_long",
				String.valueOf(fromPositionDoubleLong));
		map.put("destination_lat",
				String.valueOf(toPositionDoubleLat));
		map.put("destination_long",
				String.valueOf(toPositionDoubleLong));
		map.put("directions_mode", mode);

		GetDirectionsAsyncTask asyncTask = new GetDirectionsAsyncTask(this);
		asyncTask.execute(map);

	}

	/**
	 * Returns null unless both points are given; the same point twice gives bounds of zero size.
	 */
	private LatLngBounds createLatLngBoundsObject(LatLng firstLocation,
			LatLng secondLocation) {
		LatLngBounds tmpLatLongBounds = null;
		if (firstLocation != null && secondLocation != null) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			builder.include(firstLocation).include(secondLocation);
			tmpLatLongBounds = builder.build();
		}

		return tmpLatLongBounds;
	}

	// Loading the POI list of the tour
	private void loadTourList() {
		// LIST_POI tags the request so that onTaskComplete sends the reply to handlePOIList;
		// tour_id is appended to the URL as is.
		GetDataFromServer getDataFromServer = new GetDataFromServer(this,
				LIST_POI);
		String request = Constant.SERVER_URL + "/travelapp/api/poilist.php?tour_id="
				+ tour_id;
		getDataFromServer.getJsonFromServer(this, request, null, true);

	}

	@Override
	public void onTaskComplete(String result, int serviceNumber) {
		/** 
		 * a null result means the task was canceled, "-1" means there was
		 * no connection
		 */
		if (result == null) {
			Logger.errorLog("async task has been canceled");
		} else if (result.equalsIgnoreCase("-1")) {
			comman.showInternetAlertDialog(POIActivity.this, true);
		} else {
			// Only LIST_POI is handled; replies with any other service number are ignored.
			switch (serviceNumber) {
			case LIST_POI:
				handlePOIList(result);
				break;
			}
		}

	}

	String response;

	private void handlePOIList(String result) {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_inner_bottom);
		// Measured at this moment; if the bottom bar has not been laid out yet, this is 0 and the
		// last row gets no extra padding.
		height = rl.getHeight();

		// Replaced wholesale, so repeated replies do not accumulate.
		list_POI = JsonParser.getPOIList(result);
		response = result;
		list_POI_list = new ArrayList<POIListPackage>();
		for (POIListPackage pack : list_POI) {
			// Points with icon status "1" still get map markers but no list row. For example, with
			// five points of which two have status "1", the list shows three rows numbered 1 to 3.
			if (pack.getPoi_icon_status().equals("1")) {
				Logger.e("no need to add");
			} else {
				list_POI_list.add(pack);
			}
		}
		Logger.e("list_POI " + list_POI.size());
		adapter = new TourListAdapter(POIActivity.this);
		list.setAdapter(adapter);
		// position is a row index in list_POI_list, the filtered list the adapter shows.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(POIActivity.this, RoutePOIDetail.class);
				i.putExtra("title", list_POI_list.get(position).getpoi_title());
				i.putExtra("img_url", list_POI_list.get(position).getpoi_image());
				i.putExtra("desc", list_POI_list.get(position)
						.getpoi_description());
				i.putExtra("isRouteDetail", false);
				startActivity(i);

			}
		});
		
		double lat = Double.parseDouble(list_POI.get(0).getpoi_latitude());
		double lng = Double.parseDouble(list_POI.get(0).getpoi_longitude());
		LatLng position = new LatLng(lat, lng);
	
		double lat1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_latitude());
		double lng1 = Double.parseDouble(list_POI.get(list_POI.size() - 1)
				.getpoi_longitude());
		LatLng position_dest = new LatLng(lat1, lng1);

		// Called last because drawRoute reads the list_POI just filled.
		drawRoute();

	}

	public class SortBasedOnName implements Comparator<ToursListPackage> {
		@Override
		public int compare(ToursListPackage o1, ToursListPackage o2) {
			// Case-insensitive, so "alpha" and "Alpha" compare as equal.
			return o1.gettour_title().compareToIgnoreCase(o2.gettour_title());
		}
	}

	public class SortBasedOnDistance implements Comparator<ToursListPackage> {
		@Override
		public int compare(ToursListPackage o1, ToursListPackage o2) {

			// Compares as integers, so "9" sorts before "12", where text order would put "12"
			// first. A non-integer value such as "12.5" makes Integer.valueOf throw
			// NumberFormatException.
			return Integer.valueOf(o1.gettour_distance()).compareTo(
					Integer.valueOf(o2.gettour_distance()));
		}

	}

	/**
	 * Shares plain text, with the tour title as subject and a fixed message that ends in a store
	 * listing address built from getPackageName(). The chooser title comes from a string resource.
	 */
	private void shareTextUrl() {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// Clears the receiving app's screen from this task when the task is reset.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, tour_pack.gettour_title());
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hallo, diese App macht Lust auf Wandern und Spatzierg\u00e4nge in der Ostseefjord Schlei Region. http://play.google.com/store/apps/details?id="
						+ getPackageName());

		startActivity(Intent
				.createChooser(share, getString(R.string.poi_shared_on)));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_current_location:
			showCurrentLocation();

			break;

		case R.id.img_zoom:
			// isHide true means the list is hidden, so a tap restores it; otherwise the tap hides
			// the list and enlarges the map.
			if (isHide) {
				zoomOut();
			} else {
				zoomIn();
			}

			break;
		case R.id.img_info:
			Intent i1 = new Intent(POIActivity.this, InfoActivity.class);
			startActivity(i1);
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.img_home:
			comman.clearStack();
			finish();
			break;

		case R.id.img_track:
			Toast.makeText(POIActivity.this,
					getString(R.string.tracking_toast),
					Toast.LENGTH_SHORT).show();
			Intent i = new Intent(this, TrackRoutActivity.class);
			// response is null until handlePOIList has run; tour_object is forwarded exactly as
			// received.
			i.putExtra("response", response);
			i.putExtra("tour_distance", tour_pack.gettour_distance());
			i.putExtra("tour_object", tour_object_str);
			startActivity(i);
			break;
		case R.id.img_up_arrow:
			// Toggles the options panel. While the list view is showing (isHide false), the zoom
			// button is disabled as long as the panel is open and re-enabled when it closes.
			if (findViewById(R.id.ll_option).getVisibility() == View.VISIBLE) {
				((ImageView) findViewById(R.id.img_up_arrow))
						.setImageResource(R.drawable.ic_up_arrow);
				findViewById(R.id.ll_option).setVisibility(View.GONE);
				if (isHide == false) {
					ImageView img_zoom = ((ImageView) findViewById(R.id.img_zoom));
					img_zoom.setEnabled(true);
					img_zoom.setImageResource(R.drawable.ic_zoom_out);
				}

			} else {
				((ImageView) findViewById(R.id.img_up_arrow))
						.setImageResource(R.drawable.ic_down_arrow);
				findViewById(R.id.ll_option).setVisibility(View.VISIBLE);
				if (isHide == false) {
					ImageView img_zoom = ((ImageView) findViewById(R.id.img_zoom));
					img_zoom.setEnabled(false);
					img_zoom.setImageResource(R.drawable.ic_zoom_out_disable);
				}

			}

			break;
		case R.id.txt_route_description:
			// open another activty for description.
			Intent i2 = new Intent(this, RoutePOIDetail.class);
			i2.putExtra("title", tour_pack.gettour_title());
			i2.putExtra("img_url", tour_pack.gettour_image());
			i2.putExtra("desc", tour_pack.gettour_description());
			i2.putExtra("isRouteDetail", true);
			startActivity(i2);
			break;

		case R.id.poi_list:
			findViewById(R.id.ll_option).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.img_up_arrow))
					.setImageResource(R.drawable.ic_up_arrow);
			// Closes the options panel and resets the arrow before zoomOut brings back the list
			// view.
			zoomOut();
			break;
		case R.id.txt_social_share:
			comman.sendFlurry(
					POIActivity.this, "Share",
					new String[] {}, new String[] {});
			shareTextUrl();
			break;
		case R.id.txt_accomodate:
			String url = "http://portal.example/wandern/ukv?reset=1";
			Intent i5 = new Intent(Intent.ACTION_VIEW);
			i5.setData(Uri.parse(url));
			startActivity(i5);
		// txt_accomodate has no break and falls into default, which only breaks.
		default:
			break;
		}
	}

	/**
	 * Restores the list view: the map container returns to the home_map_height dimension, the
	 * bottom bar is pinned to the parent's bottom, and the list, its header and the arrow become
	 * visible.
	 */
	private void zoomOut() {
		isHide = false;
		LinearLayout rl = (LinearLayout) findViewById(R.id.relativeLayout1);
		rl.getLayoutParams().height = (int) getResources().getDimension(
				R.dimen.home_map_height);
		rl.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

		RelativeLayout rl_inner_bottom = (RelativeLayout) findViewById(R.id.rl_inner_bottom);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl_inner_bottom.setLayoutParams(lay);
		list.setVisibility(View.VISIBLE);
		findViewById(R.id.txt_title_poi).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.img_zoom))
				.setImageResource(R.drawable.ic_zoom_out);
		findViewById(R.id.img_up_arrow).setVisibility(View.VISIBLE);

	}

	/**
	 * Enlarges the map: the container wraps its content, the list and its header are removed from
	 * layout, and the arrow is hidden.
	 */
	private void zoomIn() {
		isHide = true;
		findViewById(R.id.txt_title_poi).setVisibility(View.GONE);
		LinearLayout rl = (LinearLayout) findViewById(R.id.relativeLayout1);
		rl.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		rl.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

		RelativeLayout rl_inner_bottom = (RelativeLayout) findViewById(R.id.rl_inner_bottom);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A subject of 0 clears the ALIGN_PARENT_BOTTOM rule, so the bottom bar follows normal
		// placement.
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		rl_inner_bottom.setLayoutParams(lay);

		list.setVisibility(View.GONE);

		((ImageView) findViewById(R.id.img_zoom))
				.setImageResource(R.drawable.ic_zoom_in);
		findViewById(R.id.img_up_arrow).setVisibility(View.GONE);

	}

	/**
	 * Reads the activity's list_POI_list field on each call, so it reflects whatever list that
	 * field refers to when the ListView asks.
	 */
	public class TourListAdapter extends BaseAdapter {

		TourListAdapter(Context context) {

		}

		public void changeList() {

		}

		@Override
		public int getCount() {
			return list_POI_list.size();
		}

		@Override
		public Object getItem(final int position) {
			return list_POI_list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			viewHolder holder;

			// Inflates a row only when there is no recycled view; the holder caches the child
			// views in the tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(POIActivity.this).inflate(
						R.layout.item_poi, null);
				holder = new viewHolder();
				holder.txt_title = (TextView) convertView
						.findViewById(R.id.txt_title);
				holder.img_logo = (ImageView) convertView
						.findViewById(R.id.img_logo);
				holder.txt_count = (TextView) convertView
						.findViewById(R.id.txt_count);
				convertView.setTag(holder);

			} else {

				holder = (viewHolder) convertView.getTag();
			}
			convertView.setVisibility(View.VISIBLE);
			POIListPackage pack = list_POI_list.get(position);
			holder.txt_title.setText(Html.fromHtml(pack.getpoi_title()));
			// Numbers count within the filtered list, starting at 1.
			holder.txt_count.setText((position + 1) + "");
			comman.loadPicture(holder.img_logo, pack.getpoi_image(),
					POIActivity.this, true);
			// Only the last row gets bottom padding equal to height. The reset in the else branch
			// is needed because a recycled view may still carry that padding from being the last
			// row.
			if((list_POI_list.size() - 1) == position){
				convertView.setPadding(0,0, 0, height);
			}else{
				convertView.setPadding(0,0, 0, 0);
			}
			return convertView;
		}

		class viewHolder {
			TextView txt_title;
			TextView txt_count;
			ImageView img_logo;
		}
	}
	/**
	 * Set by drawRoute from the first and last entries of list_POI.
	 */
	LatLng position = null, position_dest = null;
	/**
	 * Loop index shared with drawRoute's background thread.
	 */
	int i = 0;

}
