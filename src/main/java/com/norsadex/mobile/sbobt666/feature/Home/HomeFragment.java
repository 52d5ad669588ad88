/*
 * Shows two tabs, Prediction and RESULT, backed by a ViewPager of child fragments. onCreateView
 * finds the tab views, builds a PageAdapter on the child fragment manager with both fragments, and
 * links the TabLayout to the pager. setUserVisibleHint forces the whole view to be rebuilt each
 * time this fragment becomes visible.
 */
package com.norsadex.mobile.sbobt666.feature.Home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.adapter.PageAdapter;
import com.norsadex.mobile.sbobt666.feature.Home.TabLayoutWrapper.PredictionFragment;
import com.norsadex.mobile.sbobt666.feature.Home.TabLayoutWrapper.SucessPredictionFragment;

public class HomeFragment extends Fragment {
    private TabLayout tabLayout;
    private TabItem tabPre, tabSuc;
    private ViewPager viewPager;
    private Context context;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_home, container, false);
        findView(v);

        // The child fragment manager ties the tab fragments to this fragment's lifetime. The count
        // passed is the number of tabs declared in the layout.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        pageAdapter.addFragment(new PredictionFragment(), "Prediction");
        pageAdapter.addFragment(new SucessPredictionFragment(), "RESULT");
        viewPager.setAdapter(pageAdapter);
        // setupWithViewPager removes the layout's declared tabs and recreates them from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    private void findView(View v){
        context = getActivity();
        tabLayout = v.findViewById(R.id.tablayout);
        tabPre = v.findViewById(R.id.tabPrediction);
        tabSuc = v.findViewById(R.id.tabSuccess);
        viewPager = v.findViewById(R.id.viewPager);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Detach and re-attach to rebuild the view each time the fragment becomes visible
        if (isVisibleToUser) {
            // The detach and attach run onCreateView again, so a new PageAdapter and new tab
            // fragments are built on each visibility.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
