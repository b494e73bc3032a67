/*
 * Gives a view's context the theme overlay named by the materialThemeOverlay attribute. c looks
 * the overlay up through b. It returns the context untouched when there is no overlay, or when the
 * context is already a ContextThemeWrapper on that exact theme. Otherwise it wraps the context in
 * a new ContextThemeWrapper, and a then finds any theme set directly on the view, which is applied
 * over the overlay.
 */
package com.google.android.material.theme.a;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class a_2 {
    /**
     * Index order matters: a reads index 0 as android:theme and index 1 as the library's own theme
     * attribute.
     */
    private static final int[] a = {android.R.attr.theme, com.google.android.material.R.attr.theme};
    private static final int[] b_4 = {com.google.android.material.R.attr.materialThemeOverlay};

    // Prefers android:theme and falls back to the second attribute.
    private static int a(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    /**
     * Reads the overlay id from the attributes, falling back to the given default style attribute
     * and then the style resource; 0 means none was found.
     */
    private static int b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, b_4, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    // Wraps the context in the overlay theme unless it already uses that theme.
    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyThemed;
        int overlayThemeId = b(context, attributeSet, defStyleAttr, defStyleRes);
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != overlayThemeId) {
            alreadyThemed = false;
        } else {
            alreadyThemed = true;
        }
        if (overlayThemeId == 0 || alreadyThemed) {
            return context;
        }
        Context themedContext = new ContextThemeWrapper(context, overlayThemeId);
        int themeOverlay = a(context, attributeSet);
        if (themeOverlay != 0) {
            // Forced, so values from the view's own theme win over the same items in the overlay.
            themedContext.getTheme().applyStyle(themeOverlay, true);
        }
        return themedContext;
    }
}
