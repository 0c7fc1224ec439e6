package org.andengine.util;

import org.xml.sax.Attributes;

/**
 * Stand-in for AndEngine's SAXUtils: an element's attributes read with a default for the missing
 * ones.
 */
public class SAXUtils {
	public static String getAttribute(final Attributes pAttributes, final String pAttributeName,
			final String pDefaultValue) {
		// Looks up by qualified name; AndEngine asks by empty namespace URI and local name.
		final String value = pAttributes.getValue(pAttributeName);
		return value != null ? value : pDefaultValue;
	}

	public static float getFloatAttribute(final Attributes pAttributes, final String pAttributeName,
			final float pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return value != null ? Float.parseFloat(value) : pDefaultValue;
	}

	public static boolean getBooleanAttribute(final Attributes pAttributes, final String pAttributeName,
			final boolean pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return value != null ? Boolean.parseBoolean(value) : pDefaultValue;
	}
}
