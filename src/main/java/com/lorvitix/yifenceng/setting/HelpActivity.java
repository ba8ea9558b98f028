/*
 * Shows a help screen as an expandable list of five section titles, each opening to one block of
 * HTML answers. initTitle sets up the toolbar, fills two lists and creates HelpAdapter;
 * initListener attaches that adapter. initTitle must therefore run first, or the list is given a
 * null adapter. HelpAdapter takes its titles and content from the index-aligned arrays mTitleStrs
 * and mContentStrs and renders each child's HTML through Html.fromHtml.
 */
package com.lorvitix.yifenceng.setting;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    /**
     * Filled by ButterKnife from the layout, so these fields cannot be private and stay null until
     * binding has run.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.exlv_select_help)
    ExpandableListView mExpandableListView;
    //需要展示的标题列表
    private ArrayList<String> mTitleList;
    //需要展示的内容列表
    private ArrayList<String> mContentList;

    /**
     * Created in initTitle and attached to the list in initListener.
     */
    private HelpAdapter mHelpAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("帮助");
        // The left toolbar button finishes this activity through BackClickListener.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        // The adapter only reads these lists for their sizes in log output; displayed titles and
        // content come from mTitleStrs and mContentStrs.
        mTitleList = new ArrayList<>();
        mTitleList.add("下载");
        mTitleList.add("登陆与注册");
        mTitleList.add("关于作业");
        mTitleList.add("其他问题");
        mContentList = new ArrayList<>();
        mContentList.add("<h3>1.应该下载哪个易教学？</h3>\n" +
                "  <p>如果您是老师，请您下载易教学【老师端】；如果您是学生，请您下载易教学【学生端】；区别：老师端进入后有非常明显的【布置作业】功能。</p>\n" +
                "<h3>2.在哪里下载易教学老师端？</h3>\n" +
                "  <p>（1）Andriod手机/平板：可以在豌豆荚、360手机助手等各大应用商店内搜索下载“易教学老师端”<br>" +
                "（2）苹果手机/平板：在App Store中搜索下载“易教学老师端”（输入识别码进行下载）；<br>" +
                "（3）官网下载：在手机/平板的浏览器内输入（网址未开通），在易教学官网的最底部下载安装老师端。</p>");
        mContentList.add("w");
        mContentList.add("e");
        mContentList.add("r");
        //去除指示器
        mExpandableListView.setGroupIndicator(null);

        mHelpAdapter = new HelpAdapter();
    }

    @Override
    public void initListener() {
        mExpandableListView.setAdapter(mHelpAdapter);
        // Returning true marks every child click as handled, so the list takes no further action
        // on it.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;
            }
        });
    }

    @Override
    protected String eventCollect() {
        return "37";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
    * group TextView的显示
    * */
    private TextView getTextView() {
        // AbsListView.LayoutParams are used because the view is meant to be a row inside the
        // expandable list.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Padding is in pixels, so the indent looks narrower on denser screens; text size 15 is in
        // sp.
        textView.setPadding(80, 0, 0, 0);
        textView.setTextSize(15);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * Each group has exactly one child, and group i and its child both map to index i of the outer
     * arrays.
     */
    public class HelpAdapter extends BaseExpandableListAdapter {

        /**
         * Observers are not stored, so a data-change notification has nothing to reach and the
         * list keeps its first content.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public int getGroupCount() {
            Log.e("count", mTitleList.size() + "");
            // Returns 5, the length of mTitleStrs, while the log line prints the size of
            // mTitleList, which is 4.
            return mTitleStrs.length;
        }

        @Override
        public int getChildrenCount(int i) {
            Log.e("count", mContentList.size() + "");
            return 1;
        }

        @Override
        public Object getGroup(int i) {
            return mTitleStrs[i];
        }

        @Override
        public Object getChild(int i, int i1) {
            // The child position is ignored because each group has one child; for example, group 2
            // returns the homework section of mContentStrs.
            return mContentStrs[i];
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the view passed in for reuse is not used.
            View rootView = UIUtils.inflate(R.layout.list_item_help_title);
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_help_item_title);
            tvName.setText(mTitleStrs[i]);
            return rootView;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            View rootView = UIUtils.inflate(R.layout.list_item_help_content);
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_help_item_content);
            // Html.fromHtml turns the h3, p and br tags into styled text.
            tvName.setText(Html.fromHtml(mContentStrs[i]));
            return rootView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Always reports non-empty, whatever getGroupCount returns.
            return false;
        }

        @Override
        public void onGroupExpanded(int i) {

        }

        @Override
        public void onGroupCollapsed(int i) {

        }

        @Override
        public long getCombinedChildId(long l, long l1) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long l) {
            return 0;
        }
    }

    /**
     * Group titles in display order; must have the same length as mContentStrs, or getChild and
     * getChildView index past its end.
     */
    private String[] mTitleStrs = {"下载", "登陆与注册", "关于作业", "关于个人", "其他问题"};

    /**
     * One HTML string per title, in the same order as mTitleStrs.
     */
    private String[] mContentStrs = {"<h3>1.应该下载哪个易分层？</h3>\n" +
            "  <p>如果您是老师，请您下载易分层【老师端】；如果您是学生，请您下载易分层【学生端】；区别：老师端进入后有非常明显的【布置作业】功能。</p>\n" +
            "<h3>2.在哪里下载易分层老师端？</h3>\n" +
            "  <p>（1）Andriod手机/平板：可以在豌豆荚、360手机助手等各大应用商店内搜索下载“易分层老师端”<br>" +
            "（2）苹果手机/平板：在App Store中搜索下载“易分层老师端”（输入识别码进行下载）；<br>" +
            "（3）官网下载：在手机/平板的浏览器内输入（网址未开通），在易分层官网的最底部下载安装老师端。</p>\n" +
            "<h3>3.易分层有没有网页版？</h3>\n" +
            "<p>\n" +
            "老师有网页版；学生没有网页版。</p>",
            "<h3>1.如何免注册</h3>\n" +
                    "<p>您首次登录，可选择第三方登录，微信、QQ、微博账号绑定登录即可。</p>" +
                    "<h3>2.是否只能用手机号码注册？姓名也要填写真实的吗？</h3>\n" +
                    "<p>为了保护您的隐私安全，防止有人使用您的手机号恶意注册，需要您用真实手机号码进行注册。为了方便您的管理，并且不会给学生带来额外困扰，建议您也使用真实姓名。</p>\n" +
                    "<h3>忘记密码怎么办？</h3>\n" +
                    "<p>（1）.可进入登录界面，点击忘记密码通过手机接收验证码进行修改密码。<br>" +
                    "（2）.如果手机不能接收验证码，可回答之前填写的信息验证身份，帮助更换密码。</p>\n",
            "<h3>1.如何布置作业</h3>\n" +
                    "<p>首先，您可以在【布置作业】界面选择您想要布置的作业题目。选择依次为：<br>" +
                    "（1）.我们分层为你排列资源入口，点击进入相应层级的资源<br>" +
                    "（2）.热门资源推荐采纳人数最多的资源<br>" +
                    "（3）.我们为您分类好题组，按照章节的题目</p>",
            "<h3>1.如何修改自己的姓名/科目/教学年级</h3>\n" +
                    "<p>\n" +
                    "在【同步教学】的界面，点击自己的姓名（头像旁边）进入个人设置界面，可以对自己的姓名/科目/教学年级/所在学校进行修改。</p>\n" +
                    "<h3>2.如何修改密码？</h3>\n" +
                    "<p>\n" +
                    "您可以在【我】的界面点击【设置】，进入后选择【修改密码】。</p>\n" +
                    "<h3>3.如何清除缓存</h3>\n" +
                    "<p>\n" +
                    "您可以在【我】的界面点击【设置】，进入后选择【清除缓存】。</p>\n",
            "<h3>1.目前支持横屏使用？</h3>\n" +
                    "<p>目前不支持。</p>\n" +
                    "<h3>2.想给易教学提建议？</h3>\n" +
                    "<p>请您拨打我们的客服电话：010-55501234（周一至周五8.30-5.30），我们会倾听老师您的宝贵意见。</p>"
    };
}
