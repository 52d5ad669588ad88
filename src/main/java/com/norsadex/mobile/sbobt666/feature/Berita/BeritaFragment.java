/*
 * Shows the list from getAllBerita in a two-column grid that the user can refresh by swiping down.
 * onCreateView inflates the layout, then bindView looks up the views and API service, and
 * runSwipeRefresh wires the refresh listener and schedules the first load. Every load, first or
 * swipe-triggered, goes through loadData. loadData opens a blocking progress dialog and the
 * refresh spinner, enqueues the call, and closes both when a response or a non-cancelled failure
 * arrives. The pending call is kept in mCall so onDestroyView can cancel it.
 */
package com.norsadex.mobile.sbobt666.feature.Berita;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.adapter.BeritaAdapter;
import com.norsadex.mobile.sbobt666.model.models.HasilBolaModel;
import com.norsadex.mobile.sbobt666.model.responses.ResponseHasilBola;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeritaFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private Context context;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressDialog progressDialog;
    private APIService mApiService;
    private Preferences preferences;
    /**
     * Holds only the most recent call, since each loadData replaces it, so onDestroyView cancels
     * just the last one started.
     */
    private Call<ResponseHasilBola> mCall;

    public BeritaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_berita, container, false);
        bindView(v);
        // bindView must run first, because the deferred load scheduled here uses the mApiService,
        // context and mRecyclerView set there.
        runSwipeRefresh(v);

        return v;
    }

    private void runSwipeRefresh(View v) {
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Posting defers the first load to the view's message queue, so it starts after
        // onCreateView has returned the view rather than during inflation.
        mSwipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }
        );
    }

    private void bindView(View v) {
        context = getActivity();
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        mRecyclerView = v.findViewById(R.id.recyclerview);
    }

    private void loadData() {
        // The swipe gesture turns the spinner on by itself, but the posted first load does not, so
        // it is switched on here for every load.
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingProgress();
        mCall = mApiService.getAllBerita();
        mCall.enqueue(new Callback<ResponseHasilBola>() {
            @Override
            public void onResponse(Call<ResponseHasilBola> call, Response<ResponseHasilBola> response) {
                // Only a true status replaces the list. Any other status, or an error with no body,
                // leaves the previous adapter in place and shows the empty-news toast.
                if (response.body() != null && response.body().getStatus() == true) {
                    // The cast holds only if getDetail returns an ArrayList; any other List type
                    // throws ClassCastException here.
                    ArrayList<HasilBolaModel> model = (ArrayList<HasilBolaModel>) response.body().getDetail();
                    BeritaAdapter adapter = new BeritaAdapter(model);
                    // A new two-column layout manager and a new adapter are set on every success,
                    // so a refresh rebuilds the grid instead of updating the old adapter.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(adapter);
                    dismissLoadingProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    Toast.makeText(context, "Maaf data berita sedang kosong. Silahkan coba lagi nanti ya", Toast.LENGTH_SHORT).show();
                    dismissLoadingProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseHasilBola> call, Throwable t) {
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
        // The dialog is indeterminate and not cancelable, so back or an outside touch cannot close
        // it; only dismissLoadingProgress does.
        progressDialog = ProgressDialog.show(context, null,
                "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        // Closes whichever dialog showLoadingProgress created last, since each call reassigns
        // progressDialog.
        progressDialog.dismiss();
    }

    /**
     * The view is gone, so the load under way is cancelled and its dialog closed. onCreateView
     * loads again when the view comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCall != null) {
            mCall.cancel();
            dismissLoadingProgress();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe-down starts a fresh load through the same path as the first one.
        loadData();
    }
}
