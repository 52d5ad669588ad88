/*
 * Carries one result entry that Gson maps from JSON keys to fields, with getters and setters and
 * no logic of its own. Every field, including the id and the creation date, stays a String.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class HasilBolaModel {

    @SerializedName("content")
    private String mContent;
    @SerializedName("create_date")
    private String mCreateDate;
    @SerializedName("id_hasil")
    private String mIdHasil;
    /**
     * Stores the img value exactly as sent; whatever code loads it decides how to resolve it.
     */
    @SerializedName("img")
    private String mImg;
    @SerializedName("judul")
    private String mJudul;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public String getIdHasil() {
        return mIdHasil;
    }

    public void setIdHasil(String idHasil) {
        mIdHasil = idHasil;
    }

    public String getImg() {
        return mImg;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public String getJudul() {
        return mJudul;
    }

    public void setJudul(String judul) {
        mJudul = judul;
    }

}
