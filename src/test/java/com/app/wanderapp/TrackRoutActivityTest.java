/*
 * Robolectric tests of the tracking screen, each opened by clicking the POI screen's track button
 * and building TrackRoutActivity from the intent that click starts. Time is moved forward on the
 * paused main looper with idleFor, and GPS fixes are fed through the shadow of the app's location
 * manager. The tests check the timer, the summed distance and speed, the dialog shown when GPS is
 * off, and that leaving the screen removes the location request and stops the timer.
 */
package com.app.wanderapp;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.TextView;

import com.app.TestServer;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.math.BigDecimal;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen's own code is instrumented, so that its System.currentTimeMillis is Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.wanderapp")
public class TrackRoutActivityTest {
    /**
     * Shadow of the application's location manager: tests feed fixes through it, turn the GPS
     * provider off and read the open location requests.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE));

    /** Opens the track screen from the POI screen's track button. */
    private static ActivityController<TrackRoutActivity> startTrack() {
        return startTrack(POIActivityTest.startPoi());
    }

    private static ActivityController<TrackRoutActivity> startTrack(POIActivity poi) {
        poi.findViewById(R.id.img_track).performClick();
        // The controller is returned so a test can later drive pause, stop and destroy.
        return Robolectric.buildActivity(TrackRoutActivity.class, shadowOf(poi).getNextStartedActivity()).setup();
    }

    private static String text(TrackRoutActivity track, int id) {
        return ((TextView) track.findViewById(id)).getText().toString();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void fix(double latitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        // Longitude stays at 9.86, so each distance comes from the latitude change alone.
        location.setLongitude(9.86);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(location);
        idleFor(2000);
    }

    @Test
    public void opensWithRouteMarkersAndZeroDistance() {
        TrackRoutActivity track = startTrack().get();
        GoogleMap map = TestServer.map(track);
        assertEquals(4, map.getPolylines().get(0).getPoints().size());
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        assertEquals("0.0 km", text(track, R.id.txt_distance));
    }

    @Test
    public void markersKeepTheirOwnPoiAndAnEmptyRouteMovesNoCamera() throws Exception {
        TrackRoutActivity track = startTrack(POIActivityTest.startPoi(POIActivityTest.secondTourWithoutRoute())).get();
        POIActivityTest.assertMarkersAtTheirPois(TestServer.map(track));
    }

    @Test
    public void timerCountsHoursMinutesSecondsStopsAndResumes() {
        TrackRoutActivity track = startTrack().get();
        track.findViewById(R.id.btn_track).performClick();
        assertEquals(track.getString(R.string.track_stop), text(track, R.id.btn_track));
        // idleFor(0) runs only what is due now, so the timer shows its first value before any time
        // passes.
        idleFor(0);
        assertEquals("00:00:00", text(track, R.id.txt_timer));
        // 3,725,000 ms is 3725 s, or 1 h, 2 min and 5 s.
        idleFor(3_725_000);
        assertEquals("01:02:05", text(track, R.id.txt_timer));

        track.findViewById(R.id.btn_track).performClick();
        assertEquals(track.getString(R.string.track_start), text(track, R.id.btn_track));
        idleFor(60_000);
        assertEquals("01:02:05", text(track, R.id.txt_timer));
        track.findViewById(R.id.btn_track).performClick();
        // After the restart, 5 s are added to the kept 01:02:05, and the stopped minute is not
        // counted.
        idleFor(5_000);
        assertEquals("resumes where it stopped", "01:02:10", text(track, R.id.txt_timer));
    }

    @Test
    public void gpsFixesSumDistanceAndShowSpeedUntilStopped() {
        TrackRoutActivity track = startTrack().get();
        track.findViewById(R.id.btn_track).performClick();
        fix(54.6600, 1.0f);
        assertEquals("first fix adds nothing", "0.0 km", text(track, R.id.txt_distance));
        // 54.6600 to 54.6645 is 0.0045 degrees, about 0.5004 km, shown as 0.5 because round gives
        // a double; 2.5 m/s times 3.6 is 9.0 km/h.
        fix(54.6645, 2.5f);
        assertEquals("0.5 km", text(track, R.id.txt_distance));
        assertEquals("9.0 km/h", text(track, R.id.txt_speed));
        fix(54.6690, 2.5f);
        assertEquals("1.0 km", text(track, R.id.txt_distance));
        for (int step = 1; step <= 5; step++) {
            // Each step is 0.00004 degrees, about 4.45 m, and five steps add about 0.022 km to
            // about 1.0008 km, giving 1.023, which rounds to 1.02.
            fix(54.6690 + step * 0.00004, 1.0f);
        }
        assertEquals("steps of 4.5 m add up", "1.02 km", text(track, R.id.txt_distance));

        track.findViewById(R.id.btn_track).performClick();
        // After stopping, a fix 0.011 degrees away adds nothing.
        fix(54.6800, 2.5f);
        assertEquals("1.02 km", text(track, R.id.txt_distance));
        assertEquals(5.38, TrackRoutActivity.round(5.376, 2, BigDecimal.ROUND_HALF_UP), 0);
        // The digit after the second place is 4, so 0.1249 rounds down with no carry.
        assertEquals(0.12, TrackRoutActivity.round(0.1249, 2, BigDecimal.ROUND_HALF_UP), 0);
    }

    @Test
    public void gpsOffStillTimesAndOffersLocationSettings() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TrackRoutActivity track = startTrack().get();
        track.findViewById(R.id.btn_track).performClick();
        // The timer runs without GPS.
        idleFor(2_000);
        assertEquals("00:00:02", text(track, R.id.txt_timer));
        // The dialog's positive button opens the location source settings.
        HomeActivityTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(track).getNextStartedActivity().getAction());

        // Stopping and starting again brings the dialog back, and its negative button only closes
        // it.
        track.findViewById(R.id.btn_track).performClick();
        track.findViewById(R.id.btn_track).performClick();
        android.app.Dialog ask = ShadowAlertDialog.getLatestAlertDialog();
        HomeActivityTest.press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
    }

    @Test
    public void topBarButtonsSatelliteAndLeavingStopsGpsAndTimer() {
        ActivityController<TrackRoutActivity> controller = startTrack();
        TrackRoutActivity track = controller.get();
        track.findViewById(R.id.ivSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, TestServer.map(track).getMapType());
        track.findViewById(R.id.img_info).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(track).getNextStartedActivity().getComponent().getClassName());

        track.findViewById(R.id.btn_track).performClick();
        assertEquals(1, gps.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        idleFor(1_000);
        controller.pause().stop().destroy();
        // Leaving the screen removes the GPS request; only the 1 s before leaving is counted, and
        // the 3 s after add nothing.
        assertTrue(gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        idleFor(3_000);
        assertEquals("the timer stops with the screen", "00:00:01", text(track, R.id.txt_timer));

        // New screens are needed because this one is destroyed.
        TrackRoutActivity other = startTrack().get();
        other.findViewById(R.id.img_back).performClick();
        assertTrue(other.isFinishing());
        TrackRoutActivity third = startTrack().get();
        third.findViewById(R.id.img_home).performClick();
        assertTrue(third.isFinishing());
        assertTrue(comman.stack.isEmpty());
    }
}
