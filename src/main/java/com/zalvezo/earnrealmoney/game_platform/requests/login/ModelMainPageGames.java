/*
 * Holds one game entry shown on the main page: counts, rating, name, image URL and link. The
 * object is filled through constructors and setters and has no logic.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.login;

public class ModelMainPageGames {

    private int id;
    private int like;
    private int favorite;
    private int plays;
    private double star;
    private String gameName;
    private String gameImage;
    private String gameeLink;

    /**
     * The argument order is like, favorite, plays, then star. The id is left at 0.
     */
    public ModelMainPageGames(int like,int favorite,int plays, double star, String gameName, String gameImage, String gameeLink) {
        this.like = like;
        this.favorite = favorite;
        this.plays = plays;
        this.star = star;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameeLink = gameeLink;
    }

    /**
     * This is the same order as the constructor above, with an id in front.
     */
    public ModelMainPageGames(int id, int like,int favorite,int plays, double star, String gameName, String gameImage, String gameeLink) {
        this.id = id;
        this.like = like;
        this.favorite = favorite;
        this.plays = plays;
        this.star = star;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameeLink = gameeLink;
    }

    /**
     * The argument order is plays, star, then like. The favorite and id fields stay 0, so callers
     * must check which overload their arguments match.
     */
    public ModelMainPageGames(int plays, double star, int like, String gameName, String gameImage, String gameeLink) {
        this.plays = plays;
        this.like = like;
        this.star = star;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameeLink = gameeLink;
    }

    /**
     * This is the overload ParserLogin uses: id, plays, star, like, then the strings. The favorite
     * field stays 0.
     */
    public ModelMainPageGames(int id, int plays, double star, int like, String gameName, String gameImage, String gameeLink) {
        this.id = id;
        this.plays = plays;
        this.like = like;
        this.star = star;
        this.gameName = gameName;
        this.gameImage = gameImage;
        this.gameeLink = gameeLink;
    }

    public ModelMainPageGames() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getPlays() {
        return plays;
    }

    public void setPlays(int plays) {
        this.plays = plays;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public String getGameeLink() {
        return gameeLink;
    }

    public void setGameeLink(String gameeLink) {
        this.gameeLink = gameeLink;
    }

    @Override
    public String toString() {
        // Only like, plays, star and gameName are printed. The id, favorite, image and link are
        // left out.
        return "ModelMainPageGames{" +
                "like=" + like +
                ", plays=" + plays +
                ", star=" + star +
                ", gameName='" + gameName + '\'' +
                '}';
    }
}
