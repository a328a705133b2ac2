/* Stand-in for xUtils 2.x (not served by any registry): describes a DbUtils query (entity class and optional ordering column). Written for this app from its callers. */
package com.lidroid.xutils.db.sqlite;

public class Selector {
	private final Class<?> entityType;
	private String orderBy = "";

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	/** Orders by the named column; an empty name means no ordering. */
	public Selector orderBy(String columnName) {
		orderBy = columnName == null ? "" : columnName;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
