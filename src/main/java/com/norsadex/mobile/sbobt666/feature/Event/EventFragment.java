/*
 * Sends a registration form to the server and returns to MainActivity when it succeeds.
 * onCreateView binds four text fields, the button and the API service. It then attaches a click
 * handler that opens a blocking progress dialog and enqueues register with the field texts and
 * preferences.getNohp(). On a true status the callback toasts and starts MainActivity. It closes
 * the dialog on every path except a cancelled failure, whose dialog onDestroyView has already
 * closed. mCall keeps the latest request so onDestroyView can cancel it.
 */
package com.norsadex.mobile.sbobt666.feature.Event;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class EventFragment extends Fragment {

    private Context context;
    private Preferences preferences;
    private ProgressDialog progressDialog;
    private APIService mApiService;
    private EditText nama, norek, bank, whatsapp;
    private Button submit;
    private TextView error, deskripsi, title, tgl;
    private RelativeLayout layoutInput, layoutGagal;
    private Call<ResponseLogin> mCall;

    public EventFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_event, container, false);
        bindView(v);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is modal and not cancelable, so no second tap can reach the button
                // until this request ends.
                showLoadingProgress();
                // The fields are sent as typed, with no empty or format check, in the order nama,
                // bank, whatsapp, norek, then the Preferences value read at this tap.
                mCall = mApiService.register(nama.getText().toString(),
                        bank.getText().toString(),
                        whatsapp.getText().toString(),
                        norek.getText().toString(), preferences.getNohp());
                mCall.enqueue(new Callback<ResponseLogin>() {
                    @Override
                    public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                        // A false status, or an error with no body, only closes the dialog.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(context, "Berhasil daftar", Toast.LENGTH_SHORT).show();
                            // A new MainActivity is started and the hosting activity is finished,
                            // so back does not return to this form.
                            Intent i = new Intent(context, MainActivity.class);
                            startActivity(i);
                            ((Activity)context).finish();
                        }
                        // This also runs on success, after finish has been requested, so the
                        // dialog is closed before the activity goes away.
                        dismissLoadingProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseLogin> call, Throwable t) {
                        // A call cancelled with the view has no screen left to tell.
                        if (call.isCanceled()) {
                            return;
                        }
                        Toast.makeText(context, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                        dismissLoadingProgress();
                    }
                });
            }
        });


        return v;
    }


    private void bindView(View v) {
        context = getActivity();
        // The Preferences value is read at each submit rather than once here, so a change made
        // before tapping is sent.
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        nama = v.findViewById(R.id.nama);
        norek = v.findViewById(R.id.norek);
        bank = v.findViewById(R.id.bank);
        whatsapp = v.findViewById(R.id.whatsapp);
        submit = v.findViewById(R.id.submit);

    }

    private void showLoadingProgress() {
        // The dialog is not cancelable and stays until a callback or onDestroyView dismisses it.
        progressDialog = ProgressDialog.show(context, null,
                "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        progressDialog.dismiss();
    }

    /**
     * A registration under way is cancelled and its dialog closed with the view; the form can be
     * sent again from the new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCall != null) {
            mCall.cancel();
            dismissLoadingProgress();
        }
    }
}
