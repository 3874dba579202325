package com.zalvezo.earnrealmoney.loginconcept;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.StarterActivity;

/**
 * Hesap girişi / kaydı ekranı. Açılışta StarterActivity'nin yaptığı başlangıç işlerini yapar,
 * sonra LogInFragment'ı gösterir.
 */
public class LoginActivity extends AppCompatActivity {

    public static LogInFragment fragment;
    // registerMethod kayıt başarılı olunca true yapar
    public static boolean kayitEdildimi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_activity);

        // StarterActivity'deki başlangıç işleri (ayarlar, cihaz kaydı)
        StarterActivity.startWork(this);

        // A new fragment replaces whatever signin_frame holds, including one restored after
        // recreation, and the static field always points to the one created last.
        fragment = new LogInFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.signin_frame, fragment).commit();
    }
}
