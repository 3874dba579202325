/*
 * Creates and versions the local SQLite database, which holds one games table with one row per
 * game: its name, rank, image, play count and several int flags. GamesDao opens it through this
 * helper for every read and write.
 */
package com.zalvezo.earnrealmoney.game_platform.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        super(context, CONSTANTS.DATABASE_NAME, null, CONSTANTS.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The trailing numbers give each column's position in the table; the readers in GamesDao
        // look columns up by name instead.
        String CREATE_TABLE="CREATE TABLE "
                +CONSTANTS.TABLE_GAMES+"("
                +CONSTANTS.KEY_ID+" INTEGER PRIMARY KEY," //0
                +CONSTANTS.KEY_GAME_ID+" INTEGER," //1
                +CONSTANTS.KEY_GAME_NAME+" TEXT," //2
                +CONSTANTS.KEY_GAME_RANK+" TEXT," //3
                +CONSTANTS.KEY_GAME_IMAGE+" TEXT," //4
                +CONSTANTS.KEY_GAME_PLAYED+" INTEGER," //5
                +CONSTANTS.KEY_GAME_FAVORITED+" INTEGER," //6
                +CONSTANTS.KEY_GAME_LIKED+" INTEGER," //7
                +CONSTANTS.KEY_GAME_LIKED_SENDED+" INTEGER," //8
                +CONSTANTS.KEY_GAME_FAVORITED_SENDED+" INTEGER," //9
                +CONSTANTS.KEY_GAME_RATED_SENDED+" INTEGER," //10
                +CONSTANTS.KEY_GAME_PLAYS+" INTEGER)"; //11

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops the table and rebuilds it empty, so every stored game row is lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS "+ CONSTANTS.TABLE_GAMES);
        onCreate(db);
    }
}
