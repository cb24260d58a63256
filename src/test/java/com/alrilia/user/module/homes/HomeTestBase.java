/*
 * Gives the home-screen tests three view helpers on top of AppTestBase. The first is a depth-first
 * search for a visible TextView by its exact text. The second looks up the Activity class that an
 * Intent names. The third clicks through to a clickable ancestor and then drains the main looper.
 */
package com.alrilia.user.module.homes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilia.user.AppTestBase;

/**
 * Finding a view by its text and clicking it, for the home screens' tests.
 */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Searches depth-first in child order and returns the first match, so an earlier sibling's
     * subtree wins over a later one. A group that is not VISIBLE is never entered, so text inside
     * a hidden container is never found. Null means there was no visible match.
     */
    protected static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            // Turns the checked exception into an AssertionError, so a test fails at once when the
            // Intent names a class that is not on the test classpath.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view or its nearest clickable parent, then idles the main looper. */
    protected static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
