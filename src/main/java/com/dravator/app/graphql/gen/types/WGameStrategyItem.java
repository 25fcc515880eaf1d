/*
 * Holds one code and data string pair, with equals, hashCode and toString over both, and a Builder
 * that copies the two values into a new instance.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

public class WGameStrategyItem
{

	/**
	 * Boxed, so an unset code is null rather than 0, and equals treats null and 0 as different.
	 */
	private Integer code;
	private String data;

	public WGameStrategyItem()
	{
	}

	public WGameStrategyItem(Integer code, String data)
	{
		this.code = code;
		this.data = data;
	}

	public static Builder newBuilder()
	{
		return new Builder();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		WGameStrategyItem that = (WGameStrategyItem) o;
		return Objects.equals(code, that.code) && Objects.equals(data, that.data);
	}

	public Integer getCode()
	{
		return code;
	}

	public String getData()
	{
		return data;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(code, data);
	}

	public void setCode(Integer code)
	{
		this.code = code;
	}

	public void setData(String data)
	{
		this.data = data;
	}

	/**
	 * For code 7 with no data this prints WGameStrategyItem{code='7', data='null'}.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("WGameStrategyItem{");
		sb.append("code='").append(code).append('\'');
		sb.append(", data='").append(data).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public static class Builder
	{

		private Integer code;
		private String data;

		public Builder()
		{
		}

		/**
		 * Each call returns a new instance, and later builder calls don't change objects already
		 * built.
		 */
		public WGameStrategyItem build()
		{
			WGameStrategyItem wGameStrategyItem = new WGameStrategyItem();
			wGameStrategyItem.code = this.code;
			wGameStrategyItem.data = this.data;
			return wGameStrategyItem;
		}

		public Builder code(Integer code)
		{
			this.code = code;
			return this;
		}

		public Builder data(String data)
		{
			this.data = data;
			return this;
		}
	}
}
