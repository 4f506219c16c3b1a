/*
 * Shows the player's messages in a list, with a progress dialog while they load and a label for
 * the empty case. onCreate picks the layout, registers messageHandler with the service store,
 * binds the views and listeners through logout(), then starts MessageViewLoaderTask on a new
 * thread and shows the dialog. refreshList pulls the list from the data store and binds the
 * adapter. hideLoading closes the dialog and sets the empty label to match the list. removeMessage
 * deletes on the service store and then mirrors the change in the local list.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.RankEntry;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;

public class MessageView extends BaseActivity {
	private ListView msgListView = null;
	private TextView noMessageView = null;
	private Button closeButton = null;
	private MessageListAdapter messageAdapter = null;
	private com.seltebex.texaspoker.indiaen.uc.util.DialogHelper loadingDialog = null;
	private ArrayList<RankEntry> messages = null;

	Handler loadHandler = new MessageRefreshHandler(this);

	private Handler messageHandler = new MessageEventHandler(this);
	View.OnClickListener closeClickListener = new MessageViewClickListener(
			this);

	AdapterView.OnItemClickListener itemClickListener = new MessageViewItemClickListener(
			this);

	/**
	 * Only messageIds[0] is matched when all is false: the first entry whose player name equals
	 * that id as text is removed (for example, id 42 matches "42"). The loop breaks right after
	 * the removal, because it iterates with the size cached before the list shrank. When all is
	 * true the list is cleared. messages must be non-null here.
	 */
	void removeMessage(int[] messageIds, boolean all) {
		SdkManager.getServiceStore().deleteMessages(messageIds);

		if (!all) {
			int length = messages.size();
			for (int i = 0; i < length; i++) {
				RankEntry message = messages.get(i);
				if (message == null
						|| !message.getPlayerName().equals(
								String.valueOf(messageIds[0]))) {
					continue;
				}
				messages.remove(message);
				break;
			}
		} else {
			messages.clear();
		}

		// The adapter is still null if every earlier refreshList found the list null or empty.
		if (messageAdapter != null) {
			messageAdapter.notifyDataSetChanged();
		}

		if (messages.size() == 0)
			showEmptyView();
	}

	/**
	 * Looks up views in the inflated layout, so it must run after setContentView and before
	 * refreshList, which uses msgListView.
	 */
	private void logout() {
		msgListView = (ListView) findViewById(R.id.msg_infos_lv);
		noMessageView = (TextView) findViewById(R.id.msg_no_message_tv);
		msgListView.setOnItemClickListener(itemClickListener);

		closeButton = (Button) findViewById(R.id.messageview_dialog_close);
		closeButton.setOnClickListener(new MessageViewCloseListener(this));
	}

	private void initData() {
		startLoadThread();
		showLoading();
	}

	/**
	 * The dialog is created on the first call and reused afterwards.
	 */
	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new com.seltebex.texaspoker.indiaen.uc.util.DialogHelper(
					this);
		}
		loadingDialog.showProgress();
	}

	/**
	 * A null or empty list only shows the empty label and leaves the adapter alone. The adapter is
	 * created and bound on the first non-empty load; later calls just notify it.
	 */
	final void refreshList() {
		messages = SdkManager.getDataStore().getMessages();
		if (messages == null) {
			showEmptyView();
			return;
		}
		if (messages.size() == 0) {
			showEmptyView();
			return;
		}

		if (messageAdapter == null) {
			messageAdapter = new MessageListAdapter(this, messages);
			msgListView.setAdapter(messageAdapter);
		}
		messageAdapter.notifyDataSetChanged();
	}

	private void startLoadThread() {
		new Thread(new MessageViewLoaderTask(this)).start();
	}

	/**
	 * The empty label is shown unless messages holds at least one entry, so a failed or empty load
	 * still ends with the label visible.
	 */
	final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isProgressShowing()) {
			loadingDialog.dismissProgress();
		}
		if ((messages != null) && (messages.size() != 0))
			hideEmptyView();
		else
			showEmptyView();
	}

	private void showEmptyView() {
		noMessageView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView() {
		noMessageView.setVisibility(View.GONE);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SplashView.isTablet)
			setContentView(R.layout.messageview_hd);
		else
			setContentView(R.layout.messageview);
		// The handler is registered before the loader thread is started.
		SdkManager.getServiceStore().setHandler(messageHandler);
		logout();
		initData();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
