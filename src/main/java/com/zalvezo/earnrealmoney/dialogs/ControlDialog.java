/*
 * Shows a full-screen, non-cancelable sum check: two random numbers from 0 to 99 are displayed,
 * and the button stays disabled until the typed text equals their sum, which is also set as the
 * field's hint. Pressing the button closes the dialog and clears the shared usagePointLock and
 * dialogOpen flags in the game-platform CONSTANTS. With oyunlar set, it also resets runTime and
 * sends update with the played seconds. The constructor does all the work, and nothing is shown
 * while dialogOpen is already true, so a second instance is not shown over the first.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking.update;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ControlDialog {
    Dialog dialog;
    LinearLayout layout_null;
    LayoutInflater inflater;
    View view_ranking,null_layout;
    Activity activity=null;
    Button hesapla;
    HTLoading progres;
    /**
     * Milliseconds since game-platform CONSTANTS.runTime. It is computed once to derive sec, and
     * again after showing only for the log line.
     */
    Long stoptime =0l;
    boolean oyunlar=false;
    TextView titleTextview;
    /**
     * Play seconds sent with update when the button is pressed. It stays 0 when dialogOpen was
     * already true and nothing is shown.
     */
    int sec =0;
    public ControlDialog(Activity activity, boolean oyunlar){
        this.activity=activity;
        this.oyunlar=oyunlar;
        rankinglist();
       }

    public void rankinglist(){
        dialog= new Dialog(activity,android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_calculator);
        // titleTextview is only looked up when oyunlar is set and stays null otherwise, which is
        // why the later title text is guarded by the same flag.
        if(oyunlar){
            titleTextview = dialog.findViewById(R.id.dialogtv);
            hesapla=dialog.findViewById(R.id.calculator_hesapla);
            hesapla.setText("Topla");
        }
        Random rand1 = new Random();
        final int numray1 = rand1.nextInt(100);
        Random rand2 = new Random();
        final int numray2 = rand2.nextInt(100);
        // Each operand is 0 to 99, so the expected answer ranges from 0 to 198.
        final int sum=numray1+numray2;
        TextView sayi1=dialog.findViewById(R.id.calculator_sayi1);
        TextView sayi2=dialog.findViewById(R.id.calculator_sayi2);
        sayi1.setText(""+numray1);
        sayi2.setText(""+numray2);
        EditText sonuc = dialog.findViewById(R.id.calculator_sonuc);
        sonuc.setHint(""+sum);
        hesapla=dialog.findViewById(R.id.calculator_hesapla);
        hesapla.setEnabled(false);
        sonuc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The typed text must match the sum exactly as a string: for 42 + 17 only "59"
                // enables the button, while " 59" or "059" does not. Each edit re-checks, so
                // deleting a digit disables it again.
                if (s.toString().equals(""+sum)){
                    CONSTANTS.logCat("buraya mi geldi");
                    hesapla.setEnabled(true);
                }else {
                    hesapla.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
       hesapla.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.dismiss();
               CONSTANTS.logCat("kontrol digalogu kapandi");
               com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.usagePointLock=false;
               com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.dialogOpen = false;
               if(oyunlar){
                   com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.runTime =System.currentTimeMillis();
                   new update(sec,0);
               }
           }
       });
        CONSTANTS.logCat("operator sonucu = "+ !com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.dialogOpen);
        if(!com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.dialogOpen){
            stoptime = System.currentTimeMillis()-com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.runTime;
            sec =(int) TimeUnit.MILLISECONDS.toSeconds(stoptime);
            // Example: runTime 130 s ago plus a SEC of 200 gives 330, which the cap below lowers
            // to 300.
            sec=sec+com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SEC;
            if(sec>300)
                sec=300;
            if(oyunlar)
                titleTextview.setText(""+sec+" Saniye Oyun Oynadınız. Puanlarınızı Toplamak İçin İşlemi Çözün!");
        try {


            // dialogOpen is set only after show returns; if show throws, the flag stays false and
            // a later instance may try again.
            dialog.show();
            com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.dialogOpen = true;
        }catch (Exception e){
            CONSTANTS.logCat(getClass().getName()+" hata = "+e.getMessage());
        }
            stoptime = System.currentTimeMillis()-com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.runTime;
            CONSTANTS.logCat("dialog acicak = "+(int)TimeUnit.MILLISECONDS.toSeconds(stoptime));
        }
    }

}
