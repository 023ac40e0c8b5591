/*
 * Base for the app's screens: each new one registers with Cache, reads the IS_LOGIN flag from
 * InfArgPreference, and rechecks it on every resume. When the flag turns on, the subclass gets
 * onLoginChanged. When the flag is off and the subclass set isNeedLogin, the screen sends the user
 * to the login action, carrying its own action and extras, and finishes. exit() wipes the stored
 * preferences and cache and then ends the process.
 */
package com.alvilio.activity.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvilio.db.Cache;
import com.alvilio.http.base.BaseRequest;
import com.alvilio.preference.CrjverifyPreference;
import com.alvilio.preference.IdentifyCardPreference;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.preference.LicenseinfoPreference;
import com.alvilio.preference.LocalPreference;
import com.alvilio.util.ImgUtil;
import com.alvilio.util.MsgUtil;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * ctx is this activity, while the static context holds whichever BaseActivity was created most
     * recently.
     */
    public Context ctx;
    public Intent intent;

    public boolean isDestroy = false;
    public boolean isCheckLogin = true;
    /**
     * Subclasses set this to true before onResume so that check() redirects to login when the user
     * is not logged in.
     */
    public boolean isNeedLogin = false;

    public boolean isLogin = false;

    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cache.init(ctx).pushActivity(this);
        ctx = this;
        context = this;
        isDestroy = false;

        InfArgPreference pf = new InfArgPreference(ctx);
        isLogin = pf.getBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), false);


    }

    public abstract void onLoginChanged();


    @Override
    protected void onResume() {
        super.onResume();
        check();
    }

    private void check() {
        InfArgPreference pf = new InfArgPreference(ctx);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // "action" records this screen's own action so that LoginActivity.redirect can reopen this
        // screen after a successful login.
        bundle.putString("action", this.getIntent().getAction());

        Intent intent = new Intent();
        boolean wasLogin = isLogin;
        isLogin = pf.getBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), false);
        // onLoginChanged fires only when the flag changes from false to true since the last read,
        // for example when returning from LoginActivity. Later resumes while logged in do not call
        // it again.
        if (isLogin) {
            if (!wasLogin) {
                isLogin = true;
                onLoginChanged();
            }
        } else {
            if (isNeedLogin) {
                MsgUtil.toast(ctx, "请先登录客户端");
                intent.setAction("activity.police.loginactivity");
                intent.putExtras(bundle);

                startActivity(intent);
                // Finishing keeps this screen from staying behind the login screen; it is reopened
                // later through the stored action.
                this.finish();
            }
        }
    }

    public DisplayImageOptions getOptions(int defaultRes) {
        return ImgUtil.getOptions(defaultRes);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared client to cancel the requests issued with this activity's context,
        // allowing running ones to be interrupted.
        BaseRequest.http.cancelRequests(ctx, true);
        isDestroy = true;

    }

    public void exit() {
        InfArgPreference pf = new InfArgPreference(ctx);
        CrjverifyPreference crjverifyPreference = new CrjverifyPreference(ctx);
        IdentifyCardPreference identifyCardPreference = new IdentifyCardPreference(ctx);
        LicenseinfoPreference licenseinfoPreference = new LicenseinfoPreference(ctx);
        LocalPreference localPreference = new LocalPreference(ctx);
        // Clears every preference store and the database cache before the process is killed, so
        // the next launch starts logged out with no cached data.
        pf.clear();
        crjverifyPreference.clear();
        identifyCardPreference.clear();
        licenseinfoPreference.clear();
        localPreference.clear();
        // 清除数据库缓存
        Cache.init(ctx).clearCache();

        // 杀死进程
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // killBackgroundProcesses is available from API 8, just after ECLAIR_MR1; older systems
        // use restartPackage instead. System.exit then ends this process.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            activityManager.killBackgroundProcesses(getPackageName());
        } else {
            activityManager.restartPackage(getPackageName());
        }
        System.exit(1);
    }


}
