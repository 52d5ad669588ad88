/*
 * Gson maps the menu reply onto this holder: the "detail" key becomes a list of MenuModel entries
 * beside the message and status.
 */
package com.norsadex.mobile.sbobt666.model.responses;

import com.norsadex.mobile.sbobt666.model.models.MenuModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMenu {
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Boolean mStatus;
    /**
     * Stays null when the key is missing from the JSON, so callers should check it before
     * iterating.
     */
    @SerializedName("detail")
    private List<MenuModel> mMenuModel;

    public List<MenuModel> getDetail() {
        return mMenuModel;
    }

    public void setDetail(List<MenuModel> mMenuModel) {
        this.mMenuModel = mMenuModel;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }
}
