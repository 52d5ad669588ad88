/*
 * Fetches the prediction list from the API, shows it in a RecyclerView, and fetches it again on
 * pull-to-refresh. onCreateView binds the context, service and list view, then wires the
 * SwipeRefreshLayout and posts the first load. Each load raises both the swipe spinner and a modal
 * progress dialog, then enqueues a Retrofit call kept in mCall. The callbacks clear both
 * indicators unless the call was cancelled. onDestroyView cancels mCall and closes the dialog.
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
import com.norsadex.mobile.sbobt666.adapter.PredictionAdapter;
import com.norsadex.mobile.sbobt666.model.models.PredictionModel;
import com.norsadex.mobile.sbobt666.model.responses.ResponsePrediction;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PredictionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private APIService mApiService;
    private Context context;
    private RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressDialog progressDialog;
    private Preferences preferences;
    private Call<ResponsePrediction> mCall;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prediction, container, false);
        // bindView must come before runSwipeRefresh, because the posted load uses the mApiService,
        // context and mRecyclerView that bindView assigns.
        bindView(view);
        runSwipeRefresh(view);
        setUserVisibleHint(true);
        return view;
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

        // Posting defers the first loadData until the current UI pass is done and the layout is
        // attached, so the spinner set inside it can show.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    private void bindView(View view) {
        context = getActivity();
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        mRecyclerView = view.findViewById(R.id.recyclerview);
    }

    private void loadData() {
        // Two indicators run at once: the swipe spinner and a dialog that blocks input. Each
        // callback branch other than a cancelled failure clears both.
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingProgress();
        mCall = mApiService.getAllDataPrediction();
        mCall.enqueue(new Callback<ResponsePrediction>() {
            @Override
            public void onResponse(Call<ResponsePrediction> call, Response<ResponsePrediction> response) {
                // A null body, as on an HTTP error, and a false status both lead to the empty-data
                // toast; only status true fills the list.
                if (response.body() != null && response.body().getStatus()){
                    // The cast holds only while getDetail returns an ArrayList; any other List
                    // type would throw ClassCastException here.
                    ArrayList<PredictionModel> arrPrediction = (ArrayList<PredictionModel>) response.body().getDetail();
                    // A fresh adapter and layout manager on each success replace whatever list a
                    // previous load showed.
                    PredictionAdapter predictionAdapter = new PredictionAdapter(arrPrediction);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(predictionAdapter);
                    dismissLoadingProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    dismissLoadingProgress();
                    Toast.makeText(context, "Maaf data prediksi sedang kosong. Silahkan coba lagi nanti ya", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponsePrediction> call, Throwable t) {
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
        // The dialog is indeterminate and not cancelable, so back cannot close it. The field keeps
        // only the latest dialog, and that is the one dismissLoadingProgress closes.
        progressDialog = ProgressDialog.show(context, null, "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        // progressDialog is null until showLoadingProgress has run, so this call must only follow
        // a load.
        progressDialog.dismiss();
    }

    /**
     * The view is gone, so the load under way is cancelled and its dialog closed. onCreateView
     * loads again when the view comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCall is set only inside loadData, after showLoadingProgress, so a non-null call means
        // progressDialog is set too.
        if (mCall != null) {
            mCall.cancel();
            dismissLoadingProgress();
        }
    }

    @Override
    public void onRefresh() {
        // Each pull starts a new call and overwrites mCall and progressDialog.
        loadData();
    }

}
