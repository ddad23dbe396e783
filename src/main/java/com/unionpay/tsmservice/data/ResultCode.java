/*
 * Holds result codes as string constants and two static translators that turn an internal code or
 * a third-party code into the code text reported to callers. Neither translator keeps state: each
 * walks an if-else chain of exact string tests and otherwise falls back to a prefixed copy of its
 * input. toShortCode compares case-sensitively and returns "00000", an empty string, a five-digit
 * "000xx" value or a "1"-prefixed code. toThirdPartyCode ignores case and returns an empty string
 * or a value starting with "2".
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * 返回码
 */
public class ResultCode {

	/**
	 * Constants here are plain text; several names share a value, such as CODE_10003 and
	 * CODE_10003_ALT, so an equals test on either matches the same input.
	 */
	public static final String CODE_10053 = "10053";
	public static final String CODE_10054 = "10054";
	public static final String CODE_10055 = "10055";
	public static final String CODE_10056 = "10056";
	public static final String CODE_10057 = "10057";
	public static final String CODE_10058 = "10058";
	public static final String CODE_10059 = "10059";
	public static final String CODE_10060 = "10060";
	public static final String CODE_10061 = "10061";

	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";

	/**
	 * Four-digit codes keep their leading zeros and must be compared as strings; parsing them to
	 * int would make "0001" equal to CODE_1's "1".
	 */
	public static final String CODE_0000 = "0000";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";
	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";
	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";
	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";
	public static final String CODE_0036 = "0036";
	/**
	 * The sequence jumps from 0036 to 0040, so there are no constants for 0037 to 0039.
	 */
	public static final String CODE_0040 = "0040";
	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_0056 = "0056";
	public static final String CODE_1003 = "1003";

	public static final String CODE_10000 = "10000";
	public static final String CODE_10001 = "10001";
	public static final String CODE_10002 = "10002";
	public static final String CODE_10003 = "10003";
	public static final String CODE_10004 = "10004";

	/**
	 * The _ALT names repeat values already declared above (10000 to 10004); toShortCode tests
	 * CODE_10004_ALT, which matches "10004" exactly as CODE_10004 would.
	 */
	public static final String CODE_10003_ALT = "10003";
	public static final String CODE_10014 = "10014";
	public static final String CODE_10019 = "10019";
	public static final String CODE_10032 = "10032";
	public static final String CODE_10024 = "10024";
	public static final String CODE_10017 = "10017";
	public static final String CODE_10009 = "10009";
	public static final String CODE_10041 = "10041";
	public static final String CODE_10031 = "10031";
	public static final String CODE_10049 = "10049";
	public static final String CODE_10022 = "10022";
	public static final String CODE_10030 = "10030";
	public static final String CODE_10027 = "10027";
	public static final String CODE_10008 = "10008";
	public static final String CODE_10048 = "10048";
	public static final String CODE_10026 = "10026";
	public static final String CODE_10002_ALT = "10002";
	public static final String CODE_10037 = "10037";
	public static final String CODE_10042 = "10042";
	public static final String CODE_10016 = "10016";
	public static final String CODE_10040 = "10040";
	public static final String CODE_10035 = "10035";
	public static final String CODE_10036 = "10036";
	public static final String CODE_10033 = "10033";
	public static final String CODE_10044 = "10044";
	public static final String CODE_10029 = "10029";
	public static final String CODE_10028 = "10028";
	public static final String CODE_10004_ALT = "10004";
	public static final String CODE_10043 = "10043";
	public static final String CODE_10050 = "10050";
	public static final String CODE_10038 = "10038";
	public static final String CODE_10007 = "10007";
	public static final String CODE_10012 = "10012";
	public static final String CODE_10052 = "10052";
	public static final String CODE_10025 = "10025";
	public static final String CODE_10010 = "10010";
	public static final String CODE_10000_ALT = "10000";
	public static final String CODE_10034 = "10034";
	public static final String CODE_10021 = "10021";
	public static final String CODE_10020 = "10020";
	public static final String CODE_10006 = "10006";
	public static final String CODE_10001_ALT = "10001";
	public static final String CODE_10023 = "10023";
	public static final String CODE_10039 = "10039";
	public static final String CODE_10047 = "10047";
	public static final String CODE_10018 = "10018";
	public static final String CODE_10015 = "10015";
	public static final String CODE_10011 = "10011";
	public static final String CODE_10013 = "10013";
	public static final String CODE_10005 = "10005";

	/**
	 * Converts an internal result code to the short code reported to callers.
	 * Empty input gives "00000"; unmapped codes are prefixed with "1".
	 */
	public static String toShortCode(String code) {
		// TextUtils.isEmpty is true for both null and "", so either goes to the final else and
		// yields "00000" before any equals call is made.
		if(!TextUtils.isEmpty(code)){
			// Every test in this chain checks a different value, so at most one branch matches and
			// reordering the branches would not change a result; an exact "0000" gives an empty
			// string, while "000" or "00000" fall through to the "1" prefix rule.
			if(CODE_0000.equals(code)){
				return "";
			}
			else if(CODE_10001.equals(code)){
				return "00001";
			}
			else if(CODE_10017.equals(code)){
				return "00004";
			}
			else if(CODE_10019.equals(code)){
				return "00005";
			}
			else if(CODE_10022.equals(code)){
				return "00006";
			}
			else if(CODE_10023.equals(code)){
				return "00007";
			}
			else if(CODE_10018.equals(code)){
				return "00008";
			}
			else if(CODE_10024.equals(code)){
				return "00009";
			}
			else if(CODE_10021.equals(code)){
				return "00010";
			}
			else if(CODE_10020.equals(code)){
				return "00011";
			}
			else if(CODE_10028.equals(code)){
				return "00012";
			}
			else if(CODE_10004_ALT.equals(code)){
				return "00001";
			}else if(CODE_10010.equals(code)){
				return "00001";
			}else if(CODE_10016.equals(code)){
				return "00001";
			}else if(CODE_10027.equals(code)){
				// Output numbers don't follow input order, e.g. 10027 gives "00033" while 10029
				// gives "00023", so each pair has to be read from its own branch.
				return "00033";
			}else if(CODE_10029.equals(code)){
				return "00023";
			}else if(CODE_10030.equals(code)){
				return "00024";
			}else if(CODE_10031.equals(code)){
				return "00035";
			}else if(CODE_10032.equals(code)){
				return "00025";
			}else if(CODE_10033.equals(code)){
				return "00034";
			}else if(CODE_10034.equals(code)){
				return "00029";
			}else if(CODE_10035.equals(code)){
				return "00030";
			}else if(CODE_10036.equals(code)){
				return "00032";
			}else if(CODE_10037.equals(code)){
				return "00026";
			}else if(CODE_10038.equals(code)){
				return "00027";
			}else if(CODE_10039.equals(code)){
				return "00028";
			}else if(CODE_10040.equals(code)){
				return "00036";
			}else if(CODE_10042.equals(code)){
				return "00054";
			}else if(CODE_0045.equals(code)){
				return "00046";
			}
			else if(CODE_10052.equals(code)){
				return "00053";
			}
			else if(CODE_10048.equals(code)){
				return "00048";
			}
			else if("10046".equals(code)){
				return "00049";
			}
			else if(CODE_10047.equals(code)){
				return "00047";
			}
			else if(CODE_10049.equals(code)){
				return "00051";
			}
			else if(CODE_10050.equals(code)){
				return "00052";
			}
			else if("10051".equals(code)){
				return "00050";
			}
			else{
				// Any non-empty code not listed gets "1" prepended, e.g. "10002" becomes "110002"
				// and "0001" becomes "10001"; code is non-null at this point, so String.valueOf
				// returns its text unchanged.
				return "1".concat(String.valueOf(code)); 
			}
		}
		else{
			return "00000";
		}
	}

	/**
	 * 第三方错误码
	 */
	public static String toThirdPartyCode(String code) {
		// Null or empty input is handled before any equalsIgnoreCase call and gives "20000".
		if (TextUtils.isEmpty(code)) {
			return "20000";
		}
		// Only the six-zero string maps to an empty result here; "0000", which toShortCode
		// empties, falls to the "2" prefix in this method and becomes "20000", the same text as
		// for empty input.
		if ("000000".equalsIgnoreCase(code)) {
			return "";
		}
		else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) {
			return "20001";
		}
		else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) {
			// The three SDK codes map to numbers unrelated to their suffixes: 0001 gives 20001,
			// but 0002 gives 20044 and 0003 gives 20045.
			return "20044";
		}
		else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) {
			return "20045";
		}
		else {
			// Other codes keep their original text, case included, after a leading "2", e.g. "abc"
			// gives "2abc".
			return "2".concat(String.valueOf(code));
		}
	}
}
