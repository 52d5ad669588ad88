/*
 * Holds one event record as Gson maps it from JSON: each field is bound to its key by
 * @SerializedName, with plain getters and setters and no other logic. A key absent from the JSON
 * leaves its field null.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class EventModel {

    @SerializedName("id_event")
    private String mIdEvent;
    /**
     * A boxed Boolean, so a missing is_join key reads back as null rather than false, and callers
     * must check for null before unboxing.
     */
    @SerializedName("is_join")
    private Boolean mIsJoin;
    @SerializedName("keterangan")
    private String mKeterangan;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("title")
    private String mTitle;
    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("waktu_berakhir")
    private String mWaktuBerakhir;

    public String getIdEvent() {
        return mIdEvent;
    }

    public void setIdEvent(String idEvent) {
        mIdEvent = idEvent;
    }

    public Boolean getIsJoin() {
        return mIsJoin;
    }

    public void setIsJoin(Boolean isJoin) {
        mIsJoin = isJoin;
    }

    public String getKeterangan() {
        return mKeterangan;
    }

    public void setKeterangan(String keterangan) {
        mKeterangan = keterangan;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getWaktuBerakhir() {
        return mWaktuBerakhir;
    }

    public void setWaktuBerakhir(String waktuBerakhir) {
        mWaktuBerakhir = waktuBerakhir;
    }

}
