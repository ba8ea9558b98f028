/*
 * Shows the textbook catalogue as a foldable tree in a RecyclerView and syncs the user's progress
 * to a chosen lesson. initContent sets up the toolbar and the list. initNet then fetches the book
 * list, builds a RootNode tree with TreeBuilder and binds the tree's visible flat index to
 * LookAtTeachingAdapter. The adapter picks one of five view holders by node class, and each holder
 * attaches a click listener that folds or unfolds its node and refreshes the list. Section and
 * section-detail clicks call requestSyncteaching, which on success opens RecommendedJobActivity
 * with the chosen ids.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.okayj.util.DataNode;
import cn.okayj.util.NodeFlatIndex;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.LookAtTeachingEvent;
import com.lorvitix.yifenceng.assign.model.ChapterNode;
import com.lorvitix.yifenceng.assign.model.RootNode;
import com.lorvitix.yifenceng.assign.model.SectionDetailNode;
import com.lorvitix.yifenceng.assign.model.SectionNode;
import com.lorvitix.yifenceng.assign.model.TeachingVersionNode;
import com.lorvitix.yifenceng.assign.model.TextBookNode;
import com.lorvitix.yifenceng.assign.model.TreeBuilder;
import com.lorvitix.yifenceng.assign.utils.SimpleDividerDecoration;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.TextBookList;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LookAtTeachingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Left package-private because the click listeners in this package read it to refresh the
     * adapter. It is null until initView assigns it.
     */
    RecyclerView recyclerView;
    /**
     * 根节点
     */
    private RootNode rootNode;
    /**
     * 根节点展开后对应的展开节点列表，该集合与RecyclerView Adapter绑定
     */
    private NodeFlatIndex.VisibleFlatIndex index;
    private static final int LOOKATTEACHING_LIST = 5486654;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContent dereferences toolbar, so toolbar must already be bound when this line runs.
        initContent();

    }

    @Override
    protected void initContent() {
        toolbar.setTitle("选择章节");
        toolbar.setLeftOnClickListener(new ToolbarBackClickListener(this));
        // initView must come before initNet, because the request's success callback sets the
        // adapter on the recyclerView that initView assigns.
        initView();
        initNet();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookatteaching;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this));
    }

    @Override
    public void initListener() {
    }

    //请求服务器获取教材列表
    private void initNet() {
        // The dialog is closed in both callbacks, on failure and on success.
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getBooksList();
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                // A failed request only closes the dialog and shows no toast. No adapter is
                // attached, so the list stays empty.
                LookAtTeachingActivity.this.disMissDialog();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LookAtTeachingActivity.this.disMissDialog();
                String json = data;
                try {
                    Gson gson = new Gson();
                    TextBookList lookAtTeaching = gson.fromJson(json, TextBookList.class);
                    // Only the first data entry is used. An empty data list or a null getData()
                    // throws, and the catch below turns that into the error toast.
                    List<TextBookList.DataBean.SubBeanXX> groupList = lookAtTeaching.getData().get(0).getSub();
                    // A null sub list leaves the screen without an adapter and shows no toast.
                    if (groupList != null) {
                        rootNode = TreeBuilder.buildRootNode(groupList);
                        NodeFlatIndex nodeFlatIndex = rootNode.getFlatIndex();
                        //忽略根节点
                        nodeFlatIndex.ignoreRoot(true);
                        // index must be set before the adapter is attached, because the adapter
                        // reads it for the row count, the view type and binding.
                        index = nodeFlatIndex.getVisibleIndex();
                        recyclerView.setAdapter(new LookAtTeachingAdapter(LookAtTeachingActivity.this));
                    }

                } catch (Exception e) {
                    // Parse failures are logged and a toast is shown. No adapter is attached.
                    LogUtils.e(e);
                    NToast.shortToast(LookAtTeachingActivity.this, "获取教材列表失败");
                }
            }
        });

    }

    //请求服务器同步至当前教材
    final void requestSyncteaching(final String textbook, final String section, final String sub_section, String point) {
        // The section and section-detail click listeners call this, and a section click passes an
        // empty point. textbook, section and sub_section are final because the success callback
        // reads them.
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).syncTeaching(textbook, section, sub_section, point);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LookAtTeachingActivity.this.disMissDialog();
                // Unlike initNet, a failed sync tells the user with a toast.
                NToast.shortToast(LookAtTeachingActivity.this, "同步进度失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                LookAtTeachingActivity.this.disMissDialog();
                try {
                    Intent intent = new Intent(LookAtTeachingActivity.this,
                            RecommendedJobActivity.class);
                    Bundle bundle = new Bundle();
                    // The keys differ from the parameter names: sub_section is stored under
                    // "sub_sections" and textbook under "chapter". point is not forwarded.
                    bundle.putString("sub_sections", sub_section);
                    bundle.putString("section", section);
                    bundle.putString("chapter", textbook);
                    intent.putExtras(bundle);
                    // This activity is not finished here. It stays open until onEventMainThread
                    // receives a LookAtTeachingEvent or the user goes back.
                    startActivity(intent);
                } catch (Exception e) {
                    // A failure to start the next screen is only logged; the dialog has already
                    // been closed.
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * Renders the visible index. Each row's layout resource id doubles as its view type, so
     * onCreateViewHolder can inflate it directly.
     */
    private class LookAtTeachingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private Context context;

        public LookAtTeachingAdapter(Context context) {
            this.context = context;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is a layout id returned by getItemViewType, so it is inflated as is.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            BaseViewHolder holder;
            switch (viewType) {
                case ItemViewHolder.LAYOUT:
                    holder = new ItemViewHolder(view);
                    break;
                case ChildGroupViewHolder.LAYOUT:
                    holder = new ChildGroupViewHolder(view);
                    break;
                case GroupViewHolder.LAYOUT:
                    holder = new GroupViewHolder(view);
                    break;
                case ItemViewHolder2.LAYOUT:
                    holder = new ItemViewHolder2(view);
                    break;
                case ItemViewHolder3.LAYOUT:
                    holder = new ItemViewHolder3(view);
                    break;
                default:
                    // Thrown for any view type not matched by the cases above.
                    throw new IllegalStateException("unchecked view type");
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // setData casts the node to the holder's node type. The types match because
            // getItemViewType chose this holder from the same node's class.
            holder.setData(index.get(position));
        }

        @Override
        public int getItemCount() {
            // index stays null until the book list has been parsed, and a count of zero keeps the
            // list empty until then.
            return index == null ? 0 : index.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each node class maps to one holder layout. A node of any other class throws, which
            // exposes a mismatch between the tree TreeBuilder builds and this adapter.
            DataNode node = index.get(position);
            if (node instanceof ChapterNode) {
                return ItemViewHolder.LAYOUT;
            } else if (node instanceof TextBookNode) {
                return ChildGroupViewHolder.LAYOUT;
            } else if (node instanceof TeachingVersionNode) {
                return GroupViewHolder.LAYOUT;
            } else if (node instanceof SectionNode) {
                return ItemViewHolder2.LAYOUT;
            } else if (node instanceof SectionDetailNode) {
                return ItemViewHolder3.LAYOUT;
            }
            throw new IllegalStateException("unchecked data type");
        }

    }

    /*教材版本ViewHolder*/
    class GroupViewHolder extends BaseViewHolder<TeachingVersionNode> {
        /**
         * Used both as the inflated layout and as the view type for teaching-version rows.
         */
        public static final int LAYOUT = R.layout.item_teaching;
        private TextView mTextView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.content);
            // One listener is made per holder. It reads the holder's current node at click time,
            // so a recycled holder acts on whatever node it was last bound to.
            itemView.setOnClickListener(new GroupClickListener(this, LookAtTeachingActivity.this));
        }


        @Override
        protected void onDataSet(TeachingVersionNode node) {
            mTextView.setText(node.getSource().getTextbook_name());
        }
    }

    /*教材ViewHolder*/
    class ChildGroupViewHolder extends BaseViewHolder<TextBookNode> {
        public static final int LAYOUT = R.layout.item_textbook;
        private TextView mTextView;
        /**
         * ChildGroupClickListener reads this to swap the icon on each click.
         */
        ImageView iv_arrow;

        public ChildGroupViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.content);
            iv_arrow = (ImageView) itemView.findViewById(R.id.arrow);
            // The row starts with the up arrow. Only ChildGroupClickListener changes the icon
            // after that; onDataSet leaves it as it is.
            iv_arrow.setImageResource(R.drawable.jiantou_up);
            // The listener toggles the node bound at click time and updates iv_arrow to match.
            itemView.setOnClickListener(new ChildGroupClickListener(this, LookAtTeachingActivity.this));
        }


        @Override
        protected void onDataSet(TextBookNode childGroupNode) {
            mTextView.setText(childGroupNode.getSource().getTextbook_name());
        }
    }

    /*章ViewHolder*/
    class ItemViewHolder extends BaseViewHolder<ChapterNode> {
        public static final int LAYOUT = R.layout.item_chapter;
        private TextView mTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.content);
            // Clicking a chapter row toggles its fold state through ItemClickListener.
            itemView.setOnClickListener(new ItemClickListener(this, LookAtTeachingActivity.this));
        }


        @Override
        protected void onDataSet(ChapterNode itemNode) {
            mTextView.setText(itemNode.getSource().getS_title());
        }
    }
    /*课时ViewHolder*/
    class ItemViewHolder2 extends BaseViewHolder<SectionNode> {
        public static final int LAYOUT = R.layout.item_sectiontotal;
        TextView mTextView;

        public ItemViewHolder2(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.content);
            // SectionClickListener may fold the lesson or start a sync, depending on whether the
            // lesson has detail entries.
            itemView.setOnClickListener(new SectionClickListener(this, LookAtTeachingActivity.this));
        }

        @Override
        protected void onDataSet(SectionNode itemNode) {
            mTextView.setText(itemNode.getSource().getS_title());
            // The node is also kept as the TextView tag, because SectionClickListener reads it
            // from there rather than from getData.
            mTextView.setTag(itemNode);
        }
    }

    /*课时明细ViewHolder*/
    class ItemViewHolder3 extends BaseViewHolder<SectionDetailNode> {
        public static final int LAYOUT = R.layout.item_sectiondetail;
        TextView mTextView;

        public ItemViewHolder3(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.content);
            // SectionDetailClickListener starts a sync for the detail point bound to this row.
            itemView.setOnClickListener(new SectionDetailClickListener(this, LookAtTeachingActivity.this));
        }

        @Override
        protected void onDataSet(final SectionDetailNode itemNode) {
            mTextView.setText(itemNode.getSource().getS_title());
            // SectionDetailClickListener reads the node back from this tag.
            mTextView.setTag(itemNode);
        }
    }


    /**
     * Closes this screen whenever a LookAtTeachingEvent is delivered; the event's contents are not
     * read.
     */
    public void onEventMainThread(LookAtTeachingEvent eventType) {
        finish();
    }

    /**
     * Holds the node bound to a row and passes it to the subclass for display. D is the node class
     * that the subclass accepts.
     */
    private abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
        private D data;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public BaseViewHolder setData(Object d) {
            // The cast is unchecked at run time, so a node of the wrong class would fail inside
            // the subclass's onDataSet instead of here.
            data = (D) d;
            onDataSet(data);
            return this;
        }

        protected abstract void onDataSet(D itemNode);

        public D getData() {
            return data;
        }

    }
}
