/*
 * Keeps the phone number and an IP string in one private SharedPreferences file. The constructor
 * opens a single editor that every save reuses.
 */
package com.norsadex.mobile.sbobt666.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    final String APP_NAME = "SBOAPP";
    final String nohp = "nohp";
    SharedPreferences sp;
    SharedPreferences.Editor spEditor;

    public Preferences(Context c) {
        sp = c.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE);
        spEditor = sp.edit();
    }

    /**
     * Overwrites the number instead of removing it, so getNohp afterwards returns the same default
     * as when nothing was saved.
     */
    public void setLogout() {
        spEditor.putString(nohp, "");
        spEditor.commit();
    }

    public void saveNohp(String x) {
        // commit writes to storage synchronously before returning, so later reads see the new
        // value.
        spEditor.putString(nohp, x);
        spEditor.commit();
    }

    public String getNohp() {
        return sp.getString(nohp, "");
    }

    public void saveIp(String ip) {
        spEditor.putString("ip", ip);
        spEditor.commit();
    }

    public String getIp() {
        return sp.getString("ip", "");
    }

}
