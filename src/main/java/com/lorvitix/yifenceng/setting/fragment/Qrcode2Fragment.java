/*
 * Fragment that fills the shared QR code layout from its host QRCodeActivity. It uses bitmapWeixin
 * as the image, a fixed prompt to scan the code and follow a subscription account, and the
 * activity's version name. It reads each value once, when onCreateView builds the view.
 */
package com.lorvitix.yifenceng.setting.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.setting.QRCodeActivity;

/**
 *
 * Describe: 微信订阅号二维码
 */
public class Qrcode2Fragment extends Fragment {

    private ImageView ivQrcode;
    private TextView tvRecommend;
    private TextView tvVersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode,container,false);
        ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        // Requires the host to be QRCodeActivity, otherwise the cast throws. A null bitmap leaves
        // the image empty rather than failing.
        ivQrcode.setImageBitmap(((QRCodeActivity)getActivity()).bitmapWeixin);
        tvRecommend.setText("请使用微信扫描二维码，关注易分层订阅号");
        // Snapshot of the host's field taken when the view is created. It is not refreshed if the
        // activity changes it afterwards.
        String vertion = ((QRCodeActivity)getActivity()).versionName;
        tvVersion.setText(vertion);
        return view;
    }
}
