package unnamed;

/**
 * Information about the runtime Java language version.
 */
public final class JavaVersion {
	
	/**
	 * Major Java version, or {@code 6} if the version could not be detected.
	 * 
	 * <p>In other words, it's {@code 8} for Java 8, {@code 17} for Java 17, etc.
	 */
	public static final int MAJOR_VERSION;
	
	static {
		String s = System.getProperty("java.version");
		int major = -1;
		
		// Parse "1.x" and "x.y" style versions
		try {
			// The split keeps at most three parts. "1.8.0_292" gives ["1", "8", "0_292"] and major
			// 8, while "17.0.2" gives 17.
			String[] nums = s.split("[._]", 3);
			major = Integer.parseInt(nums[0]);
			if (major == 1 && nums.length > 1) major = Integer.parseInt(nums[1]);
		} catch (NumberFormatException ignored) {
			major = -1;
		}
		
		// Fall back to the leading digits of the version string
		if (major == -1) {
			major = -1;
			
			try {
				StringBuilder sb = new StringBuilder();
				
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					
					if (Character.isDigit(c)) {
						sb.append(c);
					} else {
						break;
					}
				}
				
				major = Integer.parseInt(sb.toString());
			} catch (NumberFormatException ignored) {}
		}
		
		// If no leading digits exist either, the version is reported as 6.
		MAJOR_VERSION = major == -1 ? 6 : major;
	}
}
