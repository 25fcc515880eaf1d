/*
 * Holds an amount, a continuous-mode flag, a list of WGearTransferItem entries and a list of rule
 * strings, settable by constructor, by setters or by the nested Builder. Equality and hashing
 * cover all four values, and each path stores the lists by reference.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

public class WGearTransfer
{

	private Integer amount;
	/**
	 * Boxed Boolean: null, true and false are three distinct states for equals, and unboxing a
	 * null value into a boolean throws NullPointerException.
	 */
	private Boolean enabledContinuous;
	private List<WGearTransferItem> items;
	private List<String> rules;

	public WGearTransfer()
	{
	}

	/**
	 * Argument order is amount, enabledContinuous, items, rules; items and rules are both lists
	 * but of different element types, so the compiler catches a swap between them.
	 */
	public WGearTransfer(Integer amount, Boolean enabledContinuous, List<WGearTransferItem> items, List<String> rules)
	{
		this.amount = amount;
		this.enabledContinuous = enabledContinuous;
		this.items = items;
		this.rules = rules;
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
		WGearTransfer that = (WGearTransfer) o;
		// Lists compare element by element, so the items lists match only when each
		// WGearTransferItem equals its counterpart at the same index.
		return Objects.equals(amount, that.amount) && Objects.equals(enabledContinuous, that.enabledContinuous) && Objects.equals(items, that.items) && Objects.equals(rules, that.rules);
	}

	public Integer getAmount()
	{
		return amount;
	}

	public Boolean getEnabledContinuous()
	{
		return enabledContinuous;
	}

	public List<WGearTransferItem> getItems()
	{
		return items;
	}

	public List<String> getRules()
	{
		return rules;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(amount, enabledContinuous, items, rules);
	}

	public void setAmount(Integer amount)
	{
		this.amount = amount;
	}

	public void setEnabledContinuous(Boolean enabledContinuous)
	{
		this.enabledContinuous = enabledContinuous;
	}

	public void setItems(List<WGearTransferItem> items)
	{
		this.items = items;
	}

	public void setRules(List<String> rules)
	{
		this.rules = rules;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("WGearTransfer{");
		sb.append("amount='").append(amount).append('\'');
		sb.append(", enabledContinuous='").append(enabledContinuous).append('\'');
		sb.append(", items='").append(items).append('\'');
		sb.append(", rules='").append(rules).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public static class Builder
	{

		private Integer amount;
		private Boolean enabledContinuous;
		private List<WGearTransferItem> items;
		private List<String> rules;

		public Builder()
		{
		}

		public Builder amount(Integer amount)
		{
			this.amount = amount;
			return this;
		}

		/**
		 * Copies the four pending values into a new instance on each call; since every field here
		 * is a reference type, values never set stay null.
		 */
		public WGearTransfer build()
		{
			WGearTransfer wGearTransfer = new WGearTransfer();
			wGearTransfer.amount = this.amount;
			wGearTransfer.enabledContinuous = this.enabledContinuous;
			wGearTransfer.items = this.items;
			wGearTransfer.rules = this.rules;
			return wGearTransfer;
		}

		public Builder enabledContinuous(Boolean enabledContinuous)
		{
			this.enabledContinuous = enabledContinuous;
			return this;
		}

		public Builder items(List<WGearTransferItem> items)
		{
			this.items = items;
			return this;
		}

		public Builder rules(List<String> rules)
		{
			this.rules = rules;
			return this;
		}
	}
}
