/*
 * Shows two QR codes in swipeable tabs: one built from a download URL fetched from the server, the
 * other from the fixed URL in weixin. initTitle starts the request. On a reply with code 0,
 * setQRCode reads the version name and updateUrlAndroid, renders both bitmaps into public fields,
 * and only then attaches the pager adapter. Each code is encoded by Create2DCode and painted onto
 * a white 300x300 canvas by createBitmap. A failed request, a non-zero code or a parse error shows
 * a toast and leaves the pager without an adapter.
 */
package com.lorvitix.yifenceng.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.fragment.Qrcode1Fragment;
import com.lorvitix.yifenceng.setting.fragment.Qrcode2Fragment;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.vp_code)
    ViewPager vpCode;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    /**
     * Filled from the server's updateUrlAndroid field in setQRCode; null until a successful reply.
     */
    private String download;
    private String weixin = "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=PLACEHOLDER_BIZ_ID&scene=123#wechat_redirect";
    /**
     * Both bitmaps stay null until setQRCode runs, and either is also null if its encoding fails.
     */
    public Bitmap bitmapDown;
    public Bitmap bitmapWeixin;
    /**
     * Set only on a successful reply as the app label plus the package's versionName, e.g.
     * versionName "2.1" gives "易分层 V2.1".
     */
    public String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // The request starts before the title and close listener are set; its reply is handled
        // later in the HttpCallback.
        getNetData();
        toolbar.setTitle("二维码");
        toolbar.setLeftOnClickListener(new CloseClickListener(this));

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "39";
    }

    private void getNetData() {
        showDialog();
        //发送网络请求
        String userAgent;
        // If the user agent cannot be read, a fixed fallback text is sent instead, so the request
        // still goes out.
        try {
            userAgent = ServiceHelper.getInstance().getUserAgent();
        } catch (Exception e) {
            LogUtils.e(e);
            userAgent = "未获取到数据";
        }
        Call<ResponseBody> mech_user_info = ServiceHelper.
                getInstance().getService(this, SettingService.class).getUpdataInformation(userAgent);

        HttpHelper.getInstance().post(mech_user_info, new HttpCallback<String>(QRCodeActivity.this) {
            @Override
            public void onFailure(int code, String errorMsg) {
                // The dialog is dismissed first in both callbacks so it never stays open after a
                // reply.
                disMissDialog();
                Toast.makeText(QRCodeActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String data) {
                disMissDialog();
                // Expects an object with an int "code"; 0 leads to the "data" object, anything
                // else to the "message" string. A missing key, a non-object body or the
                // NameNotFoundException from setQRCode all land in the catch below.
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject originalBean = parser.parse(data).getAsJsonObject();
                    int code = originalBean.get("code").getAsInt();
                    if (code == 0) {
                        JsonObject jsonObject = originalBean.get("data").getAsJsonObject();
                        setQRCode(jsonObject);

                    } else {
                        Toast.makeText(QRCodeActivity.this, originalBean.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(QRCodeActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * A missing updateUrlAndroid makes get return null and the getAsString call throw, which the
     * caller's catch turns into a toast.
     */
    private void setQRCode(JsonObject jsonObject) throws PackageManager.NameNotFoundException {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
        versionName = "易分层 V" + info.versionName;
        download = jsonObject.get("updateUrlAndroid").getAsString();

        bitmapDown = setQrcode(download);
        bitmapWeixin = setQrcode(weixin);

        // The adapter is attached only after both bitmaps are set.
        initFragment();


    }

    /**
     * Builds a new adapter with two tabs in fixed order, download first and subscription second.
     * setViewPager reads the tab titles from the pager's adapter, so it comes after setAdapter.
     */
    private void initFragment() {
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("APP下载", Qrcode1Fragment.class)
                .add("订阅号", Qrcode2Fragment.class)
                .create());
        vpCode.setAdapter(adapter);
        viewpagertab.setViewPager(vpCode);
    }

    /**
     * Logs and returns null if encoding throws, and also returns null when createBitmap receives
     * null; callers store the result without checking.
     */
    private Bitmap setQrcode(String url) {
        Bitmap mBitmap = null;
        try {
            mBitmap = Create2DCode(url);
            mBitmap = createBitmap(mBitmap);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
        return mBitmap;
    }

    /**
     * 把二维码画到 300x300 的白底位图上
     *
     * @param foreground 二维码图
     * @return 白底二维码 bitmap，foreground 为空时返回 null
     */
    private Bitmap createBitmap(Bitmap foreground) {
        if (foreground == null) {
            return null;
        }

        // Matches the 300x300 size Create2DCode requests; a larger foreground would be clipped at
        // the right and bottom edges.
        int w = 300;
        int h = 300;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);    //创建一个 300x300 的位图
        Canvas cv = new Canvas(newb);
        cv.drawColor(Color.WHITE);                                        //画白色背景
        // Drawn at the origin with no scaling, over the white fill.
        cv.drawBitmap(foreground, 0, 0, null);                        //画二维码图
        cv.save(Canvas.ALL_SAVE_FLAG);                                        //保存
        cv.restore();
        return newb;
    }

    /**
     * 生成二维码
     *
     * @param string 二维码内容
     * @return 二维码 bitmap
     * @throws Exception 编码失败时抛出
     */
    public Bitmap Create2DCode(String string) throws Exception {
        // The text becomes GBK bytes, and each byte is reread as one ISO-8859-1 char, so the
        // encoder writes that GBK byte sequence unchanged. An ASCII URL passes through as it is,
        // while each Chinese character becomes two byte-valued chars.
        BitMatrix matrix = new MultiFormatWriter().encode(
                new String(string.getBytes("GBK"), "ISO-8859-1"),
                BarcodeFormat.QR_CODE, 300, 300);
        // Uses the matrix's own size rather than assuming 300.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black; unset pixels stay 0, which is fully
                // transparent, hence the white backing added by createBitmap.
                if (matrix.get(x, y)) {
                    // Row-major index, e.g. with width 300 the pixel (5, 2) lands at 2*300+5 =
                    // 605.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
