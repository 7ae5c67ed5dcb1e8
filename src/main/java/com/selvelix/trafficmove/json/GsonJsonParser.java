/*
 * Gson-backed JsonParser. Each call builds a fresh Gson, and both fromJson overloads parse the
 * argument's toString() text, so a null argument throws NullPointerException.
 */
package com.selvelix.trafficmove.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonJsonParser implements JsonParser {
	@Override
	public <E> E fromJson(Object json, Class<E> claxx) {
		return new Gson().fromJson(json.toString(), claxx);
	}
	
	@Override
	public <E> E fromJson(Object json, Type type) {
		return new Gson().fromJson(json.toString(), type);
	}

	@Override
	public String toJson(Object json) {
		return new Gson().toJson(json);
	}

}
