/*
 * Shows a cancelable full-screen dialog of payout options. It displays the balance from
 * hesaplama.getMoney2 on CONSTANTS.puan, then adds a header and a row of three buttons to the
 * dialoglinear container in that order. paparaPayment wires each of those buttons to open the URL
 * in CONSTANTS.PDPT. One second after showing, the scroll view moves to the bottom. mobilePayment
 * and bankPayment only show toasts depending on whether CONSTANTS.TL reaches 25. puanHesapllatirma
 * posts the user's points to the server and records the outcome in a locked-point flag in
 * CONSTANTS.pref.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.dialogs.donate.requestDonate;
import com.zalvezo.earnrealmoney.hesaplama;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class paymentDialog {
    AppCompatActivity activity=null;
    /**
     * puan is copied from LoginActivity.puan once, when this object is created; the balance text
     * reads CONSTANTS.puan instead.
     */
    int puan=LoginActivity.puan;
    private ScrollView scroll;
    LinearLayout layout_null;
    Dialog dialog;
    View view_layout,null_layout,layout_text,layout_button;
    LayoutInflater inflater;
    public paymentDialog(AppCompatActivity activity){
        this.activity=activity;
        payment();
    }
    /**
     * setBackground needs API 16, so NewApi lint is suppressed for the whole method.
     */
    @SuppressLint("NewApi")
    public void payment(){
        dialog= new Dialog(activity,android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key closes it as well as the close icon wired below.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView tv = dialog.findViewById(R.id.dialogtv);
        ImageView cancelImageView = dialog.findViewById(R.id.widget_title_icon);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv.setText("Bakiyeniz: "+new hesaplama().getMoney2(CONSTANTS.puan));
        inflater = LayoutInflater.from(activity);
        LinearLayout dialoglay = dialog.findViewById(R.id.dialoglinear);
        scroll = dialog.findViewById(R.id.dialog_scroll);
        view_layout = inflater.inflate(R.layout.layout_tle,null);
        TextView txt_tl_tutar = view_layout.findViewById(R.id.txt_tl_tutar2);
        txt_tl_tutar.setText(CONSTANTS.CARK_COUNT);

        // layout_text is inflated afresh before each addView, because a View can have only one
        // parent and adding the same instance twice throws IllegalStateException.
        layout_text = inflater.inflate(R.layout.layout_text,null);

        dialoglay.addView(layout_text);
        //TEXT VIEW VE BUTONLAR
        layout_text = inflater.inflate(R.layout.layout_text,null);
        TextView payment = layout_text.findViewById(R.id.txt_layout);
        payment.setTextSize(28);
        payment.setText(R.string.bank_payment);
        dialoglay.addView(layout_text);
        layout_button = inflater.inflate(R.layout.layout_button,null);

        Button button1 = layout_button.findViewById(R.id.reward_button1);
        button1.setBackground(activity.getResources().getDrawable(R.drawable.innial));
        // All three buttons in this row go through paparaPayment, so each opens CONSTANTS.PDPT
        // whatever image it shows.
        paparaPayment(button1);

        Button papara = layout_button.findViewById(R.id.reward_button3);
        papara.setBackground(activity.getResources().getDrawable(R.drawable.papara));

        paparaPayment(papara);

        Button iban = layout_button.findViewById(R.id.reward_button2);
        iban.setBackground(activity.getResources().getDrawable(R.drawable.iban));
        paparaPayment(iban);
        dialoglay.addView(layout_button);

        //TEXT VIEW VE BUTONLAR
        layout_text = inflater.inflate(R.layout.layout_text,null);
        TextView payment2 = layout_text.findViewById(R.id.txt_layout);
        payment2.setTextSize(28);
        payment2.setText(R.string.mobile_payment);
        layout_button = inflater.inflate(R.layout.layout_button,null);
        Button button3 = layout_button.findViewById(R.id.reward_button3);
        mobilePayment(button3);
        dialog.show();

        // Running 1000 ms after show gives the dialog time to lay out its added rows, so
        // fullScroll(FOCUS_DOWN) reaches their end.
        scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        },1000);
    }


    public void buttonclick2(Button buton){

        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = "http://social.example/page";
                facebookIntent.setData(Uri.parse(facebookUrl));
                activity.startActivity(facebookIntent);
            }
        });
    }
    public void donateButton(Button btn){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDonate donate= new requestDonate();
                donate.setTitle("Bağış Yap");
                donate.ShowDialog();
                // The donation dialog is shown first, and this payment dialog is dismissed after
                // it.
                dialog.dismiss();
            }
        });
    }
    public void mobilePayment(final Button button2){

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The threshold is inclusive: a TL of exactly 25 gets the temporarily-disabled
                // message and anything below gets the minimum message. Neither branch starts a
                // payment.
                if(CONSTANTS.TL>=25){
                    Toast.makeText(activity,activity.getResources().getString(R.string.temporarily_disabled), Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(activity,activity.getResources().getString(R.string.minimumtl), Toast.LENGTH_LONG).show();
                }
            }
        });

    }
    public void bankPayment(final Button button2){

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CONSTANTS.TL>=25){

                    Toast.makeText(activity,activity.getResources().getString(R.string.temporarily_disabled), Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(activity,activity.getResources().getString(R.string.minimumtl), Toast.LENGTH_LONG).show();
                }

    }
        });
    }

    public void paparaPayment(final Button button2){

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The URL comes from CONSTANTS.PDPT, and ACTION_VIEW lets the system choose which
                // app opens it.
                String url = CONSTANTS.PDPT;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);

            }
        });

    }

    private void puanHesapllatirma(){
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map =new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put("point",""+ LoginActivity.puan);
        // The version parameter is fixed at "31" rather than read from the build.
        map.put("version", "31");
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<Result> remove = apiService.request(CONSTANTS.APCL,map);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the Toast can be shown directly.
        remove.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Only a successful response clears the locked-point flag, and only a transport
                // failure sets it; a non-2xx response leaves it unchanged.
                if(response.isSuccessful())
                {
                    CONSTANTS.pref.writeLockedPointCalculate(false);
                    Toast.makeText(CONSTANTS.a,R.string.convert_point_successes,Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CONSTANTS.pref.writeLockedPointCalculate(true);
                Log.e("heyy","hata  "+t.getMessage());
            }
        });
    }

}
