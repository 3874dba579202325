package com.zalvezo.earnrealmoney.game_platform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import java.util.ArrayList;

public class GamesDao {
    private AppDatabase dataBase;

    public GamesDao(Context context) {
        dataBase=new AppDatabase(context);
    }

    public void  dbTransaction(ModelDao modelDao){
        String selectQuery = "SELECT  * FROM " + "earnrealmoney" +" WHERE "
                + " game_id"+" = "+ modelDao.getGame_id();
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if(cursor.getCount()>0){
            updateDB(modelDao);
        }else{
            addDB(modelDao);
        }
         cursor.close();
        db.close();
    }


    public int addDB(ModelDao modelDao){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("game_id",modelDao.getGame_id());
        values.put("game_name", modelDao.getName());
        values.put("game_rank",modelDao.getRank());
        values.put("game_image",modelDao.getImage());
        values.put("game_plays",modelDao.getPlays());
        values.put("game_played",modelDao.getPlayed());
        values.put("game_favorited",modelDao.getFavorited());
        values.put("game_rated_sended",modelDao.getRanked_sended());
        values.put("game_liked",modelDao.getLiked());
        values.put("game_liked_sended",modelDao.getLike_seneded());
        values.put("game_favorited_sended",modelDao.getFavorite_sended());
        int id=(int) db.insert("earnrealmoney", null, values);
        db.close();
        CONSTANTS.logCat("db add = "+id);

        return id;

    }
    public int updateDB(ModelDao modelDao){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("game_id",modelDao.getGame_id());
        values.put("game_name", modelDao.getName());
        values.put("game_rank",modelDao.getRank());
        values.put("game_image",modelDao.getImage());
        values.put("game_plays",modelDao.getPlays());
        values.put("game_played",modelDao.getPlayed());
        values.put("game_favorited",modelDao.getFavorited());
        values.put("game_rated_sended",modelDao.getRanked_sended());
        values.put("game_liked",modelDao.getLiked());
        values.put("game_liked_sended",modelDao.getLike_seneded());
        values.put("game_favorited_sended",modelDao.getFavorite_sended());

        int i=  db.update("earnrealmoney", values, "id" + " = ?",
                new String[] { String.valueOf(modelDao.getId()) });
        CONSTANTS.logCat("db update  = "+i);
        db.close();
        return i;
    }


    public ArrayList<ModelDao> getGames(int played,int like,int favorite){
        ArrayList<ModelDao> games=new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + "earnrealmoney" +" WHERE "
                + " game_liked"+" = "+ like + " OR "
                + "game_favorited"+" = "+ favorite + " OR "
                + "game_played"+" = "+ played;
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ModelDao modelDao=new ModelDao();
                modelDao.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex("game_id")));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex("game_played")));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex("game_favorited_sended")));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex("game_liked_sended")));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex("game_rated_sended")));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex("game_favorited")));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex("game_liked")));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex("game_plays")));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex("game_rank")));
                modelDao.setName(cursor.getString(cursor.getColumnIndex("game_name")));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex("game_image")));
                games.add(modelDao);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return games;
    }
    public ModelDao getGamesFromID(int id){
        ModelDao modelDao=new ModelDao();
        String selectQuery = "SELECT  * FROM " + "earnrealmoney" +" WHERE "
                + " game_id"+" = "+ id;
        SQLiteDatabase db=dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                modelDao.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex("game_id")));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex("game_favorited")));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex("game_liked")));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex("game_favorited_sended")));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex("game_rated_sended")));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex("game_liked_sended")));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex("game_played")));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex("game_plays")));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex("game_rank")));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex("game_image")));
                modelDao.setName(cursor.getString(cursor.getColumnIndex("game_name")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelDao;
    }
    public boolean deleteGame(int id){
        SQLiteDatabase db=dataBase.getWritableDatabase();
        return db.delete("earnrealmoney", "id" + "=" + id, null) > 0;
    }
}
