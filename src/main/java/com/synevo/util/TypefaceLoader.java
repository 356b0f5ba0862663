/*
 * Keeps one Typeface per asset path in a static map for the life of the process, creating it from
 * the context's assets on the first request. The method is synchronized, so concurrent first calls
 * for one path create it once. Null arguments get Typeface.DEFAULT and are not cached.
 */
package com.synevo.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from asset paths such as "roboto/roboto_regular.ttf", once per path.
 */
public class TypefaceLoader {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        if (assetPath == null || context == null) return Typeface.DEFAULT;
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
