/*
 * Plain in-memory holder for one games table row, with int fields for ids, counters and flags and
 * strings for name, rank and image. GamesDao copies cursor columns into it through the setters and
 * reads it back through the getters when inserting or updating.
 */
package com.zalvezo.earnrealmoney.game_platform.database;

public class ModelDao {
    /**
     * Local primary key assigned by the database; updateDB and deleteGame match on it.
     */
    private int id;
    /**
     * Game id compared against the game_id column for lookups and for the upsert check.
     */
    private int game_id;
    private int played;
    private int favorited;
    private int favorite_sended;
    private int ranked_sended;
    private int liked;
    private int like_seneded;
    private int plays;
    private String name;
    private String rank;
    private String image;

    /**
     * Mind the argument order: ranked_sended comes fourth, before favorited and favorite_sended.
     * This differs from the field order, so positional calls must follow this signature.
     */
    public ModelDao(int id, int game_id, int played, int ranked_sended,int favorited,int favorite_sended, int liked,  int like_seneded, int plays, String name, String rank, String image) {
        this.id = id;
        this.game_id = game_id;
        this.played = played;
        this.favorited = favorited;
        this.favorite_sended = favorite_sended;
        this.ranked_sended = ranked_sended;
        this.liked = liked;
        this.like_seneded = like_seneded;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }

    /**
     * Leaves id and all three _sended fields at their default 0.
     */
    public ModelDao(int game_id, int played, int favorited, int liked, int plays, String name, String rank, String image) {
        this.game_id = game_id;
        this.played = played;
        this.favorited = favorited;
        this.liked = liked;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }

    /**
     * Sets only game_id, plays and the three strings; id and every flag stay 0.
     */
    public ModelDao(int game_id, int plays, String name, String rank, String image) {
        this.game_id = game_id;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }
    /**
     * Used by the DAO readers, which then fill each field through the setters.
     */
    public ModelDao() {
    }

    public int getRanked_sended() {
        return ranked_sended;
    }

    public void setRanked_sended(int ranked_sended) {
        this.ranked_sended = ranked_sended;
    }

    public int getFavorite_sended() {
        return favorite_sended;
    }

    public void setFavorite_sended(int favorite_sended) {
        this.favorite_sended = favorite_sended;
    }

    public int getLike_seneded() {
        return like_seneded;
    }

    public void setLike_seneded(int like_seneded) {
        this.like_seneded = like_seneded;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getPlays() {
        return plays;
    }

    public void setPlays(int plays) {
        this.plays = plays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The string lists every field except ranked_sended.
     */
    @Override
    public String toString() {
        return "ModelDao{" +
                "id=" + id +
                ", game_id=" + game_id +
                ", played=" + played +
                ", favorited=" + favorited +
                ", favorite_sended=" + favorite_sended +
                ", liked=" + liked +
                ", like_seneded=" + like_seneded +
                ", plays=" + plays +
                ", name='" + name + '\'' +
                ", rank='" + rank + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
