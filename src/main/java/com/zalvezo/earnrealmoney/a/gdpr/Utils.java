/*
 * Holds an empty public class with no fields or methods.
 */
package com.zalvezo.earnrealmoney.a.gdpr;

public class Utils {
}
