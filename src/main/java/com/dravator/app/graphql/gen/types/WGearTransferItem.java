/*
 * Holds three nullable integers (an amount, a maximum count and a used count), with equals,
 * hashCode and toString over all three and a Builder for chained construction. Nothing relates
 * useTimes to maxTimes, so a useTimes above maxTimes is stored as given.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

public class WGearTransferItem
{

	private Integer amount;
	private Integer maxTimes;
	private Integer useTimes;

	public WGearTransferItem()
	{
	}

	/**
	 * Parameters are all Integer, in the order amount, maxTimes, useTimes, so a swapped pair
	 * compiles without error.
	 */
	public WGearTransferItem(Integer amount, Integer maxTimes, Integer useTimes)
	{
		this.amount = amount;
		this.maxTimes = maxTimes;
		this.useTimes = useTimes;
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
		WGearTransferItem that = (WGearTransferItem) o;
		// Objects.equals compares the Integer values rather than identities, so two items with
		// amount 500 are equal even when the boxes are separate objects.
		return Objects.equals(amount, that.amount) && Objects.equals(maxTimes, that.maxTimes) && Objects.equals(useTimes, that.useTimes);
	}

	public Integer getAmount()
	{
		return amount;
	}

	public Integer getMaxTimes()
	{
		return maxTimes;
	}

	public Integer getUseTimes()
	{
		return useTimes;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(amount, maxTimes, useTimes);
	}

	public void setAmount(Integer amount)
	{
		this.amount = amount;
	}

	public void setMaxTimes(Integer maxTimes)
	{
		this.maxTimes = maxTimes;
	}

	public void setUseTimes(Integer useTimes)
	{
		this.useTimes = useTimes;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("WGearTransferItem{");
		sb.append("amount='").append(amount).append('\'');
		sb.append(", maxTimes='").append(maxTimes).append('\'');
		sb.append(", useTimes='").append(useTimes).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public static class Builder
	{

		private Integer amount;
		private Integer maxTimes;
		private Integer useTimes;

		public Builder()
		{
		}

		public Builder amount(Integer amount)
		{
			this.amount = amount;
			return this;
		}

		/**
		 * Returns a new item on each call; fields never set on the builder stay null.
		 */
		public WGearTransferItem build()
		{
			WGearTransferItem wGearTransferItem = new WGearTransferItem();
			wGearTransferItem.amount = this.amount;
			wGearTransferItem.maxTimes = this.maxTimes;
			wGearTransferItem.useTimes = this.useTimes;
			return wGearTransferItem;
		}

		public Builder maxTimes(Integer maxTimes)
		{
			this.maxTimes = maxTimes;
			return this;
		}

		public Builder useTimes(Integer useTimes)
		{
			this.useTimes = useTimes;
			return this;
		}
	}
}
