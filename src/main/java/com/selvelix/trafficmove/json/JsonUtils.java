/*
 * Static entry points that forward every call to one shared JsonParser, so callers need no parser
 * instance.
 */
package com.selvelix.trafficmove.json;

import java.lang.reflect.Type;

/**
 * json 解析工具类
 */
public class JsonUtils {

	/**
	 * Changing this one field changes the parser used by all three methods.
	 */
	private static JsonParser parser = new GsonJsonParser();

	public static <E> E fromJson(Object json, Class<E> claxx) {
		return parser.fromJson(json, claxx);
	}
	
	public static <E> E fromJson(Object json, Type type) {
		return parser.fromJson(json, type);
	}

	public static String toJson(Object json) {
		return parser.toJson(json);
	}
}
