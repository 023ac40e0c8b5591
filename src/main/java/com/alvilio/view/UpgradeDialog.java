/*
 * A dialog that offers an app update described by an UpgradeVO. It downloads the package through
 * AppPool and follows the download through broadcasts from BigBangReceiver. The constructor builds
 * the file name and registers the receiver, so broadcasts arrive from construction until dismissal
 * unregisters it. The upgrade button queues a download task and shows the progress area, and pause
 * cancels that task and turns into a resume button that queues a new one. A success broadcast
 * turns the upgrade button into an install button. Dismissal cancels any task, then reports CANCEL
 * to the callback or, for a forced update, exits the activity.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.AppProcessVO;
import com.alvilio.http.response.UpgradeVO;
import com.alvilio.queue.AppPool;
import com.alvilio.queue.AppTask;
import com.alvilio.reciver.BigBangReceiver;
import com.alvilio.util.DeviceUtil;
import com.alvilio.util.Log;
import com.alvilio.util.MD5;
import com.alvilio.util.MsgUtil;

public class UpgradeDialog extends AlertDialog implements BigBangReceiver.BroadcastListener {
	/**
	 * State codes for onUpgradeComplete; CANCEL is the only one sent from this class.
	 */
	public static final int CANCEL = 1, NO_VERSION = 2, FAIL = 3;
	private UpgradeVO version;
	private UpgradeCallback callback;
	private Context ctx;
	private Button upgradeBtn;
	private ImageView cancelBtn, pauseBtn;
	private LinearLayout upgradeLayout;
	private ProgressBar processBar;
	private TextView processTxt;
	private BigBangReceiver receiver;
	private String filePath;
	public UpgradeDialog(Context ctx, UpgradeVO version, UpgradeCallback callback) {
		super(ctx);
		this.ctx = ctx;
		this.version = version;
		this.callback = callback;
		// App name plus the current version name, e.g. version name 1.2 gives the app name
		// followed by _1.2.apk; the download task and the install path both use this name.
		this.filePath = ctx.getResources().getString(R.string.app_name) + "_" + DeviceUtil.getVersionName(ctx) + ".apk";
		this.receiver = new BigBangReceiver(ctx, this);
		this.receiver.register();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upgrade_dialog_layout);
		// Runs after setContentView because showContent looks up its container in that view.
		showContent(this.version.getVersionText());
		findViewById(R.id.close_btn).setOnClickListener(cancelListener);
		upgradeBtn = (Button)findViewById(R.id.upgrade_btn);
		upgradeLayout = (LinearLayout)findViewById(R.id.upgrade_layout);
		processBar = (ProgressBar)findViewById(R.id.upgrade_progress_view);
		processTxt = (TextView)findViewById(R.id.process_txt);
		cancelBtn = (ImageView)findViewById(R.id.upgrade_cancel_btn);
		pauseBtn = (ImageView)findViewById(R.id.upgrade_pause_btn);
		upgradeBtn.setOnClickListener(upgradeListener);
		cancelBtn.setOnClickListener(cancelListener);
		pauseBtn.setOnClickListener(pauseListener);
		TextView titleView = (TextView)findViewById(R.id.upgrade_title);
		titleView.setText("版本更新(" + version.getVersionName() + ")");
	}
	
	@Override
	public void show() {
		super.show();
		// Back and outside touches cannot close it; only the close and cancel controls dismiss it.
		this.setCancelable(false);
		this.setOnDismissListener(dismissListener);
	}
	
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			try {
				// Cancels by the MD5 hash of the key literal that was given to AppTask; an
				// exception is only printed, so the cleanup below still runs.
				AppPool.getInstance(ctx).cancelTask(MD5.md5("SWR@#@232OKOIKSLSDY"), false, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An isForce of 0 makes the update optional and reports CANCEL; any other value calls
			// BaseActivity.exit, so ctx must be a BaseActivity.
			if (version.getIsForce() == 0) {
				if (callback != null) {
					callback.onUpgradeComplete(CANCEL);
				}
			}else {
				((BaseActivity)ctx).exit();
			}
			// Unregistering comes before the views are nulled, so no later broadcast reaches this
			// dialog.
			receiver.unRegister();
			receiver = null;
			version = null;
			callback = null;
			ctx = null;
			upgradeBtn = null;
			cancelBtn = null;
			pauseBtn = null;
			upgradeLayout = null;
			processBar = null;
			processTxt = null;
			receiver = null;
			filePath = null;
		}
	};
	
	View.OnClickListener upgradeListener = new View.OnClickListener() {
		public void onClick(View v) {
			String path = version.getDownPath();
			TextView sizeView = (TextView)findViewById(R.id.size_view);
			sizeView.setText(version.getDownSizeStr());
			AppTask newTask = new AppTask(ctx, filePath, path, 0, "SWR@#@232OKOIKSLSDY");
			AppPool.getInstance(ctx).addTask(newTask);
			upgradeBtn.setVisibility(View.GONE);
			upgradeLayout.setVisibility(View.VISIBLE);
			pauseBtn.setBackgroundResource(R.drawable.upgrade_pause_btn_anim);
			// Needed because pauseListener leaves upgradeListener on this button to act as resume;
			// this puts pause back.
			pauseBtn.setOnClickListener(pauseListener);
		}
	};
	
	View.OnClickListener pauseListener = new View.OnClickListener() {
		public void onClick(View v) {
			pauseBtn.setBackgroundResource(R.drawable.upgrade_continue_btn_anim);
			// The same button now resumes: a later tap runs upgradeListener, which queues a new
			// AppTask instead of restarting the cancelled one.
			pauseBtn.setOnClickListener(upgradeListener);
			try {
				AppPool.getInstance(ctx).cancelTask(MD5.md5("SWR@#@232OKOIKSLSDY"), false, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	View.OnClickListener cancelListener = new View.OnClickListener() {
		public void onClick(View v) {
			dismiss();
		}
	};
	
	private void showContent(String present) {
		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		contentLayout.removeAllViews();
		// Each ##-separated segment becomes one row, e.g. a##b gives two rows; text without ##
		// gives a single row.
		String[] desc = present.split("##");
		for (int i = 0; i < desc.length; i++) {
			View v = LayoutInflater.from(ctx).inflate(R.layout.upgrate_content_item_layout, null);
			TextView contentView = (TextView)v.findViewById(R.id.content_view);
			contentView.setText(desc[i]);
			contentLayout.addView(v);
		}
	}
	
	View.OnClickListener installListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Installs from POLICE/apk/ followed by the file name built in the constructor.
			DeviceUtil.install(ctx, "POLICE/apk/" + filePath);
		}
	};

	@Override
	public void onBroadcast(int requestCode, String key, int position,
			int progress) {
		// Request codes other than these three are ignored; key and position are not read.
		switch (requestCode) {
		case BigBangReceiver.APP_DOWN_FAIL:
			MsgUtil.toast(ctx, "更新失败");
			// On failure the progress area stays visible with its percent text cleared.
			processTxt.setText("");
			break;
		case BigBangReceiver.APP_DOWN_SUCCESS:
			// Hides the progress area and reuses the upgrade button as the install button.
			upgradeLayout.setVisibility(View.GONE);
			upgradeBtn.setVisibility(View.VISIBLE);
			upgradeBtn.setText("安装");
			upgradeBtn.setOnClickListener(installListener);
			break;
		case BigBangReceiver.APP_DOWN_PROGRESS:
			Log.e("log", "progress:" + progress);
			processTxt.setText(progress + "%");
			processBar.setProgress(progress);
			break;
		}
	}

	@Override
	public void onActBroadcast(int requestCode, String key, final AppProcessVO vo, final String optName) {
		
	}

	public interface UpgradeCallback {
		public void onUpgradeComplete(int state);
	}
}
