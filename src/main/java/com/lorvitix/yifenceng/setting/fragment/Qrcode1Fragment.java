/*
 * Fragment that shows a QR code bitmap, a fixed prompt to scan it and a version label, taking the
 * bitmap and version text from its host QRCodeActivity. It shares one layout with Qrcode2Fragment
 * and differs only in which bitmap and prompt it shows. The values are read once, when the view is
 * built.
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
 * Describe:下载应用的二维码
 */
public class Qrcode1Fragment extends Fragment {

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
        // The cast throws ClassCastException if the fragment is hosted by any other activity. If
        // bitmapDown is still null, the ImageView simply shows nothing.
        ivQrcode.setImageBitmap(((QRCodeActivity)getActivity()).bitmapDown);
        tvRecommend.setText("扫描二维码下载易分层吧");
        // Read at view creation only, so later changes on the activity do not reach this label.
        String vertion = ((QRCodeActivity)getActivity()).versionName;
        tvVersion.setText(vertion);
        return view;
    }
}
