/*
 * Reuses HomeScreenTest.load to start the home screen and wait for its load. It then walks the
 * view tree depth first from the content view, printing each visible RecyclerView's id name and
 * each non-empty TextView's text, followed by the latest toast if one was shown.
 */
package com.movieshottest.hdmoviefreeonline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric against the home server on this machine and prints what the
 * screen shows. Not a test: run it with -Dtest=StartApp (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = HomeScreenTest.load(Robolectric.buildActivity(MainActivity.class).setup().get());
        print(activity.findViewById(android.R.id.content));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void print(View view) {
        // A hidden view is skipped together with all of its children, so rows under a hidden
        // container print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // Prints the row's resource entry name, such as [rv_latest], as a header before its
            // children's text.
            System.out.println("[" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
