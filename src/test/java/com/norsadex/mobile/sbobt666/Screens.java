/*
 * Shared helpers that start MainActivity, switch its bottom tabs and read list rows and text
 * views. Each one settles TestBackend so replies are handled before a test looks.
 */
package com.norsadex.mobile.sbobt666;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;

import org.robolectric.Robolectric;

/** Starts the main screen and reads what its tabs show. */
public class Screens {

    public static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        return activity;
    }

    /** The screen of that bottom tab, once its calls are answered. */
    public static Fragment tab(MainActivity activity, int position) {
        ((AHBottomNavigation) activity.findViewById(R.id.btn_main)).setCurrentItem(position);
        // Settling before the lookup lets the new fragment's first load answer and its view fill.
        TestBackend.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The row at that position of the screen's list. */
    public static View row(Fragment screen, int position) {
        RecyclerView list = screen.getView().findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so a row off screen
        // fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
