/*
 * An immutable record for one game row, built once in its constructor and read through getters
 * only. Its id and star are passed on to playGame, and the name, plays and star are shown by
 * GameAdapter.
 */
package com.zalvezo.earnrealmoney.game_platform.game_list;

/**
 * One game of the list (CONSTANTS.infos).
 */
public class model {

    private int id;
    private int plays;
    /**
     * Kept as a double; GameAdapter shows it through string concatenation, so 4.0 shows as "4.0".
     */
    private double star;
    private int like;
    private String gameName;
    private String gameImage;
    private String gameeLink;

    public model(int id, int plays, double star, int like, String gameName, String gameImage, String gameeLink) {
        this.id = id;
        this.plays = plays;
        this.star = star;
        this.like = like;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameeLink = gameeLink;
    }

    public int getId() {
        return id;
    }

    public int getPlays() {
        return plays;
    }

    public double getStar() {
        return star;
    }

    public int getLike() {
        return like;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameImage() {
        return gameImage;
    }

    public String getGameeLink() {
        return gameeLink;
    }
}
