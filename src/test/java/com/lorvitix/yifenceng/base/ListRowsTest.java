/*
 * Shows a three-row BaseAdapter in a YiMathRecyclerView that has one header row. It checks two
 * things: item clicks report data positions that leave out the header, and load-more requests are
 * gated by loadMoreComplete and setNoMore. showList builds the list before each test and counts
 * onReqMore calls in reqMore.
 */
package com.lorvitix.yifenceng.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** BaseAdapter rows under YiMathRecyclerView's header rows, and its load-more. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /**
     * Three fixed rows, each bound into the platform's one-line item layout.
     */
    static class Rows extends BaseAdapter<String, BaseViewHolder> {
        Rows(Activity activity) {
            super(activity, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("甲", "乙", "丙")));
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.getTextView(android.R.id.text1).setText(item);
        }
    }

    /**
     * The list under test, its adapter, and the number of load-more requests it made.
     */
    private YiMathRecyclerView list;
    private Rows rows;
    private int reqMore;

    @Before
    public void showList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // As BaseActivity does: the click logging reads the top activity.
        AppManager.getInstance().addActivity(activity);
        list = new YiMathRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One header row, so data row i sits at layout position getHeadCount() + i.
        list.addHeaderView(new TextView(activity));
        rows = new Rows(activity);
        list.setAdapter(rows);
        list.setLoadingListener(new YiMathRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onReqMore() {
                reqMore++;
            }
        });
        activity.setContentView(list);
        // Runs the pending main-looper work so the rows are laid out and their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClickReportsTheDataPositionBelowTheHeaderRows() {
        final int[] clicked = {-1};
        rows.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked[0] = position;
            }
        });
        // With one header, layout position 2 holds data row 1; the listener must get 1 and the
        // adapter item 乙.
        RecyclerView.ViewHolder second = list.findViewHolderForLayoutPosition(list.getHeadCount() + 1);
        second.itemView.performClick();
        assertEquals(1, clicked[0]);
        assertEquals("乙", rows.getItem(clicked[0]));
    }

    @Test
    public void loadMoreAsksOnceUntilCompleteAndNeverAfterNoMore() {
        // Two idle scroll events before any completion must ask for more only once.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, reqMore);
        // loadMoreComplete lets the next idle event ask again.
        list.loadMoreComplete();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, reqMore);
        list.loadMoreComplete();
        // After setNoMore(true), an idle event must not ask again.
        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, reqMore);
    }
}
