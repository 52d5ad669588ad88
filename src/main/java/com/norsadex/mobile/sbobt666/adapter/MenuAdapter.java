/*
 * Shows MenuModel items as named cards, and tapping one opens its link with an ACTION_VIEW intent.
 * The intent is started through the context that each holder constructor stores in the adapter's
 * shared field.
 */
package com.norsadex.mobile.sbobt666.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.model.models.MenuModel;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.BeritaViewHolder> {
    private Context context;
    private ArrayList<MenuModel> dataList;

    public MenuAdapter(ArrayList<MenuModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public BeritaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menu, parent, false);
        return new BeritaViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final BeritaViewHolder holder, final int position) {
        holder.nama.setText(dataList.get(position).getNamaMenu());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = dataList.get(position).getLink();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and no listener is set.
        return (dataList != null) ? dataList.size() : 0;
    }

    public class BeritaViewHolder extends RecyclerView.ViewHolder{

        private TextView nama;
        private CardView layout;
        private String id;

        public BeritaViewHolder(View view) {
            super(view);
            // Every holder overwrites the shared context with its own view's context before any
            // bind or click uses it.
            context=view.getContext();

            nama=view.findViewById(R.id.nama);
            layout=view.findViewById(R.id.cardview);
        }
    }
}
