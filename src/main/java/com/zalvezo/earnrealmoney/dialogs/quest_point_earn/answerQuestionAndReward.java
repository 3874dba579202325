/*
 * Loads one question from the AGQL endpoint and shows it in a translucent dialog with one button
 * per choice. A tap sends the choice's zero-based index to AEPFQ, and the reply's points are then
 * applied to hostActivity and shown in a SweetAlertDialog. The constructor starts the whole flow,
 * and the single HTLoading spinner is shown before each request and dismissed in every callback.
 * The dialog field is set by showQuestion and read by sendAnswer, so an answer can only follow a
 * shown question.
 */
package com.zalvezo.earnrealmoney.dialogs.quest_point_earn;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.hesaplama;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a question from AGQL with its choices; the chosen answer goes to AEPFQ and the server's
 * verdict and the new points are shown.
 */
public class answerQuestionAndReward {


    /**
     * Context for the dialog, the buttons, the toasts and the result alert.
     */
    AppCompatActivity activity;
    /**
     * Only used to update the points after an answer.
     */
    Activity hostActivity;
    Dialog dialog;
    /**
     * One spinner, reused for the question load and for the answer send.
     */
    HTLoading progres;

    public answerQuestionAndReward(AppCompatActivity a, Activity hostActivity) {
        this.activity = a;
        this.hostActivity = hostActivity;
        progres = new HTLoading(a);
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        // The spinner is already visible when the request leaves, and the reply's callback
        // dismisses it.
        getQuestion();
    }

    private void getQuestion() {
        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        service.request(CONSTANTS.AGQL, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progres.dismiss();
                // Any non-2xx reply is read as "no question" and shown as a toast.
                if (response.isSuccessful()) {
                    showQuestion(response.body());
                } else {
                    Toast.makeText(activity, R.string.no_question, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progres.dismiss();
                CONSTANTS.logCat("answerQuestionAndReward hata = " + t.getMessage());
            }
        });
    }

    private void showQuestion(final Result quest) {
        // Kept in a field because sendAnswer has to close it.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView tv = dialog.findViewById(R.id.dialogtv);
        tv.setText(R.string.question_title);
        ImageView close = dialog.findViewById(R.id.widget_title_icon);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout dialoglay = dialog.findViewById(R.id.dialoglinear);
        // Inflated with no parent, and then added to dialoglinear so the question text sits above
        // the choice buttons.
        View layout_text = LayoutInflater.from(activity).inflate(R.layout.layout_text, null);
        TextView soru = layout_text.findViewById(R.id.txt_layout);
        soru.setTextSize(22);
        soru.setText(quest.getQuestion());
        dialoglay.addView(layout_text);

        // One button per choice, in list order; an empty list leaves only the question and the
        // close icon.
        for (int i = 0; i < quest.getChoices().size(); i++) {
            // A final copy of the index is needed for the click listener, so with three choices
            // the buttons send 0, 1 and 2.
            final int cevap = i;
            Button choice = new Button(activity);
            choice.setText(quest.getChoices().get(i));
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendAnswer(quest.getId(), cevap);
                }
            });
            dialoglay.addView(choice);
        }
        dialog.show();
    }

    private void sendAnswer(String questionId, int answer) {
        // The question dialog is closed before the request, so the choice cannot be sent a second
        // time from it.
        dialog.dismiss();
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put("question_id", questionId);
        // Concatenation turns the index into its decimal text, so index 2 is sent as "2".
        map.put("answer", "" + answer);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.AEPFQ, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progres.dismiss();
                if (response.isSuccessful()) {
                    // The points reach the host activity first, and the alert with the server's
                    // verdict and the same point value comes after.
                    hesaplama.puanGuncelle(hostActivity, response.body().getPoint());
                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(response.body().getResult())
                            .setContentText(activity.getString(R.string.points) + " " + response.body().getPoint())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progres.dismiss();
                CONSTANTS.logCat("answerQuestionAndReward cevap hata = " + t.getMessage());
            }
        });
    }
}
