/*
 * Turns a server response into lists of typed wrappers. Each method parses the text, takes one
 * named array (route_names, poi_names or categorylist) and rebuilds every element as a tour,
 * point-of-interest or category object. Failures are logged, not thrown, so callers must check the
 * result for null.
 */
package com.app.json;

import com.app.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser
{
    public static ArrayList<ToursListPackage> getToursList(String serverresponse)
    {
        // Stays null unless the array has elements, so an empty array and an unparsable response
        // both give null, never an empty list.
        ArrayList<ToursListPackage> list = null;
        try
        {
            JSONObject jsonResponse = new JSONObject(serverresponse);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("route_names");
            JSONObject jsonChildNode;
            ToursListPackage tour;

            if (jsonMainNode.length() > 0)
            {
                list = new ArrayList<>();

                for (int index = 0; index < jsonMainNode.length(); index++)
                {
                    // Each element is serialized back to text and parsed again because the wrapper
                    // types are built from a JSON string. If an element is not an object, the
                    // exception ends the loop and the list built so far is returned: for three
                    // elements with the second bad, the result holds only the first.
                    jsonChildNode = jsonMainNode.getJSONObject(index);
                    tour = new ToursListPackage(jsonChildNode.toString());
                    list.add(tour);
                }
            }

        }
        catch (Exception e)
        {
            Logger.printStackTrace(e);
        }
        return list;
    }

    public static ArrayList<POIListPackage> getPOIList(String serverresponse)
    {
        ArrayList<POIListPackage> list = null;
        try
        {
            JSONObject jsonResponse = new JSONObject(serverresponse);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("poi_names");
            JSONObject jsonChildNode;
            POIListPackage poi;

            if (jsonMainNode.length() > 0)
            {
                list = new ArrayList<>();

                for (int index = 0; index < jsonMainNode.length(); index++)
                {
                    jsonChildNode = jsonMainNode.getJSONObject(index);
                    poi = new POIListPackage(jsonChildNode.toString());
                    list.add(poi);
                }
            }

        }
        catch (Exception e)
        {
            Logger.printStackTrace(e);
        }
        return list;
    }

    public static ArrayList<CategoryPackager> getCategoryList(String serverresponse)
    {
        ArrayList<CategoryPackager> list = null;
        try
        {
            JSONObject jsonResponse = new JSONObject(serverresponse);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("categorylist");
            JSONObject jsonChildNode;
            CategoryPackager category;

            if (jsonMainNode.length() > 0)
            {
                list = new ArrayList<>();

                for (int index = 0; index < jsonMainNode.length(); index++)
                {
                    jsonChildNode = jsonMainNode.getJSONObject(index);
                    category = new CategoryPackager(jsonChildNode.toString());
                    list.add(category);
                }
            }

        }
        catch (Exception e)
        {
            Logger.printStackTrace(e);
        }
        return list;
    }
}
