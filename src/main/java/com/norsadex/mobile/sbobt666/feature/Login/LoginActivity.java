/*
 * A login screen that sends a phone number to the API and opens MainActivity on success. onCreate
 * binds the views and service and wires the button, then skips the screen when Preferences already
 * holds a number. A click runs requestLogin, which enqueues a Retrofit call kept in mCall behind a
 * modal progress dialog. A status-true reply starts MainActivity, finishes this activity and saves
 * the number for the next launch. onDestroy cancels a pending call.
 */
package com.norsadex.mobile.sbobt666.feature.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.feature.MainWrapper.MainActivity;
import com.norsadex.mobile.sbobt666.model.responses.ResponseLogin;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private APIService mApiService;
    private Context context;
    private TextInputEditText nohp;
    private Button login;
    private ProgressDialog progressDialog;
    private Preferences preferences;
    private Call<ResponseLogin> mCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bindView must run first, because initBtnAction and the saved-number check read the login
        // and preferences fields that it assigns.
        bindView();
        initBtnAction();

        // requestLogin stores the number after a successful login, so a saved number skips the
        // form. finish removes this screen, so back from MainActivity does not return here.
        if (!preferences.getNohp().equals("")) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void bindView() {
        context = this;
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        nohp = findViewById(R.id.noHp);
        login = findViewById(R.id.btnLogin);
    }

    private void requestLogin() {
        String noTelepon = nohp.getText().toString().trim();
        // Empty or whitespace-only input sets an error and sends no request. The request and the
        // saved number use the trimmed text.
        if (TextUtils.isEmpty(noTelepon)) {
            nohp.setError("Masukkan nomor hp anda!");
            return;
        }
        showLoadingProgress();
        mCall = mApiService.requestLogin(noTelepon);
        mCall.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // On a false status, or an error with no body, nothing is saved and no message
                // appears; only the dialog closes.
                if (response.body() != null && response.body().getStatus()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // finish only schedules the close, so the save and toast below still run in
                    // this callback.
                    preferences.saveNohp(noTelepon);
                    Toast.makeText(context, "Login berhasil", Toast.LENGTH_SHORT).show();
                }
                dismissLoadingProgress();
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                // A call cancelled with the screen has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                // The toast is long because it appends the throwable's text to the message.
                Toast.makeText(context, "Check your internet connection!" + t.toString(), Toast.LENGTH_LONG).show();
                Log.e("error", t.toString());
                dismissLoadingProgress();
            }
        });
    }

    private void initBtnAction(){
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              requestLogin();
            }
        });
    }

    private void showLoadingProgress() {
        // The dialog cannot be cancelled by back, so it stays until a callback or onDestroy
        // dismisses it.
        progressDialog = ProgressDialog.show(context, null, "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        // progressDialog stays null until the first request passes the empty check.
        progressDialog.dismiss();
    }

    /**
     * A login under way is cancelled and its dialog closed with the screen; the user logs in again
     * on the recreated one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null mCall means requestLogin reached showLoadingProgress, so progressDialog is
        // set.
        if (mCall != null) {
            mCall.cancel();
            dismissLoadingProgress();
        }
    }
}
