/*
 * Stand-in for the LiveChat in-app chat SDK's incoming message (no registry reachable here serves
 * the SDK): the message as read from the chat's JSON, of which the app reads the text.
 */
package com.livechatinc.inappchat.models;

public class NewMessageModel {
    private String text;

    public String getText() {
        return text;
    }
}
