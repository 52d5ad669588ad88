/*
 * Tests the two pages inside the Home tab, PredictionFragment's list and
 * SucessPredictionFragment's list. Both show the same match fields, but only the prediction page
 * splits each timestamp into date and time labels. The two pages also map status strings to icons
 * differently. Further cases cover pull-to-refresh, the empty-data toast, dialog dismissal, and
 * loads still under way when the screen is destroyed.
 */
package com.norsadex.mobile.sbobt666;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norsadex.mobile.sbobt666.Screens.row;
import static com.norsadex.mobile.sbobt666.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.norsadex.mobile.sbobt666.feature.Home.TabLayoutWrapper.PredictionFragment;
import com.norsadex.mobile.sbobt666.feature.Home.TabLayoutWrapper.SucessPredictionFragment;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * This is the toast both pages show for a refused list; the prediction page also shows it for
     * an unreadable reply.
     */
    private static final String EMPTY = "Maaf data prediksi sedang kosong. Silahkan coba lagi nanti ya";

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    /** Starts the main screen and returns the Home page of that type. */
    private static <T extends Fragment> T page(Class<T> type) {
        MainActivity activity = Screens.main();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int icon(View row) {
        // Robolectric's drawable shadow records which resource the drawable was built from, so the
        // icon is compared by resource id.
        return shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Only the timestamp and status vary between rows. The match fields are fixed so assertMatch
     * can check any row.
     */
    private static String prediction(String tanggal, String status) {
        return "{'tanggal':'" + tanggal + "','league_name':'Serie A','home_team':'Roma',"
                + "'away_team':'Lazio','comment':'Roma menang','score':'2 - 1','status':'" + status + "'}";
    }

    /** The match that prediction() writes. */
    private static void assertMatch(View row) {
        assertEquals("Serie A", text(row, R.id.leagueName));
        assertEquals("Roma - Lazio", text(row, R.id.teamPlay));
        assertEquals("Roma menang", text(row, R.id.comment));
        assertEquals("2 - 1", text(row, R.id.score));
    }

    @Test
    public void predictionRowsShowDateTimeMatchAndStatusIcon() {
        // Four rows with statuses otw, Fail, Sucess and draw, checked in that order below.
        TestBackend.answer("prediction/allData", "{'status':true,'detail':["
                + prediction("2027-03-05 09:05:00", "otw") + "," + prediction("2027-11-21 20:45:00", "Fail") + ","
                + prediction("2027-01-01 00:00:00", "Sucess") + "," + prediction("2027-01-02 10:00:00", "draw") + "]}");
        PredictionFragment page = page(PredictionFragment.class);

        View row = row(page, 0);
        assertEquals("05 Mar", text(row, R.id.tanggal));
        // The time part 09:05:00 becomes hours and minutes joined by a spaced colon; the seconds
        // are dropped.
        assertEquals("09 : 05", text(row, R.id.waktu));
        assertMatch(row);
        // On this page otw gives the clock, Fail the sad face, Sucess the happy face and draw the
        // neutral one.
        assertEquals(R.drawable.ic_clock, icon(row));
        assertEquals("21 Nov", text(row(page, 1), R.id.tanggal));
        assertEquals("20 : 45", text(row(page, 1), R.id.waktu));
        assertEquals(R.drawable.ic_sad, icon(row(page, 1)));
        assertEquals(R.drawable.ic_happy, icon(row(page, 2)));
        assertEquals(R.drawable.ic_neutral, icon(row(page, 3)));
    }

    @Test
    public void predictionsReloadOnPullAndToastWhenEmpty() {
        TestBackend.answer("prediction/allData", "{'status':false,'detail':[]}");
        PredictionFragment page = page(PredictionFragment.class);
        assertTrue(ShadowToast.showedToast(EMPTY));

        TestBackend.answer("prediction/allData", "{'status':true,'detail':[" + prediction("2027-06-30 18:00:00", "otw") + "]}");
        // onRefresh is called directly, as a pull would call it, and the new single row replaces
        // the empty list.
        page.onRefresh();
        TestBackend.settle();
        assertEquals("30 Jun", text(row(page, 0), R.id.tanggal));

        // An empty body still ends in the empty-data toast and a dismissed dialog.
        TestBackend.answer("prediction/allData", "");
        page.onRefresh();
        TestBackend.settle();
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resultRowsShowMatchAndLowercaseStatusIcon() {
        TestBackend.answer("sucess_prediction/allData", "{'status':true,'detail':["
                + prediction("", "otw") + "," + prediction("", "fail") + "," + prediction("", "draw") + ","
                + prediction("", "Fail") + "]}");
        SucessPredictionFragment page = page(SucessPredictionFragment.class);

        View row = row(page, 0);
        assertMatch(row);
        assertEquals(R.drawable.ic_clock, icon(row));
        assertEquals(R.drawable.ic_sad, icon(row(page, 1)));
        assertEquals(R.drawable.ic_neutral, icon(row(page, 2)));
        // Matching is case-sensitive here: lowercase fail gives the sad face, while capitalised
        // Fail gives the happy one.
        assertEquals(R.drawable.ic_happy, icon(row(page, 3)));

        // A reply without a detail list is treated like an empty one.
        TestBackend.answer("sucess_prediction/allData", "{'status':false}");
        page.onRefresh();
        TestBackend.settle();
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());

        TestBackend.answer("sucess_prediction/allData", "");
        page.onRefresh();
        TestBackend.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadsUnderWayEndWithTheScreen() {
        TestBackend.answer("prediction/allData", "{'status':false}");
        TestBackend.answer("sucess_prediction/allData", "{'status':false}");
        // The screen is built and destroyed inside the TestBackend class lock, and no loading
        // dialog may be left showing.
        synchronized (TestBackend.class) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        }
        TestBackend.settle();
        // After the replies are settled, no toast may appear for a screen that is gone.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
