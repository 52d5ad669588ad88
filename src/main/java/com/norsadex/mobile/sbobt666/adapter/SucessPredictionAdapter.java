/*
 * Binds SucessPredictionModel items to list_success_prediction rows showing league name, teams,
 * comment, score and a status icon. It uses the context that each holder constructor stores in the
 * adapter's shared field. No date or time is bound for these rows.
 */
package com.norsadex.mobile.sbobt666.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.model.models.SucessPredictionModel;

import java.util.ArrayList;

public class SucessPredictionAdapter  extends RecyclerView.Adapter<SucessPredictionAdapter.SucessPredictionViewHolder> {
    private Context context;
    private ArrayList<SucessPredictionModel> dataList;

    public SucessPredictionAdapter(ArrayList<SucessPredictionModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public SucessPredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_success_prediction, parent, false);
        return new SucessPredictionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SucessPredictionViewHolder holder, int position) {
        holder.leagueName.setText(dataList.get(position).getLeagueName());
        holder.teamPlay.setText(dataList.get(position).getHomeTeam()+" - "+dataList.get(position).getAwayTeam());
        holder.comment.setText(dataList.get(position).getComment());
        holder.score.setText(dataList.get(position).getScore());
        // The happy icon is the default, so a status matching none of the values below still shows
        // it, including capitalized ones such as "Otw". Setting it first also replaces any icon
        // left from a recycled row.
        holder.status.setImageResource(R.drawable.ic_happy);

        // Only lower-case spellings are matched here, and "sucess" sets the same icon as the
        // default.
        if(dataList.get(position).getStatus().equals("otw")){
            holder.status.setImageResource(R.drawable.ic_clock);
        }else if(dataList.get(position).getStatus().equals("fail")){
            holder.status.setImageResource(R.drawable.ic_sad);
        }else if(dataList.get(position).getStatus().equals("sucess")){
            holder.status.setImageResource(R.drawable.ic_happy);
        }else if(dataList.get(position).getStatus().equals("draw")){
            holder.status.setImageResource(R.drawable.ic_neutral);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called.
        return (dataList != null) ? dataList.size() : 0;
    }

    public class SucessPredictionViewHolder extends RecyclerView.ViewHolder{

        private TextView waktu;
        private TextView tanggal;
        private TextView leagueName;
        private TextView teamPlay;
        private TextView comment;
        private TextView score;
        private ImageView status;

        /**
         * Stores the view's context in the adapter's shared field before binding uses it, then
         * looks up the five views that onBindViewHolder fills.
         */
        public SucessPredictionViewHolder(View view) {
            super(view);
            context=view.getContext();

            leagueName = view.findViewById(R.id.leagueName);
            teamPlay = view.findViewById(R.id.teamPlay);
            comment = view.findViewById(R.id.comment);
            score = view.findViewById(R.id.score);
            status = view.findViewById(R.id.status);

        }

    }
}
