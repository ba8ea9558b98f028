/*
 * Robolectric tests of the teacher's settings screen and the me tab rows beside it: clearing the
 * cache, checking for updates, feedback, help, the QR code pages and logging out. openSettings
 * logs in, passes "同意" and opens settings from the me tab. Results are read from screen text, from
 * views found by id, and from StandInServer's store for feedback and usage records. decode turns a
 * QR ImageView's bitmap into text with ZXing.
 */
package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;
import server.Store;

/** The settings screen, help, agreement, QR codes; logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns a host already showing the settings screen as the teacher.
     */
    private static AppHost openSettings() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_setting");
        return host;
    }

    @Test
    public void clearCacheShowsNewSize() throws Exception {
        // 300 KiB of zero bytes are written to the app's cache folder before launch, so the cache
        // size shown starts above zero.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        AppHost host = openSettings();
        // Settings is left and reopened before the size label is read.
        host.run("back", "tap rl_me_fragment_setting");
        // The cache size is shown as text in the view with id iv_setting_arrow_clearcache.
        String before = ((TextView) host.find("iv_setting_arrow_clearcache")).getText().toString();
        host.run("tap rl_setting_clearcache");
        String after = ((TextView) host.find("iv_setting_arrow_clearcache")).getText().toString();
        assertNotEquals(before, after);
        // After clearing, the size must have changed and start with "0".
        assertTrue(after, after.startsWith("0"));
    }

    @Test
    public void checkForUpdatesOffersNewerVersion() {
        // The update check must offer version 3.2.3 with "发现新版本".
        String screen = openSettings().run("tap rl_setting_check_update");
        assertTrue(screen, screen.contains("发现新版本") && screen.contains("3.2.3"));
    }

    @Test
    public void feedbackStoredAndEmptyTextNotSent() {
        AppHost host = openSettings();
        // Sending with no text keeps the user on FeedBackActivity.
        String screen = host.run("tap rl_setting_feedback", "tap right_rl");
        assertTrue(screen, screen.startsWith("== FeedBackActivity"));
        screen = host.run("type et_feedback 希望增加错题导出", "tap right_rl");
        assertTrue(screen, screen.startsWith("== SettingActivity"));
        // Exactly one feedback record exists, so the empty attempt stored nothing.
        assertEquals(1, StandInServer.store().list("feedback").size());
        assertEquals("希望增加错题导出", Store.str(StandInServer.store().list("feedback").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void helpExpandsAnswer() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // Tapping the "登陆与注册" entry must expand it to show its answer.
        String screen = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_help", "tapText 登陆与注册");
        assertTrue(screen, screen.contains("如何免注册"));
    }

    @Test
    public void qrCodeTabsEncodeServerAddresses() throws Exception {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String screen = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_erweima");
        assertTrue(screen, screen.contains("APP下载") && screen.contains("订阅号"));
        // Each child page of vp_code holds one iv_qrcode image, decoded in turn.
        ViewGroup pages = (ViewGroup) host.find("vp_code");
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            codes.add(decode((ImageView) pages.getChildAt(i).findViewById(R.id.iv_qrcode)));
        }
        assertEquals(2, codes.size());
        // The page order is not fixed, so the apk download path and the subscription account
        // address may each be on either page.
        assertTrue(codes.toString(), codes.get(0).endsWith("/files/yifenceng-3.2.3.apk") || codes.get(1).endsWith("/files/yifenceng-3.2.3.apk"));
        assertTrue(codes.toString(), codes.get(0).startsWith("https://mp.weixin.qq.com/") || codes.get(1).startsWith("https://mp.weixin.qq.com/"));
    }

    /**
     * Reads the drawable's bitmap as ARGB ints and decodes it as a QR code.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // Seen over the white page: what is not drawn is white.
            pixels[i] = (pixels[i] >>> 24) == 0 ? 0xffffffff : pixels[i];
        }
        // RGBLuminanceSource uses only the RGB parts, so a transparent 0x00000000 pixel would
        // count as black without the loop above.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells ZXing the image holds only the code with nothing around it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void logOutThenNextStartStaysOnLogin() {
        // Logging out from settings must land on LoginActivity.
        String screen = openSettings().run("tap btn_setting_exit", "tapText 退出登录");
        assertTrue(screen, screen.startsWith("== LoginActivity"));
        // The log-out's time of use is stored.
        assertTrue(Store.str(StandInServer.store().find("usageRecords", "userId", "1001"), "outTime").matches("\\d+"));
        // A fresh launch that runs no commands must open on LoginActivity, so the log-out did not
        // leave a session behind.
        screen = AppHost.launch().run();
        assertTrue(screen, screen.startsWith("== LoginActivity"));
    }
}
