package com.app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one tour entry; every getter returns "" on a missing or unreadable key, so "" and an
 * absent field look the same.
 */
public class ToursListPackage extends JSONObject
{

    public ToursListPackage(String jsonstring) throws JSONException
    {
        super(jsonstring);
    }

    public String gettour_id()
    {
        String value = "";
        try
        {
            value = getString("tour_id").toString();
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
            value = getString("tour_route").toString();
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
            value = getString("tour_title").toString();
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
            value = getString("tour_subtitle").toString();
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
            value = getString("tour_status").toString();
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
            value = getString("tour_duration").toString();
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
            value = getString("tour_description").toString();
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
            value = getString("tour_image").toString();
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * Start longitude and latitude plus end longitude have getters here, all as strings that
     * callers must parse.
     */
    public String gettour_longitude_start()
    {
        String value = "";
        try
        {
            value = getString("tour_longitude_start").toString();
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
            value = getString("tour_latitude_start").toString();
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
            value = getString("tour_longitude_end").toString();
        } catch (Exception e)
        {

        }
        return value;
    }

    public String gettour_pdf()
    {
        String value = "";
        try
        {
            value = getString("tour_pdf").toString();
        } catch (Exception e)
        {

        }
        return value;
    }

    /**
     * Distance and time are returned as raw strings with no unit conversion.
     */
    public String gettour_distance()
    {
        String value = "";
        try
        {
            value = getString("tour_distance").toString();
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
            value = getString("tour_time").toString();
        } catch (Exception e)
        {

        }
        return value;
    }

    public String getregion()
    {
        String value = "";
        try
        {
            value = getString("region").toString();
        } catch (Exception e)
        {

        }
        return value;
    }
}
