/*
 * Inflates fragment_live_chat and returns it as the fragment's view; no chat setup or other state
 * is prepared here.
 */
package com.norsadex.mobile.sbobt666.feature.LiveChat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsadex.mobile.sbobt666.R;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowView;

public class LiveChatFragment extends Fragment {
    private ChatWindowView chatWindowView;
    private ChatWindowConfiguration configuration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_live_chat, container, false);

        return v;
    }

}
