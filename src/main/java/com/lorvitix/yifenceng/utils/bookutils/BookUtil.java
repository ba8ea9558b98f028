/*
 * Keeps the textbook catalogue and the user's current position in it. A JSON catalogue of book
 * versions is parsed, cached through BookProvider, and unfolded by setList into BookDao and
 * ChapterDao tables for books, chapters, sections and subsections. A TextBookInitEvent is then
 * posted on the default EventBus. The chosen textbook, chapter, section and subsection ids and
 * names live in preferences under keys scoped to the current user and subject. The list getters
 * read those stored ids, so an id must be set before the list beneath it can be fetched, and sync
 * refreshes the stored names from the database by the stored ids.
 */
package com.lorvitix.yifenceng.utils.bookutils;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.BookVersion;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.bean.TextBookDataBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.TextBookInitEvent;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.sqlitedb.BookDao;
import com.lorvitix.yifenceng.sqlitedb.ChapterDao;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.List;

/**
 * 教材管理类
 */
public class BookUtil {
    /**
     * Suffixes for per-user, per-subject preference keys. Each getter and setter prefixes them
     * with the user id and subject id, so user "u1" and subject 3 give "u1_3_textbook_name_key".
     */
    private final static String TEXTBOOK_NAME_KEY = "textbook_name_key";
    private final static String CHAPTER_NAME_KEY = "chapter_name_key";
    private final static String SECTION_NAME_KEY = "section_name_key";
    private final static String SUBSECTION_NAME_KEY = "subsection_name_key";

    private final static String TEXTBOOK_ID_KEY = "textbook_id_key";
    private final static String CHAPTER_ID_KEY = "chapter_id_key";
    private final static String SECTION_ID_KEY = "section_id_key";
    private final static String SUBSECTION_ID_KEY = "subsection_id_key";
    /**
     * This key has no user or subject prefix, so one cached flag is shared by all users and
     * subjects on the device.
     */
    private static final String BOOK_CACHED = "book_cached";

    private static BookUtil bookUtil;

    /**
     * 获取教材管理工具类实例
     *
     * @return 教材管理工具类实例
     */
    public static BookUtil getInstance() {
        // The outer null test skips the lock once the instance exists. The inner test stops two
        // threads that both passed the outer test from each creating an instance.
        if (null == bookUtil) {
            synchronized (BookUtil.class) {
                if (null == bookUtil) {
                    bookUtil = new BookUtil();
                }
            }
        }
        return bookUtil;
    }

    public BookUtil setBookVersion(String data) {
        // Parsing runs on the caller's thread, and any exception Gson throws for malformed JSON is
        // not caught here. Only non-empty data starts the import, so null or empty data leaves the
        // stored catalogue untouched.
        final TextBookDataBean bean = new Gson().fromJson(data, TextBookDataBean.class);
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    setBookVersion(bean.getData());
                }
            }).start();
        }
        // Returns before the background thread finishes. The tables are filled only by the time
        // TextBookInitEvent is posted.
        return this;
    }

    /**
     * 设置教材列表
     *
     * @param bookVersionList 教材版本列表
     */
    public void setBookVersion(List<BookVersion> bookVersionList) {
        // Clearing first drops versions that are missing from the new list. Every removal and
        // every put commits the whole list to preferences separately.
        BookProvider bp = new BookProvider(YiMathApplication.getContext());
        bp.clear();
        for (BookVersion book : bookVersionList) {
            bp.put(book);
        }
        // The database import runs only after the preference cache has been rewritten.
        setList(bookVersionList);
    }

    /**
     * 获取教材版本列表
     *
     * @return 教材版本列表
     */
    @Deprecated
    public List<BookVersion> getBookVersionList() {
        BookProvider bp = new BookProvider(YiMathApplication.getContext());
        List<BookVersion> bookList = null;
        // getAll re-parses the stored JSON on each call, up to three times here. Only when the
        // cache is null or empty does the bundled textbook.json asset serve as the fallback.
        if (bp.getAll() != null && !bp.getAll().isEmpty()) {
            LogUtils.e("textbook---------------网络");
            bookList = bp.getAll();
        } else {
            LogUtils.e("textbook---------------本地");
            bookList = getDataFromLocal();
        }
        return bookList;
    }

    /**
     * 读取本地教材数据
     *
     * @return 教材版本列表
     */
    @Deprecated
    private static List<BookVersion> getDataFromLocal() {
        List<BookVersion> list = null;
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = YiMathApplication.getContext().getAssets().open("textbook.json");
            // The buffer is sized from available(), and each chunk read is decoded as UTF-8 and
            // appended. Any failure, such as a missing asset, a read error or a parse error, is
            // printed, and the method returns null.
            byte[] buf = new byte[is.available()];
            int len;
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "utf-8"));
            }
            is.close();
            String result = sb.toString();
            // The asset uses the same TextBookDataBean wrapper that setBookVersion(String) parses.
            list = distributeData(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 解析数据
     *
     * @return 解析后的BookList
     */
    private static List<BookVersion> distributeData(String result) {
        List<BookVersion> list = null;
        try {
            TextBookDataBean bean = new Gson().fromJson(result, TextBookDataBean.class);
            // If Gson yields a null bean, getData throws NullPointerException. That is caught
            // together with parse errors, so either case returns null instead of propagating.
            list = bean.getData();
        } catch (Exception e) {
            LogUtils.e("解析失败");
        }
        return list;
    }

    /**
     * 获取当前教材名称
     *
     * @return 获取当前教材名称
     */
    public String getTextbookName() {
        // A different user or subject reads a different key, so each user-subject pair keeps its
        // own current textbook, chapter, section and subsection.
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + TEXTBOOK_NAME_KEY);
    }

    /**
     * 获取当前章名称
     *
     * @return 获取当前章名称
     */
    public String getChapterName() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + CHAPTER_NAME_KEY);
    }

    /**
     * 获取当前节名称
     *
     * @return 获取当前节名称
     */
    public String getSectionName() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SECTION_NAME_KEY);
    }

    /**
     * 获取当前小节名称
     *
     * @return 获取当前小节名称
     */
    public String getSubsectionName() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SUBSECTION_NAME_KEY);
    }

    /**
     * 设置当前教材名称
     *
     * @param textbookName 教材名称
     */
    public void setTextbookName(String textbookName) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + TEXTBOOK_NAME_KEY, textbookName);
    }

    /**
     * 设置当前章名称
     *
     * @param chapterName 章名称
     */
    public void setChapterName(String chapterName) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + CHAPTER_NAME_KEY, chapterName);
    }

    /**
     * 设置当前节名称
     *
     * @param sectionName 节名称
     */
    public void setSectionName(String sectionName) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SECTION_NAME_KEY, sectionName);
    }

    /**
     * 设置当前小节名称
     *
     * @param subsectionName 小节名称
     */
    public void setSubsectionName(String subsectionName) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SUBSECTION_NAME_KEY, subsectionName);
    }

    /**
     * 获取当前教材Id
     *
     * @return 获取当前教材Id
     */
    public String getTextbookId() {
        // Ids and names are stored under separate keys. Setting an id does not change the stored
        // name; sync rebuilds the names from the ids.
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + TEXTBOOK_ID_KEY);
    }

    /**
     * 获取当前章Id
     *
     * @return 获取当前章Id
     */
    public String getChapterId() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + CHAPTER_ID_KEY);
    }

    /**
     * 获取当前节Id
     *
     * @return 获取当前节Id
     */
    public String getSectionId() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SECTION_ID_KEY);
    }

    /**
     * 获取当前小节Id
     *
     * @return 获取当前小节Id
     */
    public String getSubsectionId() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SUBSECTION_ID_KEY);
    }

    /**
     * 设置教材Id
     *
     * @param textbookId 教材Id
     */
    public void setTextbookId(String textbookId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + TEXTBOOK_ID_KEY, textbookId);
    }

    /**
     * 设置章Id
     *
     * @param chapterId 章Id
     */
    public void setChapterId(String chapterId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + CHAPTER_ID_KEY, chapterId);
    }

    /**
     * 设置节Id
     *
     * @param sectionId 节Id
     */
    public void setSectionId(String sectionId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SECTION_ID_KEY, sectionId);
    }

    /**
     * 设置小节Id
     *
     * @param subsectionId 小节Id
     */
    public void setSubsectionId(String subsectionId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_" + SUBSECTION_ID_KEY, subsectionId);
    }

    /**
     * 获取该科目下的教材列表
     *
     * @return 教材列表
     */
    public List<BookBean> getBookList() {

        // getUserBean must return a user here, because getType is called on the result directly.
        int type = new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getType();
        // 用户类型为2时取该科目全部教材，否则按年级和科目取
        List<BookBean> list = type == 2 ?
                new BookDao(YiMathApplication.getContext()).getSubjectAllData(String.valueOf(SubjectUtil.getInstance().getSubjectId()))
                :
                new BookDao(YiMathApplication.getContext()).getGradeSubjectAllData("" + SubjectUtil.getInstance().getGrade(),
                        "" + SubjectUtil.getInstance().getSubjectId());
        return list;
    }

    /**
     * 获取该教材下的章节列表
     *
     * @return 章节列表
     */
    public List<ChapterBean> getChapterList() {
        // Uses the stored textbook id, so setTextbookId must already have run for this user and
        // subject.
        return new ChapterDao(YiMathApplication.getContext()).getChapterList(getTextbookId());
    }

    /**
     * 获取该教材下的章节列表
     *
     * @return 章节列表
     */
    public List<ChapterBean> getTempChapterList() {
        return new ChapterDao(YiMathApplication.getContext()).getTempChapterList(getTextbookId());
    }

    /**
     * 获取该章下的节列表
     *
     * @return 节列表
     */
    public List<SectionBean> getSectionList() {
        // Follows the stored chapter id, not the stored textbook id. A chapter id left over from
        // another textbook still selects that chapter's sections.
        return new ChapterDao(YiMathApplication.getContext()).getSectionList(getChapterId());
    }

    /**
     * 获取该节下的小节列表
     *
     * @return 小节列表
     */
    public List<SubSectionBean> getSubSectionList() {
        // Follows the stored section id in the same way.
        return new ChapterDao(YiMathApplication.getContext()).getSubSectionList(getSectionId());
    }

    /**
     * 设置该科目下的教材列表
     *
     * @param list 教材列表
     */
    @Deprecated
    public void setBookList(List<BookBean> list) {
        // Rewrites the preference cache. clear removes each stored entry one at a time, then save
        // puts each new item, with a commit after every single change.
        BookListProvider bp = new BookListProvider(YiMathApplication.getContext());
        bp.clear();
        bp.save(list);
    }

    /**
     * 设置该教材下的章节列表
     *
     * @param list 章节列表
     */
    @Deprecated
    public void setChapterList(List<ChapterBean> list) {
        // ChapterListProvider keys entries by Integer.parseInt of the id, so a non-numeric chapter
        // id throws NumberFormatException here.
        ChapterListProvider bp = new ChapterListProvider(YiMathApplication.getContext());
        bp.clear();
        bp.save(list);
    }

    /**
     * 设置该章下的节列表
     *
     * @param list 节列表
     */
    @Deprecated
    public void setSectionList(List<SectionBean> list) {
        SectionListProvider bp = new SectionListProvider(YiMathApplication.getContext());
        bp.clear();
        bp.save(list);
    }

    /**
     * 设置该节下的小节列表
     *
     * @param list 小节列表
     */
    @Deprecated
    public void setSubSectionList(List<SubSectionBean> list) {
        SubSectionListProvider bp = new SubSectionListProvider(YiMathApplication.getContext());
        bp.clear();
        bp.save(list);
    }

    /**
     * Walks the tree from versions to books to chapters (a book's getSection) to sections to
     * subsections, writing each level through the DAOs. Chapter and section children are skipped
     * when null or empty. Each book's getSection list must be non-null, because it is iterated
     * directly.
     */
    private void setList(List<BookVersion> bookVersionList) {
        BookDao bookDao = new BookDao(YiMathApplication.getContext());
        ChapterDao chapterDao = new ChapterDao(YiMathApplication.getContext());
        for (int i = 0; i < bookVersionList.size(); i++) {
            List<BookBean> list = bookVersionList.get(i).getSub();
            // All books of a version are saved in one call before any of their chapters.
            bookDao.saveBookList(list);
            for (int j = 0; j < bookVersionList.get(i).getSub().size(); j++) {
                BookBean bookBean = bookVersionList.get(i).getSub().get(j);
                for (int k = 0; k < bookBean.getSection().size(); k++) {
                    ChapterBean chapterBean = bookBean.getSection().get(k);
                    chapterDao.putChapter(chapterBean);
                    if (chapterBean.getSub() != null && chapterBean.getSub().size() > 0) {
                        for (int m = 0; m < chapterBean.getSub().size(); m++) {
                            SectionBean sectionBean = chapterBean.getSub().get(m);
                            chapterDao.putSection(sectionBean);
                            if (sectionBean.getSub() != null && sectionBean.getSub().size() > 0) {
                                for (int n = 0; n < sectionBean.getSub().size(); n++) {
                                    SubSectionBean subSectionBean = sectionBean.getSub().get(n);
                                    chapterDao.putSubSection(subSectionBean);
                                }
                            }
                        }
                    }
                }
            }
        }
        TextBookInitEvent textBookInitEvent = new TextBookInitEvent();
        // needRefresh is true only while the shared flag is unset. On the first import
        // getBookCached gives false, so needRefresh is true and the flag is then set. Later
        // imports post false until setBookCached(false) is called.
        textBookInitEvent.setNeedRefresh(!getBookCached());
        // Posted on whatever thread ran setList, which is the background thread when the import
        // was started by setBookVersion(String).
        EventBus.getDefault().post(textBookInitEvent);
        setBookCached(true);
    }

    public boolean getBookCached() {
        // Returns false when the flag has never been written.
        return PreferencesUtils.getBoolean(YiMathApplication.getContext(), BOOK_CACHED, false);
    }

    public static boolean setBookCached(boolean showed) {
        return PreferencesUtils.putBoolean(YiMathApplication.getContext(), BOOK_CACHED, showed);
    }

    /**
     * 按当前保存的Id从数据库读取名称并保存
     */
    public void sync() {
        // Each lookup has its own try block. A missing record, which throws when its getter is
        // called on null, blanks only that one name and leaves the others intact.
        String TEXTBOOKID = getTextbookId();
        String CHAPTERID = getChapterId();
        String SECTIONID = getSectionId();
        String SUBSECTIONID = getSubsectionId();

        String TEXTBOOK_NAME = null;
        String CHAPTER_NAME = null;
        String SECTION_NAME = null;
        String SUBSECTIONID_NAME = null;

        BookDao bookDao = new BookDao(YiMathApplication.getContext());
        ChapterDao chapterDao = new ChapterDao(YiMathApplication.getContext());
        try {
            TEXTBOOK_NAME = bookDao.getBook(TEXTBOOKID).getTextbook_name();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CHAPTER_NAME = chapterDao.getChapter(CHAPTERID).getS_title();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SECTION_NAME = chapterDao.getSection(SECTIONID).getS_title();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SUBSECTIONID_NAME = chapterDao.getSubSection(SUBSECTIONID).getS_title();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null names are stored as empty strings, so after a sync every name key holds a string.
        if (TEXTBOOK_NAME == null) {
            TEXTBOOK_NAME = "";
        }
        setTextbookName(TEXTBOOK_NAME);
        if (CHAPTER_NAME == null) {
            CHAPTER_NAME = "";
        }
        setChapterName(CHAPTER_NAME);
        if (SECTION_NAME == null) {
            SECTION_NAME = "";
        }
        setSectionName(SECTION_NAME);

        if (SUBSECTIONID_NAME == null) {
            SUBSECTIONID_NAME = "";
        }
        setSubsectionName(SUBSECTIONID_NAME);

    }

    public static String getChapterHeader(String chapterTitle) {
        String header = "";
        try {
            // Returns the text before the first "、": "Chapter 1、Sets" gives "Chapter 1". A title
            // with no "、" comes back whole. A null title gives "" through the caught
            // NullPointerException.
            header = chapterTitle.split("、")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }


}
