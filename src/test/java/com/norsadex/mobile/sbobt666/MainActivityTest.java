/*
 * Tests MainActivity's shell: the action bar title, the four bottom tabs and the two Home tabs,
 * the running-text banner, and the chat window it attaches on demand. It also tests message
 * notifications, the two-press exit on Back, and saving the Wi-Fi address. Most cases start the
 * screen through Screens.main, which also settles TestBackend's replies.
 */
package com.norsadex.mobile.sbobt666;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.Gson;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.norsadex.mobile.sbobt666.feature.Berita.BeritaFragment;
import com.norsadex.mobile.sbobt666.feature.Event.EventFragment;
import com.norsadex.mobile.sbobt666.feature.Home.HomeFragment;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;
import com.norsadex.mobile.sbobt666.feature.Profile.ProfileFragment;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @Test
    public void startsWithTitleBottomTabsAndHome() {
        MainActivity activity = Screens.main();

        assertEquals("SBOBET VIP Indonesia", activity.getSupportActionBar().getTitle());
        AHBottomNavigation navigation = activity.findViewById(R.id.btn_main);
        assertEquals(4, navigation.getItemsCount());
        String[] titles = {"BOLA", "TOGEL", "REGISTER", "PLAY"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], navigation.getItem(i).getTitle(activity));
        }
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Home's TabLayout holds the Prediction and RESULT pages in that order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Prediction", tabs.getTabAt(0).getText());
        assertEquals("RESULT", tabs.getTabAt(1).getText());
    }

    @Test
    public void bottomTabsShowTheirScreens() {
        MainActivity activity = Screens.main();
        Class<?>[] screens = {BeritaFragment.class, EventFragment.class, ProfileFragment.class,
                HomeFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // (i + 1) % 4 visits positions 1, 2, 3 and then 0, so Home at position 0 is checked
            // last, after leaving it.
            assertSame(screens[i], Screens.tab(activity, (i + 1) % 4).getClass());
        }
    }

    @Test
    public void runningTextShowsTheFirstEntryOrTheWelcome() {
        // Only the first entry's text is shown; the second entry is ignored.
        TestBackend.answer("running_text/allData",
                "{'status':true,'detail':[{'id_running':'7','text':'Laga malam ini'},{'text':'b'}]}");
        assertEquals("Laga malam ini", ((TextView) Screens.main().findViewById(R.id.text)).getText());

        // A refused list leaves the fixed welcome line in the banner.
        TestBackend.answer("running_text/allData", "{'status':false,'detail':[]}");
        assertEquals("Selamat datang di SBOBET VIP Indonesia.",
                ((TextView) Screens.main().findViewById(R.id.text)).getText());
    }

    @Test
    public void chatBoxShowsOneChatWindow() {
        MainActivity activity = Screens.main();
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.findViewById(R.id.chatbox).performClick();
        // The chat window is added as the last child of the content view.
        View window = content.getChildAt(content.getChildCount() - 1);
        assertTrue(window instanceof ChatWindowView);
        assertEquals(View.VISIBLE, window.getVisibility());
        // The activity is the window's listener and shares its configuration object with it,
        // checked by identity through reflection.
        assertSame(activity, ReflectionHelpers.getField(window, "listener"));
        assertSame(ReflectionHelpers.getField(activity, "configuration"),
                ReflectionHelpers.getField(window, "configuration"));

        // Hiding the window and clicking again must reuse it. The content keeps two children, the
        // layout and this window, and the window shows again.
        window.setVisibility(View.GONE);
        activity.findViewById(R.id.chatbox).performClick();
        assertSame(window, content.getChildAt(content.getChildCount() - 1));
        assertEquals(2, content.getChildCount());
        assertEquals(View.VISIBLE, window.getVisibility());
    }

    @Test
    public void newChatMessageIsNotified() {
        MainActivity activity = Screens.main();
        // onNewMessage is called directly with a message whose only field is its text.
        activity.onNewMessage(new Gson().fromJson("{'text':'Halo, ada yang bisa dibantu?'}",
                NewMessageModel.class), false);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1, with a fixed title and the message text as its
        // body.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Live Chat", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Halo, ada yang bisa dibantu?", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void backStepsToHomeThenExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity activity = Screens.main();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Screens.tab(activity, 1);

        // The first press from another tab already shows the exit toast while that tab's back
        // stack entry is still there.
        activity.onBackPressed();
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fragments.getBackStackEntryCount());
        activity.onBackPressed();
        // Settling lets the pop run, so the second press returns to Home without finishing.
        TestBackend.settle();
        assertSame(HomeFragment.class, fragments.findFragmentById(R.id.fl_container).getClass());
        assertFalse(activity.isFinishing());

        int toasts = ShadowToast.shownToastCount();
        // Advancing the clock by 2000 ms lets the earlier press lapse, so the next press only
        // toasts again and the one after it finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startSavesTheWifiAddress() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The four address bytes are expected back as a dotted string in Preferences once the main
        // screen has started.
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 1, 2, 30}));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);

        assertEquals("10.1.2.30", new Preferences(Screens.main()).getIp());
    }
}
