package com.norsadex.mobile.sbobt666;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    @Test
    public void startsWithTitleBottomTabsAndHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();

        assertEquals("SBOBET VIP Indonesia", activity.getSupportActionBar().getTitle());
        AHBottomNavigation navigation = activity.findViewById(R.id.btn_main);
        assertEquals(4, navigation.getItemsCount());
        String[] titles = {"BOLA", "TOGEL", "REGISTER", "PLAY"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], navigation.getItem(i).getTitle(activity));
        }
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Prediction", tabs.getTabAt(0).getText());
        assertEquals("RESULT", tabs.getTabAt(1).getText());
    }
}
