/*
 * Caches a three-level tree of chapters, sections and sub-sections as rows of one SQLite table,
 * reached through SQLiteDBHelper, and rebuilds beans from those rows. The put methods write one
 * node each with replace keyed on id, storing its children as a JSON string in child_list_str. The
 * get methods query by textbook_id, parent_id or id, ordered by s_order where they return lists,
 * and hand each row to the parse method for the level asked for, which decodes that JSON back into
 * child beans. Every public call opens its own database handle and closes it before returning, so
 * no connection is held between calls. Lookups return null for an empty key, for no rows or for
 * any exception.
 */
package com.lorvitix.yifenceng.sqlitedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChapterDao {

    /**
     * Columns read by every query; the entry holding a comma is written into the SELECT list as it
     * stands, so it selects both child_list_str and s_order, which the parse methods need.
     */
    private final String[] ORDER_COLUMNS = {"id", "parent_id", "s_title", "child_list_str,s_order", "textbook_id", "course_id"};

    private Context context;
    /**
     * Created once per DAO; each public method asks it for a fresh database handle and closes that
     * handle itself.
     */
    private SQLiteDBHelper sqLiteDBHelper;

    public ChapterDao(Context context) {
        this.context = context;
        sqLiteDBHelper = new SQLiteDBHelper(context);
    }

    /**
     * Builds a chapter from the cursor's current row, turning integer columns into strings, so an
     * id of 12 becomes "12".
     */
    private ChapterBean parseChapterBean(Cursor cursor) {
        ChapterBean chapterBean = new ChapterBean();
        chapterBean.setId("" + cursor.getInt(cursor.getColumnIndex("id")));
        chapterBean.setParent_id("" + cursor.getInt(cursor.getColumnIndex("parent_id")));
        chapterBean.setS_title(cursor.getString(cursor.getColumnIndex("s_title")));
        // Decodes child_list_str as sections; the list stays null when the column is NULL.
        chapterBean.setSub(getDataFromLocal2SectionBean(cursor));
        chapterBean.setS_order("" + cursor.getInt(cursor.getColumnIndex("s_order")));
        chapterBean.setTextbook_id("" + cursor.getInt(cursor.getColumnIndex("textbook_id")));
        return chapterBean;
    }

    /**
     * Same as parseChapterBean but without textbook_id, and with child_list_str decoded as
     * sub-sections, one level down.
     */
    private SectionBean parseSectionBean(Cursor cursor) {
        SectionBean section = new SectionBean();
        section.setId("" + cursor.getInt(cursor.getColumnIndex("id")));
        section.setParent_id("" + cursor.getInt(cursor.getColumnIndex("parent_id")));
        section.setS_title(cursor.getString(cursor.getColumnIndex("s_title")));
        section.setSub(getDataFromLocal2SubSectionBean(cursor));
        section.setS_order("" + cursor.getInt(cursor.getColumnIndex("s_order")));
        return section;
    }

    /**
     * Leaf level: reads no child_list_str, so a sub-section bean never carries children.
     */
    private SubSectionBean parseSubSectionBean(Cursor cursor) {
        SubSectionBean section = new SubSectionBean();
        section.setId("" + cursor.getInt(cursor.getColumnIndex("id")));
        section.setParent_id("" + cursor.getInt(cursor.getColumnIndex("parent_id")));
        section.setS_title(cursor.getString(cursor.getColumnIndex("s_title")));
        section.setS_order("" + cursor.getInt(cursor.getColumnIndex("s_order")));
        return section;
    }

    /**
     * Returns null rather than an empty list when the row has no stored JSON; the TypeToken
     * captures List<SectionBean> as a runtime Type so the decoder knows the element class.
     */
    private List<SectionBean> getDataFromLocal2SectionBean(Cursor cursor) {
        String str = cursor.getString(cursor.getColumnIndex("child_list_str"));
        List<SectionBean> dataArrayList = null;
        if (str != null) {
            dataArrayList = JSONUtil.fromJson(str, new TypeToken<List<SectionBean>>() {
            }.getType());
        }
        return dataArrayList;

    }
    /**
     * Same decoding as above, for the sub-section level.
     */
    private List<SubSectionBean> getDataFromLocal2SubSectionBean(Cursor cursor) {
        String str = cursor.getString(cursor.getColumnIndex("child_list_str"));
        List<SubSectionBean> dataArrayList = null;
        if (str != null) {
            dataArrayList = JSONUtil.fromJson(str, new TypeToken<List<SubSectionBean>>() {
            }.getType());
        }
        return dataArrayList;

    }
    /**
     * Ids and order are parsed with Integer.parseInt, so a null or non-numeric value throws
     * NumberFormatException out of this method before the database is opened. replace deletes any
     * row with the same id and inserts the new one, so writing a chapter again overwrites it in
     * full, including its child JSON.
     */
    public void putChapter(ChapterBean chapterBean) {
        ContentValues cv = new ContentValues();
        cv.put("id", Integer.parseInt(chapterBean.getId()));
        cv.put("parent_id", Integer.parseInt(chapterBean.getParent_id()));
        cv.put("textbook_id", Integer.parseInt(chapterBean.getTextbook_id()));
        cv.put("s_order", Integer.parseInt(chapterBean.getS_order()));
        cv.put("s_title", chapterBean.getS_title());
        cv.put("course_id", chapterBean.getCourse_id());
        cv.put("child_list_str", JSONUtil.toJSON(chapterBean.getSub()));
        SQLiteDatabase db = sqLiteDBHelper.getWritableDatabase();
        // The transaction wraps one statement; it commits at endTransaction only because
        // setTransactionSuccessful ran first, and without that call the replace would be rolled
        // back.
        db.beginTransaction();
        db.replace(sqLiteDBHelper.getTableNameChapter(), null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Sections go into the same chapter table, linked to their chapter by parent_id. No
     * textbook_id is written, so the row holds NULL there and getChapterList, which filters on
     * textbook_id, does not pick it up.
     */
    public void putSection(SectionBean sectionBean) {
        ContentValues cv = new ContentValues();
        cv.put("id", Integer.parseInt(sectionBean.getId()));
        cv.put("parent_id", Integer.parseInt(sectionBean.getParent_id()));
        cv.put("s_title", sectionBean.getS_title());
        cv.put("s_order", Integer.parseInt(sectionBean.getS_order()));
        cv.put("course_id", sectionBean.getCourse_id());
        cv.put("child_list_str", JSONUtil.toJSON(sectionBean.getSub()));
        SQLiteDatabase db = sqLiteDBHelper.getWritableDatabase();
        db.beginTransaction();
        db.replace(sqLiteDBHelper.getTableNameChapter(), null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
    /**
     * Leaf rows get neither child_list_str nor textbook_id, so both stay NULL; reading such a row
     * through parseSectionBean would give a null sub list.
     */
    public void putSubSection(SubSectionBean subSectionBean) {
        ContentValues cv = new ContentValues();
        cv.put("id", Integer.parseInt(subSectionBean.getId()));
        cv.put("parent_id", Integer.parseInt(subSectionBean.getParent_id()));
        cv.put("s_order", Integer.parseInt(subSectionBean.getS_order()));
        cv.put("s_title", subSectionBean.getS_title());
        cv.put("course_id", subSectionBean.getCourse_id());
        SQLiteDatabase db = sqLiteDBHelper.getWritableDatabase();
        db.beginTransaction();
        db.replace(sqLiteDBHelper.getTableNameChapter(), null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Returns the chapters of one book ordered by s_order, or null for an empty bookId, no
     * matching row or any exception, never an empty list. The id is bound as text; the INTEGER
     * affinity of textbook_id makes "12" match 12.
     */
    public List<ChapterBean> getChapterList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "textbook_id = ?", new String[]{bookId}, null, null, "s_order");
            if (cursor.getCount() > 0) {
                List<ChapterBean> courseTabs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ChapterBean courseTab = parseChapterBean(cursor);
                    courseTabs.add(courseTab);
                }
                return courseTabs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }

    /**
     * Children of one chapter: every row whose parent_id equals chapterId, parsed as sections with
     * their sub-section lists.
     */
    public List<SectionBean> getSectionList(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "parent_id = ?", new String[]{chapterId}, null, null, "s_order");
            if (cursor.getCount() > 0) {
                List<SectionBean> courseTabs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SectionBean courseTab = parseSectionBean(cursor);
                    courseTabs.add(courseTab);
                }
                return courseTabs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }

    /**
     * Runs the same parent_id query as getSectionList; only the parsing differs, so the method the
     * caller picks decides which level the rows are read as.
     */
    public List<SubSectionBean> getSubSectionList(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "parent_id = ?", new String[]{sectionId}, null, null, "s_order");
            if (cursor.getCount() > 0) {
                List<SubSectionBean> courseTabs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    SubSectionBean courseTab = parseSubSectionBean(cursor);
                    courseTabs.add(courseTab);
                }
                return courseTabs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }
    /**
     * Single lookup by the primary key id, so at most one row matches; moveToFirst positions the
     * cursor on it before parsing. The query does not check the level, so any row with that id is
     * read as a chapter.
     */
    public ChapterBean getChapter(String chapterId) {
        if (TextUtils.isEmpty(chapterId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "id = ?", new String[]{chapterId}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                ChapterBean chapterBean = parseChapterBean(cursor);
                return chapterBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }
    /**
     * Same id query as getChapter, read as a section with its sub-section children.
     */
    public SectionBean getSection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "id = ?", new String[]{sectionId}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                SectionBean sectionBean = parseSectionBean(cursor);
                return sectionBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }
    /**
     * Same id query again, read as a leaf without children.
     */
    public SubSectionBean getSubSection(String subSectionId) {
        if (TextUtils.isEmpty(subSectionId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "id = ?", new String[]{subSectionId}, null, null, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                SubSectionBean subSectionBean = parseSubSectionBean(cursor);
                return subSectionBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }
    /**
     * Same query as getChapterList, but flags as checked each chapter whose id equals the chapter
     * id held by BookUtil. Example: with chapter ids "3" and "7" and a held id "7", only the
     * second bean gets setChecked(true).
     */
    public List<ChapterBean> getTempChapterList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = sqLiteDBHelper.getReadableDatabase();
            cursor = db.query(sqLiteDBHelper.getTableNameChapter(), ORDER_COLUMNS, "textbook_id = ?", new String[]{bookId}, null, null, "s_order");
            if (cursor.getCount() > 0) {
                List<ChapterBean> chapterBeanList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ChapterBean chapterBean = parseChapterBean(cursor);
                    // getId() is built from an int and so is never null, which keeps this equals
                    // call from throwing; a null held id simply matches nothing.
                    if (chapterBean.getId().equals(BookUtil.getInstance().getChapterId())) {
                        chapterBean.setChecked(true);
                    }
                    chapterBeanList.add(chapterBean);
                }
                return chapterBeanList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return null;
    }
}
