// Stand-in for com.nightonke.boommenu.Piece.PiecePlaceEnum: how many buttons the menu holds.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_9_3(9);
    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) { this.pieceNumber = pieceNumber; }

    public int pieceNumber() { return pieceNumber; }
}
