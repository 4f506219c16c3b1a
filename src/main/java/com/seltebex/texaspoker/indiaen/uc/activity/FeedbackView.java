package com.seltebex.texaspoker.indiaen.uc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltebex.texaspoker.indiaen.uc.R;
import com.seltebex.texaspoker.indiaen.uc.bean.ServerEndpoint;
import com.seltebex.texaspoker.indiaen.uc.bean.UserAccount;
import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;
import com.seltebex.texaspoker.indiaen.uc.util.AppUtils;
import com.seltebex.texaspoker.indiaen.uc.util.SdkManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackView extends BaseActivity {

    private ListView replyListView;
    private Button sendButton;
    private ImageButton backButton;
    EditText titleEditText; // 标题
    EditText contentEditText; // 内容

    private String replyUserId = "";
    private FaqListAdapter replyAdapter;

    
    private Handler updateHandler = new FeedbackHandler(this);
    
    
    Handler messageHandler = new FeedbackStateHandler(this);

    
    /**
     * 反馈界面列表监听
     */
    AdapterView.OnItemClickListener itemClickListener = new FaqItemClickListener(this);
    
    /**
     * 创建回复条目
     * @param text 消息
     * @param type 为 1 时使用标题颜色
     * @return 回复条目视图
     */
    private View createReplyView(String text, int type) {
        View convertView = LayoutInflater.from(FeedbackView.this).inflate(
                R.layout.faq_replay_item, null);
        TextView tv = (TextView) convertView.findViewById(R.id.faq_reply_tv);
        tv.setText(text);
        if (type == 1) {
            tv.setTextColor(getResources().getColor(R.color.faq_title_color));
        }
        return convertView;
    }
    
    /**
     * 隐藏并清空回复内容视图的内容
     * @param layout 放置回复内容的视图
     */
    void hideAndClear(LinearLayout layout) {
        layout.setVisibility(View.GONE);
        // Removing the children lets showReplyLayout rebuild the entries without duplicating
        // earlier ones.
        layout.removeAllViews();
    }
    
    private void submitFeedback(String title, String content) {
        new Thread(new FeedbackSubmitTask(this, title, content))
                .start();
    }
    
    /**
     * 返回与发送按钮监听
     */
    View.OnClickListener clickListener = new FeedbackClickListener(this);
    
    /**
     * 显示回复与管理员已回复的内容
     * @param layout 放置回复内容的视图
     */
    void showReplyLayout(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
        // The caller must tag the layout with a UserAccount. Without a tag the next line throws
        // NullPointerException.
        UserAccount account = (UserAccount) layout.getTag();
        // Kept as the key for the replies map below and as the target that onSendClick passes to
        // sendReply.
        replyUserId = account.getAccountName();
        // The "Re:" prefix is what onSendClick checks to send a reply instead of new feedback.
        titleEditText.setText("Re:" + account.getDeviceId());
        contentEditText.setText("");
        // The account's own text always comes first, in the default colour.
        layout.addView(createReplyView(account.getAccountId(), 0));
        HashMap<String, ArrayList<ServerEndpoint>> admins = SdkManager.getDataStore().getFaqReplies();
        if (admins != null && admins.size() != 0) {
            ArrayList<ServerEndpoint> list = admins.get(replyUserId);
            if (list != null && list.size() != 0){
                for(ServerEndpoint endpoint : list){
                    // The server address is parsed as the entry type: 1 selects the title colour
                    // and any other number keeps the default. A non-numeric value throws
                    // NumberFormatException and stops the remaining entries from being added.
                    layout.addView(createReplyView(endpoint.getServerName(), Integer.parseInt(endpoint.getServerAddress())));
                }
            }
        }
    }
    
    private void sendReply(String replyUserId, String faqContent) {
        new Thread(new FeedbackReplyTask(this,  replyUserId, faqContent)).start();
    }
    
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.faq_back_btn);
        sendButton = (Button) findViewById(R.id.faq_send_btn);
        titleEditText = (EditText) findViewById(R.id.faq_user_title_et);
        contentEditText = ((EditText) findViewById(R.id.faq_user_content_et));
        replyListView = (ListView) findViewById(R.id.faq_allcontent_reply_lv);

        backButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        replyListView.setOnItemClickListener(itemClickListener);

        AppUtils.attachFocusHintListener(titleEditText);
        AppUtils.attachFocusHintListener(contentEditText);
    }
    
    /**
     * 加载反馈问题数据
     */
    private void loadFeedbackData() {
        fetchFeedbackList();
    }

    final void onDataChanged() {
    }
    
    private void showTitleEmptyToast() {
        AppUtils.showDefaultToast(FeedbackView.this,
                getString(R.string.faq_title_not_empty));
    }
    
    // 处理反馈列表消息
    final void updateFeedbackList(){
        ArrayList<UserAccount> list = SdkManager.getDataStore().getFaqList();

        // When the list is empty, the list view keeps whatever adapter it already had.
        replyAdapter = null;
        
        if (list != null && list.size() > 0) {
        
            for (int i = 0; i < list.size(); ++i) {
                // One detail request is made for each feedback entry before the adapter is
                // attached.
                GatewayApi.fetchFeedbackDetail(list.get(i).getAccountName());
            }
            replyAdapter = new FaqListAdapter(this, list);
            replyListView.setAdapter(replyAdapter);
            return;
        }
    }
    
    final void fetchFeedbackList(){
        new Thread(new FeedbackLoadTask(this)).start();
    }
    
    final void finishActivity() {
        FeedbackView.this.finish();
    }
    
    final void onSendClick() {
        String title = titleEditText.getText().toString();
        if (title == null || "".equals(title)) {
            showTitleEmptyToast();
        } else {
            String content = contentEditText.getText().toString();
            if (content == null || "".equals(content)) {
                showTitleEmptyToast();
            } else { // 发送
                // A title starting with "Re:" goes to sendReply when a reply target has been
                // picked. Anything else goes to submitFeedback.
                if (title.startsWith("Re:") && !replyUserId.equals("")) { // 回复
                    sendReply(replyUserId, content);
                } else { // 反馈
                    submitFeedback(title, content);
                }
                // Both fields are cleared once a send thread has been started.
                titleEditText.setText("");
                contentEditText.setText("");
            }
        }
    }
    
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedbackview);
        initViews();

        SdkManager.getServiceStore().setHandler(updateHandler);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so each resume starts another load thread.
        loadFeedbackData();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    
}
