/*
 * An empty activity that inherits all behavior from AppCompatActivity unchanged.
 */
package com.zalvezo.earnrealmoney;

import androidx.appcompat.app.AppCompatActivity;

public class adsView extends AppCompatActivity {
}
