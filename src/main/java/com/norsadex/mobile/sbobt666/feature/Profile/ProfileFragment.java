/*
 * Shows the stored phone number, a list of menu entries fetched from the API, and a logout card.
 * onCreateView must call bindView first, because it sets the context, preferences and API service
 * that the later steps use. The menu list is filled asynchronously when the request returns.
 */
package com.norsadex.mobile.sbobt666.feature.Profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.adapter.MenuAdapter;
import com.norsadex.mobile.sbobt666.feature.Login.LoginActivity;
import com.norsadex.mobile.sbobt666.model.models.MenuModel;
import com.norsadex.mobile.sbobt666.model.responses.ResponseMenu;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    private TextView nohp;
    private CardView logout;
    /**
     * The host activity, captured in bindView; the logout handler casts it to Activity so it can
     * finish it.
     */
    private Context context;
    private Preferences preferences;
    private APIService mApiService;

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        bindView(view);
        nohp.setText(preferences.getNohp());
        loadData();
        // Login is started before the host activity finishes. finish only schedules destruction,
        // so clearing the stored session and showing the toast still run afterwards.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();
                preferences.setLogout();
                Toast.makeText(context,"Berhasil logout",Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    private void bindView(View view){
        context = getActivity();
        preferences = new Preferences(context);
        mApiService = APIUtils.getAPIService();
        nohp = view.findViewById(R.id.nohp);
        logout = view.findViewById(R.id.logout);
        recyclerView = view.findViewById(R.id.recyclerview);
    }

    /**
     * The layout manager and adapter are set only on a response that has a body and status true;
     * otherwise the list gets no adapter and stays empty. The cast relies on getDetail returning
     * an ArrayList at runtime.
     */
    private void loadData(){
        mApiService.getMenu().enqueue(new Callback<ResponseMenu>() {
            @Override
            public void onResponse(Call<ResponseMenu> call, Response<ResponseMenu> response) {
                if (response.body() != null && response.body().getStatus()){
                    ArrayList<MenuModel> mData = (ArrayList<MenuModel>)response.body().getDetail();
                    MenuAdapter mAdapter = new MenuAdapter(mData);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseMenu> call, Throwable t) {
                Log.e("error", t.toString());
            }
        });
    }

}
