/*
 * Shows HasilBolaModel items as cards with a title and a Glide-loaded image, and opens
 * DetailBeritaActivity with the tapped item's id. Each view holder's constructor stores its view's
 * context in the adapter's shared context field. Binding then uses that context both for Glide and
 * for starting the activity, so it relies on RecyclerView creating a holder before binding one.
 */
package com.norsadex.mobile.sbobt666.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.feature.Berita.DetailBeritaActivity;
import com.norsadex.mobile.sbobt666.model.models.HasilBolaModel;

import java.util.ArrayList;

public class BeritaAdapter extends RecyclerView.Adapter<BeritaAdapter.BeritaViewHolder> {
    /**
     * Filled in by every view holder constructor and null until the first holder exists.
     */
    private Context context;
    private ArrayList<HasilBolaModel> dataList;

    /**
     * Keeps the caller's list itself, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public BeritaAdapter(ArrayList<HasilBolaModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public BeritaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_berita, parent, false);
        return new BeritaViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final BeritaViewHolder holder, int position) {
        holder.title.setText(dataList.get(position).getJudul());
        Glide.with(context).load(dataList.get(position).getImg()).into(holder.img);

        // The id is kept on the holder so the click listener reads the item most recently bound to
        // this holder, even after the view is recycled.
        holder.id=dataList.get(position).getIdHasil();

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DetailBeritaActivity.class);
                intent.putExtra("id",holder.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called.
        return (dataList != null) ? dataList.size() : 0;
    }

    public class BeritaViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private ImageView img;
        private CardView layout;
        private String id;

        public BeritaViewHolder(View view) {
            super(view);
            context=view.getContext();

            title=view.findViewById(R.id.judul);
            img=view.findViewById(R.id.img);
            layout=view.findViewById(R.id.cardview);
        }
    }
}
