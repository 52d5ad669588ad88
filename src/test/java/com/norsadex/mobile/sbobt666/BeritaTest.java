/*
 * Drives the news tab at bottom position 1 and DetailBeritaActivity under Robolectric against
 * TestBackend's canned replies. Each test settles after starting a screen so the replies are
 * handled before it asserts. Cases cover the two-column grid and its images, opening the tapped
 * item, the toast and closed dialog on refused or failed loads, and the detail screen's rendered
 * body and Up target.
 */
package com.norsadex.mobile.sbobt666;

import static com.norsadex.mobile.sbobt666.Screens.row;
import static com.norsadex.mobile.sbobt666.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsadex.mobile.sbobt666.feature.Berita.BeritaFragment;
import com.norsadex.mobile.sbobt666.feature.Berita.DetailBeritaActivity;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class BeritaTest {

    @Before
    public void setUp() throws Exception {
        // Drops answers from earlier tests, so any path not answered again fails like a network
        // error.
        TestBackend.reset();
    }

    /** A news item whose image the backend serves under its id. */
    private static String news(String id, String title) throws Exception {
        // Serves a real PNG from the app's drawables under img/<id>.png, the path the item's img
        // link ends in, so the row can load a picture.
        TestBackend.answer("img/" + id + ".png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_happy.png")));
        return "{'id_hasil':'" + id + "','judul':'" + title + "','img':'https://backend.example/apiBet/img/" + id + ".png',"
                + "'content':'<p><b>Persija</b> menang 2-1</p>','create_date':'2027-02-14'}";
    }

    @Test
    public void newsGridShowsItemsAndOpensTheTappedOne() throws Exception {
        TestBackend.answer("hasil_bola/allData", "{'status':true,'detail':[" + news("51", "Derby Jakarta") + ","
                + news("52", "Final Piala") + "]}");
        MainActivity activity = Screens.main();
        Fragment screen = Screens.tab(activity, 1);

        RecyclerView list = screen.getView().findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Derby Jakarta", text(row(screen, 0), R.id.judul));
        assertEquals("Final Piala", text(row(screen, 1), R.id.judul));
        ImageView image = row(screen, 1).findViewById(R.id.img);
        // Image loading runs off the main thread, so this polls until the drawable is set before
        // checking the request.
        TestBackend.until(() -> image.getDrawable() != null);
        // The image request carried OkHttp's default User-Agent prefix, so Glide fetched it
        // through OkHttp.
        assertTrue(TestBackend.agent("img/52.png").startsWith("okhttp/"));

        row(screen, 1).performClick();
        // The tap should start DetailBeritaActivity with the tapped item's id_hasil as its id
        // extra, here 52 for row 1.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailBeritaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("52", detail.getStringExtra("id"));
    }

    @Test
    public void emptyOrFailedNewsIsToasted() {
        // A status of false with an empty detail list shows the empty-data toast on the first
        // load.
        TestBackend.answer("hasil_bola/allData", "{'status':false,'detail':[]}");
        BeritaFragment screen = (BeritaFragment) Screens.tab(Screens.main(), 1);
        assertTrue(ShadowToast.showedToast("Maaf data berita sedang kosong. Silahkan coba lagi nanti ya"));

        // An empty body replaces the answer; after the reload through onRefresh, the loading
        // dialog must be dismissed.
        TestBackend.answer("hasil_bola/allData", "");
        screen.onRefresh();
        TestBackend.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingOrFailedDetailOnlyClosesTheDialog() {
        TestBackend.answer("hasil_bola/getDetailData/54", "{'status':false,'detail':[]}");
        TestBackend.answer("hasil_bola/getDetailData/55", "");
        for (String id : new String[]{"54", "55"}) {
            // setup() runs create, start and resume, which sends the detail request for that id;
            // settle() then lets the reply arrive.
            Robolectric.buildActivity(DetailBeritaActivity.class, new Intent().putExtra("id", id)).setup();
            TestBackend.settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void detailShowsTheItemAndGoesUpToMainScreen() throws Exception {
        TestBackend.answer("hasil_bola/getDetailData/53", "{'status':true,'detail':[" + news("53", "Laga Tunda") + "]}");
        DetailBeritaActivity activity = Robolectric.buildActivity(DetailBeritaActivity.class,
                new Intent().putExtra("id", "53")).setup().get();
        TestBackend.settle();

        assertEquals("Laga Tunda", text(activity.getWindow().getDecorView(), R.id.txtJudul));
        assertEquals("2027-02-14", text(activity.getWindow().getDecorView(), R.id.createDate));
        CharSequence content = ((TextView) activity.findViewById(R.id.content)).getText();
        // Html rendering strips the tags and adds trailing line breaks after the paragraph, hence
        // the trim.
        assertEquals("Persija menang 2-1", content.toString().trim());
        StyleSpan bold = ((Spanned) content).getSpans(0, content.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        ImageView image = activity.findViewById(R.id.img);
        TestBackend.until(() -> image.getDrawable() != null);

        // Up is handled by navigating to the manifest's parent (Robolectric records no start for it).
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The Up target comes from the parent activity declared for this activity, which must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
