/*
 * Fetches a route in the background from the server's directions path and flattens the first leg
 * of the first route into LatLng points. On the main thread it hands the list to whichever of
 * POIActivity or TrackRoutActivity created the task. The request map must hold the five keys read
 * in doInBackground. A parse failure yields null, and onPostExecute then does nothing.
 */
package com.app.wanderapp;

import android.app.Activity;
import android.os.AsyncTask;

import com.app.network.HttpProcess;
import com.app.util.Constant;
import com.app.util.Logger;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the directions service for the route between two points and hands its points to the
 * activity's handleGetDirectionsResult.
 */
public class GetDirectionsAsyncTask extends
		AsyncTask<Map<String, String>, Object, ArrayList<LatLng>> {
	private final Activity activity;

	public GetDirectionsAsyncTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<LatLng> doInBackground(Map<String, String>... params) {
		Map<String, String> paramMap = params[0];
		// The map values go into the query as given, with no encoding, so they must already be
		// plain coordinates and a mode word.
		String url = Constant.SERVER_URL + "/maps/api/directions/json?origin="
				+ paramMap.get("user_current_lat") + ","
				+ paramMap.get("user_current_long") + "&destination="
				+ paramMap.get("destination_lat") + ","
				+ paramMap.get("destination_long") + "&mode="
				+ paramMap.get("directions_mode");
		try {
			// A reply that is not a JSON object, such as "-1", throws JSONException here, and so
			// does a missing key or an empty routes or legs array. All of these end in null.
			JSONArray steps = new JSONObject(HttpProcess.getData(url))
					.getJSONArray("routes").getJSONObject(0)
					.getJSONArray("legs").getJSONObject(0).getJSONArray("steps");
			ArrayList<LatLng> points = new ArrayList<LatLng>();
			// The first step adds both its start and its end; each later step adds only its end,
			// because it starts where the previous one ended. Three steps give four points.
			for (int i = 0; i < steps.length(); i++) {
				if (i == 0) {
					points.add(latLng(steps.getJSONObject(i).getJSONObject("start_location")));
				}
				points.add(latLng(steps.getJSONObject(i).getJSONObject("end_location")));
			}
			return points;
		} catch (JSONException e) {
			Logger.printStackTrace(e);
			return null;
		}
	}

	private static LatLng latLng(JSONObject location) throws JSONException {
		return new LatLng(location.getDouble("lat"), location.getDouble("lng"));
	}

	@Override
	protected void onPostExecute(ArrayList<LatLng> result) {
		if (result == null) {
			return;
		}
		// Any other activity type gets no result.
		if (activity instanceof POIActivity) {
			((POIActivity) activity).handleGetDirectionsResult(result);
		} else if (activity instanceof TrackRoutActivity) {
			((TrackRoutActivity) activity).handleGetDirectionsResult(result);
		}
	}
}
