package com.raldetia.phone;

/**
 * One operator of OperatorTable: its MCC+MNC code, short name, region tag and full name.
 */
public final class OperatorCode {
	public final String code;
	public final String shortName;
	public final String region;
	public final String name;

	public OperatorCode(String code, String shortName, String region, String name) {
		this.code = code;
		this.shortName = shortName;
		this.region = region;
		this.name = name;
	}
}
