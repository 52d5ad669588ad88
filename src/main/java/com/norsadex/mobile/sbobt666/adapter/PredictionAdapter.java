/*
 * Binds PredictionModel items to match rows showing a date and a zero-padded time parsed from the
 * item's tanggal string, plus league name, teams, comment, score and a status icon. The adapter's
 * context field is filled in by each holder's constructor. Parsing runs on every bind with newly
 * created formatters. A row whose date fails to parse, or whose status matches no known value,
 * keeps whatever the recycled view last showed in those views.
 */
package com.norsadex.mobile.sbobt666.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.model.models.PredictionModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PredictionAdapter extends RecyclerView.Adapter<PredictionAdapter.PredictionViewHolder> {
    private Context context;
    private ArrayList<PredictionModel> dataList;

    public PredictionAdapter(ArrayList<PredictionModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public PredictionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_prediction, parent, false);
        return new PredictionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PredictionViewHolder holder, int position) {

        // Input must match yyyy-MM-dd HH:mm:ss. The output pattern "dd MMM" gives a two-digit day
        // and a short month name in the default locale.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat desiredFormat = new SimpleDateFormat("dd MMM");

        // date stays null when parsing fails, and that skips the time block below.
        Date date = null;
        try {
            date = sdf.parse(dataList.get(position).getTanggal());
            String tanggal = desiredFormat.format(date);
            Log.e("tanggal",dataList.get(position).getTanggal()+" / "+tanggal.toString());

            holder.tanggal.setText(tanggal+"");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String jam = new String();
        String menit = new String();

        // Hours and minutes are read in the default time zone and padded to two digits, so 7 hours
        // and 4 minutes show as "07 : 04" while 15 and 30 show as "15 : 30".
        if (date != null) {
            if(date.getHours()<10){
                jam = "0"+date.getHours();
            }else{
                jam = date.getHours()+"";
            }

            if(date.getMinutes()<10){
                menit = "0"+date.getMinutes();
            }else{
                menit = date.getMinutes()+"";
            }

            holder.waktu.setText(jam +" : "+menit);
        }
        holder.leagueName.setText(dataList.get(position).getLeagueName());

        holder.teamPlay.setText(dataList.get(position).getHomeTeam()+" - "+dataList.get(position).getAwayTeam());
        holder.comment.setText(dataList.get(position).getComment());
        holder.score.setText(dataList.get(position).getScore());

        // Each status is matched only in its lower-case and capitalized spellings. Any other
        // value, such as "OTW", leaves the previous icon in place.
        if(dataList.get(position).getStatus().equals("otw") || dataList.get(position).getStatus().equals("Otw")){
            holder.status.setImageResource(R.drawable.ic_clock);
        }else if(dataList.get(position).getStatus().equals("fail") || dataList.get(position).getStatus().equals("Fail")){
            holder.status.setImageResource(R.drawable.ic_sad);
        }else if(dataList.get(position).getStatus().equals("sucess") || dataList.get(position).getStatus().equals("Sucess")){
            holder.status.setImageResource(R.drawable.ic_happy);
        }else if(dataList.get(position).getStatus().equals("draw") || dataList.get(position).getStatus().equals("Draw")){
            holder.status.setImageResource(R.drawable.ic_neutral);
        }

    }

    @Override
    public int getItemCount() {
        return (dataList != null) ? dataList.size() : 0;
    }

    /**
     * Maps a month number string from "1" to "12" to a short name, so "8" gives "Agus" and "10"
     * gives "Okt". Any other string, including "01", gives an empty string.
     */
    private String convertMonth(String month){
        switch (month){
            case "1":
                return "Jan";
            case "2":
                return "Feb";
            case "3":
                return "Mar";
            case "4":
                return "Apr";
            case "5":
                return "May";
            case "6":
                return "Jun";
            case "7":
                return "Jul";
            case "8":
                return "Agus";
            case "9":
                return "Sept";
            case "10":
                return "Okt";
            case "11":
                return "Nov";
            case "12":
                return "Des";
        }
        return "";
    }

    /**
     * Holds the seven row views, looked up once when the row is inflated so that binding does not
     * search the layout again.
     */
    public class PredictionViewHolder extends RecyclerView.ViewHolder{

        private TextView waktu;
        private TextView tanggal;
        private TextView leagueName;
        private TextView teamPlay;
        private TextView comment;
        private TextView score;
        private ImageView status;

        public PredictionViewHolder(View view) {
            super(view);
            context=view.getContext();

            waktu = view.findViewById(R.id.waktu);
            tanggal = view.findViewById(R.id.tanggal);
            leagueName = view.findViewById(R.id.leagueName);
            teamPlay = view.findViewById(R.id.teamPlay);
            comment = view.findViewById(R.id.comment);
            score = view.findViewById(R.id.score);
            status = view.findViewById(R.id.status);

        }

    }
}
