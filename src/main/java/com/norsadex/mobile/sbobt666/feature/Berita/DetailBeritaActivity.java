/*
 * Shows one news item whose id arrives in the launching intent's "id" extra. onCreate inflates the
 * layout, binds the views, sets up the toolbar with a back arrow, reads the id and calls loadData.
 * loadData opens a blocking progress dialog and enqueues getDetailBerita. On a good response the
 * first detail entry fills the image, title, HTML content and date views, and every path except a
 * cancelled failure closes the dialog. onDestroy cancels the stored call, and the cancelled
 * callback then returns early.
 */
package com.norsadex.mobile.sbobt666.feature.Berita;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norsadex.mobile.sbobt666.R;
import com.norsadex.mobile.sbobt666.model.models.HasilBolaModel;
import com.norsadex.mobile.sbobt666.model.responses.ResponseHasilBola;
import com.norsadex.mobile.sbobt666.network.APIService;
import com.norsadex.mobile.sbobt666.network.APIUtils;
import com.norsadex.mobile.sbobt666.preferences.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailBeritaActivity extends AppCompatActivity {

    private Context context;
    private Preferences preferences;
    private ProgressDialog progressDialog;
    private APIService mApiService;
    private TextView title, content, create_date;
    private ImageView img;
    private Toolbar toolbar;
    /**
     * Stays null when the intent carries no extras, and null is then passed to getDetailBerita.
     */
    private String id;
    private Call<ResponseHasilBola> mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_berita);
        // Must run before setSupportActionBar, which needs the toolbar found here.
        bindView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            id = extras.getString("id");
        }
        loadData();
    }

    private void bindView() {
        context = this;
        preferences = new Preferences(context);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        title = findViewById(R.id.txtJudul);
        content = findViewById(R.id.content);
        create_date = findViewById(R.id.createDate);
        mApiService = APIUtils.getAPIService();

    }

    private void loadData() {
        showLoadingProgress();
        mCall = mApiService.getDetailBerita(id);
        mCall.enqueue(new Callback<ResponseHasilBola>() {
            @Override
            public void onResponse(Call<ResponseHasilBola> call, Response<ResponseHasilBola> response) {
                // Only the first element of the detail list is shown. An error with no body, or a
                // false status for an item the server no longer has, only closes the dialog.
                if (response.body() == null || !response.body().getStatus()) {
                    dismissLoadingProgress();
                    return;
                }
                // get(0) needs a non-empty detail list; an empty one throws
                // IndexOutOfBoundsException.
                HasilBolaModel model = response.body().getDetail().get(0);
                // Glide fetches the image asynchronously and sets it on img when it is ready,
                // which can be after the dialog has already closed.
                Glide.with(context).load(model.getImg())
                        .into(img);
                title.setText(model.getJudul());
                // Legacy mode turns the server's HTML markup into styled text, with block elements
                // separated by blank lines.
                content.setText(HtmlCompat.fromHtml(model.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                create_date.setText(model.getCreateDate());
                dismissLoadingProgress();

            }

            @Override
            public void onFailure(Call<ResponseHasilBola> call, Throwable t) {
                // A call cancelled with the screen has no screen left to tell.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(context, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                Log.e("error", t.toString());
                dismissLoadingProgress();

            }
        });


    }

    private void showLoadingProgress() {
        progressDialog = ProgressDialog.show(context, null,
                "Harap tunggu ... ", true, false);
    }

    private void dismissLoadingProgress() {
        progressDialog.dismiss();
    }

    /**
     * The load under way is cancelled and its dialog closed with the screen. A recreated screen
     * loads again in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCall is never null here, because onCreate calls loadData unconditionally before the
        // activity can be destroyed.
        mCall.cancel();
        dismissLoadingProgress();
    }
}
