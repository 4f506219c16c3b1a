/*
 * Handles the four buttons of the table chat panel. Two buttons switch between the phrase and
 * expression tabs, and one clears the input. The keyboard button reads the chat field, passes the
 * text through DirtyWordFilter and sends the result with tableView.sendChatText.
 */
package com.seltebex.texaspoker.indiaen.uc.activity;

import android.view.View;
import android.widget.EditText;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.util.DirtyWordFilter;

/**
 * 聊天有关的回调函数
 */
class ChatButtonClickListener implements View.OnClickListener
{
    final TableViewHD tableView;
    ChatButtonClickListener(TableViewHD tablehd)
    {
        tableView = tablehd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.chat_btn_words: //点击对话页面中的我的常用语
                tableView.showWordsTab();
                break;
            case R.id.chat_btn_expression: //点击对话页面中的表情
                tableView.showExpressionTab();
                break;
            case R.id.chat_btn_keyborad: //点击对话页面中的键盘
                // The text field is looked up in chatInputPanel on each click, so chatInputPanel
                // must already be built before this button can be pressed.
                EditText chatEditView = (EditText)tableView.chatInputPanel.findViewById(R.id.chat_et);
                String str = chatEditView.getText().toString();
                //过滤掉非法字符串
                DirtyWordFilter dirtyWordFilter = new DirtyWordFilter(tableView);
                // A new filter is built on each click. The text is filtered before sending, and
                // empty input still reaches sendChatText.
                str = dirtyWordFilter.filter(str);
                //发送聊天内容
                tableView.sendChatText(str);
                break;
            case R.id.chat_btn_dele: //点击对话页面中的删除
                tableView.clearChatInput();
                break;
        }
    }
}
