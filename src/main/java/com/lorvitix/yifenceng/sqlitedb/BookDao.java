/*
 * Stores and reads textbook records in a local SQLite table whose name comes from SQLiteDBHelper.
 * saveBookList writes a whole list in one transaction and serialises each book's chapter list to
 * JSON. The read methods query the same table, either unfiltered or filtered by id, by subject, or
 * by grade and subject. They turn each row into a BookBean through parseBookBean, which parses
 * that JSON back into ChapterBean objects. Each save or query opens its own database handle and
 * closes it before returning. The read methods return null rather than an empty list when nothing
 * matches or an error is caught.
 */
package com.lorvitix.yifenceng.sqlitedb;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 *  教材版本数据库操作类
 */
public class BookDao {
    private Context context;
    private SQLiteDBHelper sqLiteDBHelper;

    /**
     * The entry "child_list_str,s_order" is a single string, but the query joins entries with
     * commas, so SQLite selects both columns. subject_id and grade are selected but parseBookBean
     * does not read them.
     */
    private final String[] ORDER_COLUMNS = new String[]{"id", "parent_id",
            "textbook_name", "child_list_str,s_order", "subject_id",
            "grade"};

    public BookDao(Context context) {
        this.context = context;
        this.sqLiteDBHelper = new SQLiteDBHelper(context);
    }

    /**
     * Reads the row the cursor currently points at. Integer columns are turned into strings, so an
     * id of 12 becomes "12". The cursor must include every column read here, because
     * getColumnIndex returns -1 for a missing one.
     */
    private BookBean parseBookBean(Cursor cursor) {
        BookBean bookBean = new BookBean();
        bookBean.setId(cursor.getInt(cursor.getColumnIndex("id")) + "");
        bookBean.setParent_id(cursor.getInt(cursor.getColumnIndex("parent_id")) + "");
        bookBean.setS_order(cursor.getInt(cursor.getColumnIndex("s_order")) + "");
        bookBean.setTextbook_name(cursor.getString(cursor.getColumnIndex("textbook_name")));
        bookBean.setSection(getDataFromLocal(cursor));
        return bookBean;
    }

    /**
     * 从数据库获得数据
     */
    private List<ChapterBean> getDataFromLocal(Cursor cursor) {
        // A null child_list_str gives a null section list, not an empty one.
        List<ChapterBean> knowledgeList = null;
        String sectionJson = cursor.getString(cursor.getColumnIndex("child_list_str"));
        if (sectionJson != null) {
            knowledgeList = (List<ChapterBean>) JSONUtil.fromJson(sectionJson, new TypeToken<List<ChapterBean>>() {}.getType());
        }
        return knowledgeList;
    }

    /**
     * 保存教材
     */
    public void saveBookList(List<BookBean> bookList) {
        // Opened outside the try, so a failure to open the database reaches the caller uncaught.
        SQLiteDatabase db = sqLiteDBHelper.getWritableDatabase();
        try {
            // "replace into" deletes any row that conflicts on a unique key before inserting, so
            // saving the same keys again overwrites instead of failing. The statement is compiled
            // once and rebound for each book.
            String sql = "replace into "
                    + sqLiteDBHelper.getTableNameBook()
                    + "(id,parent_id,textbook_name,child_list_str,s_order,subject_id,grade) values(?,?,?,?,?,?,?)";
            SQLiteStatement stat = db.compileStatement(sql);
            try {
                db.beginTransaction();
                try {
                    // Ids and s_order are parsed from strings. A value like "a1" throws
                    // NumberFormatException, and a null name makes bindString throw. Either way
                    // the loop exits before setTransactionSuccessful, endTransaction rolls back
                    // every book of this call, and the error is only printed.
                    for (BookBean bookBean : bookList) {
                        stat.bindLong(1,Integer.parseInt(bookBean.getId()));
                        stat.bindLong(2,Integer.parseInt(bookBean.getParent_id()));
                        stat.bindString(3,bookBean.getTextbook_name());
                        stat.bindString(4, JSONUtil.toJSON(bookBean.getSection()));
                        stat.bindLong(5,Integer.parseInt(bookBean.getS_order()));
                        stat.bindLong(6,bookBean.getSubject_id());
                        stat.bindLong(7,bookBean.getGrade());
                        stat.executeInsert();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                stat.close();
            }
        } catch (SQLException sql) {
            sql.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the handlers, so the database is closed whether saving succeeded or failed.
        db.close();
    }

    /**
     * 获得全部数据
     */
    public List<BookBean> getAllData() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            // Ordered by parent_id so that books sharing a parent come out next to each other.
            cursor = db.query(sqLiteDBHelper.getTableNameBook(), ORDER_COLUMNS,
                    null, null, null, null, "parent_id");
            // Zero rows skips the list and falls through to the final return null.
            if (cursor.getCount() > 0) {
                List<BookBean> orderList = new ArrayList<BookBean>(cursor.getCount());
                while (cursor.moveToNext()) {
                    orderList.add(parseBookBean(cursor));
                }
                return orderList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Reached both on an empty result and after a caught exception, so callers cannot tell the
        // two apart.
        return null;
    }

    /**
     * 获取数据
     */
    public BookBean getBook(String bookId) {
        // A null or empty id returns at once without opening the database.
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameBook(), ORDER_COLUMNS,
                    "id = ?", new String[]{bookId}, null, null, null);
            // Only the first matching row is parsed, even if several rows share the id.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    return parseBookBean(cursor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }

    /**
     * 获取年级和科目的全部书本
     *
     * @param grade 年级
     * @param subject_id 科目编号
     */
    public List<BookBean> getGradeSubjectAllData(String grade,String subject_id) {
        // Both arguments are bound as strings. A null grade or subject_id makes the bind throw,
        // which is caught and leads to a null result.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameBook(), ORDER_COLUMNS,
                    "grade = ? and subject_id = ?", new String[]{grade,subject_id}, null, null, "parent_id");
            if (cursor.getCount() > 0) {
                List<BookBean> orderList = new ArrayList<BookBean>(cursor.getCount());
                while (cursor.moveToNext()) {
                    orderList.add(parseBookBean(cursor));
                }
                return orderList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }

    /**
     * 获取科目的全部书本
     *
     * @param subject_id 科目编号
     */
    public List<BookBean> getSubjectAllData(String subject_id) {
        // Same flow as getGradeSubjectAllData, filtered only by subject. A null subject_id
        // likewise ends in null.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameBook(), ORDER_COLUMNS,
                    "subject_id = ?", new String[]{subject_id}, null, null, "parent_id");
            if (cursor.getCount() > 0) {
                List<BookBean> orderList = new ArrayList<BookBean>(cursor.getCount());
                while (cursor.moveToNext()) {
                    orderList.add(parseBookBean(cursor));
                }
                return orderList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }
}
