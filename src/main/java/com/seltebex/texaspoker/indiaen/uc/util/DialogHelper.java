/*
 * Shows dialogs for one activity: a reusable progress dialog plus message, confirm and choice
 * alerts. Each show method does nothing when the activity is null or finishing. Each alert
 * replaces alertDialog, so cancelAlert and the OK and cancel listeners act only on the most
 * recently shown alert. The progress dialog is created on first show, reused while it exists, and
 * dropped by dismissProgress, so the next show builds a new one.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.seltebex.texaspoker.indiaen.uc.R;

/**
 * 中间对话框帮助类
 * 
 */
public class DialogHelper
{
    /**
     * Holds the last alert built by any show method; earlier alerts can no longer be reached from
     * here.
     */
    private AlertDialog alertDialog = null;
    
    /**
     * Public, so callers can reach it directly. It is null until the first showProgress and
     * becomes null again after dismissProgress.
     */
    public Dialog progressDialog = null;
    
    private Activity activity = null;
    
    private  Context context = null;
    
    public DialogHelper(Activity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 处理dialog没有关闭问题,统一处理
     * @param progressDialog
     */
    public static void dismissProgressDialog(DialogHelper progressDialog)
    {
    	// Null-tolerant wrapper, so callers can dismiss without checking whether a helper exists.
    	if(progressDialog != null)
    	{
    		progressDialog.dismissProgress();
    	}
    }
    
    /**
     * 显示进度对话框
     */
    public void showProgress()
    {
    	try
    	{
    		// Skips showing when the dialog is already visible, so repeated calls do not stack
    		// dialogs. Exceptions from creating or showing it are printed, not thrown.
    		if (null != activity && !activity.isFinishing() && (progressDialog == null || !progressDialog.isShowing()))
            {
                // 如果是第一次就创建
    			if (progressDialog == null)
                {
    				progressDialog = new Dialog(activity,R.style.Progress_dialogstyle);
    				// 设置点击屏幕Dialog不消失
    				progressDialog.setCanceledOnTouchOutside(false);
    				// 宽高自适应内容
    				ViewPager.LayoutParams params = new ViewPager.LayoutParams();
    				params.width = ViewPager.LayoutParams.WRAP_CONTENT;
    				params.height = ViewPager.LayoutParams.WRAP_CONTENT;
    				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    				View layout = inflater.inflate(R.layout.progress_dialog, null);
    				progressDialog.setContentView(layout, params); 
                }
                progressDialog.show();
            }
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * 显示一行文字
     * 
     * @param message
     */
    public void showMessage(String message)
    {
        if (null != activity && !activity.isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            // The only button is the negative one, which cancels the alert through
            // OkClickListener; touches outside the dialog do not close it.
            builder.setNegativeButton(activity.getString(R.string.OK),
                new OkClickListener(this));
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }
    
    /**
     * 显示确认对话框，带取消按钮
     * 
     * @param message
     * @param btnOk
     * @param listener
     */
    public void showConfirm(String message, String btnOk,
        DialogInterface.OnClickListener listener)
    {
        if (null != activity && !activity.isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            // The caller's listener handles the positive button, while the cancel button only
            // cancels the alert.
            builder.setPositiveButton(btnOk, listener);
            builder.setNegativeButton(
                activity.getString(R.string.alert_dialog_cancel),
                new CancelClickListener2(this));
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }
    
    /**
     * OK按钮触发回调，可选显示取消按钮
     */
    public void showChoice(String message, boolean hasCancel,
        DialogInterface.OnClickListener yesClick, DialogInterface.OnClickListener noClick)
    {
        if (null != activity && !activity.isFinishing())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getString(R.string.OK),
                yesClick);
            // Without hasCancel, only the OK button exists and noClick is not attached.
            if(hasCancel)
            {
            	builder.setNegativeButton(activity.getString(R.string.dialog_cancel), noClick);
            }
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }
    
    /**
     * 对话框是否显示着
     * 
     * @return true:显示着, false:未显示
     */
    public boolean isProgressShowing()
    {
        // Also reports a showing dialog while the activity is finishing, so teardown dismisses it.
        return (null != activity
            && progressDialog != null && progressDialog.isShowing());
    }
    
    /**
     * 关闭对话框
     */
    public void dismissProgress()
    {
    	try
    	{
      	 	// Also dismissed while the activity is finishing, so the window does not outlive it.
      	 	if (null != activity)
      	 	{
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // The reference is cleared even when the dialog was not showing, so the next
                // showProgress inflates a fresh dialog.
                progressDialog = null;
          }
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
       
    }
    
    /**
     * 关闭对话框
     */
    public void cancelAlert()
    {
        // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs. If no
        // alert has been shown yet, it does nothing.
        if (alertDialog != null)
        {
            alertDialog.cancel();
        }
        
    }
    
}
