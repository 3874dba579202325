/*
 * Fetches a ranking list from the server and shows it in a cancelable full-screen dialog. The
 * constructor shows an HTLoading spinner and starts the request, and the dialog is only built
 * inside the success branch of the response callback. Each returned Result becomes one row with
 * its position, a name passed through ASCII letter replacements, and its point value, followed by
 * a spacer view.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rankingDialog {
    Dialog dialog;
    LinearLayout layout_null;
    LayoutInflater inflater;
    View view_ranking,null_layout;
    AppCompatActivity activity=null;
    HTLoading progres;
    public rankingDialog(AppCompatActivity activity){
        this.activity=activity;
        // The spinner is shown before the request starts and dismissed in both callbacks.
        progres = new HTLoading(this.activity);
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        rankinglastlist();
       }
    /**
     * Only called from onResponse after a successful response, so dialog stays null until data has
     * arrived.
     */
    public void rankinglist(){
        dialog= new Dialog(activity,android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards);
        ImageView cancelImageView = dialog.findViewById(R.id.widget_title_icon);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv = dialog.findViewById(R.id.dialogtv);
        tv.setText(R.string.ranking);
        dialog.show();
    }
    public void rankinglastlist(){
        rankinglastlist2();
    }
    public void rankinglastlist2(){
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map =new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<Result[]> remove = apiService.requestArray(CONSTANTS.ARL,map);
        remove.enqueue(new Callback<Result[]>() {
            @Override
            public void onResponse(Call<Result[]> call, Response<Result[]> response) {
                // Dismissed before the status check, so the spinner goes away on any HTTP status.
                progres.dismiss();
                if(response.isSuccessful()){
                    String rank_user_name;
                    inflater = LayoutInflater.from(activity);
                    // rankinglist must run before the lookup below, because it is what creates and
                    // shows dialog.
                    rankinglist();
                    LinearLayout dialoglay = dialog.findViewById(R.id.dialoglay);
                    // Rank is just index + 1, so the order the server returns is the order and
                    // numbering shown.
                    for(int i=0; i<response.body().length;i++){
                        // maps mis-decoded UTF-8 sequences and Turkish letters to plain ASCII
                        rank_user_name=response.body()[i].getName().replaceAll("\u00c3\u00a7","c").replaceAll("\u00c4\u00b1","i").replaceAll("\u00c4\u0178","g").replaceAll("\u00c3\u00bc","u").replaceAll("\u00c3\u00b6","o")
                                .replaceAll("\u00c5\u017e\u00c4\u00b0","s").replaceAll("\u00c4\u00b0","i").replaceAll("\u00c3\u0153","u").replaceAll("\u00c5\u0178","s").replaceAll("\u00c5\u017e","s").replaceAll("\u00c3\u2013","o")
                                .replaceAll("\u00c5\u017eE","s").replaceAll("\u00c4\u017e","g").replaceAll("\u00c3\u2021","c").replaceAll("\u00e7","c").replaceAll("I","i")
                                .replaceAll("\u0130","i");
                        view_ranking = inflater.inflate(R.layout.layout_ranking,null);
                        // Even indexes are red and odd ones black: rank 1 is red, rank 2 black,
                        // rank 3 red.
                        if(i%2==0)
                            view_ranking.setBackgroundColor(CONSTANTS.a.getResources().getColor(R.color.red));
                        else
                            view_ranking.setBackgroundColor(CONSTANTS.a.getResources().getColor(R.color.black));
                        TextView txt_rank = view_ranking.findViewById(R.id.txt_rank);
                        TextView txt_personname = view_ranking.findViewById(R.id.txt_personname);
                        TextView txt_personpoint = view_ranking.findViewById(R.id.txt_personpoint);
                        txt_rank.setText(""+(i+1));
                        txt_personname.setText(rank_user_name);
                        txt_personpoint.setText(""+response.body()[i].getPoint());
                        // A fresh spacer from null_layout follows each row, so rows and spacers
                        // alternate in dialoglay.
                        null_layout = inflater.inflate(R.layout.null_layout,null);
                        layout_null = null_layout.findViewById(R.id.layout_null);
                        dialoglay.addView(view_ranking);
                        dialoglay.addView(null_layout);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result[]> call, Throwable t) {
                // On failure only the spinner is removed; no dialog or message is shown.
                progres.dismiss();
            }
        });
    }
}
