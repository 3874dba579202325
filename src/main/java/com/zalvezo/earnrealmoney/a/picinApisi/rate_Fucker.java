package com.zalvezo.earnrealmoney.a.picinApisi;

public class rate_Fucker {
}
