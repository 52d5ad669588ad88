/*
 * Stand-in for the LiveChat in-app chat SDK's window settings (no registry reachable here serves
 * the SDK). It holds them for the stand-in ChatWindowView and checks no licence number.
 */
package com.livechatinc.inappchat;

import java.util.Map;

public class ChatWindowConfiguration {
    private final String licenceNumber;
    private final String groupId;
    private final String visitorName;
    private final String visitorEmail;
    private final Map<String, String> customVariables;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
                                   String visitorEmail, Map<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }
}
