/*
 * Declares a constructor that takes a name, a LoginActivity and a status code, and whose body does
 * nothing.
 */
package com.zalvezo.earnrealmoney.api.local;

import com.zalvezo.earnrealmoney.LoginActivity;

public class loginOpt {

    public loginOpt(String girilenCupcakeName, LoginActivity loginActivity, int loginDurumu) {
    }
}
