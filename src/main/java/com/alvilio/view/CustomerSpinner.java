/*
 * Replaces the spinner's own popup. Each tap builds a new dialog that lists the strings given to
 * setList. A pick sets the spinner's selection, calls the callback with backCode and the row
 * index, then closes the dialog. setList must run before the first tap, because both the adapter
 * and the click handler read its list and callback.
 */
package com.alvilio.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.alvilio.R;

import java.util.ArrayList;

/**
 * 下拉选择: a tap pops the list of setList in its own dialog (formcustomspinner); the pick is shown
 * and handed to the SelectCallBack with the backCode.
 */
public class CustomerSpinner extends Spinner {
	private ArrayList<String> list;
	private SelectCallBack callBack;
	/**
	 * Handed back unchanged, so one callback can tell several spinners apart.
	 */
	private int backCode;

	public CustomerSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setList(ArrayList<String> list, SelectCallBack callBack, int backCode) {
		this.list = list;
		this.callBack = callBack;
		this.backCode = backCode;
	}

	@Override
	public boolean performClick() {
		final Dialog dialog = new Dialog(getContext());
		dialog.setContentView(R.layout.formcustomspinner);
		ListView listView = (ListView) dialog.findViewById(R.id.formcustomspinner_list);
		// The adapter wraps the list object itself, so changes made to it show the next time the
		// dialog opens.
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSelection(position);
				callBack.selectId(backCode, position);
				dialog.dismiss();
			}
		});
		dialog.show();
		// Returns true without calling super, so the default spinner dropdown never opens.
		return true;
	}

	public interface SelectCallBack {
		void selectId(int backCode, int index);
	}
}
