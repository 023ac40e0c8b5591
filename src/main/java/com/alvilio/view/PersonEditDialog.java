/*
 * A form dialog for recording one item: the user picks an item type from a list, then types a
 * value, and submitting passes the type name, a numeric type code and the trimmed value to an
 * EditListener before closing. The type picker and the submit handler share typeCode and the two
 * TextViews, so the type chosen in the picker decides both the code and the empty-value message.
 * setValue must be called before the first show, because onCreate copies value into the field. The
 * dismiss listener then clears title and value.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.util.MsgUtil;
import com.alvilio.util.ScreenUtil;

public class PersonEditDialog extends AlertDialog {
	private String title;
	private Context context;
	private String value;
	private EditListener callback;
	private EditText editView;
	private TextView value_view, things_type_view;
	/**
	 * Type code set by the picker; it stays 0 until a type is picked.
	 */
	private int typeCode = 0;
	
	public PersonEditDialog(Context context, EditListener callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}
	
	public void setTitleTxt(String title) {
		this.title = title;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * super.show() must run first: it triggers onCreate and creates the window whose layout is
	 * sized next, a third of ScreenUtil's height value, e.g. 1920 gives 640.
	 */
	public void show() {
		super.show();
		this.setCanceledOnTouchOutside(false);
		int width = ScreenUtil.getScreenWidth(context);
		int height = ScreenUtil.getScreenHeight(context)/3;
		this.getWindow().setLayout(width, height);
		// lets the soft keyboard appear for the edit field
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persion_edit_dialog);
		editView = (EditText)findViewById(R.id.edit_view);
		editView.setText(value);
		// Puts the cursor after the pre-filled text; with a null value the field is empty and the
		// cursor goes to 0.
		editView.setSelection(editView.getEditableText().length());
		findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		
		value_view = (TextView)findViewById(R.id.value_view);
		things_type_view = (TextView)findViewById(R.id.things_type_view);
		things_type_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showThingsTypeDialog();
			}
		});
		findViewById(R.id.sub_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With no listener the button does nothing, not even validation.
				if (callback != null) {
					String txt = editView.getText().toString().trim();
					String things_type = things_type_view.getText().toString().trim();
					// Type is checked before value, so with no type chosen only the choose-type
					// toast appears, whatever was typed.
					if (!TextUtils.isEmpty(things_type)) {
						if (!TextUtils.isEmpty(txt)) {
							callback.onEdit(things_type, typeCode, txt);
							dismiss();
						} else {
							// Code 10 has its own message, 20, 30 and 50 share one, and 40 has the
							// MAC message; any other code shows nothing and the dialog stays open.
							switch (typeCode) {
							case 10:
								MsgUtil.toast(context, "车架号不能为空！");
								break;
							case 20:
							case 30:
							case 50:
								MsgUtil.toast(context, "序列号/串号不能为空！");
								break;
							case 40:
								MsgUtil.toast(context, "Mac地址不能为空！");
								break;
							}
						}
					} else {
						MsgUtil.toast(context, "请选择物品类型！");
					}
				}
			}
		});
		
		// Runs on every dismiss, whether from cancel or a successful submit.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				title = null;
				value = null;
			}
		});
	}
	
	private void showThingsTypeDialog() {
		new AlertDialog.Builder(context)
		.setTitle("物品类型")
		.setItems(R.array.things_type_arry, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reads the same array resource that fills the list, so which indexes the label
				// that was tapped.
				String[] thingsTypeArray = context.getResources().getStringArray(R.array.things_type_arry);
				things_type_view.setText(thingsTypeArray[which]);
				// List positions 0 to 4 map to codes 10, 20, 30, 50 and 40, so position 3 gives 50
				// and position 4 gives 40; a position past 4 sets the type text but keeps the
				// previous code and label.
				switch (which) {
				case 0:
					value_view.setText("车架号：");
					typeCode = 10;
					break;
				case 1:
					value_view.setText("序列号/串号：");
					typeCode = 20;
					break;
				case 2:
					value_view.setText("序列号/串号：");
					typeCode = 30;
					break;	
				case 3:
					typeCode = 50;
					value_view.setText("序列号/串号：");
					break;
				case 4:
					typeCode = 40;
					value_view.setText(" MAC：");
					break;		
				}
			}
			
		}).show();
	}
	
	/**
	 * Receives the picked type label, its code and the trimmed, non-empty value.
	 */
	public interface EditListener{
		public void onEdit(String thingsType, int thingsTypeCode, String value);
	}
}
