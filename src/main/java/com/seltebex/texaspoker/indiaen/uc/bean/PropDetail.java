/*
 * Holds one prop's display data set through setters; only sequence, tag, price text, icon URL and
 * expire text have getters, and getFullUrl builds a link from a shared base and this item's
 * suffix.
 */
package com.seltebex.texaspoker.indiaen.uc.bean;

public class PropDetail
{
	private byte kind;
	private String title;
	private String summary;
	private String priceText;
	private String originalPrice;
	private String expireText;
	private String iconUrl;
	private String imagePath;
	private String url;
	private int sequence;
	private String suffix;
	/**
	 * Only tag has a non-null default, so getTag returns an empty string until setTag changes it.
	 */
	private String tag = "";

	/**
	 * Reads AssetUrls.baseUrl on each call and appends suffix; if suffix was never set,
	 * StringBuilder.append of a null String adds the four letters null.
	 */
	public String getFullUrl()
	{
		return new StringBuilder(AssetUrls.baseUrl).append(suffix).toString();
	}

	public void setKind(byte kind)
	{
		this.kind = kind;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public String getTag()
	{
		return tag;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getPriceText()
	{
		return priceText;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public String getExpireText()
	{
		return expireText;
	}

	public void setPriceText(String priceText)
	{
		this.priceText = priceText;
	}

	public void setOriginalPrice(String originalPrice)
	{
		this.originalPrice = originalPrice;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setExpireText(String expireText)
	{
		this.expireText = expireText;
	}

	public void setSuffix(String suffix)
	{
		this.suffix = suffix;
	}
}
