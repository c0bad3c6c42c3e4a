/*
 * Gson type token capturing Map<String, Integer>, so the generic type survives erasure when
 * deserializing.
 */
package com.jalrezo.home.ui.activity;

import java.util.Map;

public final class StringIntMapType extends com.google.gson.reflect.TypeToken<Map<String, Integer>> {
}
