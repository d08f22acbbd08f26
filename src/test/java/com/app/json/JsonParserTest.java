/*
 * Checks the JSON parsers and the package classes against the server's data files and against bad
 * input. Lists come back in file order. An empty array, an entry missing its keys, an HTML page or
 * the "-1" failure string all give null rather than an empty list. A missing or null field reads
 * as an empty string.
 */
package com.app.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * Paths are relative to the working directory the tests run in.
     */
    private static String data(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data", name)), "UTF-8");
    }

    @Test
    public void parsersGiveTheEntriesOfTheirArray() throws Exception {
        ArrayList<ToursListPackage> tours = JsonParser.getToursList(data("tourslist.json"));
        assertEquals(3, tours.size());
        assertEquals("Haddeby Noor Pfad", tours.get(1).gettour_title());
        assertEquals("05:15:00", tours.get(1).gettour_time());
        ArrayList<POIListPackage> pois = JsonParser.getPOIList(data("poilist.json"));
        assertEquals(8, pois.size());
        assertEquals("1", pois.get(2).getPoi_icon_status());
        ArrayList<CategoryPackager> categories = JsonParser.getCategoryList(data("categorylist.json"));
        assertEquals("Streckenweg", categories.get(1).getCat_name());
    }

    @Test
    public void emptyArrayMissingKeyOrNoJsonGiveNull() {
        // An empty array gives null, not an empty list.
        assertNull(JsonParser.getToursList("{\"route_names\":[]}"));
        assertNull(JsonParser.getPOIList("{\"route_names\":[{}]}"));
        assertNull(JsonParser.getCategoryList("<html>error</html>"));
        // "-1" is the failure value the request helpers return, as NetworkTest shows.
        assertNull(JsonParser.getCategoryList("-1"));
    }

    @Test
    public void packagesGiveEmptyStringForMissingField() throws Exception {
        assertEquals("", new ToursListPackage("{\"tour_id\":\"1\"}").gettour_distance());
        assertEquals("", new POIListPackage("{}").getPoi_icon());
        // A JSON null counts as missing, not as the text "null".
        assertEquals("", new CategoryPackager("{\"cat_name\":null}").getCat_id());
    }
}
