/*
 * A dialog that collects a free-text description for the game with the given id and hands it to
 * SendGameReport when the send button is tapped. The views exist only after onCreate sets the
 * layout. init must run before listener so the button is found before its click handler is
 * attached.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.requests.report.SendGameReport;

public class ReportDialog extends Dialog {

    private EditText aciklamaEdittext;
    private Button gonder,yayinla;
    private int id;
    private Activity activity;

    /**
     * id identifies the game being reported. The activity is kept so it can be passed to
     * SendGameReport.
     */
    public ReportDialog(@NonNull Activity activity,int id) {
        super(activity);
        this.id=id;
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window throws. It removes
        // the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_report_dialog);

        init();
        listener();
    }

    private void init() {
        aciklamaEdittext=findViewById(R.id.report_aciklama_edittext);
        gonder=findViewById(R.id.report_gonder_Button);
    }

    private void listener(){

        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new SendGameReport with the current text, which may be empty,
                // and passes this dialog along. Nothing here blocks repeated taps.
                new SendGameReport(activity,id,aciklamaEdittext.getText().toString(),ReportDialog.this);
            }
        });
    }
}
