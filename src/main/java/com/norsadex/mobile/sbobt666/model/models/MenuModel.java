/*
 * Represents one menu entry from the menu response; ProfileFragment passes a list of these to
 * MenuAdapter.
 */
package com.norsadex.mobile.sbobt666.model.models;

import com.google.gson.annotations.SerializedName;

public class MenuModel {

    @SerializedName("id_menu")
    private String mIdMenu;
    @SerializedName("link")
    private String mLink;
    @SerializedName("nama_menu")
    private String mNamaMenu;

    public String getIdMenu() {
        return mIdMenu;
    }

    public void setIdMenu(String idMenu) {
        mIdMenu = idMenu;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getNamaMenu() {
        return mNamaMenu;
    }

    public void setNamaMenu(String namaMenu) {
        mNamaMenu = namaMenu;
    }

}
