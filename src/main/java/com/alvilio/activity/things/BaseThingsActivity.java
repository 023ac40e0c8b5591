/*
 * Holds the state of an item-registration form and handles its photo. showImgSourcePicker asks
 * whether to use the camera or the gallery. onActivityResult turns the returned image into a
 * bitmap shown in headIcon and a Base64 JPEG kept in picStr. Once attached to their radio groups,
 * the two listeners keep thingsStatus and hasCallPoliceCode in step with the checked buttons.
 * headIcon is never assigned in this class, so it must be set before any image result arrives.
 */
package com.alvilio.activity.things;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.MyThinsVO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 物品登记表单的基类: 图片选择, 报失部分(状态, 是否报案, 报失时间, 描述)和编辑的记录
 */
public abstract class BaseThingsActivity extends BaseActivity {
	/**
	 * These request codes are passed to startActivityForResult, and onActivityResult uses them to
	 * tell a camera reply from a gallery reply.
	 */
	private static final int CAMERA_CODE = 1;
	private static final int ALBUM_CODE = 2;

	protected ImageView headIcon;
	/**
	 * Holds the Base64 form of the last decoded image, as JPEG at quality 80 with no line breaks.
	 * It stays null until an image has been decoded.
	 */
	protected String picStr;
	protected RadioGroup things_status_group, report_group;
	protected RadioButton lose_radiobtn, booties_radiobtn, yes_radiobtn, not_radiobtn;
	protected TextView loseshijian_view;
	protected EditText describ_view;
	protected Bundle bundle;
	protected int type;
	protected MyThinsVO vo;
	protected String goodsUnid;
	/** 物品状态: 1 丢失, 2 被盗(布局默认选中丢失) */
	protected int thingsStatus = 1;
	/** 是否报案: 1 已报案, 0 未报案(布局默认选中未报案) */
	protected String hasCallPoliceCode = "0";

	protected RadioGroup.OnCheckedChangeListener mChangeStatusGroup = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any checked id other than booties_radiobtn maps to 1, so a cleared group, which
			// reports id -1, also reads as 1.
			thingsStatus = checkedId == R.id.booties_radiobtn ? 2 : 1;
		}
	};

	protected RadioGroup.OnCheckedChangeListener mChangeReportGroup = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Only yes_radiobtn gives "1". Every other id, including -1 for a cleared group, gives
			// "0".
			hasCallPoliceCode = checkedId == R.id.yes_radiobtn ? "1" : "0";
		}
	};

	/** 选择图片来源: 拍照或相册 */
	protected void showImgSourcePicker() {
		new AlertDialog.Builder(this).setTitle("选择图片").setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					// With no output URI set, the camera app returns only a small thumbnail bitmap
					// in the "data" extra, which is what onActivityResult reads.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
				} else {
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM_CODE);
				}
			}
		}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a reply without an Intent, leaves headIcon and picStr unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap = null;
		// Checking getExtras first avoids a NullPointerException when the camera reply carries no
		// extras.
		if (requestCode == CAMERA_CODE && data.getExtras() != null) {
			bitmap = (Bitmap) data.getExtras().get("data");
		} else if (requestCode == ALBUM_CODE && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				// decodeStream returns null for data it cannot decode, and the null check below
				// then skips the update.
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				// An error opening or closing the stream is only logged. If the close fails after
				// decoding, the decoded bitmap is still used.
				e.printStackTrace();
			}
		}
		if (bitmap != null) {
			headIcon.setImageBitmap(bitmap);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// A gallery PNG, for example, is re-encoded here as JPEG at quality 80. NO_WRAP then
			// yields one Base64 line with no newline characters.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			picStr = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		}
	}

	@Override
	public void onLoginChanged() {
	}
}
