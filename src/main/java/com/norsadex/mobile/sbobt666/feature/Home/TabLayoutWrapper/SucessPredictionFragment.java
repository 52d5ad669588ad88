/*
 * Loads the list from getAllDataSucessPrediction into a RecyclerView and reloads it on a
 * pull-to-refresh gesture. onCreateView binds the context, API service and list, then sets up the
 * refresh layout, whose posted runnable makes the first request. loadData raises the spinner and a
 * modal dialog and enqueues the call into mCall. The callbacks then fill the list or show a toast,
 * and clear both indicators unless the call was cancelled. onDestroyView cancels mCall and closes
 * the dialog.
 */
package com.norsadex.mobile.sbobt666.feature.Home.TabLayoutWrapper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.adapter.SucessPredictionAdapter;
import com.norsadex.mobile.sbobt666.model.models.SucessPredictionModel;
import com.norsadex.mobile.sbobt666.model.responses.ResponseSucessPrediction;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SucessPredictionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private APIService mApiService;
    private Context context;
    private RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressDialog progressDialog;
    private Preferences preferences;
    private Call<ResponseSucessPrediction> mCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sucess_prediction, container, false);
        // Order matters here: the posted load reads mApiService, context and mRecyclerView, which
        // bindView sets.
        bindView(v);
        runSwipeRefresh(v);
        return v;
    }

    private void runSwipeRefresh(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );

        // post delays loadData until after the current UI pass, when the view is attached and
        // setRefreshing(true) can show its spinner.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }


    private void bindView(View v) {
        context = getActivity();
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        mRecyclerView = v.findViewById(R.id.recyclerview);
    }

    private void loadData() {
        // Both indicators go up here; each callback path except a cancelled failure takes both
        // down.
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingProgress();
        mCall = mApiService.getAllDataSucessPrediction();
        mCall.enqueue(new Callback<ResponseSucessPrediction>() {
            @Override
            public void onResponse(Call<ResponseSucessPrediction> call, Response<ResponseSucessPrediction> response) {
                // Either a missing body, as on an HTTP error, or a false status leads to the
                // toast; the list is filled only for status true.
                if (response.body() != null && response.body().getStatus()){
                    // This cast needs getDetail to hand back an ArrayList; another List
                    // implementation throws ClassCastException.
                    ArrayList<SucessPredictionModel> arrSucessPrediction = (ArrayList<SucessPredictionModel>) response.body().getDetail();
                    // Each successful reply gets a new adapter and layout manager, replacing any
                    // list already shown.
                    SucessPredictionAdapter sucessPredictionAdapter = new SucessPredictionAdapter(arrSucessPrediction);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(sucessPredictionAdapter);
                    dismissLoadingProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    dismissLoadingProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Maaf data prediksi sedang kosong. Silahkan coba lagi nanti ya", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSucessPrediction> call, Throwable t) {
                // A call cancelled with the view has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(context, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                Log.e("error", t.toString());
                dismissLoadingProgress();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showLoadingProgress() {
        // The dialog is indeterminate, and cancelable is false so back does not close it. Only the
        // most recent dialog is kept in the field.
        progressDialog = ProgressDialog.show(context, null, "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        // This needs showLoadingProgress to have run first, as progressDialog starts null.
        progressDialog.dismiss();
    }

    /**
     * The view is gone, so the load under way is cancelled and its dialog closed. onCreateView
     * loads again when the view comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData assigns mCall only after showLoadingProgress, so a non-null call implies there
        // is a dialog to dismiss.
        if (mCall != null) {
            mCall.cancel();
            dismissLoadingProgress();
        }
    }

    @Override
    public void onRefresh() {
        // Every pull issues a fresh request, replacing mCall and progressDialog.
        loadData();
    }
}
