/*
 * Tests LoginActivity. The number typed in noHp is posted to user/login as the form field nohp. It
 * is saved in Preferences and followed by MainActivity only when the reply's status is true. Blank
 * input is refused on the field itself, refusals and failures leave nothing saved, and an already
 * saved number skips the screen.
 */
package com.norsadex.mobile.sbobt666;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.norsadex.mobile.sbobt666.feature.Login.LoginActivity;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types the number, taps login and settles so the reply has been handled before the test
     * asserts.
     */
    private void login(String number) {
        ((TextView) activity.findViewById(R.id.noHp)).setText(number);
        activity.findViewById(R.id.btnLogin).performClick();
        TestBackend.settle();
    }

    @Test
    public void acceptedNumberIsSavedAndOpensMainScreen() {
        TestBackend.answer("user/login", "{'status':true,'message':'ok'}");
        login("085712340000");

        assertEquals("nohp=085712340000", TestBackend.request("user/login"));
        assertEquals("085712340000", new Preferences(activity).getNohp());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login berhasil", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blankNumberIsRefusedOnTheField() {
        // Spaces alone count as blank, so the field shows an error and no request or dialog is
        // ever made.
        login("   ");

        assertEquals("Masukkan nomor hp anda!",
                ((TextView) activity.findViewById(R.id.noHp)).getError().toString());
        assertNull(TestBackend.request("user/login"));
        // getLatestDialog is null because no dialog was created in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedOrFailedLoginStaysWithNothingSaved() throws Exception {
        TestBackend.answer("user/login", "{'status':false,'message':'no'}");
        login("085712340000");
        assertFalse(activity.isFinishing());
        // A refusal starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", new Preferences(activity).getNohp());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty reply body is handled like a refusal: nothing is saved and the dialog is
        // dismissed.
        TestBackend.answer("user/login", "");
        login("085712340000");
        assertFalse(activity.isFinishing());
        assertEquals("", new Preferences(activity).getNohp());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With no answer the request fails with an IOException. The toast text is the fixed
        // message followed directly by the exception's string.
        TestBackend.reset();
        login("085712340001");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Check your internet connection!java.io."));
        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedNumberGoesStraightToMainScreen() {
        // Saving the number before the activity is built makes LoginActivity forward to
        // MainActivity at once and finish.
        new Preferences(RuntimeEnvironment.getApplication()).saveNohp("085712349999");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
