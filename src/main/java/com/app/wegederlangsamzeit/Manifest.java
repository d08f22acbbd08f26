/*
 * Holds the app's custom permission names as string constants, so code can refer to them without
 * retyping the literal text.
 */
package com.app.wegederlangsamzeit;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.app.wanderapp.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE="com.app.wanderapp.permission.MAPS_RECEIVE";
	}
}
