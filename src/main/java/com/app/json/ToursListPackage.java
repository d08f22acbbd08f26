/*
 * Wraps one tour object from the route_names array, parsed from its JSON text, with getters for
 * its id, route, title, subtitle, status, duration, description, image, PDF, distance, time,
 * region and coordinates. Each getter reads its key with getString and swallows any exception,
 * returning the empty string instead, so no getter throws and a missing key cannot be told apart
 * from an empty value. Keys are read on each call, not cached, so changes made through the
 * inherited JSONObject methods show up in later reads.
 */
package com.app.json;

import org.json.JSONException;
import org.json.JSONObject;

public class ToursListPackage extends JSONObject
{

    /**
     * Parsing happens once, here; a string that is not a JSON object throws JSONException before
     * any getter can run.
     */
    public ToursListPackage(String jsonstring) throws JSONException
    {
        super(jsonstring);
    }

    public String gettour_id()
    {
        String value = "";
        try
        {
            value = getString("tour_id");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getTour_route()
    {
        String value = "";
        try
        {
            value = getString("tour_route");
        }
        catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_title()
    {
        String value = "";
        try
        {
            value = getString("tour_title");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_subtitle()
    {
        String value = "";
        try
        {
            value = getString("tour_subtitle");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_status()
    {
        String value = "";
        try
        {
            value = getString("tour_status");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_duration()
    {
        String value = "";
        try
        {
            value = getString("tour_duration");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_description()
    {
        String value = "";
        try
        {
            value = getString("tour_description");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_image()
    {
        String value = "";
        try
        {
            value = getString("tour_image");
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * Coordinates, distance, duration and time are all returned as text, so numeric use must parse
     * them and allow for the empty string of an absent key.
     */
    public String gettour_longitude_start()
    {
        String value = "";
        try
        {
            value = getString("tour_longitude_start");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_latitude_start()
    {
        String value = "";
        try
        {
            value = getString("tour_latitude_start");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_longitude_end()
    {
        String value = "";
        try
        {
            value = getString("tour_longitude_end");
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * Returns the stored value as given; no URL or file checks are made here.
     */
    public String gettour_pdf()
    {
        String value = "";
        try
        {
            value = getString("tour_pdf");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_distance()
    {
        String value = "";
        try
        {
            value = getString("tour_distance");
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_time()
    {
        String value = "";
        try
        {
            value = getString("tour_time");
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * The region key has no tour_ prefix, unlike the other keys read here.
     */
    public String getregion()
    {
        String value = "";
        try
        {
            value = getString("region");
        } catch (Exception e)
        {

        }
        return value;
    }
}
