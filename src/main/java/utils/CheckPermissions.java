package utils;

/**
 * Flags a host app sets when it must not read the phone state or location: while a flag is true
 * the SDK skips the reads it guards.
 */
public class CheckPermissions {
	/**
	 * Default false: the reads are made unless the host sets a flag first.
	 */
	public static boolean PERMISSION_PHONE_STATE = false;
	public static boolean PERMISSION_GPS = false;
}
