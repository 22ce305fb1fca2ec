/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package gf.alien.smasher;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "gf.alien.smasher.permission.C2D_MESSAGE";
    }
}
