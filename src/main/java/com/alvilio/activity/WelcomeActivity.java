/*
 * Splash screen: picks a background, then after about three seconds opens the home screen by
 * action and finishes itself. A background named in InfArgPreference's CURR_LOAD_BG JSON is used
 * only while the current time lies in its beginTime–endTime window and the image is already in the
 * image loader's disk cache; otherwise the default resource is shown. The back key is held back
 * while the splash shows, and an upgrade-complete callback opens the login screen.
 */
package com.alvilio.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.preference.LocalPreference;
import com.alvilio.view.UpgradeDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements
        UpgradeDialog.UpgradeCallback {
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showLoadBg();
        startTime = System.currentTimeMillis();
        final int runTime = 3000;
        // time is measured right after startTime is set, so it is close to 0 and the delayed
        // branch normally runs with stime near 3000 ms.
        long time = System.currentTimeMillis() - startTime;
        final Intent intent = new Intent();
        LocalPreference lpf = new LocalPreference(ctx);
        lpf.getInt(LocalPreference.LocalPreferenceType.IS_FIRST_LOGIN.name(), 0);
        intent.setAction("activity.police.homeactivity");

        if (time < runTime) {
            long stime = runTime - time;
            // The Handler is created on the main thread, so the Runnable runs there after the
            // delay. finish() removes the splash from the back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(intent);
                    finish();
                }
            }, stime);
        } else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Not calling super skips the default back handling, so a back press cannot close the
            // splash before it moves on.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SimpleDateFormat")
    private void showLoadBg() {
        RelativeLayout imgView = (RelativeLayout) findViewById(R.id.relative);

        try {
            InfArgPreference pf = new InfArgPreference(ctx);
            String loadBg = pf.getString(InfArgPreference.InfArgPreferenceType.CURR_LOAD_BG.name());
            String url = "";

            // The JSON is expected to hold beginTime and endTime as yyyy-MM-dd HH:mm:ss, plus url.
            // A missing key or a bad date throws into the catch below, which falls back to the
            // default background.
            if (!TextUtils.isEmpty(loadBg)) {
                JSONObject json = new JSONObject(loadBg);
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");

                String beginTime = json.getString("beginTime");
                long Btime = sdf.parse(beginTime).getTime();

                String endTime = json.getString("endTime");
                long Etime = sdf.parse(endTime).getTime();
                long now = new Date().getTime();

                // Both bounds are inclusive. For example, a window ending at 12:00:00 still
                // matches at exactly 12:00:00 but not one millisecond later.
                if (Btime <= now && Etime >= now) {
                    url = json.getString("url");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                // Uses the same file-name generator and cache directory as
                // BigbangApplication.initImageLoader, so this path points at the file the image
                // loader would have saved for that URL; nothing is downloaded here.
                HashCodeFileNameGenerator nameGenerator = new HashCodeFileNameGenerator();
                String fileName = nameGenerator.generate(url);
                String filePath = StorageUtils.getCacheDirectory(this).getPath() + "/" + fileName;
                if (new File(filePath).exists()) {
                    Drawable dw = Drawable.createFromPath(filePath);
                    if (dw != null) {
                        imgView.setBackgroundDrawable(dw);
                        // This return skips the default background and is reached only when the
                        // cached file decoded into a Drawable.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showBgByTime(imgView);
    }

    private void showBgByTime(RelativeLayout imgView) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour >= 6 && hour <= 18) {
            imgView.setBackgroundResource(R.raw.app_index_bg);
        } else {
            imgView.setBackgroundResource(R.raw.app_index_bg);
        }
    }

    @Override
    public void onLoginChanged() {
    }

    @Override
    public void onUpgradeComplete(int code) {
        Intent intent = new Intent("activity.police.loginactivity");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
