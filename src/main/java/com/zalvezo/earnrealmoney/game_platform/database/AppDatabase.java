package com.zalvezo.earnrealmoney.game_platform.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, "zalvezo", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE="CREATE TABLE "
                +"earnrealmoney"+"("
                +"id"+" INTEGER PRIMARY KEY," //0
                +"game_id"+" INTEGER," //1
                +"game_name"+" TEXT," //2
                +"game_rank"+" TEXT," //3
                +"game_image"+" TEXT," //4
                +"game_played"+" INTEGER," //5
                +"game_favorited"+" INTEGER," //6
                +"game_liked"+" INTEGER," //7
                +"game_liked_sended"+" INTEGER," //8
                +"game_favorited_sended"+" INTEGER," //9
                +"game_rated_sended"+" INTEGER," //10
                +"game_plays"+" INTEGER)"; //11

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+ "earnrealmoney");
        onCreate(db);
    }
}
