/*
 * Wraps one category object from a server response, parsed from its JSON text, with getters for
 * its id, name and date that return an empty string when a key is missing.
 */
package com.app.json;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPackager extends JSONObject{

	public CategoryPackager(String jsonstring) throws JSONException {
		super(jsonstring);
	}
	
	public String getCat_id() {
		String value = "";
		try {
			value = getString("cat_id");
		} catch (Exception e) {

		}
		return value;
	}
	
	public String getCat_name() {
		String value = "";
		try {
			value = getString("cat_name");
		} catch (Exception e) {

		}
		return value;
	}
	
	public String getDate() {
		String value = "";
		try {
			value = getString("date");
		} catch (Exception e) {

		}
		return value;
	}

}
