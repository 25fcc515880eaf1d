/*
 * Pairs a timestamp string with a list of WGameStrategyItem entries in a mutable bean that can be
 * filled by setters, by the two-argument constructor or by the nested Builder; each path stores
 * the list reference as given, without copying.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

public class WGameStrategy
{

	private String updateTimestamp;
	private List<WGameStrategyItem> strategys;

	public WGameStrategy()
	{
	}

	public WGameStrategy(String updateTimestamp, List<WGameStrategyItem> strategys)
	{
		this.updateTimestamp = updateTimestamp;
		this.strategys = strategys;
	}

	public static Builder newBuilder()
	{
		return new Builder();
	}

	/**
	 * Equal only when both the timestamp strings and the lists match, with the lists compared
	 * element by element; two instances with null lists and the same timestamp are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		WGameStrategy that = (WGameStrategy) o;
		return Objects.equals(updateTimestamp, that.updateTimestamp) && Objects.equals(strategys, that.strategys);
	}

	public List<WGameStrategyItem> getStrategys()
	{
		return strategys;
	}

	public String getUpdateTimestamp()
	{
		return updateTimestamp;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(updateTimestamp, strategys);
	}

	public void setStrategys(List<WGameStrategyItem> strategys)
	{
		this.strategys = strategys;
	}

	public void setUpdateTimestamp(String updateTimestamp)
	{
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * Quotes both values, so a null list prints as strategys='null' and an empty one prints in
	 * brackets inside the quotes.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("WGameStrategy{");
		sb.append("updateTimestamp='").append(updateTimestamp).append('\'');
		sb.append(", strategys='").append(strategys).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public static class Builder
	{

		private List<WGameStrategyItem> strategys;
		private String updateTimestamp;

		public Builder()
		{
		}

		/**
		 * Builds a new object on each call; objects built from one builder share its list.
		 */
		public WGameStrategy build()
		{
			WGameStrategy wGameStrategy = new WGameStrategy();
			wGameStrategy.updateTimestamp = this.updateTimestamp;
			wGameStrategy.strategys = this.strategys;
			return wGameStrategy;
		}

		public Builder strategys(List<WGameStrategyItem> strategys)
		{
			this.strategys = strategys;
			return this;
		}

		public Builder updateTimestamp(String updateTimestamp)
		{
			this.updateTimestamp = updateTimestamp;
			return this;
		}
	}
}
