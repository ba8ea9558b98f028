/*
 * Lets a user report errors in a question for the id passed in the launching intent. Seven toggle
 * buttons pick error categories and a text field holds the details. Each toggle flips a boolean
 * flag and restyles its button through resetButton. The commit button validates the flags, builds
 * a category string with getErrorType and sends it through commitErrorText, which closes the
 * screen on success. The toolbar's back control closes the screen through BackClickListener.
 */
package com.lorvitix.yifenceng.teacher.commiterror;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交错误内容
 *
 */

public class CommitErrorsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.bt_error_type1)
    Button btErrorType1;
    @BindView(R.id.bt_error_type2)
    Button btErrorType2;
    @BindView(R.id.bt_error_type3)
    Button btErrorType3;
    @BindView(R.id.bt_error_type4)
    Button btErrorType4;
    @BindView(R.id.bt_error_type5)
    Button btErrorType5;
    @BindView(R.id.bt_error_type6)
    Button btErrorType6;
    @BindView(R.id.bt_error_type7)
    Button btErrorType7;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.ll_commit_error)
    LinearLayout llCommitError;

    /**
     * Read from the "QuestionId" intent extra in init and sent as-is with every report;
     * getStringExtra gives null if the extra is absent.
     */
    private String questionId;
    /**
     * The first category starts selected and the other six start cleared. init does not restyle
     * any button, so resetButton first runs on a button's first tap.
     */
    private boolean errorType1 = true;
    private boolean errorType2;
    private boolean errorType3;
    private boolean errorType4;
    private boolean errorType5;
    private boolean errorType6;
    private boolean errorType7;
    /**
     * Recomputed on each commit tap and only consulted when the seventh category is selected.
     */
    private boolean isEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_errors;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    private void init() {
        questionId = getIntent().getStringExtra("QuestionId");
        toolbar.setTitle("题目报错");
        // The back control goes through BackClickListener, so the tap is logged before the
        // activity finishes.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    /**
     * ButterKnife sends all eight buttons to this one method, and the switch tells them apart by
     * id.
     */
    @OnClick({R.id.bt_error_type1, R.id.bt_error_type2, R.id.bt_error_type3, R.id.bt_error_type4,
            R.id.bt_error_type5, R.id.bt_error_type6, R.id.bt_error_type7,  R.id.bt_commit})
    public void onClick(View view) {
        // Each category case flips its flag and then restyles the same button, so a second tap
        // restores the earlier look.
        switch (view.getId()) {
            case R.id.bt_error_type1:
                errorType1 = !errorType1;
                resetButton(errorType1, btErrorType1);
                break;
            case R.id.bt_error_type2:
                errorType2 = !errorType2;
                resetButton(errorType2, btErrorType2);
                break;
            case R.id.bt_error_type3:
                errorType3 = !errorType3;
                resetButton(errorType3, btErrorType3);
                break;
            case R.id.bt_error_type4:
                errorType4 = !errorType4;
                resetButton(errorType4, btErrorType4);
                break;
            case R.id.bt_error_type5:
                errorType5 = !errorType5;
                resetButton(errorType5, btErrorType5);
                break;
            case R.id.bt_error_type6:
                errorType6 = !errorType6;
                resetButton(errorType6, btErrorType6);
                break;
            case R.id.bt_error_type7:
                errorType7 = !errorType7;
                resetButton(errorType7, btErrorType7);
                break;
            case R.id.bt_commit:
                // TextUtils.isEmpty is true for null or zero-length text only, so text made of
                // spaces counts as filled in.
                isEmpty = TextUtils.isEmpty(etText.getText());
                // At least one category is required, and details are required only with the
                // seventh; for example, categories 2 and 7 with an empty field show the details
                // toast and send nothing.
                if (!errorType1 && !errorType2 && !errorType3 && !errorType4 && !errorType5
                        && !errorType6 && !errorType7) {
                    NToast.shortToast(this,"请选择错误类型");
                } else if (errorType7 && isEmpty) {
                    NToast.shortToast(this,"请填写错误详情");
                } else {
                    //错误种类
                    String errorType = getErrorType();
                    //文本框输入的具体错误
                    String errorText = "" + etText.getText();
                    commitErrorText(errorType, errorText);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String eventCollect() {
        return "57";
    }

    /**
     * A selected button gets white text on the title background colour, and a cleared one gets the
     * hint font colour on the error_background drawable.
     */
    private void resetButton(boolean errorType, Button errorBt) {
        if (errorType) {
            errorBt.setTextColor(getResources().getColor(R.color.white));
            errorBt.setBackgroundResource(R.color.colorTitleBg);
        } else {
            errorBt.setTextColor(getResources().getColor((R.color.color_hint_font)));
            errorBt.setBackgroundResource(R.drawable.error_background);
        }
    }

    private String getErrorType() {
        String errorType = "";
        // Index i is the label for flag i+1, and every label ends in a comma, so the result keeps
        // a trailing comma; flags 1 and 4 give "题干有误,解析有误,". Commit calls this only when at least
        // one flag is set, so the result is never empty there.
        String[] errorString = {"题干有误,", "答案有误,", "选项有误,", "解析有误,", "所属章节有误,", "知识点有误,", "其他错误,"};
        if (errorType1) {
            errorType += errorString[0];
        }
        if (errorType2) {
            errorType += errorString[1];
        }
        if (errorType3) {
            errorType += errorString[2];
        }
        if (errorType4) {
            errorType += errorString[3];
        }
        if (errorType5) {
            errorType += errorString[4];
        }
        if (errorType6) {
            errorType += errorString[5];
        }
        if (errorType7) {
            errorType += errorString[6];
        }
        return errorType;
    }


    /**
     * @param errorType 题目错误类型
     * @param errorText 题目具体错误
     */
    private void commitErrorText(String errorType, String errorText) {
        // The dialog is shown before the request and dismissed in both callbacks.
        showDialog(this, "");
        Call<ResponseBody> errorCall = ServiceHelper.getInstance().getService(this, ExerciseService.class)
                .commitErrorText(questionId, errorType, errorText);
        // On failure the screen stays open with its selections intact, so the user can send again.
        // On success it shows thanks and finishes.
        HttpHelper.getInstance().post(errorCall, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String err) {
                disMissDialog();
                NToast.shortToast(CommitErrorsActivity.this,"网络错误");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                NToast.shortToast(CommitErrorsActivity.this,"感谢您的反馈！");
                CommitErrorsActivity.this.finish();
            }
        });
    }
}
