/*
 * Runs one HTTP request on a worker thread and posts the outcome to the owning HttpRequester's
 * handler. run picks doPost or doGet from usePost. Both methods attach the optional cookie, treat
 * only status 200 as success, and shut the client down in finally. Success posts message 2 with
 * the body bytes, and failure posts message 1 with an exception. Both are wrapped in an HttpResult
 * that also carries the request id and listener, so the listener is reached through the handler
 * rather than on this thread.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求处理任务
 * 
 */
public class HttpRequestTask implements Runnable {
	/**
	 * Supplies the handler that results are posted to. For GET requests it also stores the
	 * returned cookies.
	 */
	final HttpRequester owner;

	/**
	 * 请求代码
	 */
	private int requestId = 0;

	/**
	 * HTTP 请求URL
	 */
	private String url = null;

	/**
	 * 请求的Cookie信息
	 */
	private Cookie cookie = null;

	/**
	 * 表单键值对
	 */
	private List<NameValuePair> params = null;

	/**
	 * 请求返回处理接口
	 */
	private DataCallback listener = null;

	/**
	 * POST 字符串内容
	 */
	private String body = null;

	/**
	 * When true, run calls doPost; when false, it calls doGet. Each constructor takes it from its
	 * caller.
	 */
	private boolean usePost = true;

	/**
	 * 构造函数，用于发送一个字符串。
	 * 
	 * @param owner
	 * @param requestId
	 * @param url
	 * @param cookie
	 * @param body
	 * @param listener
	 */
	public HttpRequestTask(HttpRequester owner, boolean usePost, int requestId, String url, Cookie cookie, String body, DataCallback listener) {
		// Only body is set here and params stays null, so doPost sends the body as a string
		// entity.
		this.owner = owner;
		this.requestId = requestId;
		this.url = url;
		this.cookie = cookie;
		this.body = body;
		this.listener = listener;
		this.usePost = usePost;
	}

	/**
	 * 构造函数，用于发送一个表单。
	 * 
	 * @param owner
	 * @param requestId
	 * @param url
	 * @param cookie
	 * @param params
	 * @param listener
	 */
	public HttpRequestTask(HttpRequester owner, boolean usePost, int requestId, String url, Cookie cookie, List params, DataCallback listener) {
		// The raw List is stored unchecked as List<NameValuePair>, so its elements must be
		// NameValuePair instances.
		this.owner = owner;
		this.requestId = requestId;
		this.url = url;
		this.cookie = cookie;
		this.params = params;
		this.listener = listener;
		this.usePost = usePost;
	}

	/**
	 * 做Post请求
	 * 
	 */
	protected void doPost() {
		int statusCode;
		HttpPost httpPost = new HttpPost(url);

		// Every POST gets a form-encoded UTF-8 content type, Expect: 100-continue turned off, and
		// Connection: close.
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		httpPost.getParams().setBooleanParameter("http.protocol.expect-continue", false);
		httpPost.setHeader("Connection", "close");

		try {
			// params wins when both params and body are set. With neither, or with an empty body,
			// the POST is sent with no entity.
			if (params != null) {
				HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
				httpPost.setEntity(entity);
			} else if (body != null && body.length() > 0) {
				StringEntity entity = new StringEntity(body, "UTF-8");
				httpPost.setEntity(entity);
			}
		} 
		
		catch (UnsupportedEncodingException e) {
			// An encoding failure is reported through notifyFailure, and the method returns before
			// any client is created.
			e.printStackTrace();
			notifyFailure(e);
			return;
		}

		DefaultHttpClient httpClient = new DefaultHttpClient();

		if (cookie != null) {
			httpClient.getCookieStore().addCookie(cookie);
		}

		try {
			HttpResponse response = httpClient.execute(httpPost);
			statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes, is reported as a failure. It
			// carries an IOException whose text is the status, such as HTTP status 404.
			if (statusCode == 200) {
				notifySuccess(statusCode, EntityUtils.toByteArray(response.getEntity()));
			} else {
				notifyFailure(new IOException("HTTP status " + statusCode));
			}
		} 
		
		catch (ClientProtocolException e) {
			e.printStackTrace();
			notifyFailure(e);
		} catch (IOException e) {
			e.printStackTrace();
			notifyFailure(e);
		} catch (Exception e) {
			e.printStackTrace();
			notifyFailure(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 通知成功
	 * 
	 * @param statusCode
	 * @param payload
	 */
	protected void notifySuccess(int statusCode, byte[] payload) {
		// If there is no handler, the result is dropped. The listener is only reached later
		// through that handler.
		if (owner.handler != null) {
			Message msg = owner.handler.obtainMessage();
			HttpResult result = new HttpResult(owner);

			result.statusCode = statusCode;
			result.requestId = this.requestId;
			result.listener = this.listener;
			result.payload = payload;

			// what = 2 marks success, and the payload is the body as a byte array.
			msg.what = 2;
			msg.obj = result;
			owner.handler.sendMessage(msg);
		}
	}

	/**
	 * 通知失败
	 * 
	 * @param error
	 */
	protected void notifyFailure(Exception error) {
		if (this.owner.handler == null)
			return;

		Message msg = this.owner.handler.obtainMessage();
		HttpResult result = new HttpResult(owner);

		// A failure carries status 0 and the exception itself as the payload, under what = 1.
		result.statusCode = 0;
		result.requestId = this.requestId;
		result.listener = this.listener;
		result.payload = error;

		msg.what = 1;
		msg.obj = result;
		this.owner.handler.sendMessage(msg);
	}

	/**
	 * 做Get提交
	 * 
	 */
	protected void doGet() {
		int statusCode;
		StringBuilder builder = new StringBuilder();
		String urlString = "";
		// Builds the query string. Values are URL-encoded as UTF-8, but names are added as given.
		// For the params [(a, x y), (b, 1)] and the url /p, the request goes to /p?a=x+y&b=1.
		if (params != null && params.size() > 0) {
			String key1 = params.get(0).getName();
			String value1 = params.get(0).getValue();
			builder.append(String.format("%s=%s", key1, encodeValue(value1)));
			for (int i = 1; i < params.size(); i++) {
				NameValuePair p = params.get(i);
				String key = p.getName();
				String value = p.getValue();
				String pair = String.format("%s=%s", key, encodeValue(value));
				builder.append("&").append(pair);
			}
		}

		// With no params, the URL is used as it is, with no trailing question mark.
		if (builder.length() == 0)
			urlString = url;
		else
			urlString = String.format("%s?%s", url, builder.toString());
		HttpGet httpGet = new HttpGet(urlString);
		httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		httpGet.getParams().setBooleanParameter("http.protocol.expect-continue", false);
		httpGet.setHeader("Connection", "close");

		DefaultHttpClient httpClient = new DefaultHttpClient();

		if (cookie != null) {
			httpClient.getCookieStore().addCookie(cookie);
		}

		try {
			HttpResponse response = httpClient.execute(httpGet);
			statusCode = response.getStatusLine().getStatusCode();
			if (response.getStatusLine().getStatusCode() == 200) {
				notifySuccess(statusCode, EntityUtils.toByteArray(response.getEntity()));
			} else {
				notifyFailure(new IOException("HTTP status " + statusCode));
			}
			// Cookies are saved after any completed response, including one that is not 200, but
			// not when execute throws.
			owner.saveCookies(httpClient);
		} 
		
		catch (ClientProtocolException e) {
			e.printStackTrace();
			
			notifyFailure(e);

		} catch (IOException e) {
			e.printStackTrace();
			
			notifyFailure(e);

		} catch (Exception e) {
			e.printStackTrace();
			
			notifyFailure(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	private static String encodeValue(String s) {
		// A null value returns null, which String.format then writes as the text null. If UTF-8
		// encoding is unsupported, the raw value is used instead.
		if (s == null)
			return null;
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * 线程入口
	 */
	@Override
	public void run() {
		if (this.usePost) {
			this.doPost();
		} else {
			this.doGet();
		}
	}
}
