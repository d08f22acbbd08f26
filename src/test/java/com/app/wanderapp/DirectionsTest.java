/*
 * Checks directions from the raw task up to both map screens. The first test calls doInBackground
 * directly on the test thread with no activity. The others start POIActivity, and
 * TrackRoutActivity from it, wait for their markers, ask for directions, then check the drawn
 * line, the marker count and the camera centre.
 */
package com.app.wanderapp;

import com.app.TestServer;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectionsTest {

    @Test
    public void directionsServiceGivesTheStraightLineBetweenThePoints() {
        // Runs the server and property set-up before the task builds its URL from
        // Constant.SERVER_URL.
        TestServer.SERVER.url();
        Map<String, String> request = new HashMap<>();
        request.put("user_current_lat", "54.1");
        request.put("user_current_long", "9.2");
        request.put("destination_lat", "54.3");
        request.put("destination_long", "9.4");
        request.put("directions_mode", "walking");
        // Only doInBackground runs, on this thread, so the null activity is never reached by
        // onPostExecute.
        List<LatLng> points = new GetDirectionsAsyncTask(null).doInBackground(request);
        // The server returns one step, giving two points: the origin and the destination.
        assertEquals(2, points.size());
        assertEquals(54.1, points.get(0).latitude, 1e-9);
        assertEquals(9.4, points.get(1).longitude, 1e-9);
    }

    @Test
    public void poiScreenDrawsLineAndMarkersAndFitsTheCamera() {
        POIActivity poi = POIActivityTest.startPoi();
        GoogleMap map = TestServer.map(poi);
        // Four markers exist before directions; waiting for eight shows the directions result has
        // been drawn.
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        poi.findDirections(54.6612, 9.8601, 54.6689, 9.8790, "walking");
        TestServer.waitFor(() -> map.getMarkers().size() == 8);
        assertEquals(1, map.getPolylines().size());
        assertEquals(4, map.getPolylines().get(0).getPoints().size());
        // The camera centres on the midpoint of the two latitudes: (54.6612 + 54.6689) / 2 =
        // 54.66505.
        assertEquals((54.6612 + 54.6689) / 2, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void trackScreenStartsTheLineAtTheDevice() {
        POIActivity poi = POIActivityTest.startPoi();
        poi.findViewById(R.id.img_track).performClick();
        // Starts the track screen from the intent the POI screen's track button fired, so it gets
        // the same extras.
        TrackRoutActivity track = Robolectric.buildActivity(TrackRoutActivity.class, shadowOf(poi).getNextStartedActivity()).setup().get();
        // Gives the screen a device position, which becomes the first line point and the Me
        // marker.
        TestServer.fixAt(track, 54.60, 9.80);
        GoogleMap map = TestServer.map(track);
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        track.findDirections(54.60, 9.80, 54.6689, 9.8790, "walking");
        TestServer.waitFor(() -> map.getMarkers().size() == 8);
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // Five points, starting at the device's fix of 54.60.
        assertEquals(5, line.size());
        assertEquals(54.60, line.get(0).latitude, 1e-9);
        assertEquals("Me", map.getMarkers().get(4).getTitle());
        // The centre is (54.60 + 54.6689) / 2 = 54.63445.
        assertEquals((54.60 + 54.6689) / 2, map.getCameraPosition().target.latitude, 1e-9);
    }
}
