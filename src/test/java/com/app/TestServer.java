package com.app;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import android.support.v4.app.FragmentActivity;

import com.app.stubserver.StubServer;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server the app is pointed at in the tests, and waiting on the app's background work. */
public final class TestServer {
    /**
     * Started once when this class is loaded, which also points the app at the server before
     * Constant reads the property.
     */
    public static final StubServer SERVER = start();

    private static StubServer start() {
        try {
            StubServer server = new StubServer(new File("stubs/data"));
            // This must happen before Constant is first loaded. Later changes are not seen.
            System.setProperty("wanderapp.server", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's requests run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s, using nanoTime because it does not jump with clock changes.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Running the main looper delivers results posted from background threads, such as
            // onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so one that holds on the last pass
            // still succeeds.
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            try {
                // The sleep gives the request threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's location provider reports a fix here. */
    public static void fixAt(Context context, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix goes to every listener registered for GPS, as GPSManager's is.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The drawable resource an image view of the activity shows. */
    public static int imageOf(Activity activity, int id) {
        // This is the resource id the view's drawable was inflated from, not a bitmap comparison.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static GoogleMap map(FragmentActivity activity) {
        // The activity's layout must hold a SupportMapFragment with id mapview.
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapview)).getMap();
    }
}
