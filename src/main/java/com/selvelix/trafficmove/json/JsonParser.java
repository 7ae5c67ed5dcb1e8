package com.selvelix.trafficmove.json;

import java.lang.reflect.Type;

/**
 * json解析
 */
public interface JsonParser {
	<E> E fromJson3(Object json, Class<E> claxx);
	<E> E fromJson2(Object json, Type type);
	String toJson2(Object json);
}
