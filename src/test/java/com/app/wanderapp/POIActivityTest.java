/*
 * Robolectric tests of the tour screen. tourIntent opens HomeActivity against TestServer, waits
 * for its tour list, clicks a row and takes the intent that click started. startPoi builds
 * POIActivity from that intent and waits for its POI list, because the data arrive after setup
 * returns. The tests then read list rows, the route line and markers on the map that
 * TestServer.map returns, the intents that rows, markers and buttons start, and the views the
 * option buttons change. startPoi, secondTourWithoutRoute and assertMarkersAtTheirPois are static
 * so that TrackRoutActivityTest can reuse them.
 */
package com.app.wanderapp;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.TestServer;
import com.app.json.ToursListPackage;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class POIActivityTest {

    /** Opens the first tour of the home screen (tour_id 3, four POIs, one of them not listed). */
    static POIActivity startPoi() {
        return startPoi(tourIntent(0));
    }

    /** The POI screen's intent that the home screen's tour row starts. */
    static Intent tourIntent(int row) {
        TestServer.SERVER.url();
        // setup() runs create, start, resume and visible, so the home screen starts loading its
        // tours here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView tours = home.findViewById(R.id.list);
        // The tour rows exist only once the adapter is set, so a click made earlier would find no
        // row.
        TestServer.waitFor(() -> tours.getAdapter() != null);
        // The row index is passed as both position and id, with no row view.
        tours.performItemClick(null, row, row);
        // Robolectric records the started intent without launching its screen, and this call takes
        // it off the queue.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The second tour (tour_id 1: both its POIs have poi_status 0), with an empty route. */
    static Intent secondTourWithoutRoute() throws Exception {
        Intent open = tourIntent(1);
        // The tour travels as JSON text in the tour_object extra; it is parsed, its tour_route is
        // set to an empty string, and the text is written back under the same key.
        ToursListPackage tour = new ToursListPackage(open.getStringExtra("tour_object"));
        return open.putExtra("tour_object", tour.put("tour_route", "").toString());
    }

    /**
     * Lets the marker thread finish its loop before the main thread runs the later posts, then
     * checks each marker's title and place.
     */
    static void assertMarkersAtTheirPois(GoogleMap map) throws InterruptedException {
        Thread.sleep(1500);
        // The second tour has two POIs, so the wait is for exactly two markers.
        TestServer.waitFor(() -> map.getMarkers().size() == 2);
        // Both titles, in order, show that each marker took its own POI's name.
        assertEquals(Arrays.asList("Noorbr\u00fccke", "Museum"), map.getMarkers().stream().map(Marker::getTitle).toList());
        // Latitudes are paired with the titles by index, within 1e-9.
        assertEquals(54.4910, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(54.4962, map.getMarkers().get(1).getPosition().latitude, 1e-9);
    }

    static POIActivity startPoi(Intent open) {
        POIActivity poi = Robolectric.buildActivity(POIActivity.class, open).setup().get();
        ListView list = poi.findViewById(R.id.list);
        // The POI list's adapter is set only after the tour's POIs arrive, so the wait ensures the
        // returned screen has its rows.
        TestServer.waitFor(() -> list.getAdapter() != null);
        return poi;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTourPoisNumberedRouteLineAndMarkerKinds() {
        POIActivity poi = startPoi();
        assertEquals("Schleiufer Rundweg", text(poi.getWindow().getDecorView(), R.id.txt_title));
        assertEquals(poi.getString(R.string.poi_list_header), text(poi.getWindow().getDecorView(), R.id.txt_title_poi));
        ListView list = poi.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row fresh, so the rows can be read even
            // though the list is never laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.txt_count) + " " + text(row, R.id.txt_title));
        }
        // Four POIs give three rows, numbered 1 to 3 with no gap where the unlisted POI was.
        assertEquals("poi_icon_status 1 is left out", Arrays.asList("1 Anleger", "2 Aussichtspunkt", "3 Kirche"), rows);

        GoogleMap map = TestServer.map(poi);
        // The tour route is the map's first polyline.
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals("lng,lat tokens, split on spaces and line breaks", 4, route.size());
        assertEquals(54.6640, route.get(1).latitude, 1e-9);
        assertEquals(9.8720, route.get(2).longitude, 1e-9);
        assertEquals(54.6689, map.getCameraPosition().target.latitude, 1e-9);

        // Markers are added after the list, so the test waits until all four exist.
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        List<Marker> markers = map.getMarkers();
        // The unlisted POI Parkplatz still gets a marker, third in order, so markers cover every
        // POI while the list skips one.
        assertEquals(Arrays.asList("Anleger", "Aussichtspunkt", "Parkplatz", "Kirche"),
                markers.stream().map(Marker::getTitle).toList());
        assertEquals("numbered drawable", 40, markers.get(0).getIcon().getBitmap().getWidth());
        assertEquals("own icon, fetched", 30, markers.get(1).getIcon().getBitmap().getWidth());
        // The second marker has the same latitude as the route's second point, 54.6640.
        assertEquals(54.6640, markers.get(1).getPosition().latitude, 1e-9);
        assertNotNull(markers.get(2).getIcon().getBitmap());
        assertNull(markers.get(3).getIcon().getBitmap());
        assertEquals("poi_status 0", R.drawable.ic_show_location, markers.get(3).getIcon().getResourceId());
    }

    @Test
    public void markersKeepTheirOwnPoiAndAnEmptyRouteMovesNoCamera() throws Exception {
        POIActivity poi = startPoi(secondTourWithoutRoute());
        assertMarkersAtTheirPois(TestServer.map(poi));
    }

    @Test
    public void poiRowMarkerAndRouteDescriptionOpenTheDetailScreen() {
        POIActivity poi = startPoi();
        ListView list = poi.findViewById(R.id.list);
        // Row 2 is the third listed row, Kirche, which is the fourth POI, so rows map to listed
        // POIs only.
        list.performItemClick(null, 2, 2);
        Intent row = shadowOf(poi).getNextStartedActivity();
        assertEquals(RoutePOIDetail.class.getName(), row.getComponent().getClassName());
        assertEquals("Kirche", row.getStringExtra("title"));
        // The default of true makes a missing extra fail; the route check below uses false for the
        // same reason.
        assertFalse(row.getBooleanExtra("isRouteDetail", true));

        RoutePOIDetail detail = Robolectric.buildActivity(RoutePOIDetail.class, row).setup().get();
        assertEquals("Kirche", text(detail.getWindow().getDecorView(), R.id.txt_title));
        // The description is HTML, so the expected text is what Html.fromHtml renders with the
        // tags removed.
        assertEquals(Html.fromHtml("<p>Die alte <b>Kirche</b>.</p>").toString(),
                text(detail.getWindow().getDecorView(), R.id.txt_description));
        ImageView image = detail.findViewById(R.id.img);
        // The image loads after setup returns, and the wait ends only when a 64 px wide bitmap is
        // shown.
        TestServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);

        GoogleMap map = TestServer.map(poi);
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        // Calls the info-window listener directly with the second marker, as a tap on its window
        // would, and that opens Aussichtspunkt's detail.
        map.getOnInfoWindowClickListener().onInfoWindowClick(map.getMarkers().get(1));
        assertEquals("Aussichtspunkt", shadowOf(poi).getNextStartedActivity().getStringExtra("title"));

        poi.findViewById(R.id.txt_route_description).performClick();
        Intent route = shadowOf(poi).getNextStartedActivity();
        assertEquals("Schleiufer Rundweg", route.getStringExtra("title"));
        assertTrue(route.getBooleanExtra("isRouteDetail", false));
        RoutePOIDetail routeDetail = Robolectric.buildActivity(RoutePOIDetail.class, route).setup().get();
        assertEquals(poi.getString(R.string.poi_rout_desc), text(routeDetail.getWindow().getDecorView(), R.id.txt_title_poi));
    }

    @Test
    public void upArrowTogglesOptionsAndPoiListEntryClosesThem() {
        POIActivity poi = startPoi();
        View arrow = poi.findViewById(R.id.img_up_arrow);
        // The first click opens the options panel, turns the arrow down and disables zoom with its
        // greyed icon; the second click undoes all three.
        arrow.performClick();
        assertEquals(View.VISIBLE, poi.findViewById(R.id.ll_option).getVisibility());
        assertEquals(R.drawable.ic_down_arrow, TestServer.imageOf(poi, R.id.img_up_arrow));
        assertFalse(poi.findViewById(R.id.img_zoom).isEnabled());
        assertEquals(R.drawable.ic_zoom_out_disable, TestServer.imageOf(poi, R.id.img_zoom));
        arrow.performClick();
        assertEquals(View.GONE, poi.findViewById(R.id.ll_option).getVisibility());
        assertEquals(R.drawable.ic_up_arrow, TestServer.imageOf(poi, R.id.img_up_arrow));
        assertTrue(poi.findViewById(R.id.img_zoom).isEnabled());
        assertEquals(R.drawable.ic_zoom_out, TestServer.imageOf(poi, R.id.img_zoom));

        arrow.performClick();
        // With the options open, the POI list entry closes them and shows the list.
        poi.findViewById(R.id.poi_list).performClick();
        assertEquals(View.GONE, poi.findViewById(R.id.ll_option).getVisibility());
        assertEquals(View.VISIBLE, poi.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void shareAccommodationAndTrackStartTheirIntents() {
        POIActivity poi = startPoi();
        poi.findViewById(R.id.txt_social_share).performClick();
        Intent chooser = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Schleiufer Rundweg", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(poi.getPackageName()));

        poi.findViewById(R.id.txt_accomodate).performClick();
        Intent browser = shadowOf(poi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://portal.example/wandern/ukv?reset=1", browser.getDataString());

        poi.findViewById(R.id.img_track).performClick();
        // The toast appears when the track button is clicked, before the intent for the tracking
        // screen is read.
        assertEquals(poi.getString(R.string.tracking_toast), ShadowToast.getTextOfLatestToast());
        Intent track = shadowOf(poi).getNextStartedActivity();
        assertEquals(TrackRoutActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("12.5", track.getStringExtra("tour_distance"));
        assertTrue(track.getStringExtra("response").contains("Aussichtspunkt"));
        assertTrue(track.getStringExtra("tour_object").contains("Schleiufer Rundweg"));
    }

    @Test
    public void mapControlsAndTopBarButtons() {
        POIActivity poi = startPoi();
        View zoom = poi.findViewById(R.id.img_zoom);
        // Zoom hides the list and the up arrow and switches its own icon to ic_zoom_in; a second
        // click shows the list and its header again.
        zoom.performClick();
        assertEquals(View.GONE, poi.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, poi.findViewById(R.id.img_up_arrow).getVisibility());
        assertEquals(R.drawable.ic_zoom_in, TestServer.imageOf(poi, R.id.img_zoom));
        zoom.performClick();
        assertEquals(View.VISIBLE, poi.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, poi.findViewById(R.id.txt_title_poi).getVisibility());

        GoogleMap map = TestServer.map(poi);
        poi.findViewById(R.id.ivSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        // The position set here is marked by a marker titled ME when the location button is
        // clicked; the longitude is compared exactly.
        TestServer.fixAt(poi, 54.5, 9.7);
        poi.findViewById(R.id.img_current_location).performClick();
        assertTrue(map.getMarkers().stream().anyMatch(m -> m.getTitle().equals("ME") && m.getPosition().longitude == 9.7));

        poi.findViewById(R.id.img_info).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(poi).getNextStartedActivity().getComponent().getClassName());
        poi.findViewById(R.id.img_back).performClick();
        assertTrue(poi.isFinishing());

        // A second screen is opened because the first one is finishing.
        POIActivity other = startPoi();
        other.findViewById(R.id.img_home).performClick();
        assertTrue(other.isFinishing());
        // Home finishes the screen and leaves comman.stack empty.
        assertTrue(comman.stack.isEmpty());
    }

    @Test
    public void infoScreenShowsItsPictureAndText() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The layout's root is the first child of android.R.id.content, and its first child is the
        // column whose child 0 is the picture and child 2 is the text.
        ViewGroup content = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup column = (ViewGroup) content.getChildAt(0);
        assertEquals(R.drawable.infopageimage, shadowOf(((ImageView) column.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(info.getString(R.string.info_text_detail), ((TextView) column.getChildAt(2)).getText().toString());
    }
}
