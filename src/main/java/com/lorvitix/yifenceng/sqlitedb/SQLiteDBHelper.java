/*
 * Creates and versions the local SQLite file used by the DAOs, with a book table and a chapter
 * table whose rows nest children through parent_id and a JSON child_list_str column.
 * SQLiteOpenHelper calls onCreate when the file is first made and onUpgrade when DB_VERSION rises.
 */
package com.lorvitix.yifenceng.sqlitedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME    = "yimath.db";
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade, which discards every cached row.
     */
    private static final int    DB_VERSION = 1;
    private static final String TABLE_NAME_BOOK    = "book";
    private static final String TABLE_NAME_CHAPTER = "chapter";

    public SQLiteDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public String getTableNameBook() {
        return TABLE_NAME_BOOK;
    }

    public String getTableNameChapter() {
        return TABLE_NAME_CHAPTER;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql_str = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_BOOK + " (" +
                "id INTEGER PRIMARY KEY  NOT NULL , " +
                "parent_id INTEGER, " +
                "s_order INTEGER, " +
                "subject_id INTEGER, " +
                "grade INTEGER, " +
                "textbook_name VARCHAR, " +
                "child_list_str NTEXT )";
        db.execSQL(sql_str);
        // Chapter, section and sub-section rows all share this table; id is the primary key that
        // replace overwrites on.
        sql_str = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_CHAPTER + " (" +
                "id INTEGER PRIMARY KEY NOT NULL , " +
                "parent_id INTEGER, " +
                "textbook_id INTEGER, " +
                "s_order INTEGER, " +
                "course_id INTEGER, " +
                "s_title VARCHAR, " +
                "child_list_str NTEXT )";
        db.execSQL(sql_str);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped and then recreated through onCreate, so no data survives an
        // upgrade.
        String sql_str = "DROP TABLE IF EXISTS " + TABLE_NAME_BOOK;
        db.execSQL(sql_str);
        sql_str = "DROP TABLE IF EXISTS " + TABLE_NAME_CHAPTER;
        db.execSQL(sql_str);
        onCreate(db);
    }
}
