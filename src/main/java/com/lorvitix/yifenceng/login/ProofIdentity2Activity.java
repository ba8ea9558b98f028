/*
 * Collects school, grade, name, nickname, sex and birthday for an identity check on the phone
 * number passed in, then posts them through LoginService.resetConfirm. initTitle binds the views
 * and reads the "type" and "phone" extras. The sex dialog and the date picker fill the sex and
 * birth fields, which hold the values that are sent, and also write labels into their text views.
 * The done button checks for empty fields in a fixed order and calls resetConfirm only when every
 * check passes. A response with code 0 carries a token, which is forwarded with the phone to
 * ProofIdentity3Activity.
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.view.DatePickerDialog;
import com.lorvitix.yifenceng.view.HHAlertDialog;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProofIdentity2Activity extends BaseActivity {
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.et_proof_identity2_school)
    EditText mEtProofIdentity2School;
    @BindView(R.id.et_proof_identity2_grade)
    EditText mEtProofIdentity2Grade;
    @BindView(R.id.et_proof_identity2_name)
    EditText mEtProofIdentity2Name;
    @BindView(R.id.et_proof_identity2_nickname)
    EditText mEtProofIdentity2Nickname;
    @BindView(R.id.et_proof_identity2_sex)
    TextView mEtProofIdentity2Sex;
    @BindView(R.id.et_proof_identity2_bir)
    TextView mEtProofIdentity2Bir;
    @BindView(R.id.btn_proof_identity2_done)
    Button mBtnProofIdentity2Done;
    /**
     * Server code for the chosen sex: "1" for 男 and "2" for 女. It stays null until the dialog
     * picks an item, while the empty-field check reads the label text instead.
     */
    private String sex;
    /**
     * Phone number from the launching intent, or null if the extra is absent. It is sent to
     * resetConfirm and forwarded unchanged to the next screen.
     */
    private String phone;
    /**
     * Birthday as year/month/day with no zero padding, for example "2001/3/5". Only the date
     * picker sets it.
     */
    private String birth;
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proof_identity2;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initTitle() {
        // Views are bound here rather than in onCreate, so every @BindView field is null until
        // this line runs. Anything that touches them must come after initTitle.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("验证身份");
        mType = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Builds a two-item list of 男 and 女. The listener maps the chosen position to the code kept in
     * sex and writes the label into the sex text view.
     */
    private void showSexDialog() {
        String title = "性别";
        List<String> iitemArrayListL = new ArrayList<>();
        iitemArrayListL.add("男");
        iitemArrayListL.add("女");
        HHAlertDialog hhAlertDialog = new HHAlertDialog(this, title, iitemArrayListL);
        hhAlertDialog.init(new HHAlertDialog.OnItemClickListner() {
            @Override
            public void onClick(int pos) {
                HashMap<String, Object> params = new HashMap<>();
                // Position 0 becomes "1"/男 and position 1 becomes "2"/女. Any other position
                // changes nothing, so an earlier choice is kept.
                switch (pos) {
                    case 0:
                        sex = "1";
                        mEtProofIdentity2Sex.setText("男");

                        break;

                    case 1:
                        sex = "2";
                        mEtProofIdentity2Sex.setText("女");
                        break;

                }

            }
        });
    }

    /**
     * Sends phone, sex code, school, grade, name and birth to LoginService.resetConfirm in that
     * argument order. School, grade and name are read from the fields at call time.
     */
    private void resetConfirm() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(ProofIdentity2Activity.this, LoginService.class)
                .resetConfirm(phone, sex, mEtProofIdentity2School.getText().toString(), mEtProofIdentity2Grade.getText().toString(),
                        mEtProofIdentity2Name.getText().toString(), birth);
        // HttpHelper runs the call and reports back through HttpCallback. Both outcomes dismiss
        // the loading dialog before any message is shown.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errCode, String msg) {
               LoadDialog.dismiss(ProofIdentity2Activity.this);
                Toast.makeText(ProofIdentity2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LoadDialog.dismiss(ProofIdentity2Activity.this);
                String json = result;
                try {
                    //使用JsonParser获得JsonObject对象
                    JsonElement root = new JsonParser().parse(json);
                    JsonObject JSONObject = root.getAsJsonObject();
                    // Only a code of 0 counts as success; any other code shows the server's
                    // "message" text.
                    int code = JSONObject.get("code").getAsInt();
                    if (code == 0) {
                        // The token is read from data.token. ProofIdentity3Activity receives it
                        // with the same phone and sends both back in its resetPhone request.
                        String token = JSONObject.get("data").getAsJsonObject().get("token").getAsString();
                        Intent intent = new Intent(ProofIdentity2Activity.this, ProofIdentity3Activity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        String errorMsg = JSONObject.get("message").getAsString();
                        Toast.makeText(ProofIdentity2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Reached when the body is not a JSON object or lacks code, data.token or
                    // message. A malformed reply therefore shows the same toast as a transport
                    // failure.
                    Toast.makeText(ProofIdentity2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }


            }
        });
    }

    /**
     * One handler serves every bound click and picks the action by view id. Ids with no case, such
     * as tv_titlebar_right, fall through to default and do nothing.
     */
    @OnClick({R.id.tv_titlebar_right, R.id.iv_titlebar_back, R.id.et_proof_identity2_sex, R.id.et_proof_identity2_bir,
            R.id.btn_proof_identity2_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_proof_identity2_sex:
                showSexDialog();
                break;
            case R.id.et_proof_identity2_bir:
                // The picker opens on today's date, taken from this Calendar.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog qPickerTime = new DatePickerDialog(this,
                        0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        Toast.makeText(ProofIdentity2Activity.this, "" + startYear + "年" + (startMonthOfYear + 1) + "月" + startDayOfMonth + "日", Toast.LENGTH_SHORT).show();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("birthday", "" + startYear + "/" + (startMonthOfYear + 1) + "/" + startDayOfMonth);
                        // DatePicker months are zero-based, hence the + 1. Picking 5 March 2001
                        // arrives as (2001, 2, 5) and is stored and shown as "2001/3/5".
                        birth = "" + startYear + "/" + (startMonthOfYear + 1) + "/" + startDayOfMonth;
                        mEtProofIdentity2Bir.setText("" + startYear + "/" + (startMonthOfYear + 1) + "/" + startDayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
                qPickerTime.show();
                break;
            case R.id.btn_proof_identity2_done:
                // Checks run in the order school, name, nickname, grade, sex, birthday, and only
                // the first empty field is reported. The sex and birthday checks read the text
                // views that the dialogs fill.
                if (TextUtils.isEmpty(mEtProofIdentity2School.getText().toString())) {
                    Toast.makeText(this, "学校不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEtProofIdentity2Name.getText().toString())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mEtProofIdentity2Nickname.getText().toString())) {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mEtProofIdentity2Grade.getText().toString())) {
                    Toast.makeText(this, "年级不能为空", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mEtProofIdentity2Sex.getText().toString())) {
                    Toast.makeText(this, "性别不能为空", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(mEtProofIdentity2Bir.getText().toString())) {
                    Toast.makeText(this, "生日不能为空", Toast.LENGTH_SHORT).show();

                } else {
                    // Reached only when all six fields are non-empty.
                    resetConfirm();
                }
                break;
            case R.id.iv_titlebar_back:
                finish();
                break;
            default:
                break;
        }
    }


}
