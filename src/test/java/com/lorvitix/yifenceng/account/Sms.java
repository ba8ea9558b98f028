package com.lorvitix.yifenceng.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.lorvitix.yifenceng.host.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/** What a user reads or picks outside the app: the SMS the server sent, a picture from the gallery. */
final class Sms {

    private Sms() {
    }

    /** The code the server stand-in last sent to the phone. */
    static String code(String phone) {
        return Store.str(StandInServer.store().find("smsCodes", "phone", phone), "code");
    }

    /** A stored user record's field. */
    static String user(String phone, String field) {
        return Store.str(StandInServer.store().find("users", "phone", phone), field);
    }

    /** The gallery answers the top screen's pick (request code 2) with a small picture. */
    static void pickPicture(AppHost host) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(host.top()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        host.settle();
    }
}
