/*
 * Empty public class with no fields, methods or behavior.
 */
package com.zalvezo.earnrealmoney.dialogs.POP;

public class POP {
}
