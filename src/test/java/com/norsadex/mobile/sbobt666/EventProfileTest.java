/*
 * Covers the registration tab at position 2, the profile tab at position 3 with its menu links and
 * logout, the event calls made straight through APIService, and LiveChatFragment. setUp saves a
 * phone number in Preferences before starting the main screen, because registration sends it as
 * id_user and the profile shows it. Answers are registered per path on TestBackend, and
 * TestBackend.request returns the form body last posted to a path.
 */
package com.norsadex.mobile.sbobt666;

import static android.os.Looper.getMainLooper;
import static com.norsadex.mobile.sbobt666.Screens.row;
import static com.norsadex.mobile.sbobt666.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norsadex.mobile.sbobt666.feature.LiveChat.LiveChatFragment;
import com.norsadex.mobile.sbobt666.feature.Login.LoginActivity;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;
import com.norsadex.mobile.sbobt666.model.models.EventModel;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventProfileTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        // The number is saved before Screens.main so the screens read it when they are created.
        new Preferences(RuntimeEnvironment.getApplication()).saveNohp("081311112222");
        activity = Screens.main();
    }

    /**
     * Fills the four registration fields in layout order, submits, and settles so the reply is
     * handled before the caller asserts.
     */
    private void register() {
        Fragment screen = Screens.tab(activity, 2);
        int[] fields = {R.id.nama, R.id.bank, R.id.whatsapp, R.id.norek};
        String[] values = {"Budi Santoso", "BCA", "081399998888", "1234567890"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) screen.getView().findViewById(fields[i])).setText(values[i]);
        }
        screen.getView().findViewById(R.id.submit).performClick();
        TestBackend.settle();
    }

    @Test
    public void registrationIsPostedWithTheSavedNumber() {
        TestBackend.answer("registrasi/add", "{'status':true,'message':'ok'}");
        register();

        // The form is URL-encoded in field order, with a space becoming %20 and the saved number
        // appended as id_user.
        assertEquals("nama=Budi%20Santoso&bank=BCA&whatsapp=081399998888&norek=1234567890&id_user=081311112222",
                TestBackend.request("registrasi/add"));
        assertEquals("Berhasil daftar", ShadowToast.getTextOfLatestToast());
        // Success shows a toast, restarts MainActivity and finishes the current one.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOrFailedRegistrationClosesTheDialog() throws Exception {
        // A status of false closes the dialog without the success toast and without leaving the
        // screen.
        TestBackend.answer("registrasi/add", "{'status':false,'message':'norek kosong'}");
        register();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.showedToast("Berhasil daftar"));
        assertFalse(activity.isFinishing());

        // With no answers left the call fails, which shows the connection-error toast.
        TestBackend.reset();
        register();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void profileShowsNumberAndMenuLinks() {
        // The first link has no scheme and the second has https, to check both ways of opening a
        // menu row.
        TestBackend.answer("menu/getAllData", "{'status':true,'detail':[{'id_menu':'1','nama_menu':'Situs Resmi',"
                + "'link':'www.contoh.id/masuk'},{'nama_menu':'Bantuan','link':'https://contoh.id/bantuan'}]}");
        Fragment screen = Screens.tab(activity, 3);

        assertEquals("081311112222", text(screen.getView(), R.id.nohp));
        assertEquals("Situs Resmi", text(row(screen, 0), R.id.nama));
        row(screen, 0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.contoh.id/masuk", link.getDataString());
        row(screen, 1).performClick();
        assertEquals("https://contoh.id/bantuan", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void profileMenuStaysEmptyWhenRefusedOrFailed() throws Exception {
        TestBackend.answer("menu/getAllData", "{'status':false,'detail':[]}");
        // A refused menu leaves the list without any adapter, not with an empty one.
        RecyclerView list = Screens.tab(activity, 3).getView().findViewById(R.id.recyclerview);
        assertNull(list.getAdapter());

        TestBackend.reset();
        // After reset the menu call fails, and a fresh main screen must also leave the adapter
        // unset.
        list = Screens.tab(Screens.main(), 3).getView().findViewById(R.id.recyclerview);
        assertNull(list.getAdapter());
    }

    @Test
    public void logoutClearsTheNumberAndReturnsToLogin() {
        Screens.tab(activity, 3).getView().findViewById(R.id.logout).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("", new Preferences(activity).getNohp());
        assertEquals("Berhasil logout", ShadowToast.getTextOfLatestToast());
        // With the number cleared, a new LoginActivity neither finishes nor forwards to the main
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutBeforeTheMenuArrives() {
        TestBackend.answer("menu/getAllData", "{'status':true,'detail':[{'nama_menu':'Bantuan','link':'contoh.id'}]}");
        // The screen is built, switched to the profile tab, logged out and destroyed while the
        // TestBackend class lock is held. settle runs only after the lock is released.
        synchronized (TestBackend.class) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ((AHBottomNavigation) main.get().findViewById(R.id.btn_main)).setCurrentItem(3);
            // Idling the main looper runs the tab switch so the profile layout with its logout
            // button is attached.
            shadowOf(getMainLooper()).idle();
            main.get().findViewById(R.id.logout).performClick();
            main.pause().stop().destroy();
        }
        TestBackend.settle();
        // Whatever the menu reply does afterwards, the stored number must read as empty.
        assertEquals("", new Preferences(activity).getNohp());
    }

    @Test
    public void eventCallsSendAndReadTheirFields() throws Exception {
        APIService service = APIUtils.getAPIService();
        // The number and the IP address travel as path segments of this call.
        TestBackend.answer("event/allData/081311112222/10.0.0.7", "{'status':true,'detail':[{'id_event':'9',"
                + "'is_join':true,'keterangan':'Tebak skor','status':'open','title':'Derby','waktu_berakhir':'2027-05-01'}]}");
        // execute() runs the call synchronously on the test thread, so no settle is needed.
        EventModel event = service.getAllDataEvent("081311112222", "10.0.0.7").execute().body().getDetail().get(0);
        assertEquals("9", event.getIdEvent());
        assertTrue(event.getIsJoin());
        assertEquals("Derby", event.getTitle());
        assertEquals("2027-05-01", event.getWaktuBerakhir());

        TestBackend.answer("event/joinEvent", "{'status':false,'message':'sudah ikut'}");
        // joinEvent sends its four arguments as the form fields tebakan, whatsapp, id_user and
        // ip_address, in that order.
        assertFalse(service.joinEvent("2-1", "0813", "081311112222", "10.0.0.7").execute().body().getStatus());
        assertEquals("tebakan=2-1&whatsapp=0813&id_user=081311112222&ip_address=10.0.0.7",
                TestBackend.request("event/joinEvent"));
    }

    @Test
    public void liveChatFragmentShowsItsLayout() {
        LiveChatFragment chat = new LiveChatFragment();
        activity.setMenuFragment(chat);
        // Runs the fragment transaction now so the view exists for the checks.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(chat.getView() instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) chat.getView()).getChildCount());
    }
}
