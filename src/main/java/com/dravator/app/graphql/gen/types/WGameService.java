/*
 * Holds one record of twenty values (four ints, a boolean, a nullable Boolean, an Integer, two
 * Strings, three lists and eight nested objects) as a mutable bean. It can be filled through the
 * no-argument constructor and setters, through the all-values constructor, or through the nested
 * Builder. Each of these paths only assigns references, so the lists and nested objects stay
 * shared with whoever passed them in. equals and hashCode both read all twenty fields, so
 * instances with the same values match in hash-based collections. None of the methods check or
 * adjust a value.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

public class WGameService
{

	/**
	 * Boxed, so unlike isRewardNewUser this can be null; equals uses Objects.equals here, so null
	 * matches only null.
	 */
	private Boolean isRVGood;
	private List<String> getGoodContent;
	private List<WTransferRecord> getWTransferRecord;
	private List<WKV> getUUIDS;
	private String getUUID;
	private String getWRP9RewardCountdown;
	/**
	 * The four int fields and isRewardNewUser are primitives, so a no-argument construction, or a
	 * Builder that never sets them, leaves 0 and false rather than null, and an unset value can't
	 * be told apart from a real 0.
	 */
	private int getAmount1;
	private int getAmount2;
	private int getLevel1;
	private int getLevel2;

	/**
	 * Boxed Integer, so null stays distinct from 0 here, unlike the int amounts and levels.
	 */
	private Integer getTransferRatio;
	private WAllTransfer getWAllTransfer;
	private WGearTransfer getWGearTransfer;
	private WLargeAmountTransfer getWLargeAmountTransfer;
	private WLevelReward getWLevelReward;
	private WOpenRPReward getWOpenRPReward;
	private WRP9Reward getWRP9Reward;
	private WRatioTransfer getWRatioTransfer;
	private WSignInInfo getWSignInInfo;

	private boolean isRewardNewUser;

	public WGameService()
	{
	}

	/**
	 * Arguments are positional, and their order differs from the field declaration order. The four
	 * ints come first and share a type, so swapping getAmount1 with getLevel1 compiles but stores
	 * the wrong values. Lists and objects are stored by reference and are not copied.
	 */
	public WGameService(int getAmount1, int getAmount2, int getLevel1,
						int getLevel2, boolean isRewardNewUser,
						WAllTransfer getWAllTransfer,
						WRatioTransfer getWRatioTransfer,
						WGearTransfer getWGearTransfer,
						Integer getTransferRatio, String getUUID,
						List<WKV> getUUIDS,
						List<WTransferRecord> getWTransferRecord,
						WSignInInfo getWSignInInfo,
						WLevelReward getWLevelReward,
						WLargeAmountTransfer getWLargeAmountTransfer,
						List<String> getGoodContent,
						Boolean isRVGood,
						WOpenRPReward getWOpenRPReward,
						WRP9Reward getWRP9Reward,
						String getWRP9RewardCountdown)
	{
		this.getAmount1 = getAmount1;
		this.getAmount2 = getAmount2;
		this.getLevel1 = getLevel1;
		this.getLevel2 = getLevel2;
		this.isRewardNewUser = isRewardNewUser;
		this.getWAllTransfer = getWAllTransfer;
		this.getWRatioTransfer = getWRatioTransfer;
		this.getWGearTransfer = getWGearTransfer;
		this.getTransferRatio = getTransferRatio;
		this.getUUID = getUUID;
		this.getUUIDS = getUUIDS;
		this.getWTransferRecord = getWTransferRecord;
		this.getWSignInInfo = getWSignInInfo;
		this.getWLevelReward = getWLevelReward;
		this.getWLargeAmountTransfer = getWLargeAmountTransfer;
		this.getGoodContent = getGoodContent;
		this.isRVGood = isRVGood;
		this.getWOpenRPReward = getWOpenRPReward;
		this.getWRP9Reward = getWRP9Reward;
		this.getWRP9RewardCountdown = getWRP9RewardCountdown;
	}

	/**
	 * Returns a fresh Builder on each call, with every pending value at its default of 0, false or
	 * null.
	 */
	public static Builder newBuilder()
	{
		return new Builder();
	}

	/**
	 * Compares all twenty fields: primitives with == and the rest with Objects.equals, so two null
	 * lists match but a null list and an empty list do not. The getClass check means an instance
	 * of a subclass never equals a plain WGameService.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		WGameService that = (WGameService) o;
		// For example, two instances built with only getAmount1 set to 3 are equal, and stay equal
		// until a setter changes either one; the lists compare element by element under the
		// List.equals contract.
		return getAmount1 == that.getAmount1 && getAmount2 == that.getAmount2 && getLevel1 == that.getLevel1 && getLevel2 == that.getLevel2 && isRewardNewUser == that.isRewardNewUser && Objects.equals(getWAllTransfer, that.getWAllTransfer) && Objects.equals(getWRatioTransfer, that.getWRatioTransfer) && Objects.equals(getWGearTransfer, that.getWGearTransfer) && Objects.equals(getTransferRatio, that.getTransferRatio) && Objects.equals(getUUID, that.getUUID) && Objects.equals(getUUIDS, that.getUUIDS) && Objects.equals(getWTransferRecord, that.getWTransferRecord) && Objects.equals(getWSignInInfo, that.getWSignInInfo) && Objects.equals(getWLevelReward, that.getWLevelReward) && Objects.equals(getWLargeAmountTransfer, that.getWLargeAmountTransfer) && Objects.equals(getGoodContent, that.getGoodContent) && Objects.equals(isRVGood, that.isRVGood) && Objects.equals(getWOpenRPReward, that.getWOpenRPReward) && Objects.equals(getWRP9Reward, that.getWRP9Reward) && Objects.equals(getWRP9RewardCountdown, that.getWRP9RewardCountdown);
	}

	/**
	 * Accessors put get or set in front of field names that already begin with get or is, which
	 * gives names such as getGetAmount1. Each one returns the stored reference, so if the list is
	 * mutable, changes made through it show up in this object's equals and hashCode.
	 */
	public int getGetAmount1()
	{
		return getAmount1;
	}

	public int getGetAmount2()
	{
		return getAmount2;
	}

	public List<String> getGetGoodContent()
	{
		return getGoodContent;
	}

	public int getGetLevel1()
	{
		return getLevel1;
	}

	public int getGetLevel2()
	{
		return getLevel2;
	}

	public Integer getGetTransferRatio()
	{
		return getTransferRatio;
	}

	public String getGetUUID()
	{
		return getUUID;
	}

	public List<WKV> getGetUUIDS()
	{
		return getUUIDS;
	}

	public WAllTransfer getGetWAllTransfer()
	{
		return getWAllTransfer;
	}

	public WGearTransfer getGetWGearTransfer()
	{
		return getWGearTransfer;
	}

	public WLargeAmountTransfer getGetWLargeAmountTransfer()
	{
		return getWLargeAmountTransfer;
	}

	public WLevelReward getGetWLevelReward()
	{
		return getWLevelReward;
	}

	public WOpenRPReward getGetWOpenRPReward()
	{
		return getWOpenRPReward;
	}

	public WRP9Reward getGetWRP9Reward()
	{
		return getWRP9Reward;
	}

	public String getGetWRP9RewardCountdown()
	{
		return getWRP9RewardCountdown;
	}

	public WRatioTransfer getGetWRatioTransfer()
	{
		return getWRatioTransfer;
	}

	public WSignInInfo getGetWSignInInfo()
	{
		return getWSignInInfo;
	}

	public List<WTransferRecord> getGetWTransferRecord()
	{
		return getWTransferRecord;
	}

	/**
	 * Returns null when never set, so unboxing the result into a boolean without a check throws
	 * NullPointerException.
	 */
	public Boolean getIsRVGood()
	{
		return isRVGood;
	}

	public boolean getIsRewardNewUser()
	{
		return isRewardNewUser;
	}

	/**
	 * Hashes the same twenty fields that equals compares, so equal instances get equal hashes. If
	 * any field or held list changes after the object is used as a HashSet element or HashMap key,
	 * it stays filed under its old hash.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(getAmount1, getAmount2, getLevel1, getLevel2, isRewardNewUser, getWAllTransfer, getWRatioTransfer, getWGearTransfer, getTransferRatio, getUUID, getUUIDS, getWTransferRecord, getWSignInInfo, getWLevelReward, getWLargeAmountTransfer, getGoodContent, isRVGood, getWOpenRPReward, getWRP9Reward, getWRP9RewardCountdown);
	}

	/**
	 * Each setter replaces one field and returns nothing; the other fields are untouched and the
	 * value is not checked.
	 */
	public void setGetAmount1(int getAmount1)
	{
		this.getAmount1 = getAmount1;
	}

	public void setGetAmount2(int getAmount2)
	{
		this.getAmount2 = getAmount2;
	}

	public void setGetGoodContent(List<String> getGoodContent)
	{
		this.getGoodContent = getGoodContent;
	}

	public void setGetLevel1(int getLevel1)
	{
		this.getLevel1 = getLevel1;
	}

	public void setGetLevel2(int getLevel2)
	{
		this.getLevel2 = getLevel2;
	}

	public void setGetTransferRatio(Integer getTransferRatio)
	{
		this.getTransferRatio = getTransferRatio;
	}

	public void setGetUUID(String getUUID)
	{
		this.getUUID = getUUID;
	}

	public void setGetUUIDS(List<WKV> getUUIDS)
	{
		this.getUUIDS = getUUIDS;
	}

	public void setGetWAllTransfer(WAllTransfer getWAllTransfer)
	{
		this.getWAllTransfer = getWAllTransfer;
	}

	public void setGetWGearTransfer(WGearTransfer getWGearTransfer)
	{
		this.getWGearTransfer = getWGearTransfer;
	}

	public void setGetWLargeAmountTransfer(WLargeAmountTransfer getWLargeAmountTransfer)
	{
		this.getWLargeAmountTransfer = getWLargeAmountTransfer;
	}

	public void setGetWLevelReward(WLevelReward getWLevelReward)
	{
		this.getWLevelReward = getWLevelReward;
	}

	public void setGetWOpenRPReward(WOpenRPReward getWOpenRPReward)
	{
		this.getWOpenRPReward = getWOpenRPReward;
	}

	public void setGetWRP9Reward(WRP9Reward getWRP9Reward)
	{
		this.getWRP9Reward = getWRP9Reward;
	}

	public void setGetWRP9RewardCountdown(String getWRP9RewardCountdown)
	{
		this.getWRP9RewardCountdown = getWRP9RewardCountdown;
	}

	public void setGetWRatioTransfer(WRatioTransfer getWRatioTransfer)
	{
		this.getWRatioTransfer = getWRatioTransfer;
	}

	public void setGetWSignInInfo(WSignInInfo getWSignInInfo)
	{
		this.getWSignInInfo = getWSignInInfo;
	}

	public void setGetWTransferRecord(List<WTransferRecord> getWTransferRecord)
	{
		this.getWTransferRecord = getWTransferRecord;
	}

	public void setIsRVGood(Boolean isRVGood)
	{
		this.isRVGood = isRVGood;
	}

	public void setIsRewardNewUser(boolean isRewardNewUser)
	{
		this.isRewardNewUser = isRewardNewUser;
	}

	/**
	 * Wraps every value in single quotes, numbers and null included, and prints nested objects and
	 * lists through their own toString, e.g. WGameService{getAmount1='3', getAmount2='0', ...,
	 * getWRP9RewardCountdown='null'}.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("WGameService{");
		sb.append("getAmount1='").append(getAmount1).append('\'');
		sb.append(", getAmount2='").append(getAmount2).append('\'');
		sb.append(", getLevel1='").append(getLevel1).append('\'');
		sb.append(", getLevel2='").append(getLevel2).append('\'');
		sb.append(", isRewardNewUser='").append(isRewardNewUser).append('\'');
		sb.append(", getWAllTransfer='").append(getWAllTransfer).append('\'');
		sb.append(", getWRatioTransfer='").append(getWRatioTransfer).append('\'');
		sb.append(", getWGearTransfer='").append(getWGearTransfer).append('\'');
		sb.append(", getTransferRatio='").append(getTransferRatio).append('\'');
		sb.append(", getUUID='").append(getUUID).append('\'');
		sb.append(", getUUIDS='").append(getUUIDS).append('\'');
		sb.append(", getWTransferRecord='").append(getWTransferRecord).append('\'');
		sb.append(", getWSignInInfo='").append(getWSignInInfo).append('\'');
		sb.append(", getWLevelReward='").append(getWLevelReward).append('\'');
		sb.append(", getWLargeAmountTransfer='").append(getWLargeAmountTransfer).append('\'');
		sb.append(", getGoodContent='").append(getGoodContent).append('\'');
		sb.append(", isRVGood='").append(isRVGood).append('\'');
		sb.append(", getWOpenRPReward='").append(getWOpenRPReward).append('\'');
		sb.append(", getWRP9Reward='").append(getWRP9Reward).append('\'');
		sb.append(", getWRP9RewardCountdown='").append(getWRP9RewardCountdown).append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Collects values in its own fields and copies them into a new WGameService on build. Its
	 * methods are named after the fields, so getAmount1(5) on a Builder sets a value and returns
	 * the builder rather than reading anything.
	 */
	public static class Builder
	{

		/**
		 * Declared alphabetically, unlike the outer class; the order has no effect because build
		 * assigns each field by name.
		 */
		private int getAmount1;
		private int getAmount2;
		private List<String> getGoodContent;
		private int getLevel1;
		private int getLevel2;
		private Integer getTransferRatio;
		private String getUUID;
		private List<WKV> getUUIDS;
		private WAllTransfer getWAllTransfer;
		private WGearTransfer getWGearTransfer;
		private WLargeAmountTransfer getWLargeAmountTransfer;
		private WLevelReward getWLevelReward;
		private WOpenRPReward getWOpenRPReward;
		private WRP9Reward getWRP9Reward;
		private String getWRP9RewardCountdown;
		private WRatioTransfer getWRatioTransfer;
		private WSignInInfo getWSignInInfo;
		private List<WTransferRecord> getWTransferRecord;
		private Boolean isRVGood;
		private boolean isRewardNewUser;

		public Builder()
		{
		}

		/**
		 * Creates a new instance on each call and assigns fields directly, bypassing the setters.
		 * Calling it twice gives two equal but separate objects that share the same list and
		 * nested-object references, and the builder stays usable afterwards.
		 */
		public WGameService build()
		{
			WGameService wGameService = new WGameService();
			wGameService.getAmount1 = this.getAmount1;
			wGameService.getAmount2 = this.getAmount2;
			wGameService.getLevel1 = this.getLevel1;
			wGameService.getLevel2 = this.getLevel2;
			wGameService.isRewardNewUser = this.isRewardNewUser;
			wGameService.getWAllTransfer = this.getWAllTransfer;
			wGameService.getWRatioTransfer = this.getWRatioTransfer;
			wGameService.getWGearTransfer = this.getWGearTransfer;
			wGameService.getTransferRatio = this.getTransferRatio;
			wGameService.getUUID = this.getUUID;
			wGameService.getUUIDS = this.getUUIDS;
			wGameService.getWTransferRecord = this.getWTransferRecord;
			wGameService.getWSignInInfo = this.getWSignInInfo;
			wGameService.getWLevelReward = this.getWLevelReward;
			wGameService.getWLargeAmountTransfer = this.getWLargeAmountTransfer;
			wGameService.getGoodContent = this.getGoodContent;
			wGameService.isRVGood = this.isRVGood;
			wGameService.getWOpenRPReward = this.getWOpenRPReward;
			wGameService.getWRP9Reward = this.getWRP9Reward;
			wGameService.getWRP9RewardCountdown = this.getWRP9RewardCountdown;
			return wGameService;
		}

		/**
		 * Each of these methods overwrites one pending value and returns this so that calls chain,
		 * e.g. newBuilder().getAmount1(5).getLevel1(2).build(); a repeated call keeps the last
		 * value.
		 */
		public Builder getAmount1(int getAmount1)
		{
			this.getAmount1 = getAmount1;
			return this;
		}

		public Builder getAmount2(int getAmount2)
		{
			this.getAmount2 = getAmount2;
			return this;
		}

		public Builder getGoodContent(List<String> getGoodContent)
		{
			this.getGoodContent = getGoodContent;
			return this;
		}

		public Builder getLevel1(int getLevel1)
		{
			this.getLevel1 = getLevel1;
			return this;
		}

		public Builder getLevel2(int getLevel2)
		{
			this.getLevel2 = getLevel2;
			return this;
		}

		public Builder getTransferRatio(Integer getTransferRatio)
		{
			this.getTransferRatio = getTransferRatio;
			return this;
		}

		public Builder getUUID(String getUUID)
		{
			this.getUUID = getUUID;
			return this;
		}

		public Builder getUUIDS(List<WKV> getUUIDS)
		{
			this.getUUIDS = getUUIDS;
			return this;
		}

		public Builder getWAllTransfer(WAllTransfer getWAllTransfer)
		{
			this.getWAllTransfer = getWAllTransfer;
			return this;
		}

		public Builder getWGearTransfer(WGearTransfer getWGearTransfer)
		{
			this.getWGearTransfer = getWGearTransfer;
			return this;
		}

		public Builder getWLargeAmountTransfer(WLargeAmountTransfer getWLargeAmountTransfer)
		{
			this.getWLargeAmountTransfer = getWLargeAmountTransfer;
			return this;
		}

		public Builder getWLevelReward(WLevelReward getWLevelReward)
		{
			this.getWLevelReward = getWLevelReward;
			return this;
		}

		public Builder getWOpenRPReward(WOpenRPReward getWOpenRPReward)
		{
			this.getWOpenRPReward = getWOpenRPReward;
			return this;
		}

		public Builder getWRP9Reward(WRP9Reward getWRP9Reward)
		{
			this.getWRP9Reward = getWRP9Reward;
			return this;
		}

		public Builder getWRP9RewardCountdown(String getWRP9RewardCountdown)
		{
			this.getWRP9RewardCountdown = getWRP9RewardCountdown;
			return this;
		}

		public Builder getWRatioTransfer(WRatioTransfer getWRatioTransfer)
		{
			this.getWRatioTransfer = getWRatioTransfer;
			return this;
		}

		public Builder getWSignInInfo(WSignInInfo getWSignInInfo)
		{
			this.getWSignInInfo = getWSignInInfo;
			return this;
		}

		public Builder getWTransferRecord(List<WTransferRecord> getWTransferRecord)
		{
			this.getWTransferRecord = getWTransferRecord;
			return this;
		}

		/**
		 * Takes a Boolean, so passing null leaves isRVGood null in the built object, while
		 * isRewardNewUser below takes a primitive and defaults to false.
		 */
		public Builder isRVGood(Boolean isRVGood)
		{
			this.isRVGood = isRVGood;
			return this;
		}

		public Builder isRewardNewUser(boolean isRewardNewUser)
		{
			this.isRewardNewUser = isRewardNewUser;
			return this;
		}
	}
}
