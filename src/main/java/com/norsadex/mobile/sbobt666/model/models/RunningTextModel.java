/*
 * Holds one running-text entry; MainActivity shows getText of the first entry in its scrolling
 * line.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class RunningTextModel {

    @SerializedName("id_running")
    private String mIdRunning;
    @SerializedName("text")
    private String mText;

    public String getIdRunning() {
        return mIdRunning;
    }

    public void setIdRunning(String idRunning) {
        mIdRunning = idRunning;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

}
