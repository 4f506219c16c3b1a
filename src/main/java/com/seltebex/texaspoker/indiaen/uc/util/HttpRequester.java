package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Handler;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;

import com.seltebex.texaspoker.indiaen.uc.codec.GatewayApi;

/**
 * 功能：HTTP请求管理
 */
public class HttpRequester {
	/** 工作者线程，负责处理Post请求、接收处理响应 */
	private Thread worker = null;

	/** UI更新Handler接口 */
	public Handler handler = new RequestResultHandler(this);

	/**
	 * 记录（保存）Cookie，用于维护状态信息
	 * 
	 * @param httpClient
	 */
	final void saveCookies(HttpClient httpClient) {

		List<Cookie> cookies = ((AbstractHttpClient) httpClient).getCookieStore().getCookies();
		if (!cookies.isEmpty()) {
			int len = cookies.size();
			for (int i = 0; i < len; i++) {
				Cookie cookie = cookies.get(i);
				GatewayApi.headers.put(cookie.getName(), cookie.getValue());
			}
		}
	}

	/**
	 * Post 发送字符串
	 * 
	 * @param requestId
	 *            请求代码
	 * @param url
	 *            请求页面地址
	 * @param cookie
	 *            Cookie，用于维护状态信息
	 * @param body
	 *            待Post发送的字符串内容
	 * @param listener
	 *            请求响应接口
	 * @return 0
	 */
	public int postString(int requestId, String url, Cookie cookie, String body, DataCallback listener) {

		this.startPostString(requestId, url, cookie, body, listener);
		return 0;
	}

	/**
	 * Get 提交表单数据
	 * 
	 * @param requestId
	 *            请求代码
	 * @param url
	 *            请求页面地址
	 * @param cookie
	 *            Cookie，用于维护状态信息
	 * @param params
	 *            待提交的表单数据
	 * @param listener
	 *            请求响应接口
	 * @return 0
	 */
	public int postForm(int requestId, String url, Cookie cookie, List<NameValuePair> params, DataCallback listener) {

		this.startPostForm(requestId, url, cookie, params, listener);
		return 0;
	}

	

	/**
	 * @function 关闭与服务器的连接
	 */
	protected void cancelWorker() {
		if (worker != null) {
			worker.interrupt();
			worker = null;
			System.gc();
		}
	}

	protected void stopWorker() {
		if (worker != null) {
			worker.interrupt();
			worker = null;
			System.gc();
		}
	}

	/**
	 * 开始Post发送字符串流程
	 * 
	 * @param requestId
	 *            请求代码
	 * @param url
	 *            请求页面地址
	 * @param cookie
	 *            Cookie，用于维护状态信息
	 * @param body
	 *            待Post发送的字符串内容
	 * @param listener
	 *            请求响应接口
	 */
	protected void startPostString(int requestId, String url, Cookie cookie, String body, DataCallback listener) {

		cancelWorker();
		worker = new Thread(new HttpRequestTask(this, true, requestId, url, cookie, body, listener));
		worker.start();
	}

	/**
	 * 开始Get提交表单数据流程
	 * 
	 * @param requestId
	 *            请求代码
	 * @param url
	 *            请求页面地址
	 * @param cookie
	 *            Cookie，用于维护状态信息
	 * @param params
	 *            待提交的表单数据
	 * @param listener
	 *            请求响应接口
	 */
	protected void startPostForm(int requestId, String url, Cookie cookie, List<NameValuePair> params, DataCallback listener) {

		stopWorker();
		worker = new Thread(new HttpRequestTask(this, false, requestId, url, cookie, params, listener));
		worker.start();
	}
}
