/*
 * Shows a map and a scrolling list of tours fetched from the server, and lets the user sort,
 * filter and open each tour. onCreate checks Google Play Services, then centres the map on the
 * device, registers for push messages and requests the tour list. Each server reply comes back
 * through onTaskComplete, which routes it by the request's service number. The raw tour-list reply
 * is kept in response and re-parsed whenever a filter or Reset needs the full list again. The list
 * adapter and the map's marker click handler both read list_tour directly, so replacing that field
 * and notifying the adapter is enough to refresh the rows.
 */
package com.app.wanderapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.json.CategoryPackager;
import com.app.json.JsonParser;
import com.app.json.ToursListPackage;
import com.app.network.AsyncTaskCompleteListener;
import com.app.network.GetDataFromServer;
import com.app.util.Constant;
import com.app.util.Logger;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.flurry.android.FlurryAgent;
import com.google.android.gcm.GCMRegistrar;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class HomeActivity extends FragmentActivity implements
		AsyncTaskCompleteListener<String>, View.OnClickListener {
	/**
	 * Service numbers passed to GetDataFromServer and handed back in onTaskComplete to tell the
	 * replies apart.
	 */
	private final int LIST_TOUR = 1;
	private final int GCM = 2;
	private final int CATEGORY = 3;
	private ListView list;
	/**
	 * Tours currently shown; sorting reorders it in place and filtering replaces it with a subset
	 * parsed from response.
	 */
	ArrayList<ToursListPackage> list_tour;
	ArrayList<CategoryPackager> list_category;

	TourListAdapter adapter;
	LocationManager locationManager;
	/**
	 * Label used both as the last sort choice and as the last filter choice; either one restores
	 * the unfiltered list.
	 */
	public static final String RESET="Reset";
	private String provider;
	/**
	 * Kept as fields so the dialog click listeners can map the clicked index back to its label.
	 */
	String[] array_trip;
	String[] array_region;
	double lat_current;
	double lon_current;
	GoogleMap map;
	MarkerOptions marker_current_location;
	Marker current_location_marker;
	/**
	 * True while the list is collapsed and the map fills the screen; toggled by the zoom button.
	 */
	boolean isHide;
	/**
	 * Height of the bottom bar, used as extra bottom padding on the last list row.
	 */
	int height;
	/**
	 * Raw JSON of the last tour-list reply; the full list is rebuilt from it because list_tour may
	 * hold only a filtered part.
	 */
	String response;
	boolean isMapSatellite = false;

	@Override
	protected void onStart() {
		super.onStart();

		// Analytics sessions are opened in onStart and closed in onStop, so each visible period
		// counts as one session.
		FlurryAgent.onStartSession(this, Constant.FLURRY_ID);

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);

	}

	int lat;
	int lon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		list = (ListView) findViewById(R.id.list);
		list_tour = new ArrayList<ToursListPackage>();
		list_category = new ArrayList<CategoryPackager>();
		findViewById(R.id.img_filter).setOnClickListener(this);
		findViewById(R.id.img_sort).setOnClickListener(this);
		findViewById(R.id.img_current_location).setOnClickListener(this);
		findViewById(R.id.img_zoom).setOnClickListener(this);
		findViewById(R.id.img_info).setOnClickListener(this);

		findViewById(R.id.rl_inner_bottom).setOnClickListener(this);

		// Getting Google Play availability status
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
				getBaseContext());
		
		// Showing status
		if (status != ConnectionResult.SUCCESS) { // Google Play Services are
													// not available
			int requestCode = 10;
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this,
					requestCode);
			dialog.show();

		} else { // Google Play Services are available

			SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
					R.id.mapview);
			// The map must exist before showCurrentLocation and the tour markers, which both use
			// it.
			map = fm.getMap();
			map.setMyLocationEnabled(true);
			map.getUiSettings().setZoomControlsEnabled(false);
			map.getUiSettings().setMyLocationButtonEnabled(false);

			showCurrentLocation();
		 	registerGCM();
			//SEND TOUR LIST REQUEST
			loadTourList();

			 // The map-type switch is shown only when a map exists, since onMapChangeClick uses
			 // map.
			 ImageView ivSatellite=(ImageView)findViewById(R.id.ivSatellite);
			 ivSatellite.setVisibility(View.VISIBLE);
		}

		comman.sendFlurry(this, "Home_start", new String[] {}, new String[] {});
	}
	
	/**
	 * Flips between normal and satellite tiles, with isMapSatellite tracking which one is showing.
	 */
	public void onMapChangeClick(View v){
		if(isMapSatellite)
		{
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			isMapSatellite=false;
		}else{
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			isMapSatellite=true;
		}
	}
	
	/**
	 * With no stored registration id, the device registers and the id is read again straight away.
	 * With a stored id that the server has not yet recorded, the id is sent to the server instead.
	 */
	private void registerGCM() {
		try {
			// ****** REGISTER PUSH NOTIFICATION ******
		
			GCMRegistrar.checkDevice(this);
			GCMRegistrar.checkManifest(this);

			String regId = GCMRegistrar.getRegistrationId(this);
			Log.e("regId", "regId :::: " + regId);
			if (regId == null || regId.equals("")) {
				
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
				regId = GCMRegistrar.getRegistrationId(this);
				Log.e("regId", "I new : regId :::: " + regId);

			} else {
				

				if (!GCMRegistrar.isRegisteredOnServer(this)) {

				
					sendGCM(regId);
				}

			}
		} catch (RuntimeException ex) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The device identifier, token and platform go in the query string. This request uses service
	 * number 0, so its reply falls to the default branch of onTaskComplete.
	 */
	private void sendGCM(String regId) {

		GetDataFromServer getDataFromServer = new GetDataFromServer(this,
				0);
		String url = Constant.SERVER_URL + "/travelapp/api/get_device_token.php?imei="
				+ comman.getIMEINo(this) + "&token=" + regId + "&type="
				+ "android";

		getDataFromServer.getJsonFromServer(this, url, null, true);

	}

	/**
	 * Uses the map's own location fix first. If there is none, it asks the LocationManager for the
	 * last fix from the best provider. Because enabledOnly is false, that provider may be switched
	 * off and return null. With no fix nothing changes on the map.
	 */
	private void showCurrentLocation() {

		Location location = map.getMyLocation();
		if (location == null) {

			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria();
			provider = locationManager.getBestProvider(criteria, false);
			location = locationManager.getLastKnownLocation(provider);

			System.out.println("Provider " + provider + " has been selected.");
			System.out.println("location "+location);
		}
		if (location != null)
		{
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			Log.i("", "Lattitude:" + latitude);
			Log.i("", "Longitude:" + longitude);
			LatLng position = new LatLng(latitude, longitude);
			// The marker is created on the first fix only; later calls move the same marker
			// instead of adding another.
			if (marker_current_location == null) {
				marker_current_location = new MarkerOptions().title("ME")
						.position(position);
				marker_current_location.icon(BitmapDescriptorFactory
						.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));
				current_location_marker = map.addMarker(marker_current_location);
			} else {
				marker_current_location.position(position);
				current_location_marker.setPosition(position);
			}

			// Zoom 10 shows an area around the position at roughly city scale.
			CameraPosition cameraPosition = new CameraPosition.Builder()
					.target(position).zoom(10).build();

			map.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));

		}

	}

	private void loadTourList() {

		GetDataFromServer getDataFromServer = new GetDataFromServer(this,
				LIST_TOUR);

		String url = Constant.SERVER_URL + "/travelapp/api/tourslist.php";

		getDataFromServer.getJsonFromServer(this, url, null, true);

	}

	private void loadCategoryList() {

		GetDataFromServer getDataFromServer = new GetDataFromServer(this,
				CATEGORY);

		String url = Constant.SERVER_URL + "/travelapp/api/categorylist.php";

		getDataFromServer.getJsonFromServer(this, url, null, true);

	}

	/**
	 * A null result means the task was cancelled, and "-1" means no connection, which brings up
	 * the internet alert. Any other value is a reply body routed by serviceNumber.
	 */
	@Override
	public void onTaskComplete(String result, int serviceNumber) {
		if (result == null) {
			Logger.errorLog("async task has been canceled");
		} else {
			if (result.equalsIgnoreCase("-1")) {
				comman.showInternetAlertDialog(HomeActivity.this, true);
			} else {

				switch (serviceNumber) {

				case LIST_TOUR: {
					handleTourList(result);

					break;
				}
				case GCM: {

					break;
				}
				// The categories are cached in list_category, so calling showFilter again finds
				// them and opens the filter dialog instead of fetching a second time.
				case CATEGORY: {
					list_category = JsonParser.getCategoryList(result);
					if (list_category != null && list_category.size() > 0) {
						showFilter();
					} else {
						Toast.makeText(HomeActivity.this,
								getString(R.string.cat_msg), Toast.LENGTH_SHORT)
								.show();
					}
					break;
				}

				default:
					break;
				}

			}
		}

	}

	@Override
	protected void onDestroy() {
		// Any exception here is ignored so that super.onDestroy is still reached.
		try {
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	/**
	 * The item index decides the order: 0 sorts by title, 1 by duration, 2 by distance and 3
	 * resets. Sorting works in place on list_tour, so the current filter is kept. Reset re-parses
	 * response, which also drops the filter.
	 */
	private void showSorting() {

		CharSequence items[] = { getString(R.string.alphabetic),
				getString(R.string.duration), getString(R.string.distance),RESET };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.sort_title));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {

				case 0: // Alphabetic order

					if (list_tour != null && list_tour.size() > 0) {

						Collections.sort(list_tour, new SortBasedOnName());
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					break;

				case 1: // Duration

					if (list_tour != null && list_tour.size() > 0) {

						Collections.sort(list_tour,
								new SortBasedOnDuration());
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					break;
				case 2: // Distance

					if (list_tour != null && list_tour.size() > 0) {

						Collections.sort(list_tour,
								new SortBasedOnDistance());
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					break;
					
					case 3: // Reset

					try {
						if (list_tour != null && list_tour.size() > 0) {
							list_tour = JsonParser.getToursList(response);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}}catch (Exception e) {
							
						}
					
					break;

				default:
					break;
				}
			}
		});

		AlertDialog alert = builder.create();

		alert.show();

	}

	public class SortBasedOnName implements Comparator<ToursListPackage>

	{

		/**
		 * Compares titles ignoring case, so "alpine" and "Alpine" sort together.
		 */
		public int compare(ToursListPackage p1, ToursListPackage p2) {

			return p1.gettour_title().compareToIgnoreCase(p2.gettour_title());

		}

	}

	public class SortBasedOnDuration implements Comparator<ToursListPackage>

	{

		/**
		 * Reads each tour time as a time of day on 1970-01-01 UTC and compares the milliseconds.
		 * For example "02:30:00" gives 9,000,000 and "01:00:00" gives 3,600,000, so the difference
		 * is 5,400,000 and the longer tour sorts later.
		 */
		public int compare(ToursListPackage p1, ToursListPackage p2) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			// A time that can't be read counts as none.
			Date d1 = new Date(0);
			Date d2 = new Date(0);

			try {
				d1 = sdf.parse("1970-01-01 " + p1.gettour_time());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			try {
				d2 = sdf.parse("1970-01-01 " + p2.gettour_time());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			long diff = d1.getTime() - d2.getTime();
			return (int) diff;

		}

	}

	public class SortBasedOnDistance implements Comparator<ToursListPackage>

	{

		/**
		 * Parses each distance string as a float. For example "12.5" and "3" compare as 12.5 > 3,
		 * so numeric order is used rather than text order.
		 */
		public int compare(ToursListPackage p1, ToursListPackage p2) {

			return Float.valueOf(p1.gettour_distance()).compareTo(
					Float.valueOf(p2.gettour_distance()));
		}

	}

	/**
	 * Without a connection only the internet alert shows. With categories already cached the
	 * choice dialog opens at once. Otherwise the categories are fetched first, and their reply
	 * calls back into this method.
	 */
	private void showFilter() {
		if (comman.isNetworkAvailable(this)) {
			if (list_category != null && list_category.size()>0) {
				filterTripAlert();
			} else {

				loadCategoryList();
			}
		} else {
			comman.showInternetAlertDialog(this, false);
		}

	}

	/**
	 * Collects each distinct region in the order it first appears, so regions A, B, A give [A, B].
	 * The check is exact and case-sensitive, and a region of null is added once.
	 */
	private void filterRegionAlert() {

		ArrayList<String> filter_trip = new ArrayList<String>();
		ArrayList<ToursListPackage> list_tour_main = JsonParser

		.getToursList(response);
		for (ToursListPackage tour : list_tour_main) {
			String region = tour.getregion();
			boolean isNew = true;
			for (String trip : filter_trip) {
				if (trip.equals(region)) {
					isNew = false;
					break;
				}
			}
			if (isNew) {
				filter_trip.add(region);
			}
		}

		array_region = new String[filter_trip.size()];
		filter_trip.toArray(array_region);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(array_region, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				filterRegion(array_region[item]);
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Matches region ignoring case against the full parsed list, not the current list_tour, so
	 * filters never stack.
	 */
	private void filterRegion(String txt_filter) {

		list_tour = new ArrayList<ToursListPackage>();
		ArrayList<ToursListPackage> list_tour_main = JsonParser

		.getToursList(response);
		
		Logger.e("txt_filter "+txt_filter);
		for (ToursListPackage tour : list_tour_main) {
			if (tour.getregion().equalsIgnoreCase(txt_filter)) {
				list_tour.add(tour);

			}
		}
		Logger.e("list_tour "+list_tour.size());
		// When nothing matches, adapter is cleared and a one-line message adapter takes its place.
		// The next non-empty result sees adapter as null and builds a fresh TourListAdapter.
		if (list_tour != null && list_tour.size() > 0) {
			if (adapter == null) {
				setUpAdapter();
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			adapter = null;
			ArrayAdapter<String> adapter_text = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1,
					new String[] { getString(R.string.record_not_available) });
			list.setAdapter(adapter_text);
			list.setOnItemClickListener(null);
		}

	}

	/**
	 * Lists the category names in server order and appends RESET as the last entry.
	 */
	private void filterTripAlert() {

		ArrayList<String> filter_trip = new ArrayList<String>();

		if (list_category != null && list_category.size()>0) {
			for (int i = 0; i < list_category.size(); i++) {
				filter_trip.add(list_category.get(i).getCat_name());
			}

		}
		filter_trip.add(RESET);

		array_trip = new String[filter_trip.size()];
		filter_trip.toArray(array_trip);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(array_trip, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {

				filterTrip(array_trip[item].trim());
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * RESET, in any case, restores every tour. Any other label keeps the tours whose trimmed
	 * subtitle contains it, and this check is case-sensitive. Like filterRegion, it always starts
	 * from the full parsed list.
	 */
	private void filterTrip(String txt_filter) {

		list_tour = new ArrayList<ToursListPackage>();
		ArrayList<ToursListPackage> list_tour_main = JsonParser

		.getToursList(response);
		
		Logger.e("txt_filter "+txt_filter);
		for (ToursListPackage tour : list_tour_main) {
			if(txt_filter.equalsIgnoreCase(RESET))
			{
				list_tour.add(tour);
			}
			else	if (tour.gettour_subtitle().trim().contains(txt_filter)) {
				list_tour.add(tour);

			}
		}
		Logger.e("list_tour "+list_tour.size());
		if (list_tour != null && list_tour.size() > 0) {
			if (adapter == null) {
				setUpAdapter();
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			adapter = null;
			ArrayAdapter<String> adapter_text = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1,
					new String[] { getString(R.string.record_not_available) });
			list.setAdapter(adapter_text);
			list.setOnItemClickListener(null);
		}

	}

	/**
	 * getHeight returns 0 until the bar has been laid out, so the padding may be 0 if this runs
	 * early.
	 */
	private void setUpAdapter() {
		RelativeLayout rl = (RelativeLayout) (findViewById(R.id.rl_inner_bottom));

		height = rl.getHeight();

		adapter = new TourListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The clicked position indexes list_tour, which the adapter also reads, so the row
				// and the opened tour stay in step after sorting or filtering.
				Intent i = new Intent(HomeActivity.this, POIActivity.class);
				i.putExtra("tour_id", list_tour.get(position).gettour_id());
				i.putExtra("tour_object", list_tour.get(position).toString());
				startActivity(i);

			}
		});
	}

	/**
	 * Keeps the raw reply for later re-parsing, then shows either the rows plus map markers or a
	 * single "not available" row. The GPS prompt comes up whenever the GPS provider is off,
	 * whether or not any tours arrived.
	 */
	private void handleTourList(String response) {
		list_tour = JsonParser.getToursList(response);
		this.response = response;
		if (list_tour != null && list_tour.size() > 0) {
			Logger.e("list_tour "+list_tour.size());
			setUpAdapter();
			showStartingPoint();

		} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, new String[] { getString(R.string.record_not_available) });
			list.setAdapter(adapter);
			list.setOnItemClickListener(null);

		}

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (!gps_enabled) {
			// notify user
			showGPSDisabledAlertToUser();
		}
	}

	/**
	 * The first coordinate pair of each route is taken as "lng,lat". For example the route
	 * "10.5,45.25 10.6,45.3" gives lat 45.25 and lng 10.5. Each marker is labelled with its
	 * 1-based index and the title and subtitle converted from HTML. A tour whose route cannot be
	 * parsed is skipped, and the loop carries on.
	 */
	private void showStartingPoint() {

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();
		LatLng position = null;
		LatLng position_dest = null;
		double lat;
		double lng;
		for (int i = 0; i < list_tour.size(); i++) {

			try {
				String tour_route = list_tour.get(i).getTour_route();
				tour_route = tour_route.replace("\r\n", " ");
				String[] value = tour_route.split(" ")[0].split(",");
				 lat = Double.parseDouble(value[1]);
				 lng = Double.parseDouble(value[0]);
				// position keeps the first tour's start for the camera; position_dest is
				// overwritten on each later tour, so it ends up holding the last one parsed.
				if(i==0){
				position = new LatLng(lat, lng);
				}else{
					position_dest = new LatLng(lat, lng);
				}

				MarkerOptions marker;
				if (i == 0) {
					marker = new MarkerOptions()
							.position(position)
							.title(Html.fromHtml(list_tour.get(i).gettour_title())
									.toString())
							.snippet(
									Html.fromHtml(
											list_tour.get(i).gettour_subtitle())
											.toString());
					marker.icon(BitmapDescriptorFactory
							.fromBitmap(comman.writeTextOnDrawable(this,
									R.drawable.ic_show_location, "" + (i + 1))));

				} else {
					marker = new MarkerOptions()
							.position(position_dest)
							.title(Html.fromHtml(list_tour.get(i).gettour_title())
									.toString())
							.snippet(
									Html.fromHtml(
											list_tour.get(i).gettour_subtitle())
											.toString());
					marker.icon(BitmapDescriptorFactory
							.fromBitmap(comman.writeTextOnDrawable(this,
									R.drawable.ic_show_location, "" + (i + 1))));

				}

				map.addMarker(marker);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		createLatLngBoundsObject(position,position_dest);
		// bring the camera to position, when the first tour's route gave one
		if (position != null) {
			// Moves the camera at once to zoom 10 on the first tour's start.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
		}

		map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

			@Override
			public void onInfoWindowClick(Marker marker) {

				// Marker titles are compared with the HTML-stripped tour titles. The first tour
				// with that title opens, so tours sharing a title all lead to the first one.
				for (int i = 0; i < list_tour.size(); i++) {
					ToursListPackage pack = list_tour.get(i);
					if (marker.getTitle().equals(Html.fromHtml(pack.gettour_title()).toString()))

					{
						Intent intent = new Intent(HomeActivity.this, POIActivity.class);
						intent.putExtra("tour_id", pack.gettour_id());
						intent.putExtra("tour_object", pack.toString()) ;
						startActivity(intent);
						break;
					}
				}

			}
		});

	}
	 /**
	  * Returns bounds only when both points are given; otherwise it returns null.
	  */
	 private LatLngBounds createLatLngBoundsObject(LatLng firstLocation, LatLng secondLocation) {
	        if (firstLocation != null && secondLocation != null)
	        {
	            LatLngBounds.Builder builder = new LatLngBounds.Builder();
	            builder.include(firstLocation).include(secondLocation);

	            return builder.build();
	        }
	        return null;
	    }

	/**
	 * The dialog cannot be dismissed by tapping outside it. The positive button opens the system
	 * location settings and the negative one just closes the dialog.
	 */
	private void showGPSDisabledAlertToUser() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage(getResources().getString(R.string.gps_not_available))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.gps_enable),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent callGPSSettingIntent = new Intent(
										android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								startActivity(callGPSSettingIntent);
							}
						});
		alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	/**
	 * Holds no list of its own: every count, item and row is read from the outer list_tour at call
	 * time.
	 */
	public class TourListAdapter extends BaseAdapter {

		TourListAdapter(Context context) {

		}

		@Override
		public int getCount() {

			return list_tour.size();
		}

		@Override
		public Object getItem(int position) {

			return list_tour.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			viewHolder holder;
			// Inflates and caches the child views on a new row; a recycled row reuses its holder
			// from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(HomeActivity.this).inflate(
						R.layout.item_tour, null);
				holder = new viewHolder();

				holder.txt_title = (TextView) convertView
						.findViewById(R.id.txt_title);

				holder.txt_time = (TextView) convertView
						.findViewById(R.id.txt_time);
				holder.img_logo = (ImageView) convertView
						.findViewById(R.id.img_logo);
				holder.txt_distance = (TextView) convertView
						.findViewById(R.id.txt_distance);

				convertView.setTag(holder);

			} else {

				holder = (viewHolder) convertView.getTag();

			}

			ToursListPackage pack = list_tour.get(position);
			holder.txt_title.setText(Html.fromHtml(pack.gettour_title()));

			holder.txt_time.setText(pack.gettour_time() + " "
					+ getResources().getString(R.string.hr));
			holder.txt_distance.setText(pack.gettour_distance() + " "
					+ getResources().getString(R.string.km));

			comman.loadPicture(holder.img_logo, pack.gettour_image(),
					HomeActivity.this, true);
			// Only the last row gets the bottom-bar height as padding. Every other row is reset to
			// 0 because rows are recycled and may still carry that padding.
			if (list_tour.size() - 1 == position) {
				convertView.setPadding(0, 0, 0, height);
			} else {
				convertView.setPadding(0, 0, 0, 0);
			}

			return convertView;
		}

		class viewHolder {
			TextView txt_title, txt_time, txt_distance;
			ImageView img_logo;
		}

	}

	/**
	 * Back always asks first. Confirming clears the tracked activity stack and finishes this one,
	 * while cancelling leaves everything as it was.
	 */
	private void exitDialog() {

		AlertDialog.Builder exitbuilder = new AlertDialog.Builder(
				HomeActivity.this);
		exitbuilder
				.setMessage(getString(R.string.dlg_exit))
				.setCancelable(false)
				.setTitle(getResources().getString(R.string.app_name_top))
				.setPositiveButton(getString(R.string.dlg_exit_yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								comman.clearStack();
								HomeActivity.this.finish();

							}
						})
				.setNegativeButton(getString(R.string.dlg_exit_no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		exitbuilder.setIcon(R.drawable.ic_launcher);
		AlertDialog stopalert = exitbuilder.create();
		stopalert.show();

	}

	@Override
	public void onBackPressed() {

		exitDialog();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_sort:
			showSorting();
			break;
		case R.id.img_filter:
			showFilter();
			break;
		case R.id.img_current_location:
			showCurrentLocation();
			break;
		// Expanding restores the map's fixed height, shows the list and sort/filter bar, and pins
		// the bottom bar to the parent's bottom. Collapsing hides the list and that bar, lets the
		// map container wrap its content, and sets the bottom-alignment rule to 0, which turns it
		// off.
		case R.id.img_zoom:
			if (isHide) {
				isHide = false;
				list.setVisibility(View.VISIBLE);

				LinearLayout rl = (LinearLayout) findViewById(R.id.relativeLayout1);

				rl.getLayoutParams().height = (int) getResources().getDimension(R.dimen.home_map_height);
				rl.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				

				RelativeLayout rl_inner_bottom = (RelativeLayout) findViewById(R.id.rl_inner_bottom);
				RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				rl_inner_bottom.setLayoutParams(lay);
				((ImageView) findViewById(R.id.img_zoom))
						.setImageResource(R.drawable.ic_zoom_out);
				findViewById(R.id.ll_sort_filter).setVisibility(View.VISIBLE);

			} else {
				isHide = true;
				list.setVisibility(View.GONE);
				LinearLayout rl = (LinearLayout) findViewById(R.id.relativeLayout1);

				rl.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				rl.getLayoutParams().width = LayoutParams.MATCH_PARENT;

				RelativeLayout rl_inner_bottom = (RelativeLayout) findViewById(R.id.rl_inner_bottom);
				RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				rl_inner_bottom.setLayoutParams(lay);
				((ImageView) findViewById(R.id.img_zoom))
						.setImageResource(R.drawable.ic_zoom_in);
				findViewById(R.id.ll_sort_filter).setVisibility(View.GONE);

			}

			break;
		case R.id.img_info: {

			Intent i = new Intent(this, InfoActivity.class);
			startActivity(i);

			break;
		}
		}

	}
}
