/*
 * Holds the app's custom permission names as string constants, grouped inside a nested permission
 * class.
 */
package com.evranix.badawi;

public final class Manifest {

    @SuppressWarnings("UnusedDeclaration")
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evranix.badawi.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.evranix.badawi.permission.MAPS_RECEIVE";
    }
}
