/*
 * Carries one request's id, status, listener and payload, which is either body bytes or an
 * exception, from HttpRequestTask to RequestResultHandler.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

/**
 * 功能：HTTP请求返回结果，用于存放请求的返回结果并发送到UI队列
 * 
 */
public class HttpResult {
	protected HttpResult(HttpRequester r) {
		owner = r;
	}

	final HttpRequester owner;

	/** 请求状态码 */
	public int statusCode;

	/** 请求代码 */
	public int requestId;

	/** 请求返回处理接口 */
	public DataCallback listener;

	/** 请求提交的返回处理内容 */
	public Object payload;
}
