/*
 * Reads and writes game rows in the local table through AppDatabase, mapping each row to and from
 * a ModelDao. dbTransaction is the upsert entry point: it checks for a row with the model's
 * game_id and then calls updateDB or addDB. Most methods get a writable database, do their work
 * and close it again. Lookups go by game_id, while update and delete match the local row id.
 */
package com.zalvezo.earnrealmoney.game_platform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import java.util.ArrayList;

public class GamesDao {
    /**
     * Helper created once per DAO; every method opens its database through it.
     */
    private AppDatabase dataBase;

    public GamesDao(Context context) {
        dataBase=new AppDatabase(context);
    }

    /**
     * Upsert keyed by game id: a stored row with a matching game_id decides between update and
     * insert. updateDB matches on the model's local id, not game_id, so the model must carry the
     * id of that stored row for the update to reach it. The query only serves to count matches; no
     * columns are read.
     */
    public void  dbTransaction(ModelDao modelDao){
        String selectQuery = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES +" WHERE "
                + CONSTANTS.KEY_GAME_ID+" = "+ modelDao.getGame_id();
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Any number of matching rows, even several, leads to a single update call.
        if(cursor.getCount()>0){
            updateDB(modelDao);
        }else{
            addDB(modelDao);
        }
         cursor.close();
        db.close();
    }


    /**
     * Inserts a new row from every model field except id, letting SQLite assign the INTEGER
     * PRIMARY KEY. Returns the new row id cast to int, or -1 when the insert fails, as
     * SQLiteDatabase.insert reports.
     */
    public int addDB(ModelDao modelDao){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(CONSTANTS.KEY_GAME_ID,modelDao.getGame_id());
        values.put(CONSTANTS.KEY_GAME_NAME, modelDao.getName());
        values.put(CONSTANTS.KEY_GAME_RANK,modelDao.getRank());
        values.put(CONSTANTS.KEY_GAME_IMAGE,modelDao.getImage());
        values.put(CONSTANTS.KEY_GAME_PLAYS,modelDao.getPlays());
        values.put(CONSTANTS.KEY_GAME_PLAYED,modelDao.getPlayed());
        values.put(CONSTANTS.KEY_GAME_FAVORITED,modelDao.getFavorited());
        values.put(CONSTANTS.KEY_GAME_RATED_SENDED,modelDao.getRanked_sended());
        values.put(CONSTANTS.KEY_GAME_LIKED,modelDao.getLiked());
        values.put(CONSTANTS.KEY_GAME_LIKED_SENDED,modelDao.getLike_seneded());
        values.put(CONSTANTS.KEY_GAME_FAVORITED_SENDED,modelDao.getFavorite_sended());
        int id=(int) db.insert(CONSTANTS.TABLE_GAMES, null, values);
        db.close();
        CONSTANTS.logCat("db add = "+id);

        return id;

    }
    /**
     * Overwrites all stored fields, game_id included, of the row whose local id equals
     * modelDao.getId(). Returns the number of rows changed: 1 on a hit, 0 when no row has that id.
     */
    public int updateDB(ModelDao modelDao){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put(CONSTANTS.KEY_GAME_ID,modelDao.getGame_id());
        values.put(CONSTANTS.KEY_GAME_NAME, modelDao.getName());
        values.put(CONSTANTS.KEY_GAME_RANK,modelDao.getRank());
        values.put(CONSTANTS.KEY_GAME_IMAGE,modelDao.getImage());
        values.put(CONSTANTS.KEY_GAME_PLAYS,modelDao.getPlays());
        values.put(CONSTANTS.KEY_GAME_PLAYED,modelDao.getPlayed());
        values.put(CONSTANTS.KEY_GAME_FAVORITED,modelDao.getFavorited());
        values.put(CONSTANTS.KEY_GAME_RATED_SENDED,modelDao.getRanked_sended());
        values.put(CONSTANTS.KEY_GAME_LIKED,modelDao.getLiked());
        values.put(CONSTANTS.KEY_GAME_LIKED_SENDED,modelDao.getLike_seneded());
        values.put(CONSTANTS.KEY_GAME_FAVORITED_SENDED,modelDao.getFavorite_sended());

        int i=  db.update(CONSTANTS.TABLE_GAMES, values, CONSTANTS.KEY_ID + " = ?",
                new String[] { String.valueOf(modelDao.getId()) });
        CONSTANTS.logCat("db update  = "+i);
        db.close();
        return i;
    }


    /**
     * Returns rows where any one of the three conditions holds, since they are joined by OR. For
     * example, getGames(1, 1, 1) yields every game whose liked, favorited or played column equals
     * 1, and an empty list when none do.
     */
    public ArrayList<ModelDao> getGames(int played,int like,int favorite){
        ArrayList<ModelDao> games=new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES +" WHERE "
                + CONSTANTS.KEY_GAME_LIKED+" = "+ like + " OR "
                + CONSTANTS.KEY_GAME_FAVORITED+" = "+ favorite + " OR "
                + CONSTANTS.KEY_GAME_PLAYED+" = "+ played;
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty result, which skips the loop and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                ModelDao modelDao=new ModelDao();
                modelDao.setId(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_ID)));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_ID)));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_PLAYED)));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_FAVORITED_SENDED)));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_LIKED_SENDED)));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_RATED_SENDED)));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_FAVORITED)));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_LIKED)));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_PLAYS)));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_RANK)));
                modelDao.setName(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_NAME)));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_IMAGE)));
                games.add(modelDao);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return games;
    }
    /**
     * Fills one ModelDao from the rows whose game_id equals id. With several matches each pass
     * overwrites the same object, so the last row read wins. With none, the default-constructed
     * object comes back with zero ints and null strings.
     */
    public ModelDao getGamesFromID(int id){
        ModelDao modelDao=new ModelDao();
        String selectQuery = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES +" WHERE "
                + CONSTANTS.KEY_GAME_ID+" = "+ id;
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                modelDao.setId(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_ID)));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_ID)));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_FAVORITED)));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_LIKED)));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_FAVORITED_SENDED)));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_RATED_SENDED)));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_LIKED_SENDED)));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_PLAYED)));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex(CONSTANTS.KEY_GAME_PLAYS)));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_RANK)));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_IMAGE)));
                modelDao.setName(cursor.getString(cursor.getColumnIndex(CONSTANTS.KEY_GAME_NAME)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelDao;
    }
    /**
     * Deletes by the local row id, not game_id, and returns true when at least one row was
     * removed.
     */
    public boolean deleteGame(int id){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        return db.delete(CONSTANTS.TABLE_GAMES, CONSTANTS.KEY_ID + "=" + id, null) > 0;
    }
}
