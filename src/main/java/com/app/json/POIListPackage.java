/*
 * Wraps one point-of-interest object from the poi_names array, parsed from its JSON text, and
 * exposes its id, icon and icon status, title, description, image, coordinates, status and order
 * as strings. Every getter follows one pattern: read the key with getString and, if that throws,
 * return the empty string, so an absent field and a failed read look the same to callers.
 */
package com.app.json;

import org.json.JSONException;
import org.json.JSONObject;

public class POIListPackage extends JSONObject
{

    /**
     * Throws JSONException when the text is not a JSON object, which ends the building loop in
     * JsonParser.
     */
    public POIListPackage(String jsonstring) throws JSONException
    {
        super(jsonstring);
    }

    public String getpoi_id()
    {
        String value = "";
        try
        {
            value = getString("poi_id");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getPoi_icon()
    {
        String value = "";
        try
        {
            value = getString("poi_icon");
        }
        catch (Exception e)
        {

        }
        return value;
    }

    public String getPoi_icon_status()
    {
        String value = "";
        try
        {
            value = getString("poi_icon_status");
        }
        catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_title()
    {
        String value = "";
        try
        {
            value = getString("poi_title");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_description()
    {
        String value = "";
        try
        {
            value = getString("poi_description");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_image()
    {
        String value = "";
        try
        {
            value = getString("poi_image");
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * Coordinates are returned as text, not numbers, so any numeric use must parse them and handle
     * the empty string returned when the key is absent.
     */
    public String getpoi_latitude()
    {
        String value = "";
        try
        {
            value = getString("poi_latitude");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_longitude()
    {
        String value = "";
        try
        {
            value = getString("poi_longitude");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_status()
    {
        String value = "";
        try
        {
            value = getString("poi_status");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getpoi_order()
    {
        String value = "";
        try
        {
            value = getString("poi_order");
        } catch (Exception e)
        {

        }
        return value;
    }
}
