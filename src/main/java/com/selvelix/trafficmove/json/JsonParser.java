/*
 * Converts between JSON text and Java objects, by class or by generic Type.
 */
package com.selvelix.trafficmove.json;

import java.lang.reflect.Type;

/**
 * json解析
 */
public interface JsonParser {
	<E> E fromJson(Object json, Class<E> claxx);
	<E> E fromJson(Object json, Type type);
	String toJson(Object json);
}
