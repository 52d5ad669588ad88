/*
 * Hosts the main screen: a toolbar, a scrolling text line, a four-tab bottom bar that swaps one of
 * four fragments into a single container, and a tap target that opens a full-screen chat window.
 * onCreate must call findViewId first, because it sets the context, preferences and API service
 * that the later steps read. onCreate then shows the home fragment, builds the tabs, attaches the
 * tab listener, requests the running text and saves the device's WiFi address. Tab switches push
 * onto the back stack, and onBackPressed needs a second press within two seconds before any back
 * step runs. Incoming chat messages become a system notification.
 */
package com.norsadex.mobile.sbobt666.feature.MainWrapper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.feature.Berita.BeritaFragment;
import com.norsadex.mobile.sbobt666.feature.Event.EventFragment;
import com.norsadex.mobile.sbobt666.feature.Home.HomeFragment;
import com.norsadex.mobile.sbobt666.feature.Profile.ProfileFragment;
import com.norsadex.mobile.sbobt666.model.responses.ResponseRunningText;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements ChatWindowView.ChatWindowEventsListener{

    private AHBottomNavigation bottomNavigation;
    private Toolbar toolbar;

    /**
     * The fragments are built once, when the activity is constructed, and then reused. Switching
     * back to a tab puts that same instance into the container rather than a new one.
     */
    private FragmentManager fManage = getSupportFragmentManager();
    private Fragment homeFragment = new HomeFragment();
    private Fragment beritaFragment = new BeritaFragment();
    private Fragment profileFragment = new ProfileFragment();
    private Fragment eventFragment = new EventFragment();
    private Context context;

    private APIService mApiService;
    private Preferences preferences;

    private TextView text;

    /**
     * Stays null until the first chat tap creates it; after that the same window is kept and shown
     * again.
     */
    private ChatWindowView fullScreenChatWindow;
    private ChatWindowConfiguration configuration;
    private RelativeLayout chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewId();
        // The first tab is loaded explicitly here because the tab listener is attached only below.
        // The setCurrentItem(0) call in createNavigationItems therefore loads no fragment. It is
        // kept off the back stack, so that Back from it leaves the activity.
        fManage.beginTransaction().replace(R.id.fl_container, homeFragment).commit();
        createNavigationItems();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SBOBET VIP Indonesia");
        // Positions follow the addItem order in createNavigationItems: 0 home, 1 berita, 2 event,
        // 3 profile. Any other position loads nothing, but the method still returns true for every
        // position.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                switch (position){
                    case 0 :
                        setMenuFragment(homeFragment);
                        break;
                    case 1 :
                        setMenuFragment(beritaFragment);
                        break;
                    case 2 :
                        setMenuFragment(eventFragment);
                        break;
                    case 3 :
                        setMenuFragment(profileFragment);
                        break;
                }
                return true;
            }
        });

        getRunningText();

        // This must be assigned before the chat tap can fire, because startFullScreenChat passes
        // it to the window when it first creates it.
        configuration = new ChatWindowConfiguration("YOUR_LIVECHAT_LICENCE_NUMBER","0", "SBOBET VIP", "", null);

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFullScreenChat();
            }
        });

        // Reads the current WiFi address as an int and formats it as dotted text before storing it
        // in preferences.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        preferences.saveIp(ipAddress);
    }

    /**
     * Only the first call builds the window, attaches it to this activity, applies the
     * configuration, registers this activity as listener and then initializes it. Later calls just
     * show the existing window again.
     */
    public void startFullScreenChat() {
        if (fullScreenChatWindow == null) {
            fullScreenChatWindow = ChatWindowView.createAndAttachChatWindowInstance((Activity) context);
            fullScreenChatWindow.setUpWindow(configuration);
            fullScreenChatWindow.setUpListener(this);
            fullScreenChatWindow.initialize();
        }
        fullScreenChatWindow.showChatWindow();
    }

    /**
     * Besides finding views, this sets context, preferences and the API service, which is why
     * onCreate calls it before anything else. Selecting the text view lets it scroll if its layout
     * uses marquee ellipsizing.
     */
    private void findViewId(){
        context = this;
        preferences = new Preferences(context);
        bottomNavigation = findViewById(R.id.btn_main);
        toolbar = findViewById(R.id.toolbar);
        mApiService = APIUtils.getAPIService();
        text = findViewById(R.id.text);
        chat = findViewById(R.id.chatbox);
        text.setSelected(true);
    }

    /**
     * Items are added in the order that the tab listener's switch positions assume, so reordering
     * them here means changing that switch too. It also needs context already set, for the colour
     * lookups.
     */
    private void createNavigationItems(){
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("BOLA",R.drawable.ic_home_black_24dp);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("TOGEL",R.drawable.ic_library_books_black_24dp);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem("REGISTER",R.drawable.ic_event_black_24dp);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem("PLAY",R.drawable.ic_account_circle_black_24dp);
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setForceTint(true);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#FEFEFE"));
        bottomNavigation.setAccentColor(ContextCompat.getColor(context, R.color.red));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.grey));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
    }

    /**
     * Each call pushes a back-stack entry, even when the same tab is chosen again, so Back walks
     * through the tab history before it leaves the activity.
     */
    public void setMenuFragment(Fragment fragment) {
        FragmentTransaction fTransaction = fManage.beginTransaction();
        fTransaction.replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    /**
     * True during the two-second window after a first Back press; only the delayed runnable sets
     * it back to false.
     */
    boolean doubleBackToExitPressedOnce;
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * A response with a body and status true shows the first detail entry's text. A missing body
     * or a false status shows the fixed welcome line instead, and a network failure leaves the
     * text view unchanged.
     */
    private void getRunningText(){
        mApiService.getRunningText().enqueue(new Callback<ResponseRunningText>() {
            @Override
            public void onResponse(Call<ResponseRunningText> call, Response<ResponseRunningText> response) {
                if (response.body() != null && response.body().getStatus()){
                    text.setText(response.body().getDetail().get(0).getText());
                } else {
                    text.setText("Selamat datang di SBOBET VIP Indonesia.");
                }
            }

            @Override
            public void onFailure(Call<ResponseRunningText> call, Throwable t) {

            }
        });
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {

    }

    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }

    /**
     * Every message uses notification id 1, so each new one replaces the previous notification
     * instead of stacking. The default notification sound is set each time.
     */
    @Override
    public void onNewMessage(NewMessageModel newMessageModel, boolean b) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_arrow_back)
                .setContentTitle("Live Chat")
                .setContentText(newMessageModel.getText());
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean b) {

    }
}
