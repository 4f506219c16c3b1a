/*
 * Acts as a DataCallback and routes each finished response by request id to one XmlParseUtil
 * parser. Ids 1 and 3 parse the payload as it is, while ids 0, 2 and 4 to 7 first run
 * ZlibUtil.addOffset and then ZlibUtil.inflate on it. Unknown ids are ignored. Parsers that take a
 * Handler receive the one given at construction, but id 2 parses without one. Any failure sends
 * empty message 11 to that handler.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 功能：HTTP请求后续处理类，用于当HTTP请求返回后通过Handler获得该消息并进行后续处理
 */
public class HttpReceiveHandler implements DataCallback {
	/** 当前处理Activity的Handler接口 */
	public Handler handler = null;

	/**
	 * Leaves handler null, so parsers are given a null handler and onError sends nothing.
	 */
	public HttpReceiveHandler() {
	}

	public HttpReceiveHandler(Handler handler) {
		this.handler = handler;
	}

	private void decodeAndParse(byte[] value) {

		// addOffset runs on the payload before inflate reads it. The inflated bytes go to
		// parseTableConfig, and no handler is passed.
		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseTableConfig(in);
		}
	}
	private void decodeAndParseTo(byte[] value,Handler handler) {

		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseShopItems(in,handler);
		}
	}
	private void parseTo(byte[] value,Handler handler) {

		// A null or empty payload gives no parse and no message.
		if (null == value || value.length == 0) {
			return;
		}
		InputStream in = new ByteArrayInputStream(value);
		if (in != null) {
			XmlParseUtil.parseVerifyResult(in, handler);
		}
	}
	private void parseRaw(byte[] value,Handler handler) {

		if (null == value || value.length == 0) {
			return;
		}
		InputStream in = new ByteArrayInputStream(value);
		if (in != null) {
			XmlParseUtil.parseVisitorLogin(in, handler);
		}
	}
	private void decodeAndParseTo4(byte[] value,Handler handler) {

		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseMoneyGoods(in,handler);
		}
	}
	private void decodeAndParseTo5(byte[] value,Handler handler) {

		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseDaysGoods(in, handler);
		}
	}
	private void decodeAndParseTo6(byte[] value,Handler handler) {
		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseVisibleGoods(in, handler);
		}
	}

	private void decodeAndParseTo7(byte[] value,Handler handler) {
		ZlibUtil.addOffset(value);
		byte[] decodedBuffer = ZlibUtil.inflate(value);
		InputStream in = new ByteArrayInputStream(decodedBuffer);
		if (in != null) {
			XmlParseUtil.parseSellGoods(in, handler);
		}
	}
	@Override
	public void onResult(int requestId, int statusCode, byte[] payload) {
		// Ids 0 and 4 to 7 share one shape: addOffset, then inflate, then a parser that receives
		// the handler. The default case drops any other id, including negative ones.
		switch (requestId) {
		case 0:
			decodeAndParseTo(payload,this.handler);
			break;
		case 1:
			parseRaw(payload,handler);
			break;
		case 2:
			decodeAndParse(payload);
			break;
		case 3:
			parseTo(payload, handler);
			break;
		case 4:
			decodeAndParseTo4(payload,handler);
			break;
		case 5:
			decodeAndParseTo5(payload,handler);
			break;
		case 6:
			decodeAndParseTo6(payload,handler);
			break;
		case 7:
			decodeAndParseTo7(payload,handler);
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int requestId, Exception error) {
		// The request id is not looked at here. Every failure sends empty message 11, but only
		// when a handler was supplied.
		AppUtils.logDebug("HttpReceive", "HttpReceive...onException.");
		switch (requestId) {
		default:
			if (this.handler != null)
				this.handler.sendEmptyMessage(11);
			break;
		}
	}
}
