/*
 * Fixed table mapping mobile operator codes to short names, regions and display names. find looks
 * a code up by exact match, and each of the three checks tests the short name of an entry returned
 * by find.
 */
package com.raldetia.phone;

public final class OperatorTable {
	/**
	 * Hong Kong entries use distinct short names such as "cmhk", so the three checks below treat
	 * them as unmatched.
	 */
	private static final OperatorCode[] knownOperators = { new OperatorCode("46000", "cm", "CN", "中国移动"), new OperatorCode("46002", "cm", "CN", "中国移动"), new OperatorCode("46007", "cm", "CN", "中国移动"), new OperatorCode("45412", "cmhk", "CNHK", "中国移动香港"), new OperatorCode("45413", "cmhk", "CNHK", "中国移动香港"), new OperatorCode("46001", "cu", "CN", "中国联通"), new OperatorCode("46006", "cu", "CN", "中国联通"), new OperatorCode("45407", "cuhk", "CNHK", "中国联通香港"), new OperatorCode("46003", "ct", "CN", "中国电信"), new OperatorCode("46005", "ct", "CN", "中国电信"), new OperatorCode("45411", "cthk", "CNHK", "中国电信香港"), new OperatorCode("46020", "cr", "CN", "中国铁通") };

	public static OperatorCode find(String code) {
		for (OperatorCode operatorCode : knownOperators) {
			if (operatorCode.code.equals(code)) {
				return operatorCode;
			}
		}
		// An unlisted code, such as "46099", an empty code or null all give null here, and the
		// checks below return false for that null.
		return null;
	}

	/**
	 * China Mobile
	 */
	public static boolean isChinaMobile(OperatorCode operatorCode) {
		return operatorCode != null && "cm".equals(operatorCode.shortName);
	}

	/**
	 * China Unicom
	 */
	public static boolean isChinaUnicom(OperatorCode operatorCode) {
		return operatorCode != null && "cu".equals(operatorCode.shortName);
	}

	/**
	 * China Telecom
	 */
	public static boolean isChinaTelecom(OperatorCode operatorCode) {
		return operatorCode != null && "ct".equals(operatorCode.shortName);
	}
}
