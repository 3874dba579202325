package com.zalvezo.earnrealmoney.loginconcept;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.TestNDK;
import com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking.reg;
import com.zalvezo.earnrealmoney.sharedPref;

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

        // StarterActivity'deki başlangıç işleri: reg iki CONSTANTS'ı da okur
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity = this;
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.pref = new sharedPref(this);
        CONSTANTS.a = this;
        CONSTANTS.currentActivity = this;
        CONSTANTS.pref = new sharedPref(this);

        // ayarlar ilk önce: CryptoHandler CSK'yı yüklenirken okur
        try {
            new TestNDK().jsonParser();
        } catch (Exception e) {
            CONSTANTS.logCat("LoginActivity jsonParser hata = " + e.getMessage());
        }

        // kayıtlı kullanıcı id yoksa cihaz kaydı (MainActivity bunu bekler)
        if (CONSTANTS.pref.getUserID() == null) {
            new reg();
        }

        fragment = new LogInFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.signin_frame, fragment).commit();
    }
}
