/*
 * Holds the login and register forms in one layout, with only one form visible at a time; two
 * links switch between them by visibility. The login button passes the typed email and password to
 * a loginMethod made in onViewCreated. The register button passes name, email, password and
 * referral code to a new registerMethod.
 */
package com.zalvezo.earnrealmoney.loginconcept;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.api.loginMethod;
import com.zalvezo.earnrealmoney.api.registerMethod;

/**
 * Giriş formu (e-posta, şifre) ve kayıt formu (ad, e-posta, şifre, referans kodu).
 */
public class LogInFragment extends Fragment {

    /**
     * Both forms stay in the view tree; switching only changes visibility, so text typed in the
     * hidden form is kept.
     */
    private View girisFormu, kayitFormu;
    private EditText login_email, login_password, reg_name, reg_email, reg_password, reg_ref;
    /**
     * Set in onViewCreated, which runs after onCreateView, so it exists before any button can be
     * tapped.
     */
    private loginMethod login;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signin_fragment, container, false);

        girisFormu = view.findViewById(R.id.signin_login_form);
        kayitFormu = view.findViewById(R.id.signin_register_form);
        login_email = view.findViewById(R.id.signin_login_email);
        login_password = view.findViewById(R.id.signin_login_password);
        reg_name = view.findViewById(R.id.signin_reg_name);
        reg_email = view.findViewById(R.id.signin_reg_email);
        reg_password = view.findViewById(R.id.signin_reg_password);
        reg_ref = view.findViewById(R.id.signin_reg_ref);

        view.findViewById(R.id.signin_btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time and passed untrimmed; empty input is sent as "".
                login.login(login_email.getText().toString(), login_password.getText().toString());
            }
        });

        view.findViewById(R.id.signin_btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new registerMethod is built for each tap; nothing is kept between attempts.
                new registerMethod().add(reg_name.getText().toString(), reg_email.getText().toString(),
                        reg_password.getText().toString(), reg_ref.getText().toString());
            }
        });

        view.findViewById(R.id.signin_to_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login form is hidden before the register form is shown, so the two are never
                // visible together.
                girisFormu.setVisibility(View.GONE);
                kayitFormu.setVisibility(View.VISIBLE);
            }
        });

        view.findViewById(R.id.signin_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfolds();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The listeners above read login only when clicked, so creating it after the view exists
        // is enough.
        super.onViewCreated(view, savedInstanceState);
        // ilk açılışta gizlilik dialogu burada gösterilir
        login = new loginMethod(getActivity());
    }

    // giriş formuna döner (kayıt başarılı olunca registerMethod çağırır)
    public void unfolds() {
        // Does the reverse of the register link's handler, and is public so code outside this
        // fragment can call it.
        kayitFormu.setVisibility(View.GONE);
        girisFormu.setVisibility(View.VISIBLE);
    }
}
