package com.fendato.encryption.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The device's store of sent encrypted texts: plain text (msg), cipher text (encry) and key (password). */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "encry_msg";
    private static MySQLiteOpenHelper instance;

    private MySQLiteOpenHelper(Context context) {
        super(context, "encryption.db", null, 1);
    }

    /** One helper; after a caller closes its database the next get*Database() opens it again. */
    public static synchronized MySQLiteOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MySQLiteOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT, encry TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
