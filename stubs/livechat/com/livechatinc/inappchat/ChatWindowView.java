/*
 * Stand-in for the LiveChat in-app chat SDK's chat window, which no registry reachable here serves.
 * A plain full-screen view, hidden until shown; it opens no chat and checks no licence number.
 */
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {
    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean handleUri(Uri uri);
    }

    public ChatWindowView(Context context) {
        super(context);
    }

    /** Adds a hidden chat window over the whole content of the activity. */
    public static ChatWindowView createAndAttachChatWindowInstance(Activity activity) {
        ChatWindowView chatWindow = new ChatWindowView(activity);
        chatWindow.setBackgroundColor(Color.WHITE);
        chatWindow.setVisibility(GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(chatWindow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return chatWindow;
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    /** The real window loads the chat here; the stand-in has nothing to load. */
    public void initialize() {
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        listener.onChatWindowVisibilityChanged(true);
    }
}
