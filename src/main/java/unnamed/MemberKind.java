/*
 * Four member kinds, each carrying a fixed numeric code from 0 to 3, returned by getCode.
 */
package unnamed;

public enum MemberKind implements ProtoEnums.NumberedValue {
	DECLARATION(0),
	FAKE_OVERRIDE(1),
	DELEGATION(2),
	SYNTHESIZED(3);

	public final int code;

	MemberKind(int value) {
		this.code = value;
	}

	@Override
	public final int getCode() {
		return this.code;
	}
}
