/*
 * Launches the app logged in, then walks the book singleton down one level at a time: it reads the
 * book titles, sets textbook 101 and reads its chapters, then sets chapter 1011 and reads its
 * sections.
 */
package com.lorvitix.yifenceng.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app loads assets/textbook.json into the book tables at start; the books answer by subject and id. */
@RunWith(RobolectricTestRunner.class)
public class TextbookTest {

    /**
     * Maps each bean to its title: a BookBean gives its textbook name, a ChapterBean its s_title,
     * and anything else is cast to SectionBean, so any other type throws ClassCastException.
     */
    private static List<String> names(List<?> beans) {
        List<String> names = new ArrayList<>();
        for (Object bean : beans) {
            names.add(bean instanceof BookBean ? ((BookBean) bean).getTextbook_name()
                    : bean instanceof ChapterBean ? ((ChapterBean) bean).getS_title() : ((SectionBean) bean).getS_title());
        }
        return names;
    }

    @Test
    public void booksChaptersAndSectionsComeFromTheBundledTextbooks() {
        // The launch loads the books at start, so it comes before BookUtil is read.
        AppHost.launchLoggedIn("13800000001", "123456");
        BookUtil books = BookUtil.getInstance();
        List<String> textbooks = names(books.getBookList());
        // Checking the joined list rejects any title that merely contains 物理, not only an exact
        // match.
        assertTrue(textbooks.toString(), textbooks.contains("数学七年级上册") && !textbooks.toString().contains("物理"));
        books.setTextbookId("101");
        assertEquals("第一章、有理数", names(books.getChapterList()).get(0));
        books.setChapterId("1011");
        // Comparing the whole list as text checks the order and count of the sections, not just
        // that they are present.
        assertEquals("[1.1 正数和负数, 1.2 有理数, 1.3 有理数的加减法]", names(books.getSectionList()).toString());
    }
}
