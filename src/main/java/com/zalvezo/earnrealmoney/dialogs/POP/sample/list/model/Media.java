package com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model;

/**
 * A row of the payment proofs list: BookInformation or BookCover.
 */
public interface Media {
}
