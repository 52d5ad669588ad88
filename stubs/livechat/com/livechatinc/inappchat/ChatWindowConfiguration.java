/*
 * Stand-in for the LiveChat in-app chat SDK's window settings (no registry reachable here serves
 * the SDK). The stand-in window opens no chat, so nothing reads them: it keeps none and checks no
 * licence number.
 */
package com.livechatinc.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
                                   String visitorEmail, Map<String, String> customVariables) {
    }
}
