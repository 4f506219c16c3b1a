/*
 * Downloads one image in the background and scales it to 100 by 100 pixels. Back on the main
 * thread, it sets the image as the current PropItem's icon and sends it to the handler as message
 * 10.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.seltebex.texaspoker.indiaen.uc.bean.PropItem;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhotoDownloadTask extends AsyncTask<String, Void, Bitmap> {
	private Handler handler;
	private Context context;
	
	public PhotoDownloadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected Bitmap doInBackground(String... Url) {
		Bitmap bitmap = null;
		HttpURLConnection connection = null;
		InputStream input = null;
		try {
			// Only the first URL argument is used. Any failure before decoding finishes, including
			// an empty argument list, leaves bitmap null.
			URL url = new URL(Url[0]);
			connection = (HttpURLConnection) url.openConnection();  
	        connection.setDoInput(true);  
	        connection.connect();  
	        input = connection.getInputStream();  
	        bitmap = CommonResources.decodeStream(this.context, input);
	        // The scaling ignores the source aspect ratio, and the true flag asks for filtering
	        // while scaling.
	        bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
	        input.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		AppUtils.logDebug("DownloadPersonPhoto", "onPostExecute");
		// A null result sends no message, so the handler hears nothing when the download fails.
		if(result != null){
			PropItem item = SdkManager.getDataStore().getPropItem();
			if (item != null) {
				item.setIcon(result);
			}
			Message message = this.handler.obtainMessage(10, result);
			this.handler.sendMessage(message);
		}
	}
}
